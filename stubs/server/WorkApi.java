/*
 * Stands in for the app's backend server: projects and the project pickers, teams (groups) and
 * people, constructions (progress stages) and tasks.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.BackendServer.MANAGER;
import static server.BackendServer.refuse;
import static server.Store.arr;
import static server.Store.i;
import static server.Store.obj;
import static server.Store.s;

class WorkApi {

    static void register(BackendServer srv) {
        // ---- projects
        srv.route("GET", "projects", null, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : projects(r)) {
                if (statusIs(r, p, r.str("status")) && Store.contains(s(p, "name"), r.str("q"))) {
                    out.add(projectItem(r, p));
                }
            }
            return Store.paged(out, r);
        });
        srv.route("GET", "projects/{id}", null, r -> {
            JsonObject p = project(r, r.id());
            JsonObject o = projectItem(r, p);
            o.add("subprojects", arr(p, "subprojects"));
            JsonArray managers = new JsonArray();
            for (JsonElement m : arr(p, "managers")) {
                managers.add(userRef(r, m.getAsInt()));
            }
            o.add("managers", managers);
            return o;
        });
        srv.route("POST", "projects", MANAGER, r -> {
            String name = r.need("name", "the project name");
            JsonArray managers = new JsonArray();
            for (String m : r.str("managers").split(",")) {
                if (!m.trim().isEmpty()) {
                    managers.add(i(member(r, Integer.parseInt(m.trim())), "user_id"));
                }
            }
            JsonArray subs = new JsonArray();
            for (JsonElement e : arr(r.body, "subprojects")) {
                JsonObject sp = e.getAsJsonObject();
                subs.add(obj("content", s(sp, "content"), "start", s(sp, "start"), "end", s(sp, "end")));
            }
            JsonObject p = r.db.insert("projects", obj("company_id", r.company, "name", name,
                    "content", r.str("content"), "managers", managers, "subprojects", subs,
                    "is_confirm", r.str("is_confirm"), "status", "underway", "published_at", Store.now(),
                    "user_id", r.uid(), "is_delete", false));
            return obj("id", i(p, "id"));
        });
        srv.route("DELETE", "projects/{id}", MANAGER, r -> {
            JsonObject p = project(r, r.id());
            p.addProperty("is_delete", true);
            return null;
        });
        srv.route("PUT", "projects/{id}/confirm", MANAGER, r -> {
            JsonObject p = project(r, r.id());
            AccountApi.checkCode(r, s(r.user, "mobile"), r.str("captcha"), true);
            if (!s(p, "status").equals("underway")) {
                throw refuse("This project is already confirmed");
            }
            p.addProperty("status", "completed");
            p.addProperty("confirmed_at", Store.now());
            return null;
        });
        srv.route("GET", "projects/{id}/groups", null, r -> {
            JsonObject p = project(r, r.id());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : r.db.where("groups", "project_id", i(p, "id"))) {
                if (Store.contains(s(g, "name"), r.str("q"))) {
                    out.add(obj("id", i(g, "id"), "name", s(g, "name")));
                }
            }
            return Store.paged(out, r);
        });
        for (String kind : new String[]{"reimbursements", "constructions", "plans", "warehouses"}) {
            srv.route("GET", kind + "/projects", null, r -> {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject p : projects(r)) {
                    if (s(p, "status").equals("underway") && Store.contains(s(p, "name"), r.str("q"))) {
                        boolean total = false;
                        for (JsonObject plan : r.db.where("plans", "project_id", i(p, "id"))) {
                            total |= r.str("type").isEmpty() || r.db.k(s(plan, "type")).equals(r.str("type"));
                        }
                        out.add(obj("id", i(p, "id"), "name", s(p, "name"), "is_total_created", total));
                    }
                }
                return Store.paged(out, r);
            });
        }

        // ---- people
        srv.route("GET", "projects/members", null, r -> people(r, false));
        srv.route("GET", "groups/laborers", null, r -> people(r, true));
        srv.route("GET", "constructions/{id}/members", null, r -> {
            JsonObject c = r.db.get("constructions", r.id(), r.company, "Stage");
            JsonObject g = r.db.find("groups", i(c, "group_id"));
            JsonArray members = new JsonArray();
            for (JsonElement e : arr(g, "laborers")) {
                JsonObject m = memberOut(r, e.getAsJsonObject());
                if (Store.contains(s(m, "name") + s(m, "mobile"), r.str("q"))) {
                    members.add(m);
                }
            }
            return obj("members", members);
        });

        // ---- groups (teams)
        srv.route("GET", "groups", null, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : r.db.where("groups", "company_id", r.company)) {
                out.add(obj("id", i(g, "id"), "name", s(g, "name"),
                        "project_name", s(r.db.find("projects", i(g, "project_id")), "name"),
                        "creator", s(r.db.find("users", i(g, "user_id")), "name"), "created_at", s(g, "created_at"),
                        "is_delete", i(g, "user_id") == r.uid() || r.identity.equals("userType_admin")));
            }
            return Store.paged(out, r);
        });
        srv.route("GET", "groups/{id}", null, r -> {
            JsonObject g = r.db.get("groups", r.id(), r.company, "Team");
            JsonObject p = r.db.find("projects", i(g, "project_id"));
            JsonArray members = new JsonArray();
            for (JsonElement e : arr(g, "laborers")) {
                members.add(memberOut(r, e.getAsJsonObject()));
            }
            return obj("id", i(g, "id"), "name", s(g, "name"), "project", obj("id", i(p, "id"), "name", s(p, "name")),
                    "members", members);
        });
        srv.route("POST", "groups", MANAGER, r -> {
            r.db.insert("groups", groupFields(r, obj("company_id", r.company, "user_id", r.uid(), "created_at", Store.now())));
            return null;
        });
        srv.route("PUT", "groups/{id}", MANAGER, r -> {
            groupFields(r, r.db.get("groups", r.id(), r.company, "Team"));
            return null;
        });
        srv.route("DELETE", "groups/{id}", MANAGER, r -> {
            JsonObject g = r.db.get("groups", r.id(), r.company, "Team");
            for (JsonObject c : r.db.where("constructions", "group_id", i(g, "id"))) {
                if (s(c, "status").equals("underway")) {
                    throw refuse("This team still works on an open stage");
                }
            }
            r.db.remove("groups", g);
            return null;
        });

        // ---- constructions (progress stages)
        srv.route("GET", "constructions", null, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : r.db.where("constructions", "company_id", r.company)) {
                if (statusIs(r, c, r.str("status")) && visible(r, c)) {
                    JsonObject o = ref(r, c, "id", "name", "content", "notice", "publish_at");
                    o.addProperty("status", r.db.k(s(c, "status")));
                    o.addProperty("is_delete", i(c, "user_id") == r.uid() && s(c, "status").equals("underway"));
                    o.addProperty("is_leader", isLeader(r, c));
                    o.add("project", projectRef(r, i(c, "project_id")));
                    o.add("user", userRef(r, i(c, "user_id")));
                    out.add(o);
                }
            }
            return Store.paged(out, r);
        });
        srv.route("POST", "constructions", MANAGER, r -> {
            JsonObject p = project(r, r.num("project_id"));
            JsonObject g = r.db.get("groups", r.num("group_id"), r.company, "Team");
            if (i(g, "project_id") != i(p, "id")) {
                throw refuse("This team does not belong to the project");
            }
            r.db.insert("constructions", obj("company_id", r.company, "project_id", i(p, "id"), "group_id", i(g, "id"),
                    "name", r.need("name", "the stage name"), "content", r.str("content"), "notice", r.str("notice"),
                    "materials", bill(r, "materials"), "tools", bill(r, "tools"), "status", "underway",
                    "publish_at", Store.now(), "user_id", r.uid()));
            return null;
        });
        srv.route("PUT", "constructions/{id}/confirm", MANAGER, r -> {
            JsonObject c = r.db.get("constructions", r.id(), r.company, "Stage");
            if (!s(c, "status").equals("underway")) {
                throw refuse("This stage is already confirmed");
            }
            setNums(r, c, "confirmed_num");
            c.addProperty("status", "confirmed");
            c.addProperty("confirmed_at", Store.now());
            r.message = "Usage confirmed";
            return null;
        });
        srv.route("DELETE", "constructions/{id}", MANAGER, r -> {
            JsonObject c = r.db.get("constructions", r.id(), r.company, "Stage");
            if (!r.db.where("tasks", "construction_id", i(c, "id")).isEmpty()) {
                throw refuse("This stage already has tasks");
            }
            r.db.remove("constructions", c);
            return null;
        });
        srv.route("GET", "constructions/{id}/review", null, r -> {
            JsonObject c = r.db.get("constructions", r.id(), r.company, "Stage");
            JsonObject o = ref(r, c, "id", "name", "content", "notice");
            o.addProperty("no", "");
            o.addProperty("status", r.db.k(s(c, "status")));
            o.addProperty("confirm_status", "");
            o.addProperty("published_at", s(c, "publish_at"));
            o.addProperty("is_leader", isLeader(r, c));
            o.addProperty("is_operate", r.uid() == i(c, "user_id"));
            o.addProperty("appliances_count", r.db.where("tasks", "construction_id", i(c, "id")).size());
            o.add("project", projectRef(r, i(c, "project_id")));
            o.add("construction", obj("id", i(c, "id"), "name", s(c, "name")));
            o.add("user", userRef(r, i(c, "user_id")));
            o.add("members", new JsonArray());
            o.add("materials", lines(r, arr(c, "materials")));
            o.add("tools", lines(r, arr(c, "tools")));
            return o;
        });

        // ---- tasks
        srv.route("GET", "tasks", null, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : r.db.where("tasks", "company_id", r.company)) {
                if (!s(t, "status").equals("reviewing") && !s(t, "status").equals("rejected")
                        && statusIs(r, t, r.str("status")) && (visible(r, t) || isMember(r, t))) {
                    out.add(taskItem(r, t));
                }
            }
            return Store.paged(out, r);
        });
        srv.route("POST", "tasks", MANAGER, r -> {
            JsonObject c = r.db.get("constructions", r.num("construction_id"), r.company, "Stage");
            JsonArray members = new JsonArray();
            JsonObject g = r.db.find("groups", i(c, "group_id"));
            for (JsonElement e : arr(r.body, "members")) {
                int id = i(e.getAsJsonObject(), "id");
                boolean inGroup = false;
                for (JsonElement l : arr(g, "laborers")) {
                    inGroup |= i(l.getAsJsonObject(), "id") == id;
                }
                if (!inGroup) {
                    throw refuse("A chosen member is not in the stage's team");
                }
                members.add(obj("id", id, "score", "", "days", ""));
            }
            if (members.size() == 0) {
                throw refuse("Please choose the members");
            }
            r.db.insert("tasks", obj("company_id", r.company, "project_id", i(c, "project_id"), "construction_id", i(c, "id"),
                    "no", r.str("no"), "name", r.need("name", "the task name"), "content", r.str("content"),
                    "notice", r.str("notice"), "members", members, "materials", bill(r, "materials"),
                    "tools", bill(r, "tools"), "status", "reviewing", "confirm_status", "", "appliances_count", 0,
                    "published_at", Store.now(), "user_id", r.uid()));
            return null;
        });
        srv.route("GET", "tasks/{id}", null, r -> taskDetail(r, task(r, r.id())));
        srv.route("DELETE", "tasks/{id}", MANAGER, r -> {
            JsonObject t = task(r, r.id());
            if (i(t, "appliances_count") > 0) {
                throw refuse("Materials were already received for this task");
            }
            r.db.remove("tasks", t);
            r.message = "Task deleted";
            return null;
        });
        srv.route("POST", "tasks/{id}/picking", null, r -> {
            JsonObject t = task(r, r.id());
            if (!s(t, "status").equals("check_success")) {
                throw refuse("This task is not approved yet");
            }
            if (!isMember(r, t) && !visible(r, t)) {
                throw new BackendServer.Fail(403, "You are not in this task");
            }
            JsonArray m = bill(r, "materials");
            JsonArray tl = bill(r, "tools");
            if (m.size() + tl.size() == 0) {
                throw refuse("Please enter the quantities to receive");
            }
            r.db.insert("appliances", obj("company_id", r.company, "kind", "receive", "task_id", i(t, "id"),
                    "project_id", i(t, "project_id"), "construction_id", i(t, "construction_id"), "user_id", r.uid(),
                    "materials", m, "tools", tl, "status", "reviewing", "output_num", 0, "generated_at", Store.now()));
            t.addProperty("appliances_count", i(t, "appliances_count") + 1);
            return null;
        });
        srv.route("PUT", "tasks/{id}/confirm", null, r -> {
            JsonObject t = task(r, r.id());
            if (!s(t, "status").equals("check_success")) {
                throw refuse("This task is not approved yet");
            }
            setScores(r, t);
            setNums(r, t, "actual_num");
            t.addProperty("confirm_status", "reviewing");
            t.addProperty("status", "check_confirming");
            t.addProperty("confirm_at", Store.now());
            return null;
        });
    }

    // ------------------------------------------------------------------ helpers

    /** The company's projects that are not deleted. */
    static List<JsonObject> projects(BackendServer.Req r) {
        return r.db.filter("projects", p -> i(p, "company_id") == r.company && !p.get("is_delete").getAsBoolean());
    }

    static JsonObject project(BackendServer.Req r, int id) {
        JsonObject p = r.db.get("projects", id, r.company, "Project");
        if (p.get("is_delete").getAsBoolean()) {
            throw refuse("Project not found");
        }
        return p;
    }

    static JsonObject task(BackendServer.Req r, int id) {
        return r.db.get("tasks", id, r.company, "Task");
    }

    /** A filter value from the app (its strings) against a stored status key; "" means all. */
    static boolean statusIs(BackendServer.Req r, JsonObject o, String filter) {
        return statusIs(r, s(o, "status"), filter);
    }

    static boolean statusIs(BackendServer.Req r, String stored, String filter) {
        return filter.isEmpty() || r.db.k(stored).equals(filter)
                || (stored.equals("check_success") && filter.equals(r.db.k("approved")));
    }

    private static JsonObject projectItem(BackendServer.Req r, JsonObject p) {
        JsonObject o = ref(r, p, "id", "name", "content", "published_at", "is_confirm");
        o.addProperty("status", r.db.k(s(p, "status")));
        o.addProperty("is_delete", i(p, "user_id") == r.uid() || r.identity.equals("userType_admin"));
        o.add("user", userRef(r, i(p, "user_id")));
        return o;
    }

    /** A copy of the named fields. */
    static JsonObject ref(BackendServer.Req r, JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, src.has(k) ? src.get(k).deepCopy() : null);
        }
        return o;
    }

    static JsonObject userRef(BackendServer.Req r, int id) {
        JsonObject u = r.db.find("users", id);
        return obj("id", id, "name", u == null ? "" : s(u, "name"), "mobile", s(u, "mobile"));
    }

    static JsonObject projectRef(BackendServer.Req r, int id) {
        return obj("id", id, "name", s(r.db.find("projects", id), "name"));
    }

    /** The membership of user id in the caller's company, or a refusal. */
    private static JsonObject member(BackendServer.Req r, int userId) {
        for (JsonObject m : r.db.where("members", "user_id", userId)) {
            if (i(m, "company_id") == r.company) {
                return m;
            }
        }
        throw refuse("This person is not in your company");
    }

    /** Member = {id, name, mobile, is_leader, score, days}; the id is the user id. */
    private static JsonObject memberOut(BackendServer.Req r, JsonObject m) {
        JsonObject u = r.db.find("users", i(m, "id"));
        return obj("id", i(m, "id"), "name", s(u, "name"), "mobile", s(u, "mobile"), "avatar", r.srv.fileUrl(s(u, "avatar")),
                "is_leader", m.has("is_leader") && m.get("is_leader").getAsBoolean(),
                "score", s(m, "score"), "days", s(m, "days"));
    }

    /** Company people: laborers only, or the managers a project can name. */
    private static JsonObject people(BackendServer.Req r, boolean laborers) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : r.db.where("members", "company_id", r.company)) {
            boolean isLaborer = s(m, "identity").equals("userType_laborer");
            if (isLaborer || !laborers) { // projects/members: every member; groups/laborers: the laborers
                JsonObject o = memberOut(r, obj("id", i(m, "user_id")));
                if (Store.contains(s(o, "name") + " " + s(o, "mobile"), r.str("q"))) {
                    out.add(o);
                }
            }
        }
        return Store.paged(out, r);
    }

    private static JsonObject groupFields(BackendServer.Req r, JsonObject g) {
        JsonObject p = project(r, r.num("project_id"));
        JsonArray laborers = new JsonArray();
        int leaders = 0;
        for (JsonElement e : arr(r.body, "laborers")) {
            JsonObject l = e.getAsJsonObject();
            member(r, i(l, "id"));
            boolean leader = l.has("is_leader") && (l.get("is_leader").getAsString().equals("true")
                    || l.get("is_leader").getAsString().equals("1"));
            leaders += leader ? 1 : 0;
            laborers.add(obj("id", i(l, "id"), "is_leader", leader));
        }
        if (laborers.size() == 0) {
            throw refuse("Please choose the team members");
        }
        if (leaders > 1) {
            throw refuse("A team has one leader");
        }
        g.addProperty("project_id", i(p, "id"));
        g.addProperty("name", r.need("name", "the team name"));
        g.add("laborers", laborers);
        return g;
    }

    /** Admins and managers see all; others see what they published or lead. */
    private static boolean visible(BackendServer.Req r, JsonObject o) {
        return !r.identity.equals("userType_laborer") || i(o, "user_id") == r.uid()
                || isLeader(r, o.has("group_id") ? o : r.db.find("constructions", i(o, "construction_id")));
    }

    /** Whether the caller leads the team of the construction. */
    static boolean isLeader(BackendServer.Req r, JsonObject construction) {
        JsonObject g = construction == null ? null : r.db.find("groups", i(construction, "group_id"));
        for (JsonElement e : arr(g, "laborers")) {
            JsonObject l = e.getAsJsonObject();
            if (i(l, "id") == r.uid() && l.get("is_leader").getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    private static boolean isMember(BackendServer.Req r, JsonObject t) {
        for (JsonElement e : arr(t, "members")) {
            if (i(e.getAsJsonObject(), "id") == r.uid()) {
                return true;
            }
        }
        return false;
    }

    /** A bill from the JSON body: [{id, num}] of catalogue products with a positive num. */
    static JsonArray bill(BackendServer.Req r, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(r.body, key)) {
            JsonObject l = e.getAsJsonObject();
            if (r.db.find("products", i(l, "id")) == null) {
                throw refuse("Unknown material or tool: " + s(l, "id"));
            }
            if (Store.d(l, "num") < 0) {
                throw refuse("Quantities can't be negative");
            }
            if (Store.d(l, "num") > 0) {
                out.add(obj("id", i(l, "id"), "num", Store.d(l, "num"), "price", s(l, "price"), "remark", s(l, "remark")));
            }
        }
        return out;
    }

    /** Stores the body's materials/tools nums as the field on the record's matching lines. */
    static void setNums(BackendServer.Req r, JsonObject rec, String field) {
        for (String key : new String[]{"materials", "tools"}) {
            for (JsonElement e : arr(r.body, key)) {
                JsonObject in = e.getAsJsonObject();
                for (JsonElement l : arr(rec, key)) {
                    if (i(l.getAsJsonObject(), "id") == i(in, "id")) {
                        l.getAsJsonObject().addProperty(field, Store.d(in, "num"));
                    }
                }
            }
        }
    }

    /** Stores the body's members [{id, score, days}] on the task's members. */
    static void setScores(BackendServer.Req r, JsonObject t) {
        for (JsonElement e : arr(r.body, "members")) {
            JsonObject in = e.getAsJsonObject();
            for (JsonElement m : arr(t, "members")) {
                if (i(m.getAsJsonObject(), "id") == i(in, "id")) {
                    m.getAsJsonObject().addProperty("score", s(in, "score"));
                    m.getAsJsonObject().addProperty("days", s(in, "days"));
                }
            }
        }
    }

    /** MaterialsBean lines: the product plus the stored numbers (as text). */
    static JsonArray lines(BackendServer.Req r, JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject l = e.getAsJsonObject();
            JsonObject o = StockApi.product(r, r.db.find("products", i(l, "id")));
            if (!s(l, "price").isEmpty()) {
                o.addProperty("price", s(l, "price"));
            }
            o.addProperty("budget_num", num(l, "num"));
            for (String k : new String[]{"actual_num", "confirmed_num", "receive_num", "output_num", "task_actual_num"}) {
                o.addProperty(k, num(l, k));
            }
            o.addProperty("cost", AccountApi.money(Store.d(l, "num") * Store.d(o, "price")));
            o.addProperty("picking_num", i(l, "picking_num"));
            o.addProperty("returned_num", i(l, "returned_num"));
            if (!s(l, "remark").isEmpty()) {
                o.addProperty("remark", s(l, "remark"));
            }
            out.add(o);
        }
        return out;
    }

    static String num(JsonObject o, String k) {
        double v = Store.d(o, k);
        return v == Math.floor(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    /** TaskListBean item. */
    static JsonObject taskItem(BackendServer.Req r, JsonObject t) {
        JsonObject c = r.db.find("constructions", i(t, "construction_id"));
        JsonObject o = ref(r, t, "id", "no", "name", "content", "notice", "published_at", "appliances_count");
        o.addProperty("status", r.db.k(s(t, "status")));
        o.addProperty("confirm_status", r.db.k(s(t, "confirm_status")));
        o.addProperty("is_leader", isLeader(r, c));
        o.addProperty("is_operate", isMember(r, t) || isLeader(r, c));
        o.add("project", projectRef(r, i(t, "project_id")));
        o.add("construction", obj("id", i(t, "construction_id"), "name", s(c, "name")));
        o.add("user", userRef(r, i(t, "user_id")));
        JsonArray members = new JsonArray();
        for (JsonElement m : arr(t, "members")) {
            JsonObject out = memberOut(r, m.getAsJsonObject());
            for (JsonElement l : arr(r.db.find("groups", i(c, "group_id")), "laborers")) {
                if (i(l.getAsJsonObject(), "id") == i(out, "id")) {
                    out.add("is_leader", l.getAsJsonObject().get("is_leader"));
                }
            }
            members.add(out);
        }
        o.add("members", members);
        return o;
    }

    /** TaskDetailBean of a task: the item plus its bill lines with picked and returned amounts. */
    static JsonObject taskDetail(BackendServer.Req r, JsonObject t) {
        JsonObject o = taskItem(r, t);
        JsonObject lines = t.deepCopy();
        for (JsonObject a : r.db.where("appliances", "task_id", i(t, "id"))) {
            boolean approved = s(a, "status").equals("check_success");
            for (String key : new String[]{"materials", "tools"}) {
                for (JsonElement e : arr(a, key)) {
                    for (JsonElement l : arr(lines, key)) {
                        JsonObject line = l.getAsJsonObject();
                        if (approved && i(line, "id") == i(e.getAsJsonObject(), "id")) {
                            String f = s(a, "kind").equals("receive") ? "picking_num" : "returned_num";
                            line.addProperty(f, i(line, f) + i(e.getAsJsonObject(), "num"));
                            line.addProperty("receive_num", i(line, "picking_num"));
                        }
                    }
                }
            }
        }
        double score = 0;
        for (JsonElement m : arr(t, "members")) {
            score += Store.d(m.getAsJsonObject(), "score");
        }
        o.addProperty("score", Math.round(score));
        o.add("materials", lines(r, arr(lines, "materials")));
        o.add("tools", lines(r, arr(lines, "tools")));
        return o;
    }
}
