/*
 * Robolectric tests that create approval requests of five kinds through the backend's HTTP API and
 * then drive the app's approvals screens to browse, open and decide them, checking each outcome
 * against the backend. The backend helpers (call, items, idOf, the record builders, status,
 * numbers, product) create records and read them back. The screen helpers (openKind, showTab, row,
 * decide, member) log in, navigate and tap. Each test builds its records before opening the
 * screen, so the first list load already holds them. Records are found by matching their quoted
 * name in the JSON text, so every name comes from unique().
 */
package com.obmetia.architect.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obmetia.architect.AppHarness;
import com.obmetia.architect.AppTest;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.jobs.StageTaskJobsTest.Json;
import com.obmetia.architect.activity.CheckOrderActivity;
import com.obmetia.architect.activity.MainActivity;
import com.obmetia.architect.activity.PurchasesDetailActivity;
import com.obmetia.architect.activity.TaskDetailActivity;
import com.obmetia.architect.activity.WarehouseRecordActivity;
import com.obmetia.architect.adapter.CheckRvAdapter;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.CommonDialog;
import app.ui.fragment.ApprovalFragment;
import app.ui.fragment.ApprovalListFragment;
import app.ui.fragment.OrderTabFragment;

import static com.obmetia.architect.jobs.HomeJobsTest.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Approvals of the five kinds, browsed by status and decided through the app's screens. */
public class ApprovalJobsTest extends AppTest {
    /**
     * Counter shared by every unique() call; it keeps names distinct within one run, and the
     * nanoTime part varies them between runs.
     */
    private static int serial;

    // ------------------------------------------------------------------ the backend, as the other screens use it

    /** One request to the stand-in backend; gives the envelope's data, failing on a refusal. */
    static JsonElement call(String method, String path, String[] account, JsonObject body) throws Exception {
        // A null account sends no token and a null body sends none; otherwise the body goes out as
        // its JSON text.
        return AppHarness.data(method, path, account == null ? null : AppHarness.token(account), body == null ? null : body.toString());
    }

    /** The id of the first record named so in a list answer (looked up by name in its JSON). */
    static int idOf(JsonElement answer, String name) {
        // Matches on the name wrapped in quotes, so only a whole JSON string value counts: "Buy
        // pass 3-120" does not match a record named "Buy pass 3-1204". The match may be in any
        // field, and the first such record wins.
        for (JsonElement e : items(answer)) {
            if (e.toString().contains("\"" + name + "\"")) {
                return e.getAsJsonObject().get("id").getAsInt();
            }
        }
        // Failing with the whole answer in the message shows what the list held when the name was
        // missing.
        throw new AssertionError(name + " not in " + answer);
    }

    /**
     * Unwraps a list answer to its array. A bare array is returned as is; an object is searched
     * for the listed keys in that order and the first one found is unwrapped again. For example
     * {"data":{"tasks":[...]}} reaches the tasks array in two steps. When no key matches, the
     * result is empty, so idOf throws and status gives null.
     */
    static JsonArray items(JsonElement answer) {
        if (answer.isJsonArray()) {
            return answer.getAsJsonArray();
        }
        for (String key : new String[]{"data", "tasks", "receives", "quotations", "reimbursements"}) {
            if (answer.getAsJsonObject().has(key)) {
                return items(answer.getAsJsonObject().get(key));
            }
        }
        return new JsonArray();
    }

    /** A project with a team (the laborer as its leader) and a stage with one material. */
    static int[] projectAndStage(String name) throws Exception {
        // Every builder works as the collaborator. The POST answers are not read; each new id is
        // looked up by name in the matching list, so the steps must run in this order.
        String[] c = AppHarness.COLLABORATOR;
        call("POST", "projects", c, Json.of("name", name));
        int project = idOf(call("GET", "projects?status=underway&per_page=100", c, null), name);
        // The group's only laborer is user 2, as leader; the later tasks name the same user as
        // member and picker.
        call("POST", "groups", c, Json.of("project_id", project, "name", name + " team",
                "laborers", Json.list(Json.of("id", 2, "is_leader", 1))));
        int group = idOf(call("GET", "projects/" + project + "/groups", c, null), name + " team");
        // The stage holds 5 of material 1. The tasks below ask for 2 of it.
        call("POST", "constructions", c, Json.of("project_id", project, "group_id", group, "name", name + " stage",
                "materials", Json.list(Json.of("id", 1, "num", 5))));
        int stage = idOf(call("GET", "constructions?status=underway&per_page=100", c, null), name + " stage");
        return new int[]{project, stage};
    }

    /** A task published on a new stage, waiting for its approval. */
    static int task(String name) throws Exception {
        // ps[1] is the stage id from projectAndStage.
        int[] ps = projectAndStage(name);
        call("POST", "tasks", AppHarness.COLLABORATOR, Json.of("construction_id", ps[1], "no", "T-" + name, "name", name,
                "members", Json.list(Json.of("id", 2)), "materials", Json.list(Json.of("id", 1, "num", 2))));
        // The id comes from the reviewing task approvals list. The callers then use it under both
        // approvals/tasks/ and tasks/.
        return idOf(call("GET", "approvals/tasks?status=reviewing&per_page=100", AppHarness.COLLABORATOR, null), name);
    }

    /** A task approved and picked for by its laborer: a pick-up waiting for its approval. Gives the pick-up's id. */
    static int pickup(String name) throws Exception {
        int task = task(name);
        // Approval must come before picking; the laborer's pick of 2 of material 1 then yields the
        // pick-up request.
        call("PUT", "approvals/tasks/" + task + "/approved", AppHarness.COLLABORATOR, null);
        call("POST", "tasks/" + task + "/picking", AppHarness.LABORER, Json.of("materials", Json.list(Json.of("id", 1, "num", 2))));
        // The storekeeper's reviewing receives list is searched for the task's name, since the
        // pick-up record carries it.
        return idOf(call("GET", "approvals/receives?status=reviewing&per_page=100", AppHarness.STOREKEEPER, null), name);
    }

    /** A task approved and then confirmed by its team (scores left for the approver): gives the task's id. */
    static int confirmation(String name) throws Exception {
        int task = task(name);
        call("PUT", "approvals/tasks/" + task + "/approved", AppHarness.COLLABORATOR, null);
        // Score and days go in as empty strings. The approver fills them in on the detail screen,
        // and the confirmation test checks that empty values are refused there.
        call("PUT", "tasks/" + task + "/confirm", AppHarness.LABORER, Json.of("members", Json.list(Json.of("id", 2, "score", "", "days", "")),
                "materials", Json.list(Json.of("id", 1, "num", 2))));
        return task;
    }

    /** A material plan of a new project: its purchase (quotation) waits for approval. */
    static void purchase(String project) throws Exception {
        call("POST", "projects", AppHarness.COLLABORATOR, Json.of("name", project));
        int id = idOf(call("GET", "projects?status=underway&per_page=100", AppHarness.COLLABORATOR, null), project);
        // A material plan of 3 units of product 1 at price "10". The tests later find its purchase
        // approval by the project's name.
        call("POST", "plans", AppHarness.COLLABORATOR, Json.of("project_id", id, "type", "material",
                "list", Json.list(Json.of("id", 1, "num", 3, "price", "10"))));
    }

    /** An expense of the laborer on a new project, waiting for approval. */
    static void expense(String project) throws Exception {
        call("POST", "projects", AppHarness.COLLABORATOR, Json.of("name", project));
        int id = idOf(call("GET", "projects?status=underway&per_page=100", AppHarness.COLLABORATOR, null), project);
        // The expense's fields travel in the query string with an empty JSON object as body; the
        // amount is 12.5 and the image list is empty.
        call("POST", "reimbursements?project_id=" + id + "&name=Fuel&money=12.5&remark=r&images=", AppHarness.LABORER, Json.of());
    }

    /** The status the backend answers for the record of an approval list that mentions the name. */
    static String status(String kind, String name, String field) throws Exception {
        // The admin lists every status (status is empty) with a page of 1000, so decided records
        // are found too. The field is "status" for most kinds and "confirm_status" for
        // confirm/tasks. The result is null when no record mentions the name.
        for (JsonElement e : items(call("GET", "approvals/" + kind + "?status=&per_page=1000", AppHarness.ADMIN, null))) {
            if (e.toString().contains("\"" + name + "\"")) {
                return e.getAsJsonObject().get(field).getAsString();
            }
        }
        return null;
    }

    /** The tab numbers the backend's list answer gives: (0 for all), reviewing, approved, rejected. */
    static List<Integer> numbers(String kind) throws Exception {
        // One record per page is enough, since only the counters are read.
        JsonObject o = call("GET", "approvals/" + kind + "?status=&per_page=1", AppHarness.ADMIN, null).getAsJsonObject();
        // The leading 0 sits where counts() reads the all tab's number. Comparing the two lists
        // therefore also expects that tab to show 0.
        return java.util.Arrays.asList(0, o.get("reviewing_num").getAsInt(), o.get("approved_num").getAsInt(),
                o.get("rejected_num").getAsInt());
    }

    /** The name of the catalogue's product 1, the material every bill here names. */
    static String product() throws Exception {
        // The products list is nested under "products", a key items() does not look for, so it is
        // unwrapped here first.
        for (JsonElement e : items(call("GET", "products?per_page=100", AppHarness.ADMIN, null).getAsJsonObject().get("products"))) {
            if (e.getAsJsonObject().get("id").getAsInt() == 1) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        throw new AssertionError("no product 1");
    }

    static String unique(String what) {
        // The third call to unique("Pass task") at nanoTime 1234567 gives "Pass task 3-34567",
        // since 1234567 % 100000 = 34567.
        return what + " " + (++serial) + "-" + System.nanoTime() % 100000;
    }

    // ------------------------------------------------------------------ the app's screens

    /** Logs in, opens the approvals tab and taps the category of the given kind: its CheckOrderActivity. */
    static CheckOrderActivity openKind(String[] account, int kind) throws Exception {
        MainActivity main = AppHarness.login(account);
        assertNotNull(main);
        // Lets posted work from the login run before waiting on the company.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The tabs are only switched once the company is loaded, with up to 10 s allowed.
        assertTrue(AppHarness.idleUntil(() -> MyApplication.getCompany() != null && !MyApplication.getCompany().isEmpty(), 10000));
        AppHarness.idle(200);
        ((android.widget.RadioButton) main.findViewById(R.id.order_rb)).setChecked(true);
        ApprovalFragment approvals = fragment(main, ApprovalFragment.class);
        String key = main.getString(kind);
        assertTrue("the approvals tab lists " + key, AppHarness.idleUntil(() -> indexOf(approvals.checkAdapter, key) >= 0, 10000));
        RecyclerView grid = approvals.binding.recyclerView;
        // The index is read again after the wait. Scrolling to it binds the cell, so its item_ll
        // exists to be tapped.
        int index = indexOf(approvals.checkAdapter, key);
        AppHarness.tap(AppHarness.scrollTo(grid, index).findViewById(R.id.item_ll));
        // The tap must start the CheckOrderActivity within 5 s, or the instanceof check fails.
        Activity next = AppHarness.awaitNext(main, 5000);
        assertTrue(String.valueOf(next), next instanceof CheckOrderActivity);
        return (CheckOrderActivity) next;
    }

    /**
     * A null adapter gives -1, so idleUntil can keep polling before the fragment has built its
     * grid.
     */
    static int indexOf(CheckRvAdapter adapter, String key) {
        if (adapter == null) {
            return -1;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (key.equals(adapter.getData().get(i).getKey())) {
                return i;
            }
        }
        return -1;
    }

    static OrderTabFragment tabs(CheckOrderActivity screen) {
        return fragment(screen, OrderTabFragment.class);
    }

    /**
     * Pages are indexed as the tabs are: 0 all, 1 reviewing, 2 approved, 3 rejected.
     */
    static ApprovalListFragment page(CheckOrderActivity screen, int tab) {
        return (ApprovalListFragment) tabs(screen).pages.get(tab);
    }

    /** Taps one of the four status tabs (all, reviewing, approved, rejected). */
    static ApprovalListFragment showTab(CheckOrderActivity screen, int tab) {
        RecyclerView strip = tabs(screen).binding.recyclerView;
        // Waits up to 2 s for the tab's cell to be laid out before tapping it.
        AppHarness.idleUntil(() -> strip.findViewHolderForAdapterPosition(tab) != null, 2000);
        AppHarness.tap(strip.findViewHolderForAdapterPosition(tab).itemView);
        // Lets the tap's page switch run before the page is handed back.
        AppHarness.settle(strip);
        return page(screen, tab);
    }

    /** The tab strip's numbers, as shown (all, reviewing, approved, rejected). */
    static List<Integer> counts(CheckOrderActivity screen) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // getSelectNumber is the number each tab shows, read from the tab models rather than
            // the views.
            out.add(tabs(screen).tabs.get(i).getSelectNumber());
        }
        return out;
    }

    static BaseQuickAdapter<?, ?> adapter(ApprovalListFragment page) {
        return (BaseQuickAdapter<?, ?>) page.binding.recyclerView.getAdapter();
    }

    /** The row showing the given title in a list page, loading further pages as the user scrolls. */
    static View row(ApprovalListFragment page, String title) {
        RecyclerView list = page.binding.recyclerView;
        // Up to ten rounds. Each round first waits 3 s for the title among the loaded rows; if it
        // is absent, it asks for the next page as a scroll to the end would, then waits up to 3 s
        // for the row count to grow. After ten rounds without a match, null is returned.
        for (int tries = 0; tries < 10; tries++) {
            // The one-slot array carries the match out of the lambda, which can only capture
            // effectively final locals.
            final View[] found = new View[1];
            AppHarness.idleUntil(() -> (found[0] = find(list, title)) != null, 3000);
            if (found[0] != null) {
                return found[0];
            }
            int before = list.getAdapter().getItemCount();
            page.onLoadMore(page.binding.refreshLayout);
            AppHarness.idleUntil(() -> list.getAdapter().getItemCount() > before, 3000);
        }
        return null;
    }

    private static View find(RecyclerView list, String title) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling to each position binds its row, so rows beyond the screen can be read too.
            // A position that still gives no view is skipped.
            View row = AppHarness.scrollTo(list, i);
            TextView t = row == null ? null : row.findViewById(R.id.title_tv);
            // Only an exact title match counts.
            if (t != null && title.equals(t.getText().toString())) {
                return row;
            }
        }
        return null;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The texts a detail screen shows, its list laid out as on a tall screen. */
    static List<String> texts(TaskDetailActivity detail) {
        // member() lays the list out 20000 pixels tall first, so rows beyond a normal screen exist
        // when their texts are read.
        member(detail.binding.recyclerView);
        return AppHarness.texts(detail.binding.recyclerView);
    }

    /** Taps a row's button (agree_tv / refuse_tv) and answers the confirm dialog (ok or cancel). */
    static void decide(View row, int button, boolean ok) {
        AppHarness.tap(row.findViewById(button));
        // Both the agree and the refuse buttons must raise a CommonDialog before anything is sent.
        Dialog dialog = AppHarness.shownDialog();
        assertTrue("a confirm dialog asks first", dialog instanceof CommonDialog);
        AppHarness.tap(ok ? ((CommonDialog) dialog).getOkView() : ((CommonDialog) dialog).getCancelView());
    }

    static boolean gone(ApprovalListFragment page, String title) {
        // A single check of the rows loaded now; callers wrap it in idleUntil when they need to
        // wait for the change.
        return find(page.binding.recyclerView, title) == null;
    }

    // ------------------------------------------------------------------

    @Test
    public void browseEachKindByStatusWithTheCountsOnTheTabs() throws Exception {
        String task = unique("Browse task");
        task(task);
        String pick = unique("Browse pick");
        pickup(pick);
        String buy = unique("Browse buy");
        purchase(buy);
        String spend = unique("Browse spend");
        expense(spend);
        String done = unique("Browse done");
        confirmation(done);
        // Each entry holds the category's string resource, the account that opens it, the record's
        // name and the backend path of its kind. Pick-ups are opened by the storekeeper, the same
        // account that found them in pickup().
        Object[][] kinds = {
                {R.string.task_approval, AppHarness.COLLABORATOR, task, "tasks"},
                {R.string.receive_approval, AppHarness.STOREKEEPER, pick, "receives"},
                {R.string.purchase_approval, AppHarness.COLLABORATOR, buy, "purchases"},
                {R.string.reimbursement_approval, AppHarness.COLLABORATOR, spend, "reimbursements"},
                {R.string.task_confirm_approval, AppHarness.COLLABORATOR, done, "confirm/tasks"},
        };
        for (Object[] kind : kinds) {
            // Each kind starts in a fresh app process, so every login begins anew.
            AppHarness.freshProcess();
            CheckOrderActivity screen = openKind((String[]) kind[1], (Integer) kind[0]);
            String title = (String) kind[2];
            View row = row(page(screen, 0), title);
            assertNotNull(kind[3] + ": the all tab lists the new request", row);
            // A reviewing record shows the running status and its agree button.
            assertEquals(screen.getString(R.string.check_running_text), text(row, R.id.status_tv));
            assertEquals(View.VISIBLE, row.findViewById(R.id.agree_tv).getVisibility());
            // The backend's counters are read after the screen has loaded, so both see the same
            // records.
            List<Integer> expected = numbers((String) kind[3]);
            assertEquals(kind[3] + ": the tabs count as the backend", expected, counts(screen));
            assertNotNull(kind[3] + ": reviewing lists it", row(showTab(screen, 1), title));
            ApprovalListFragment approved = showTab(screen, 2);
            // The approved page is taken as loaded once it holds min(10, approved count) rows: 23
            // approved gives 10 rows, 4 gives 4. gone() then checks only those rows. The wait's
            // result is not checked, so after 5 s the test moves on anyway.
            AppHarness.idleUntil(() -> adapter(approved).getData().size() == Math.min(10, expected.get(2)), 5000);
            assertTrue(kind[3] + ": approved does not", gone(approved, title));
            ApprovalListFragment rejected = showTab(screen, 3);
            AppHarness.idleUntil(() -> adapter(rejected).getData().size() == Math.min(10, expected.get(3)), 5000);
            assertTrue(kind[3] + ": rejected does not", gone(rejected, title));
        }
    }

    // ------------------------------------------------------------------

    @Test
    public void passOneTaskAndRejectAnotherTheRowsAndCountsFollow() throws Exception {
        String first = unique("Pass task");
        task(first);
        String second = unique("Reject task");
        task(second);
        CheckOrderActivity screen = openKind(AppHarness.COLLABORATOR, R.string.task_approval);
        ApprovalListFragment reviewing = showTab(screen, 1);
        View row = row(reviewing, first);
        AppHarness.tap(row);
        // Tapping the row itself, not a button, opens the task's detail. The detail must show the
        // task's number "T-" plus its name.
        TaskDetailActivity detail = AppHarness.awaitNext(screen, 5000);
        assertTrue("the row opens its detail", AppHarness.idleUntil(() -> texts(detail).contains("T-" + first), 10000));
        // Opened from an approval row, the detail's confirm bar stays hidden.
        assertEquals("to view only", View.GONE, detail.binding.confirm.getRoot().getVisibility());
        // Cancelling first proves that a dismissed dialog sends nothing: the backend still says
        // reviewing.
        decide(row, R.id.agree_tv, false);
        assertEquals("cancel decides nothing", "reviewing", status("tasks", first, "status"));
        decide(row(reviewing, first), R.id.agree_tv, true);
        // On the reviewing tab a decided row leaves the list.
        assertTrue("the decided row leaves the reviewing tab", AppHarness.idleUntil(() -> gone(reviewing, first), 5000));
        assertEquals(screen.getString(R.string.operate_success), AppHarness.lastToast());
        assertEquals("approved", status("tasks", first, "status"));

        // On the all tab a decided row stays. Its status text turns to rejected and its agree
        // button is hidden.
        ApprovalListFragment all = showTab(screen, 0);
        View other = row(all, second);
        decide(other, R.id.refuse_tv, true);
        assertTrue(AppHarness.idleUntil(() -> screen.getString(R.string.check_reject_text)
                .equals(text(row(all, second), R.id.status_tv)), 5000));
        assertEquals("rejected", status("tasks", second, "status"));
        assertEquals(View.GONE, row(all, second).findViewById(R.id.agree_tv).getVisibility());

        ApprovalListFragment rejected = showTab(screen, 3);
        assertNotNull(row(rejected, second));
        // After one pass and one rejection, the tab numbers must match the backend's counters
        // again.
        assertEquals("the tab numbers follow", numbers("tasks"), counts(screen));
    }

    // ------------------------------------------------------------------ pickups, and where they act

    @Test
    public void anApprovedPickupReachesTheWarehouseARejectedOneDoesNot() throws Exception {
        String passed = unique("Pass pick");
        pickup(passed);
        String refused = unique("Reject pick");
        pickup(refused);
        CheckOrderActivity screen = openKind(AppHarness.STOREKEEPER, R.string.receive_approval);
        ApprovalListFragment reviewing = showTab(screen, 1);
        AppHarness.tap(row(reviewing, passed));
        TaskDetailActivity detail = AppHarness.awaitNext(screen, 5000);
        String product = product();
        // A pick-up's detail lists the material to pick, product 1, by name.
        assertTrue("the row opens its detail: the materials to pick", AppHarness.idleUntil(() -> texts(detail).contains(product), 10000));
        decide(row(reviewing, passed), R.id.agree_tv, true);
        assertTrue(AppHarness.idleUntil(() -> gone(reviewing, passed), 5000));
        decide(row(reviewing, refused), R.id.refuse_tv, true);
        assertTrue(AppHarness.idleUntil(() -> gone(reviewing, refused), 5000));
        assertEquals("approved", status("receives", passed, "status"));
        assertEquals("rejected", status("receives", refused, "status"));
        assertNotNull(row(showTab(screen, 2), passed));
        assertNotNull(row(showTab(screen, 3), refused));

        // the warehouse's pick-up requests, as its menu opens them
        Activity records = Robolectric.buildActivity(WarehouseRecordActivity.class, new Intent(screen, WarehouseRecordActivity.class)
                .putExtra("title", screen.getString(R.string.record_get))).setup().get();
        View list = records.getWindow().getDecorView();
        assertTrue("the approved pick-up is there to issue",
                AppHarness.idleUntil(() -> AppHarness.texts(list).contains(passed), 10000));
        // Checked once the approved name has shown, so the list has finished loading by then.
        assertTrue(!AppHarness.texts(list).contains(refused));
    }

    // ------------------------------------------------------------------

    @Test
    public void purchaseDetailListsItsItemsThenPassAndReject() throws Exception {
        String passed = unique("Buy pass");
        purchase(passed);
        String refused = unique("Buy reject");
        purchase(refused);
        CheckOrderActivity screen = openKind(AppHarness.COLLABORATOR, R.string.purchase_approval);
        ApprovalListFragment reviewing = showTab(screen, 1);
        AppHarness.tap(row(reviewing, passed));
        // A purchase row opens PurchasesDetailActivity rather than the task detail.
        PurchasesDetailActivity detail = AppHarness.awaitNext(screen, 5000);
        assertNotNull(detail);
        String product = product();
        assertTrue("the detail lists the plan's item", AppHarness.idleUntil(
                () -> AppHarness.texts(detail.binding.recyclerView).contains(product), 10000));

        decide(row(reviewing, passed), R.id.agree_tv, true);
        assertTrue(AppHarness.idleUntil(() -> gone(reviewing, passed), 5000));
        decide(row(reviewing, refused), R.id.refuse_tv, true);
        assertTrue(AppHarness.idleUntil(() -> gone(reviewing, refused), 5000));
        assertEquals("approved", status("purchases", passed, "status"));
        assertEquals("rejected", status("purchases", refused, "status"));
        assertNotNull(row(showTab(screen, 2), passed));
        assertEquals("the tab numbers follow", numbers("purchases"), counts(screen));
    }

    // ------------------------------------------------------------------

    @Test
    public void passOneExpenseAndRejectAnother() throws Exception {
        String passed = unique("Spend pass");
        expense(passed);
        String refused = unique("Spend reject");
        expense(refused);
        CheckOrderActivity screen = openKind(AppHarness.COLLABORATOR, R.string.reimbursement_approval);
        // Expenses are decided from the all tab without switching tabs. Each row stays and shows
        // the success or rejected status text.
        ApprovalListFragment all = page(screen, 0);
        decide(row(all, passed), R.id.agree_tv, true);
        assertTrue(AppHarness.idleUntil(() -> screen.getString(R.string.check_success_text)
                .equals(text(row(all, passed), R.id.status_tv)), 5000));
        decide(row(all, refused), R.id.refuse_tv, true);
        assertTrue(AppHarness.idleUntil(() -> screen.getString(R.string.check_reject_text)
                .equals(text(row(all, refused), R.id.status_tv)), 5000));
        assertEquals("approved", status("reimbursements", passed, "status"));
        assertEquals("rejected", status("reimbursements", refused, "status"));
    }

    // ------------------------------------------------------------------

    @Test
    public void approveATaskConfirmationWithScoresAndDaysOrRejectOne() throws Exception {
        String passed = unique("Done pass");
        confirmation(passed);
        String refused = unique("Done reject");
        confirmation(refused);
        CheckOrderActivity screen = openKind(AppHarness.COLLABORATOR, R.string.task_confirm_approval);
        ApprovalListFragment reviewing = showTab(screen, 1);
        // For task confirmations, agree opens the detail directly instead of a dialog, so the
        // scores can be entered there.
        AppHarness.tap(row(reviewing, passed).findViewById(R.id.agree_tv));
        assertNull("pass opens the detail, no dialog", AppHarness.shownDialog());
        TaskDetailActivity detail = AppHarness.awaitNext(screen, 5000);
        assertNotNull(detail);
        RecyclerView chapters = detail.binding.recyclerView;
        // Waits until the list has laid out a member row with a score field.
        assertTrue(AppHarness.idleUntil(() -> member(chapters) != null, 10000));
        assertEquals(detail.getString(R.string.comfirm_pass), detail.binding.confirm.commitTv.getText().toString());
        assertEquals(View.VISIBLE, detail.binding.confirm.getRoot().getVisibility());

        // The commit checks the score first and then the days, showing a toast and sending nothing
        // for each one that is empty. The backend status is checked in between to prove that.
        AppHarness.tap(detail, R.id.commit_tv);
        assertEquals("an empty score is refused", detail.getString(R.string.score_hint), AppHarness.lastToast());
        ((EditText) member(chapters).findViewById(R.id.score_et)).setText("9");
        AppHarness.tap(detail, R.id.commit_tv);
        assertEquals("empty days are refused", detail.getString(R.string.checkingIn_hint), AppHarness.lastToast());
        assertEquals("reviewing", status("confirm/tasks", passed, "confirm_status"));
        ((EditText) member(chapters).findViewById(R.id.checkingIn_et)).setText("3");
        AppHarness.tap(detail, R.id.commit_tv);
        // A complete commit finishes the detail with result code 1 and the success toast.
        assertTrue(AppHarness.idleUntil(detail::isFinishing, 5000));
        assertEquals(detail.getString(R.string.comfirm_success), AppHarness.lastToast());
        assertEquals(1, shadowOf(detail).getResultCode());
        assertEquals("approved", status("confirm/tasks", passed, "confirm_status"));
        // Reads the approval's own detail by the id found in the admin's list, and takes its
        // members array as text.
        String scored = call("GET", "approvals/confirm/tasks/" + idOf(call("GET", "approvals/confirm/tasks?status=&per_page=1000",
                AppHarness.ADMIN, null), passed), AppHarness.ADMIN, null).getAsJsonObject().getAsJsonArray("members").toString();
        // Score and days come back as strings: "9" and "3".
        assertTrue(scored, scored.contains("\"score\":\"9\"") && scored.contains("\"days\":\"3\""));

        decide(row(reviewing, refused), R.id.refuse_tv, true);
        assertTrue(AppHarness.idleUntil(() -> gone(reviewing, refused), 5000));
        assertEquals("rejected", status("confirm/tasks", refused, "confirm_status"));
        // Rejecting a confirmation sets the task itself back to approved.
        assertEquals("back to approved: the team may confirm again", "approved", status("tasks", refused, "status"));
    }

    /**
     * Measures and lays the list out 720 wide and 20000 tall, so every row fitting that height
     * gets a child view. Returns the first child holding a score field, which is the first member
     * row, or null when none is laid out. The tasks here have one member, user 2.
     */
    static View member(RecyclerView chapters) {
        chapters.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        chapters.layout(0, 0, 720, 20000);
        for (int i = 0; i < chapters.getChildCount(); i++) {
            if (chapters.getChildAt(i).findViewById(R.id.score_et) != null) {
                return chapters.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aRequestDecidedMeanwhileIsRefusedWithTheBackendsWordAndItsRowStays() throws Exception {
        // The admin rejects the task through the backend after the row is on screen. The app's
        // agree is then answered with the backend's refusal, which the toast shows word for word.
        String task = unique("Decided meanwhile");
        int id = task(task);
        CheckOrderActivity screen = openKind(AppHarness.COLLABORATOR, R.string.task_approval);
        ApprovalListFragment reviewing = showTab(screen, 1);
        View row = row(reviewing, task);
        call("PUT", "approvals/tasks/" + id + "/rejected", AppHarness.ADMIN, null);
        decide(row, R.id.agree_tv, true);
        assertTrue(AppHarness.idleUntil(() -> "This request was already decided".equals(AppHarness.lastToast()), 5000));
        // The row is only looked up again, not reloaded, so it is still listed.
        assertNotNull("the row stays until the list reloads", row(reviewing, task));
        assertEquals("rejected", status("tasks", task, "status"));
    }

    // ------------------------------------------------------------------ the role rule the lists rest on

    @Test
    public void theAdminSeesEveryApprovalButDecidesNone() throws Exception {
        // The admin sees the row on the reviewing tab with its running status, but the button_ll
        // holding agree and refuse is hidden, so no decision can be made from the row.
        String task = unique("Admin views");
        task(task);
        CheckOrderActivity screen = openKind(AppHarness.ADMIN, R.string.task_approval);
        View row = row(showTab(screen, 1), task);
        assertNotNull(row);
        assertEquals(screen.getString(R.string.check_running_text), text(row, R.id.status_tv));
        assertEquals(View.GONE, row.findViewById(R.id.button_ll).getVisibility());
    }
}
