/*
 * Stands in for the app's backend server: the materials and tools catalogue, plans and their price
 * quotations, stock in and out, pick-ups and returns (appliances), and the approval lists.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import static server.BackendServer.ADMIN;
import static server.BackendServer.MANAGER;
import static server.BackendServer.PLANNER;
import static server.BackendServer.STORE;
import static server.BackendServer.refuse;
import static server.Store.arr;
import static server.Store.d;
import static server.Store.i;
import static server.Store.obj;
import static server.Store.s;

class StockApi {

    /** Approval kinds: list path, module key, collection, status field, item key in the list answer. */
    private static final String[][] KINDS = {
            {"tasks", "task_approval", "tasks", "status", "tasks"},
            {"confirm/tasks", "task_confirm_approval", "tasks", "confirm_status", "tasks"},
            {"receives", "receive_approval", "appliances", "status", "receives"},
            {"reimbursements", "reimbursement_approval", "reimbursements", "status", "reimbursements"},
            {"purchases", "purchase_approval", "quotations", "status", "quotations"},
    };

    static void register(BackendServer srv) {
        // ---- catalogue pickers
        srv.route("GET", "products", null, r -> {
            List<JsonObject> l = catalogue(r, p -> true);
            return obj("categories", categories(r), "products", Store.paged(l, r));
        });
        srv.route("GET", "plans/products", null, r -> {
            List<JsonObject> l = catalogue(r, p -> true);
            for (JsonObject p : l) {
                double total = 0;
                double batch = 0;
                for (JsonObject plan : r.db.where("plans", "project_id", r.num("project_id"))) {
                    for (JsonElement e : arr(plan, "list")) {
                        if (i(e.getAsJsonObject(), "id") == i(p, "id")) {
                            double n = d(e.getAsJsonObject(), "num");
                            total += s(plan, "plan_type").equals("total") ? n : 0;
                            batch += s(plan, "plan_type").equals("batch") ? n : 0;
                        }
                    }
                }
                p.addProperty("total_num", WorkApi.num(obj("n", total), "n"));
                p.addProperty("batch_total_num", WorkApi.num(obj("n", batch), "n"));
            }
            return obj("categories", categories(r), "data", Store.paged(l, r));
        });
        srv.route("GET", "warehouses/stocks/products", STORE, r -> {
            int project = r.num("project_id");
            List<JsonObject> l = catalogue(r, p -> available(r, project, i(p, "id")) > 0);
            l.forEach(p -> p.addProperty("stock", WorkApi.num(obj("n", available(r, project, i(p, "id"))), "n")));
            return obj("categories", categories(r), "data", Store.paged(l, r));
        });
        srv.route("GET", "constructions/{id}/products", null, r -> {
            JsonObject c = r.db.get("constructions", r.id(), r.company, "Stage");
            return obj("categories", categories(r), "products", filterLines(r, c));
        });
        srv.route("GET", "warehouses/appliances/products", STORE, r -> {
            JsonObject a = r.db.get("appliances", r.num("appliance_id"), r.company, "Record");
            return obj("categories", categories(r), "products", filterLines(r, a));
        });

        // ---- plans and quotations
        srv.route("GET", "plans", null, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : r.db.where("plans", "company_id", r.company)) {
                if (r.str("type").isEmpty() || r.db.k(s(p, "type")).equals(r.str("type"))) {
                    out.add(obj("id", i(p, "id"), "type", r.db.k(s(p, "type")), "plan_type", r.db.k(s(p, "plan_type")),
                            "published_at", s(p, "published_at"),
                            "quotations_count", r.db.filter("quotations", q -> i(q, "plan_id") == i(p, "id") && s(q, "status").equals("check_success")).size(),
                            "project", WorkApi.projectRef(r, i(p, "project_id")), "user", WorkApi.userRef(r, i(p, "user_id"))));
                }
            }
            return Store.paged(out, r);
        });
        srv.route("GET", "plans/{id}", null, r -> {
            JsonObject p = r.db.get("plans", r.id(), r.company, "Plan");
            JsonArray list = WorkApi.lines(r, arr(p, "list"));
            for (int n = 0; n < list.size(); n++) {
                JsonObject l = list.get(n).getAsJsonObject();
                JsonObject src = arr(p, "list").get(n).getAsJsonObject();
                l.addProperty("num", WorkApi.num(src, "num"));
                l.addProperty("price", s(src, "price"));
                // a total plan's detail shows its quantity and what batch plans of the project took of it
                l.addProperty("total_num", WorkApi.num(src, "num"));
                double batch = 0;
                for (JsonObject b : r.db.where("plans", "project_id", i(p, "project_id"))) {
                    for (JsonElement e : arr(b, "list")) {
                        boolean same = s(b, "plan_type").equals("batch") && s(b, "type").equals(s(p, "type"));
                        batch += same && i(e.getAsJsonObject(), "id") == i(src, "id") ? d(e.getAsJsonObject(), "num") : 0;
                    }
                }
                l.addProperty("batch_total_num", WorkApi.num(obj("n", batch), "n"));
            }
            return obj("id", i(p, "id"), "type", r.db.k(s(p, "type")), "plan_type", r.db.k(s(p, "plan_type")),
                    "project", WorkApi.projectRef(r, i(p, "project_id")), "list", list);
        });
        srv.route("POST", "plans", PLANNER, r -> {
            JsonObject project = WorkApi.project(r, r.num("project_id"));
            String type = typeKey(r, r.str("type"));
            boolean first = r.db.filter("plans", p -> i(p, "project_id") == i(project, "id")
                    && s(p, "type").equals(type)).isEmpty();
            JsonObject plan = r.db.insert("plans", obj("company_id", r.company, "project_id", i(project, "id"),
                    "type", type, "plan_type", first ? "total" : "batch", "user_id", r.uid(), "published_at", Store.now()));
            setPlanList(r, plan);
            return null;
        });
        srv.route("PUT", "plans/{id}", PLANNER, r -> {
            JsonObject plan = r.db.get("plans", r.id(), r.company, "Plan");
            for (JsonObject q : r.db.where("quotations", "plan_id", i(plan, "id"))) {
                if (q.has("stocked_at")) {
                    throw refuse("This plan's goods are already in stock");
                }
            }
            setPlanList(r, plan);
            return null;
        });
        srv.route("GET", "warehouses/quotations", STORE, r -> {
            int project = r.num("project_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : r.db.where("quotations", "company_id", r.company)) {
                if (s(q, "status").equals("check_success") && !q.has("stocked_at")
                        && (project <= 0 || i(q, "project_id") == 0 || i(q, "project_id") == project)
                        && Store.contains(s(q, "name"), r.str("q"))) {
                    out.add(obj("id", i(q, "id"), "name", s(q, "name"), "type", r.db.k(s(q, "type")),
                            "total", s(q, "total"), "project", WorkApi.projectRef(r, i(q, "project_id")),
                            "items", WorkApi.lines(r, arr(q, "items"))));
                }
            }
            return Store.paged(out, r);
        });

        // ---- stock
        srv.route("POST", "warehouses/stocks/input", STORE, r -> {
            JsonObject q = r.db.get("quotations", r.num("quotation_id"), r.company, "Quotation");
            if (!s(q, "status").equals("check_success")) {
                throw refuse("This quotation is not approved");
            }
            if (q.has("stocked_at")) {
                throw refuse("This quotation is already in stock");
            }
            JsonArray list = WorkApi.bill(r, "list");
            if (list.size() == 0) {
                throw refuse("Please enter the quantities received");
            }
            for (JsonElement e : list) {
                addStock(r, i(q, "project_id"), i(e.getAsJsonObject(), "id"), d(e.getAsJsonObject(), "num"));
            }
            q.addProperty("stocked_at", Store.now());
            r.db.insert("inputs", obj("company_id", r.company, "quotation_id", i(q, "id"), "list", list,
                    "user_id", r.uid(), "created_at", Store.now()));
            return null;
        });
        srv.route("GET", "stocks", null, r -> {
            List<JsonObject> out = new ArrayList<>();
            List<Integer> places = new ArrayList<>();
            for (JsonObject st : r.db.where("stock", "company_id", r.company)) {
                if (!places.contains(i(st, "project_id"))) {
                    places.add(i(st, "project_id"));
                }
            }
            for (int place : places) {
                JsonArray products = new JsonArray();
                for (JsonObject st : r.db.where("stock", "company_id", r.company)) {
                    JsonObject p = r.db.find("products", i(st, "product_id"));
                    if (i(st, "project_id") == place && d(st, "qty") > 0 && typeIs(r, p) && Store.contains(s(p, "name"), r.str("q"))) {
                        JsonObject o = product(r, p);
                        o.addProperty("stock", WorkApi.num(st, "qty"));
                        products.add(o);
                    }
                }
                if (products.size() > 0) {
                    out.add(obj("id", place, "name", stockPlace(r, place), "products", products));
                }
            }
            return Store.paged(out, r);
        });
        srv.route("POST", "warehouses/stocks/output", STORE, r -> {
            JsonObject project = WorkApi.project(r, r.num("project_id"));
            takeStock(r, i(project, "id"), 0);
            return null;
        });

        // ---- appliances: pick-ups (receive) and returns
        srv.route("GET", "appliances", null, r -> {
            String kind = r.str("type").equals(r.db.k("returned")) ? "return" : "receive";
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : r.db.where("appliances", "company_id", r.company)) {
                if (s(a, "kind").equals(kind) && i(a, "user_id") == r.uid()) {
                    out.add(applianceItem(r, a));
                }
            }
            return Store.paged(out, r);
        });
        srv.route("GET", "appliances/{id}/receives", null, r -> applianceDetail(r, appliance(r, "receive")));
        srv.route("GET", "appliances/{id}/returns", null, r -> applianceDetail(r, appliance(r, "return")));
        srv.route("GET", "warehouses/appliances/{id}", null, r -> applianceDetail(r, appliance(r, null)));
        srv.route("POST", "appliances/{id}/return", null, r -> {
            JsonObject a = appliance(r, "receive");
            if (i(a, "output_num") == 0) {
                throw refuse("These goods have not been issued yet");
            }
            JsonObject held = applianceLines(r, a);
            JsonArray m = WorkApi.bill(r, "materials");
            JsonArray t = WorkApi.bill(r, "tools");
            for (String key : new String[]{"materials", "tools"}) {
                for (JsonElement e : key.equals("materials") ? m : t) {
                    double left = 0;
                    for (JsonElement l : arr(held, key)) {
                        if (i(l.getAsJsonObject(), "id") == i(e.getAsJsonObject(), "id")) {
                            left = d(l.getAsJsonObject(), "num") - d(l.getAsJsonObject(), "returned_num");
                        }
                    }
                    if (d(e.getAsJsonObject(), "num") > left) {
                        throw refuse("You can't return more than you received");
                    }
                }
            }
            if (m.size() + t.size() == 0) {
                throw refuse("Please enter the quantities to return");
            }
            r.db.insert("appliances", obj("company_id", r.company, "kind", "return", "parent_id", i(a, "id"),
                    "task_id", i(a, "task_id"), "project_id", i(a, "project_id"), "construction_id", i(a, "construction_id"),
                    "user_id", r.uid(), "materials", m, "tools", t, "status", "reviewing", "output_num", 0,
                    "generated_at", Store.now()));
            r.message = "Return sent for approval";
            return null;
        });
        srv.route("GET", "warehouses/appliances/receives", STORE, r -> records(r, "receive"));
        srv.route("GET", "warehouses/appliances/returns", STORE, r -> records(r, "return"));
        srv.route("PUT", "warehouses/appliances/returns/{id}/approved", STORE, r -> {
            JsonObject a = reviewing(appliance(r, "return"), "status");
            for (String key : new String[]{"materials", "tools"}) {
                for (JsonElement e : arr(a, key)) {
                    addStock(r, i(a, "project_id"), i(e.getAsJsonObject(), "id"), d(e.getAsJsonObject(), "num"));
                }
            }
            a.addProperty("status", "check_success");
            return null;
        });
        srv.route("PUT", "warehouses/appliances/returns/{id}/rejected", STORE, r -> {
            reviewing(appliance(r, "return"), "status").addProperty("status", "rejected");
            return null;
        });
        srv.route("POST", "warehouses/appliances/receives/{id}/output", STORE, r -> {
            JsonObject a = appliance(r, "receive");
            if (!s(a, "status").equals("check_success")) {
                throw refuse("This pick-up is not approved");
            }
            if (i(a, "output_num") > 0) {
                throw refuse("These goods were already issued");
            }
            takeStock(r, i(a, "project_id"), i(a, "id"));
            WorkApi.setNums(r, a, "output_num");
            a.addProperty("output_num", 1);
            return null;
        });

        // ---- approvals
        srv.route("GET", "approvals/numbers", null, r -> approvalCounts(r.db, r.company));
        for (String[] kind : KINDS) {
            srv.route("GET", "approvals/" + kind[0], null, r -> approvalList(r, kind));
        }
        srv.route("GET", "approvals/tasks/{id}", null, r -> WorkApi.taskDetail(r, WorkApi.task(r, r.id())));
        srv.route("GET", "approvals/confirm/tasks/{id}", null, r -> {
            JsonObject o = WorkApi.taskDetail(r, WorkApi.task(r, r.id()));
            o.addProperty("is_operate", MANAGER.contains(r.identity));
            return o;
        });
        srv.route("GET", "approvals/receives/{id}", null, r -> applianceDetail(r, appliance(r, "receive")));
        srv.route("GET", "approvals/purchases/{id}", null, r -> {
            JsonObject q = r.db.get("quotations", r.id(), r.company, "Purchase");
            JsonArray list = new JsonArray();
            for (JsonElement e : WorkApi.lines(r, arr(q, "items"))) {
                JsonObject l = e.getAsJsonObject();
                list.add(obj("id", i(l, "id"), "name", s(l, "name"), "spec", s(l, "spec"), "unit", s(l, "unit"),
                        "category", s(l, "category"), "num", s(l, "budget_num"), "price", s(l, "price"),
                        "total", s(l, "cost"), "remark", s(l, "remark")));
            }
            return obj("id", i(q, "id"), "total", s(q, "total"), "status", r.db.k(s(q, "status")),
                    "project", WorkApi.projectRef(r, i(q, "project_id")), "list", list);
        });
        decide(srv, "tasks", MANAGER, "tasks", "status", null);
        decide(srv, "confirm/tasks", MANAGER, "tasks", "confirm_status", "confirm");
        decide(srv, "receives", STORE, "appliances", "status", null);
        decide(srv, "purchases", MANAGER, "quotations", "status", "purchase");
        decide(srv, "reimbursements", MANAGER, "reimbursements", "status", null);
    }

    /** PUT approvals/<kind>/{id}/approved and /rejected: a reviewing record gets its decision. */
    private static void decide(BackendServer srv, String path, java.util.Set<String> roles, String col, String field, String extra) {
        for (String verdict : new String[]{"approved", "rejected"}) {
            srv.route("PUT", "approvals/" + path + "/{id}/" + verdict, roles, r -> {
                JsonObject o = reviewing(r.db.get(col, r.id(), r.company, "Record"), field);
                if (col.equals("appliances") && !s(o, "kind").equals("receive")) {
                    throw refuse("Record not found");
                }
                boolean ok = verdict.equals("approved");
                if ("confirm".equals(extra)) {
                    if (ok) {
                        WorkApi.setScores(r, o);
                        WorkApi.setNums(r, o, "actual_num");
                    }
                    o.addProperty("status", ok ? "check_complete" : "check_success");
                }
                o.addProperty(field, ok ? "check_success" : "rejected");
                o.addProperty(ok ? "approved_at" : "rejected_at", Store.now());
                if (ok && "purchase".equals(extra)) {
                    o.addProperty("purchased_at", Store.now());
                }
                return null;
            });
        }
    }

    private static JsonObject reviewing(JsonObject o, String field) {
        if (!s(o, field).equals("reviewing")) {
            throw refuse("This request was already decided");
        }
        return o;
    }

    /** Pending (reviewing) count per approval module key. */
    static JsonObject approvalCounts(Store db, int company) {
        JsonObject o = new JsonObject();
        for (String[] kind : KINDS) {
            int n = 0;
            for (JsonObject rec : db.where(kind[2], "company_id", company)) {
                if (inKind(kind, rec) && s(rec, kind[3]).equals("reviewing")) {
                    n++;
                }
            }
            o.addProperty(kind[1], n);
        }
        return o;
    }

    private static boolean inKind(String[] kind, JsonObject rec) {
        switch (kind[2]) {
            case "appliances":
                return s(rec, "kind").equals("receive");
            case "quotations":
                return i(rec, "plan_id") > 0;
            default:
                return !s(rec, kind[3]).isEmpty();
        }
    }

    private static JsonObject approvalList(BackendServer.Req r, String[] kind) {
        List<JsonObject> all = new ArrayList<>();
        int[] counts = new int[3];
        for (JsonObject rec : r.db.where(kind[2], "company_id", r.company)) {
            if (!inKind(kind, rec)) {
                continue;
            }
            String st = s(rec, kind[3]);
            st = st.equals("reviewing") || st.equals("rejected") ? st : "check_success";
            counts[st.equals("reviewing") ? 0 : st.equals("check_success") ? 1 : 2]++;
            if (WorkApi.statusIs(r, st, r.str("status"))) {
                all.add(rec);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : Store.slice(all, r.page(), r.perPage())) {
            switch (kind[2]) {
                case "tasks":
                    out.add(WorkApi.taskItem(r, rec));
                    break;
                case "appliances":
                    out.add(applianceItem(r, rec));
                    break;
                case "reimbursements":
                    out.add(AccountApi.expense(r, rec));
                    break;
                default:
                    out.add(obj("id", i(rec, "id"), "status", r.db.k(s(rec, "status")), "purchased_at",
                            s(rec, rec.has("purchased_at") ? "purchased_at" : "created_at"), "total", s(rec, "total"),
                            "type", r.db.k(s(rec, "type")), "project", WorkApi.projectRef(r, i(rec, "project_id")),
                            "user", WorkApi.userRef(r, i(rec, "user_id"))));
            }
        }
        return obj("total_num", counts[0] + counts[1] + counts[2], "reviewing_num", counts[0], "approved_num", counts[1],
                "rejected_num", counts[2], kind[4], obj("data", Store.list(out)));
    }

    // ------------------------------------------------------------------ catalogue

    /** Product = {id, name, spec, unit, category (its name), type, price, stock, remark}. */
    static JsonObject product(BackendServer.Req r, JsonObject p) {
        if (p == null) {
            return obj("id", 0, "name", "", "type", "", "category", "");
        }
        double stock = 0;
        for (JsonObject st : r.db.where("stock", "product_id", i(p, "id"))) {
            stock += i(st, "company_id") == r.company ? d(st, "qty") : 0;
        }
        return obj("id", i(p, "id"), "name", s(p, "name"), "spec", s(p, "spec"), "unit", s(p, "unit"),
                "category", categoryName(r, s(p, "category")), "category_key", s(p, "category"),
                "type", r.db.k(s(p, "type")), "price", s(p, "price"), "stock", WorkApi.num(obj("n", stock), "n"),
                "remark", s(p, "remark"), "num", "0", "budget_num", "0");
    }

    private static String categoryName(BackendServer.Req r, String key) {
        for (JsonObject c : r.db.all("categories")) {
            if (s(c, "key").equals(key)) {
                return s(c, "name");
            }
        }
        return key;
    }

    /** Whether the product passes the type, category and q filters. */
    private static boolean typeIs(BackendServer.Req r, JsonObject p) {
        String type = r.str("type");
        String cat = r.str("category");
        return p != null && (type.isEmpty() || r.db.k(s(p, "type")).equals(type))
                && (cat.isEmpty() || cat.equals(s(p, "category")) || cat.equals(categoryName(r, s(p, "category"))));
    }

    private static List<JsonObject> catalogue(BackendServer.Req r, java.util.function.Predicate<JsonObject> more) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : r.db.all("products")) {
            if (typeIs(r, p) && Store.contains(s(p, "name") + " " + s(p, "spec"), r.str("q")) && more.test(p)) {
                out.add(product(r, p));
            }
        }
        return out;
    }

    private static JsonArray categories(BackendServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : r.db.all("categories")) {
            if (r.str("type").isEmpty() || r.db.k(s(c, "type")).equals(r.str("type"))) {
                out.add(obj("key", s(c, "key"), "name", s(c, "name"), "type", r.db.k(s(c, "type"))));
            }
        }
        return out;
    }

    /** The record's bill lines, filtered by type, category and q. */
    private static JsonArray filterLines(BackendServer.Req r, JsonObject rec) {
        JsonArray out = new JsonArray();
        JsonObject held = s(rec, "kind").isEmpty() ? rec : applianceLines(r, rec);
        for (String key : new String[]{"materials", "tools"}) {
            for (JsonElement e : WorkApi.lines(r, arr(held, key))) {
                JsonObject l = e.getAsJsonObject();
                JsonObject p = r.db.find("products", i(l, "id"));
                if (typeIs(r, p) && Store.contains(s(l, "name"), r.str("q"))) {
                    l.addProperty("num", s(l, "budget_num"));
                    out.add(l);
                }
            }
        }
        return out;
    }

    private static String typeKey(BackendServer.Req r, String value) {
        if (value.equals(r.db.k("material"))) {
            return "material";
        }
        if (value.equals(r.db.k("tool"))) {
            return "tool";
        }
        throw refuse("Please choose materials or tools");
    }

    /** The plan's list from the body, and its quotation (new or reset to reviewing). */
    private static void setPlanList(BackendServer.Req r, JsonObject plan) {
        JsonArray list = WorkApi.bill(r, "list");
        if (list.size() == 0) {
            throw refuse("Please add materials or tools to the plan");
        }
        double total = 0;
        for (JsonElement e : list) {
            JsonObject l = e.getAsJsonObject();
            if (s(l, "price").isEmpty()) {
                l.addProperty("price", s(r.db.find("products", i(l, "id")), "price"));
            }
            total += d(l, "num") * d(l, "price");
        }
        plan.add("list", list);
        List<JsonObject> qs = r.db.where("quotations", "plan_id", i(plan, "id"));
        JsonObject q = qs.isEmpty() ? r.db.insert("quotations", obj("company_id", r.company, "plan_id", i(plan, "id"),
                "project_id", i(plan, "project_id"), "type", s(plan, "type"), "user_id", r.uid(), "created_at", Store.now()))
                : qs.get(0);
        q.addProperty("name", s(r.db.find("projects", i(plan, "project_id")), "name") + " #" + i(plan, "id"));
        q.add("items", list.deepCopy());
        q.addProperty("total", AccountApi.money(total));
        q.addProperty("status", "reviewing");
    }

    // ------------------------------------------------------------------ stock

    static String stockPlace(BackendServer.Req r, int project) {
        return project == 0 ? s(r.db.find("companies", r.company), "name") : s(r.db.find("projects", project), "name");
    }

    private static JsonObject stockRow(BackendServer.Req r, int project, int product) {
        for (JsonObject st : r.db.where("stock", "product_id", product)) {
            if (i(st, "company_id") == r.company && i(st, "project_id") == project) {
                return st;
            }
        }
        return r.db.insert("stock", obj("company_id", r.company, "project_id", project, "product_id", product, "qty", 0));
    }

    private static void addStock(BackendServer.Req r, int project, int product, double n) {
        JsonObject st = stockRow(r, project, product);
        st.addProperty("qty", d(st, "qty") + n);
    }

    /** Stock for a project: its own plus the company's general stock. */
    private static double available(BackendServer.Req r, int project, int product) {
        return d(stockRow(r, project, product), "qty") + (project == 0 ? 0 : d(stockRow(r, 0, product), "qty"));
    }

    /** Issues the body's materials and tools for the project (its stock first, then general stock). */
    private static void takeStock(BackendServer.Req r, int project, int appliance) {
        JsonArray all = WorkApi.bill(r, "materials");
        all.addAll(WorkApi.bill(r, "tools"));
        if (all.size() == 0) {
            throw refuse("Please enter the quantities to issue");
        }
        for (JsonElement e : all) {
            JsonObject l = e.getAsJsonObject();
            if (available(r, project, i(l, "id")) < d(l, "num")) {
                throw refuse("Not enough stock of " + s(r.db.find("products", i(l, "id")), "name"));
            }
        }
        for (JsonElement e : all) {
            JsonObject l = e.getAsJsonObject();
            double need = d(l, "num");
            for (int place : new int[]{project, 0}) {
                JsonObject st = stockRow(r, place, i(l, "id"));
                double take = Math.min(need, d(st, "qty"));
                st.addProperty("qty", d(st, "qty") - take);
                need -= take;
            }
            JsonObject p = r.db.find("products", i(l, "id"));
            r.db.insert("outputs", obj("company_id", r.company, "project_id", project, "appliance_id", appliance,
                    "product_id", i(l, "id"), "num", d(l, "num"), "cost", d(l, "num") * d(p, "price"),
                    "user_id", r.uid(), "created_at", Store.now()));
        }
    }

    // ------------------------------------------------------------------ appliances

    private static JsonObject appliance(BackendServer.Req r, String kind) {
        JsonObject a = r.db.get("appliances", r.id(), r.company, "Record");
        if (kind != null && !s(a, "kind").equals(kind)) {
            throw refuse("Record not found");
        }
        return a;
    }

    /**
     * A copy of the appliance with picking_num, receive_num, returned_num and actual_num on its lines;
     * a return's receive_num is what its pick-up received.
     */
    private static JsonObject applianceLines(BackendServer.Req r, JsonObject a) {
        JsonObject c = a.deepCopy();
        for (String key : new String[]{"materials", "tools"}) {
            for (JsonElement e : arr(c, key)) {
                JsonObject l = e.getAsJsonObject();
                l.addProperty("actual_num", d(l, "num"));
                l.addProperty(s(a, "kind").equals("receive") ? "picking_num" : "returned_num", d(l, "num"));
                if (s(a, "kind").equals("receive")) {
                    l.addProperty("receive_num", d(l, "num"));
                    double back = 0;
                    for (JsonObject ret : r.db.where("appliances", "parent_id", i(a, "id"))) {
                        for (JsonElement x : arr(ret, key)) {
                            if (!s(ret, "status").equals("rejected") && i(x.getAsJsonObject(), "id") == i(l, "id")) {
                                back += d(x.getAsJsonObject(), "num");
                            }
                        }
                    }
                    l.addProperty("returned_num", back);
                } else {
                    for (JsonElement x : arr(r.db.find("appliances", i(a, "parent_id")), key)) {
                        if (i(x.getAsJsonObject(), "id") == i(l, "id")) {
                            l.addProperty("receive_num", d(x.getAsJsonObject(), "num"));
                        }
                    }
                }
            }
        }
        return c;
    }

    private static JsonObject applianceItem(BackendServer.Req r, JsonObject a) {
        JsonObject t = r.db.find("tasks", i(a, "task_id"));
        int returns = r.db.where("appliances", "parent_id", i(a, "id")).size();
        return obj("id", i(a, "id"), "status", r.db.k(s(a, "status")), "generated_at", s(a, "generated_at"),
                "created_at", s(a, "generated_at"), "output_num", i(a, "output_num"), "return_num", returns,
                "type", r.db.k(s(a, "kind").equals("receive") ? "received" : "returned"),
                "project", WorkApi.projectRef(r, i(a, "project_id")),
                "construction", obj("id", i(a, "construction_id"), "name", s(r.db.find("constructions", i(a, "construction_id")), "name")),
                "task", obj("id", i(t, "id"), "name", s(t, "name"), "no", s(t, "no")), "user", WorkApi.userRef(r, i(a, "user_id")));
    }

    private static JsonObject applianceDetail(BackendServer.Req r, JsonObject a) {
        JsonObject t = r.db.find("tasks", i(a, "task_id"));
        JsonObject o = t == null ? new JsonObject() : WorkApi.taskItem(r, t);
        JsonObject held = applianceLines(r, a);
        o.addProperty("id", i(a, "id"));
        o.addProperty("status", r.db.k(s(a, "status")));
        o.addProperty("published_at", s(a, "generated_at"));
        o.addProperty("output_num", i(a, "output_num"));
        o.add("user", WorkApi.userRef(r, i(a, "user_id")));
        o.add("materials", WorkApi.lines(r, arr(held, "materials")));
        o.add("tools", WorkApi.lines(r, arr(held, "tools")));
        return o;
    }

    /** The storekeeper's lists: approved pick-ups, and all returns. */
    private static JsonObject records(BackendServer.Req r, String kind) {
        List<JsonObject> out = new ArrayList<>();
        Function<JsonObject, Boolean> shown = a -> kind.equals("return") || s(a, "status").equals("check_success");
        for (JsonObject a : r.db.where("appliances", "company_id", r.company)) {
            JsonObject item = applianceItem(r, a);
            if (s(a, "kind").equals(kind) && shown.apply(a)
                    && Store.contains(item.toString(), r.str("q"))) {
                out.add(item);
            }
        }
        return Store.paged(out, r);
    }
}
