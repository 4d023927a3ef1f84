/*
 * Stands in for the app's backend server: accounts, SMS codes, profile, companies and invites,
 * uploads, agreements, news, the data bank, expenses and finance, and the billing stand-in.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.BackendServer.refuse;
import static server.Store.arr;
import static server.Store.d;
import static server.Store.i;
import static server.Store.list;
import static server.Store.obj;
import static server.Store.s;

class AccountApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Handlers added with open run without a token, and those added with route read r.user,
     * r.uid() and r.company; each returns the response payload, null when there is none, and turns
     * a request down by throwing what refuse builds.
     */
    static void register(BackendServer srv) {
        // ---- auth, no token needed
        srv.open("POST", "common/captcha/send", r -> {
            String mobile = mobile(r);
            String event = r.str("event");
            // nextInt(1000000) gives 0 to 999999 and %06d pads it to six digits, so 4217 is sent
            // as 004217.
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            // Codes are kept per mobile and per event, so a new code for the same event replaces
            // the old one while codes for other events stay valid.
            r.db.captchas.computeIfAbsent(mobile, m -> new LinkedHashMap<>()).put(event, code);
            BackendServer.sms(mobile, event, code);
            return null;
        });
        srv.open("POST", "common/captcha/verify", r -> {
            // Verifying passes consume false, so the same code still works for the register, login
            // or reset call that follows it.
            checkCode(r, mobile(r), r.str("captcha"), false);
            return null;
        });
        srv.open("POST", "auth/register", r -> {
            String mobile = mobile(r);
            // The duplicate check runs before the password and code checks, so a number already
            // taken is refused without spending its code.
            if (userByMobile(r, mobile) != null) {
                throw refuse("This mobile number is already registered");
            }
            String password = password(r, "password");
            // The code is consumed only after the password passed, so a too short password leaves
            // the code usable for a retry.
            checkCode(r, mobile, r.str("captcha"), true);
            // New users start with their mobile as name, an empty avatar and empty info and oauth
            // objects, which info() and the oauth2 lookup later read.
            JsonObject u = r.db.insert("users", obj("mobile", mobile, "password", password,
                    "name", mobile, "avatar", "", "info", new JsonObject(), "oauth", new JsonObject()));
            return session(r, u);
        });
        srv.open("POST", "auth/login", r -> {
            JsonObject u = userByMobile(r, mobile(r));
            // A non-empty captcha switches to code login: the password is not looked at and the
            // code is consumed; without a matching user the captcha is ignored and the password
            // check below refuses.
            if (u != null && !r.str("captcha").isEmpty()) {
                checkCode(r, s(u, "mobile"), r.str("captcha"), true);
                return session(r, u);
            }
            // Accounts created by bind have an empty password, so this check keeps them from
            // signing in by password with an empty field.
            if (u == null || s(u, "password").isEmpty() || !s(u, "password").equals(r.str("password"))) {
                throw refuse("Wrong mobile number or password");
            }
            return session(r, u);
        });
        srv.open("PUT", "auth/reset/password", r -> {
            String mobile = mobile(r);
            JsonObject u = userByMobile(r, mobile);
            if (u == null) {
                throw refuse("This mobile number is not registered");
            }
            String password = password(r, "password");
            // Same order as register: the number must be known, the new password long enough, and
            // only then is the code consumed.
            checkCode(r, mobile, r.str("captcha"), true);
            u.addProperty("password", password);
            return null;
        });
        srv.open("POST", "auth/oauth2", r -> {
            String platform = r.need("platform", "the platform");
            String openid = r.need("id", "the account id");
            // oauth maps a platform name to that platform's account id; the first user holding
            // this id under the platform gets a fresh session with state 1, otherwise state 0 and
            // a null user tell the app to bind a mobile.
            for (JsonObject u : r.db.all("users")) {
                if (openid.equals(s(u.getAsJsonObject("oauth"), platform))) {
                    return obj("state", 1, "user", session(r, u), "str", "");
                }
            }
            return obj("state", 0, "user", null, "str", "Please bind a mobile number");
        });
        srv.open("POST", "auth/bind", r -> {
            String mobile = mobile(r);
            String platform = r.need("platform", "the platform");
            // The code is checked before the lookup; an unknown mobile gets a new account with an
            // empty password, which can then sign in only by code or through this platform id.
            checkCode(r, mobile, r.str("captcha"), true);
            JsonObject u = userByMobile(r, mobile);
            if (u == null) {
                u = r.db.insert("users", obj("mobile", mobile, "password", "", "name", mobile, "avatar", "",
                        "info", new JsonObject(), "oauth", new JsonObject()));
            }
            // Binding overwrites any id this account already had for the platform and leaves the
            // same id on other accounts, where the oauth2 scan takes the first match.
            u.getAsJsonObject("oauth").addProperty(platform, r.need("id", "the account id"));
            return null;
        });

        // ---- user
        srv.route("GET", "user/profile", null, r -> {
            JsonArray companies = new JsonArray();
            for (JsonObject m : r.db.where("members", "user_id", r.uid())) {
                JsonObject c = r.db.find("companies", i(m, "company_id"));
                companies.add(obj("id", i(c, "id"), "name", s(c, "name")));
            }
            JsonObject u = r.user;
            // Avatars and id-card images are kept as stored names and pass through fileUrl only
            // when they are sent out.
            return obj("id", r.uid(), "name", s(u, "name"), "mobile", s(u, "mobile"),
                    "avatar", r.srv.fileUrl(s(u, "avatar")), "identity", r.db.k(r.identity),
                    "companies", companies, "info", info(r, u));
        });
        srv.route("PUT", "user/profile", null, r -> {
            // An empty field keeps the current value, so name and avatar can be changed one at a
            // time but never cleared here.
            if (!r.str("name").isEmpty()) {
                r.user.addProperty("name", r.str("name"));
            }
            if (!r.str("avatar").isEmpty()) {
                r.user.addProperty("avatar", r.str("avatar"));
            }
            return null;
        });
        srv.route("PUT", "user/profile/info", null, r -> {
            JsonObject info = r.user.getAsJsonObject("info");
            for (String k : new String[]{"open_bank", "bank", "id_card_front", "id_card_back"}) {
                // Only these four keys are written; a key present in the query or body is stored
                // even when empty, which is how a field is cleared, and absent keys are left
                // alone.
                if (r.params.containsKey(k) || r.body.has(k)) {
                    info.addProperty(k, r.str(k));
                }
            }
            return null;
        });
        srv.route("PUT", "user/profile/password", null, r -> {
            // The old password is compared as plain text; for an account made by bind, whose
            // password is empty, an empty old_password matches.
            if (!s(r.user, "password").equals(r.str("old_password"))) {
                throw refuse("The old password is wrong");
            }
            r.user.addProperty("password", password(r, "new_password"));
            return null;
        });
        srv.route("DELETE", "user/cancel", null, r -> {
            // The user, their memberships and every token mapped to their id are removed, so open
            // sessions stop working; invites, reimbursements and orders keep the id.
            r.db.remove("users", r.user);
            r.db.all("members").removeIf(m -> i(m, "user_id") == r.uid());
            r.db.tokens.values().removeIf(id -> id == r.uid());
            return null;
        });
        srv.route("GET", "user/powers/{id}", null, r -> {
            JsonObject member = null;
            for (JsonObject m : r.db.where("members", "user_id", r.uid())) {
                // The path id is compared with company_id as text; with several memberships in one
                // company the last one found wins.
                if (s(m, "company_id").equals(r.ids.get(0))) {
                    member = m;
                }
            }
            if (member == null) {
                // Unlike refuse, this answers with status 403.
                throw new BackendServer.Fail(403, "You are not a member of this company");
            }
            String identity = s(member, "identity");
            // The seed's modules object lists, per identity, the module keys for home and
            // approval; names and icons are looked up per key, and approval entries also get the
            // pending count StockApi.approvalCounts gives for that key in the company.
            JsonObject mods = r.db.seed.getAsJsonObject("modules").getAsJsonObject(identity);
            JsonObject names = r.db.seed.getAsJsonObject("module_names");
            JsonObject icons = r.db.seed.getAsJsonObject("module_icons");
            JsonArray home = new JsonArray();
            JsonArray approval = new JsonArray();
            JsonObject counts = StockApi.approvalCounts(r.db, i(member, "company_id"));
            for (JsonElement k : arr(mods, "home")) {
                home.add(obj("key", r.db.k(k.getAsString()), "name", s(names, k.getAsString()),
                        "icon", r.srv.fileUrl(s(icons, k.getAsString()))));
            }
            for (JsonElement k : arr(mods, "approval")) {
                approval.add(obj("key", r.db.k(k.getAsString()), "name", s(names, k.getAsString()),
                        "icon", r.srv.fileUrl(s(icons, k.getAsString())),
                        "num", i(counts, k.getAsString())));
            }
            return obj("identity", r.db.k(identity), "modules", obj("home", home, "approval", approval));
        });

        // ---- invites
        srv.route("GET", "user/invites", null, r -> {
            List<JsonObject> out = new ArrayList<>();
            // Invites are matched by the user's mobile, not their id, so invites sent to a number
            // before it registered show up too.
            for (JsonObject inv : r.db.where("invites", "mobile", s(r.user, "mobile"))) {
                out.add(obj("id", i(inv, "id"), "company_name", s(r.db.find("companies", i(inv, "company_id")), "name"),
                        "name", s(inv, "name"), "invite_at", s(inv, "invite_at"), "status", r.db.k(s(inv, "status"))));
            }
            return Store.paged(out, r);
        });
        srv.route("PUT", "user/invites/{id}/agreed", null, r -> {
            // invite() checks that the invite is the caller's and still reviewing, so each invite
            // is answered only once.
            JsonObject inv = invite(r);
            inv.addProperty("status", "join_check_success");
            boolean member = false;
            // When the user already belongs to the company, the existing membership and its
            // identity stay; only a new membership takes the invite's identity.
            for (JsonObject m : r.db.where("members", "user_id", r.uid())) {
                member |= i(m, "company_id") == i(inv, "company_id");
            }
            if (!member) {
                r.db.insert("members", obj("user_id", r.uid(), "company_id", i(inv, "company_id"),
                        "identity", s(inv, "identity")));
            }
            return null;
        });
        srv.route("PUT", "user/invites/{id}/refused", null, r -> {
            invite(r).addProperty("status", "join_check_reject");
            return null;
        });

        // ---- files and content
        srv.route("POST", "user/upload", null, r -> {
            // Only the part named file is saved; its client filename goes through uploadName
            // first.
            BackendServer.Part p = r.parts.get("file");
            if (p == null) {
                throw refuse("Please choose a file");
            }
            // pathname is the stored name the app later sends back, for example as avatar or
            // images, while url is for showing the file.
            String name = r.srv.saveFile(BackendServer.uploadName(p.filename), p.bytes);
            return obj("url", r.srv.fileUrl(name), "pathname", name);
        });
        srv.route("GET", "qn-token", null, r -> {
            // Each call mints a random UUID and remembers it in qiniuTokens; auth_url points at
            // the server's files path.
            String token = UUID.randomUUID().toString();
            r.db.qiniuTokens.add(token);
            return obj("token", token, "auth_url", r.srv.root() + "files");
        });
        srv.open("GET", "common/agreements", r -> r.db.seed.getAsJsonObject("agreements"));
        srv.open("GET", "get-manual", r -> obj("manual", r.srv.fileUrl(s(r.db.seed, "manual"))));
        srv.route("GET", "news/news-list", null, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : r.db.all("news")) {
                // An empty get_type lists every news item; otherwise only items whose type equals
                // it exactly.
                if (r.str("get_type").isEmpty() || r.str("get_type").equals(s(n, "type"))) {
                    out.add(obj("id", i(n, "id"), "image", r.srv.fileUrl(s(n, "image")), "title", s(n, "title"),
                            "show_time", s(n, "show_time")));
                }
            }
            return counted(out, r);
        });
        // content copies the record before rewriting its image, so the stored path is not replaced
        // by a URL.
        srv.route("GET", "news/news-info", null, r -> content(r, "news", r.num("news_id")));
        srv.route("GET", "banner-info", null, r -> content(r, "banners", r.num("banner_id")));
        srv.route("POST", "user_center/suggest", null, r -> {
            List<String> images = new ArrayList<>();
            // Every uploaded part, whatever its field name, is saved and kept as an image of the
            // suggestion, the names joined with commas.
            for (BackendServer.Part p : r.parts.values()) {
                images.add(r.srv.saveFile(BackendServer.uploadName(p.filename), p.bytes));
            }
            r.db.insert("suggestions", obj("user_id", r.uid(), "content", r.need("content", "your suggestion"),
                    "mobile", r.str("mobile"), "images", String.join(",", images), "created_at", Store.now()));
            return null;
        });

        // ---- data bank
        srv.route("GET", "databases", null, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject db : r.db.all("databases")) {
                JsonArray files = new JsonArray();
                for (JsonElement f : arr(db, "databases")) {
                    files.add(obj("name", s(f.getAsJsonObject(), "name"), "type", s(f.getAsJsonObject(), "type")));
                }
                // The search text is the bank's name plus the JSON of its file list, so q also
                // finds a bank by one of its file names or types.
                if (Store.contains(s(db, "name") + " " + files, r.str("q"))) {
                    out.add(obj("id", i(db, "id"), "name", s(db, "name"), "databases", files));
                }
            }
            return Store.paged(out, r);
        });
        srv.route("GET", "databases/{id}", null, r -> {
            JsonObject db = r.db.get("databases", r.id(), r.company, "Data");
            JsonArray files = new JsonArray();
            for (JsonElement e : arr(db, "databases")) {
                // Each file entry is deep-copied before its file path becomes a URL, so the stored
                // bank keeps bare names.
                JsonObject f = e.getAsJsonObject().deepCopy();
                f.addProperty("file", r.srv.fileUrl(s(f, "file")));
                files.add(f);
            }
            return obj("id", i(db, "id"), "name", s(db, "name"), "databases", files);
        });

        // ---- expenses and finance
        srv.route("GET", "reimbursements", null, r -> {
            List<JsonObject> out = new ArrayList<>();
            // Only the caller's own expenses in the current company are listed.
            for (JsonObject e : r.db.where("reimbursements", "company_id", r.company)) {
                if (i(e, "user_id") == r.uid()) {
                    out.add(expense(r, e));
                }
            }
            return Store.paged(out, r);
        });
        srv.route("POST", "reimbursements", null, r -> {
            JsonObject p = WorkApi.project(r, r.num("project_id"));
            String money = r.need("money", "the amount");
            // The amount is stored as the text sent; parsing only checks it: 12.5 passes, 0 and -3
            // are refused as not above zero, abc as not a number.
            try {
                if (Double.parseDouble(money) <= 0) {
                    throw refuse("The amount must be above zero");
                }
            } catch (NumberFormatException e) {
                throw refuse("The amount must be a number");
            }
            // New expenses start as reviewing; only check_success ones count in financials and the
            // money log.
            r.db.insert("reimbursements", obj("company_id", r.company, "project_id", i(p, "id"), "user_id", r.uid(),
                    "name", r.need("name", "the expense name"), "money", money, "remark", r.str("remark"),
                    "images", r.str("images"), "status", "reviewing", "applied_at", Store.now()));
            return null;
        });
        srv.route("GET", "user/financials", null, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : WorkApi.projects(r)) {
                // Per project, material sums the cost of its outputs and expense the money of its
                // approved reimbursements only, both formatted by money, so 12.5 and 3 give 15.50.
                double material = 0;
                double expense = 0;
                for (JsonObject o : r.db.where("outputs", "project_id", i(p, "id"))) {
                    material += d(o, "cost");
                }
                for (JsonObject e : r.db.where("reimbursements", "project_id", i(p, "id"))) {
                    if ("check_success".equals(s(e, "status"))) {
                        expense += d(e, "money");
                    }
                }
                out.add(obj("id", i(p, "id"), "name", s(p, "name"), "material_fee", money(material),
                        "reimbursement_fee", money(expense)));
            }
            return Store.paged(out, r);
        });
        srv.route("GET", "achievements", null, r -> {
            Map<String, JsonObject> byDay = new LinkedHashMap<>();
            for (JsonObject q : r.db.where("quotations", "company_id", r.company)) {
                // The day is the first ten characters of purchased_at; shorter values are skipped,
                // and a prefix that is not an ISO date makes LocalDate.parse throw
                // DateTimeParseException.
                String date = s(q, "purchased_at").length() >= 10 ? s(q, "purchased_at").substring(0, 10) : "";
                // Only quotations with a plan_id above zero count.
                if (!date.isEmpty() && inPeriod(r, LocalDate.parse(date), r.str("date")) && i(q, "plan_id") > 0) {
                    String name = s(r.db.find("projects", i(q, "project_id")), "name");
                    // Rows are keyed by day and project name, kept in first-seen order by the
                    // LinkedHashMap, and summed as doubles.
                    JsonObject row = byDay.computeIfAbsent(date + "|" + name, x -> obj("date", date, "name", name, "total", 0.0));
                    row.addProperty("total", d(row, "total") + d(q, "total"));
                }
            }
            List<JsonObject> out = new ArrayList<>(byDay.values());
            // Totals are formatted once, after summing, so 100.1 and 0.2 give 100.30.
            out.forEach(o -> o.addProperty("total", money(d(o, "total"))));
            return Store.paged(out, r);
        });
        srv.route("GET", "center/money-log", null, r -> {
            List<JsonObject> out = new ArrayList<>();
            // Unlike the expense list, this spans all companies; approved expenses only, dated by
            // approved_at.
            for (JsonObject e : r.db.where("reimbursements", "user_id", r.uid())) {
                if ("check_success".equals(s(e, "status"))) {
                    out.add(obj("id", i(e, "id"), "act_name", s(e, "name"), "money", s(e, "money"),
                            "created_at", s(e, "approved_at")));
                }
            }
            return counted(out, r);
        });
        srv.route("GET", "center/history-warning", null, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject st : r.db.where("stock", "company_id", r.company)) {
                // Stock under 10 counts as a warning: a qty of 9.5 is listed, 10 is not.
                if (d(st, "qty") < 10) {
                    JsonObject p = r.db.find("products", i(st, "product_id"));
                    out.add(obj("id", i(st, "id"), "name", s(p, "name"), "count", money(d(st, "qty")),
                            "addr", StockApi.stockPlace(r, i(st, "project_id"))));
                }
            }
            return counted(out, r);
        });

        // ---- orders (billing stand-in: nothing is ever paid)
        srv.route("POST", "order/createOrder", null, r -> {
            // An order only records the request as unpaid; order_id is the new id as text, id the
            // same as a number.
            JsonObject o = r.db.insert("orders", obj("user_id", r.uid(), "foreign_id", r.str("foreign_id"),
                    "type", r.str("type"), "status", "unpaid", "created_at", Store.now()));
            return obj("order_id", s(o, "id"), "id", i(o, "id"), "status", "unpaid");
        });
        srv.route("POST", "pay/pay", null, r -> {
            // Every payment call is refused, whatever order it names.
            throw refuse("Payment is not available: the order stays unpaid");
        });
        srv.route("POST", "center/apply-out", null, r -> {
            r.db.insert("join_applies", obj("user_id", r.uid(), "name", r.need("name", "your name"),
                    "mobile", r.need("mobile", "your mobile"), "car_number", r.need("car_number", "the car number"),
                    "license_driving", r.str("license_driving"), "license_driver", r.str("license_driver"),
                    "id_card", r.str("id_card"), "status", "check_ongoing", "created_at", Store.now()));
            return null;
        });
        srv.route("POST", "order/order-hall-take", null, r -> {
            JsonObject o = r.db.find("orders", r.num("order_id"));
            if (o == null) {
                throw refuse("Order not found");
            }
            // The first taker wins; a later take is refused because taker_id is set, and the
            // order's status is left as it was.
            if (o.has("taker_id")) {
                throw refuse("This order is already taken");
            }
            o.addProperty("taker_id", r.uid());
            o.addProperty("taken_at", Store.now());
            return null;
        });
    }

    // ------------------------------------------------------------------ helpers

    private static String mobile(BackendServer.Req r) {
        String m = r.str("mobile");
        // Exactly eleven digits starting with 1; a country prefix, spaces or dashes are refused.
        if (!m.matches("1\\d{10}")) {
            throw refuse("Please enter a valid mobile number");
        }
        return m;
    }

    private static String password(BackendServer.Req r, String field) {
        String p = r.str(field);
        // Only length is checked, in UTF-16 chars: 12345 is refused, 123456 passes.
        if (p.length() < 6) {
            throw refuse("The password needs at least 6 characters");
        }
        return p;
    }

    /** The code must be one sent to the mobile; when consumed it can't be used again. */
    static void checkCode(BackendServer.Req r, String mobile, String code, boolean consume) {
        Map<String, String> codes = r.db.captchas.get(mobile);
        // An empty code is always refused, and containsValue ignores the event, so a code sent for
        // any event passes any check on that mobile.
        if (code.isEmpty() || codes == null || !codes.containsValue(code)) {
            throw refuse("The verification code is wrong or has expired");
        }
        if (consume) {
            // values().remove drops only the first entry holding that code; another event with the
            // same code keeps it.
            codes.values().remove(code);
        }
    }

    static JsonObject userByMobile(BackendServer.Req r, String mobile) {
        // register and bind both create a user only when none has the mobile, so at most one row
        // matches.
        List<JsonObject> l = r.db.where("users", "mobile", mobile);
        return l.isEmpty() ? null : l.get(0);
    }

    /** A new token for the user: SetPsBean. */
    private static JsonObject session(BackendServer.Req r, JsonObject u) {
        // A UUID without hyphens gives 32 hex characters; every login adds a token and earlier
        // ones stay valid until the account is deleted.
        String token = UUID.randomUUID().toString().replace("-", "");
        r.db.tokens.put(token, i(u, "id"));
        return obj("id", i(u, "id"), "token", token, "mobile", s(u, "mobile"), "name", s(u, "name"),
                "avatar", r.srv.fileUrl(s(u, "avatar")));
    }

    private static JsonObject info(BackendServer.Req r, JsonObject u) {
        // info exists on every user, since register and bind both create it as an empty object.
        JsonObject in = u.getAsJsonObject("info");
        return obj("open_bank", s(in, "open_bank"), "bank", s(in, "bank"),
                "id_card_front", r.srv.fileUrl(s(in, "id_card_front")), "id_card_back", r.srv.fileUrl(s(in, "id_card_back")));
    }

    private static JsonObject invite(BackendServer.Req r) {
        JsonObject inv = r.db.find("invites", r.id());
        // An invite for another mobile is reported as not found, the same as an unknown id.
        if (inv == null || !s(inv, "mobile").equals(s(r.user, "mobile"))) {
            throw refuse("Invitation not found");
        }
        if (!s(inv, "status").equals("reviewing")) {
            throw refuse("This invitation has already been answered");
        }
        return inv;
    }

    private static JsonObject content(BackendServer.Req r, String col, int id) {
        JsonObject o = r.db.find(col, id);
        if (o == null) {
            throw refuse("Not found");
        }
        // The copy keeps fileUrl from writing the URL into the stored record.
        o = o.deepCopy();
        o.addProperty("image", r.srv.fileUrl(s(o, "image")));
        return o;
    }

    /** {count, max_page, list} */
    private static JsonObject counted(List<JsonObject> all, BackendServer.Req r) {
        // Ten per page: 23 items give max_page 3, and an empty list still reports max_page 1.
        int per = 10;
        return obj("count", all.size(), "max_page", Math.max(1, (all.size() + per - 1) / per),
                "list", list(Store.slice(all, r.page(), per)));
    }

    static JsonObject expense(BackendServer.Req r, JsonObject e) {
        JsonArray images = new JsonArray();
        // Images are stored as comma-joined names; splitting an empty string gives one empty part,
        // which the blank check skips, so an expense without images gets an empty array.
        for (String p : s(e, "images").split(",")) {
            if (!p.trim().isEmpty()) {
                images.add(r.srv.fileUrl(p.trim()));
            }
        }
        JsonObject p = r.db.find("projects", i(e, "project_id"));
        return obj("id", i(e, "id"), "name", s(e, "name"), "money", s(e, "money"), "remark", s(e, "remark"),
                "images", images, "status", r.db.k(s(e, "status")), "applied_at", s(e, "applied_at"),
                "project", obj("id", i(p, "id"), "name", s(p, "name")), "user", WorkApi.userRef(r, i(e, "user_id")));
    }

    /** Whether the day lies in the period the app names (this_year, last_month, week_before_last ...). */
    private static boolean inPeriod(BackendServer.Req r, LocalDate day, String period) {
        // The period matches the r.db.k value of a name like month_two_type; back 0 (one) is the
        // current year, month or week, 1 (two) the one before, and 2 (three) the one before that.
        LocalDate now = LocalDate.now();
        String[] units = {"year", "month", "week"};
        String[] backs = {"one", "two", "three"};
        for (String unit : units) {
            for (int back = 0; back < 3; back++) {
                if (period.equals(r.db.k(unit + "_" + backs[back] + "_type"))) {
                    switch (unit) {
                        case "year":
                            return day.getYear() == now.getYear() - back;
                        case "month":
                            return YearMonth.from(day).equals(YearMonth.from(now).minusMonths(back));
                        default:
                            // now.with(MONDAY) is this week's Monday, weeks running Monday to
                            // Sunday; on a Wednesday the 10th that is Monday the 8th, and back 1
                            // covers the 1st up to but not including the 8th.
                            LocalDate monday = now.with(DayOfWeek.MONDAY).minusWeeks(back);
                            return !day.isBefore(monday) && day.isBefore(monday.plusWeeks(1));
                    }
                }
            }
        }
        // Any other period is a date prefix: a yyyy or yyyy-MM value matches days in that year or
        // month, and an empty period matches every day.
        return period.isEmpty() || day.toString().startsWith(period);
    }

    static String money(double v) {
        // String.format without a locale uses the default one, so the decimal separator follows
        // the device's locale.
        return String.format("%.2f", v);
    }
}
