/*
 * Runs end-to-end Robolectric tests of the stage and task jobs: publishing, refusing, browsing,
 * deleting and confirming stages, and assigning, scoring, confirming and picking up materials for
 * tasks. Each test first builds its data as the admin through the backend HTTP API. It then logs
 * in through AppHarness and drives the real screens by taps and typing. Last, it checks both the
 * screens and the backend's records. The fixtures share state through the fields set in
 * projectAndTeam, and stage() or task() add a stage or task on top of them.
 */
package com.obmetia.architect.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obmetia.architect.AppHarness;
import com.obmetia.architect.AppTest;
import com.obmetia.architect.R;
import com.obmetia.architect.activity.EditMaterialListActivity;
import com.obmetia.architect.activity.GroupMemberActivity;
import com.obmetia.architect.activity.MaterialListActivity;
import com.obmetia.architect.activity.SelectGroupActivity;
import com.obmetia.architect.activity.TaskDetailActivity;
import com.obmetia.architect.activity.TaskListActivity;
import com.obmetia.architect.activity.WorkComfirmActivity;
import com.obmetia.architect.activity.SelectProjectActivity;
import com.obmetia.architect.activity.StepPublishActivity;
import com.obmetia.architect.activity.WorkListActivity;

import app.ui.dialog.CommonDialog;
import app.ui.fragment.HomeFragment;
import app.ui.fragment.MaterialDetailFragment;
import app.ui.fragment.WorkListFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StageTaskJobsTest extends AppTest {
    /** A project and its team, made through the backend's HTTP API as the project and team screens send them. */
    int projectId;
    /**
     * Unique per test run (nanoTime suffix), so a keyword search in the project picker finds
     * exactly one row, as search() requires.
     */
    String projectName;
    int groupId;
    String groupName;
    /**
     * The team's leader; set in projectAndTeam through the members listing.
     */
    int collaboratorId;
    int storekeeperId;
    /**
     * Id of the stage made most recently by stage(), task() or assignTask; tests that assign tasks
     * need it.
     */
    int workId;

    // ---------------------------------------------------------------- backend HTTP API (setup and checks)

    static JsonElement api(String[] account, String verb, String path, JsonObject body) throws Exception {
        // Sends the account's token; a null body is passed as null, so GET and PUT calls with no
        // body send nothing.
        return AppHarness.data(verb, path, AppHarness.token(account), body == null ? null : body.toString());
    }

    /**
     * Small builder for request bodies, so each call can write its JSON inline as key, value
     * pairs.
     */
    static final class Json {
        /**
         * Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException at
         * kv[i + 1].
         */
        static JsonObject of(Object... kv) {
            JsonObject o = new JsonObject();
            for (int i = 0; i < kv.length; i += 2) {
                Object v = kv[i + 1];
                // Nested objects and arrays go in as they are, and Numbers stay numeric. Anything
                // else becomes its String.valueOf text, so "is_leader" is sent as "true", and a
                // null value becomes the text "null".
                if (v instanceof JsonElement) {
                    o.add((String) kv[i], (JsonElement) v);
                } else if (v instanceof Number) {
                    o.addProperty((String) kv[i], (Number) v);
                } else {
                    o.addProperty((String) kv[i], String.valueOf(v));
                }
            }
            return o;
        }

        /**
         * Wraps objects into a JSON array, such as the materials, laborers and members lists.
         */
        static JsonArray list(JsonObject... items) {
            JsonArray a = new JsonArray();
            for (JsonObject o : items) {
                a.add(o);
            }
            return a;
        }
    }

    /**
     * Finds a user's id by matching account[0] against each record's "mobile". The lookup always
     * uses the admin's token and reads only the first 50 records.
     */
    static int userId(String path, String[] account) throws Exception {
        for (JsonElement e : api(AppHarness.ADMIN, "GET", path + "?per_page=50", null).getAsJsonObject().getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(account[0])) {
                return e.getAsJsonObject().get("id").getAsInt();
            }
        }
        // A user not on that first page fails setup here, rather than later with a confusing id.
        throw new AssertionError("no " + account[0]);
    }

    /** The first record of a list answer (its "data") whose field has the value, or null. */
    static JsonObject find(JsonElement answer, String field, String value) {
        // Some answers keep their list at the top level as "data", and others keep it one object
        // deeper.
        JsonObject o = answer.getAsJsonObject();
        JsonArray data = o.getAsJsonArray("data");
        // Once data is set it stays set, so the first nested object holding a "data" array wins.
        // Keys are visited in Gson's insertion order. An answer with no data array at either level
        // leaves data null, and the loop below cannot run.
        for (String k : o.keySet()) {
            data = data == null && o.get(k).isJsonObject() ? o.getAsJsonObject(k).getAsJsonArray("data") : data;
        }
        for (JsonElement e : data) {
            // Compares the field's string form, so numeric fields match their decimal text. A
            // record without the field cannot be compared.
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A project, and its team as the team screen makes it (workers from projects/members, the collaborator leads). */
    @Before
    public void projectAndTeam() throws Exception {
        projectName = "Bridge " + System.nanoTime();
        // The project's id comes straight from the POST answer.
        projectId = api(AppHarness.ADMIN, "POST", "projects", Json.of("name", projectName, "content", "A footbridge"))
                .getAsJsonObject().get("id").getAsInt();
        // Both people must already be in the project members listing; the collaborator becomes the
        // leader and the storekeeper a worker.
        collaboratorId = userId("projects/members", AppHarness.COLLABORATOR);
        storekeeperId = userId("projects/members", AppHarness.STOREKEEPER);
        // Derived from the new project's id, so the name lookup below cannot match another test's
        // group.
        groupName = "Crew " + projectId;
        // The answer to this POST is not read. The group's id is recovered afterwards by listing
        // the project's groups and matching on the name.
        api(AppHarness.ADMIN, "POST", "groups", Json.of("project_id", projectId, "name", groupName,
                "laborers", Json.list(Json.of("id", collaboratorId, "is_leader", "true"), Json.of("id", storekeeperId, "is_leader", "false"))));
        groupId = find(api(AppHarness.ADMIN, "GET", "projects/" + projectId + "/groups", null), "name", groupName).get("id").getAsInt();
    }

    /** A stage of the project published by the admin, with 5 bags of cement (product 1), as publishing a stage sends it. */
    int stage(String name) throws Exception {
        // Publishes a stage as the admin with material id 1, quantity 5, and no tools.
        api(AppHarness.ADMIN, "POST", "constructions", Json.of("project_id", projectId, "group_id", groupId, "name", name,
                "content", "Dig and pour", "notice", "Mind the pipes", "materials", Json.list(Json.of("id", 1, "num", 5)), "tools", new JsonArray()));
        // Looks for the stage among the first 100 underway stages, so the name must be unique
        // there.
        return find(api(AppHarness.ADMIN, "GET", "constructions?status=underway&per_page=100", null), "name", name).get("id").getAsInt();
    }

    /** An approved task of a new stage, for the leader and the storekeeper, with 2 bags of cement, as assigning a task sends it. */
    int task(String name) throws Exception {
        // Each task gets its own new stage, and workId is left pointing at it as a side effect.
        workId = stage("Stage of " + name);
        // Posted by the leader with both members and 2 of material 1, so the task starts out under
        // review.
        api(AppHarness.COLLABORATOR, "POST", "tasks", Json.of("no", "T1", "project_id", projectId, "construction_id", workId,
                "name", name, "content", "Pour it", "notice", "", "materials", Json.list(Json.of("id", 1, "num", 2)), "tools", new JsonArray(),
                "members", Json.list(Json.of("id", collaboratorId), Json.of("id", storekeeperId))));
        // The id comes from the admin's review queue. Tests later use it with the tasks and
        // approvals endpoints.
        int id = find(api(AppHarness.ADMIN, "GET", "approvals/tasks?status=reviewing&per_page=100", null), "name", name).get("id").getAsInt();
        // Approval is what puts the task on the leader's task list with its actions.
        api(AppHarness.ADMIN, "PUT", "approvals/tasks/" + id + "/approved", null);
        return id;
    }

    // ---------------------------------------------------------------- screen helpers

    /** Opens a home module by its shown name, as the user taps it on the home grid. */
    static <A extends Activity> A openModule(Activity main, String name) throws Exception {
        // Uses the first HomeFragment hosted by the main activity.
        RecyclerView grid = first(main, HomeFragment.class).binding.recyclerView;
        // The grid fills in asynchronously, so the test waits for the named row before tapping.
        assertTrue("home grid shows " + name, until(() -> row(grid, name) != null));
        AppHarness.tap(row(grid, name).findViewById(R.id.home_item_ll));
        // The started activity's type is inferred from the caller. If the wrong screen opens, the
        // caller's assignment throws ClassCastException.
        return AppHarness.follow(main);
    }

    /** The shown row of a list whose texts hold the given text. */
    static View row(RecyclerView list, String text) {
        return AppHarness.scrollTo(list, text);
    }

    /** Runs the main loop, its clock going on as time passes, until the condition holds (10 s at most). */
    static boolean until(java.util.function.BooleanSupplier condition) {
        // Each poll advances the main looper by 20 ms, so delayed posts and timers fire between
        // checks. Polling gives up after 10000 ms.
        return AppHarness.idleUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return condition.getAsBoolean();
        }, 10000);
    }

    /** Waits for the row showing text, pulling up for the next page (as the user does) while it is not there. */
    static View seek(RecyclerView list, String text, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener more) {
        // Waits up to 1500 ms for the row and triggers a load-more only when that wait fails, for
        // at most 20 extra pages. For example, if the row is on page 3, two waits fail, two
        // load-mores run, and the third wait succeeds. The RefreshLayout argument passed to the
        // listener is null.
        for (int page = 0; page < 20 && !AppHarness.idleUntil(() -> row(list, text) != null, 1500); page++) {
            more.onLoadMore(null);
        }
        // Fails with the text missing from the list; if it passes, the row is then returned.
        assertNotNull("list shows " + text, row(list, text));
        return row(list, text);
    }

    /** Types a keyword into a picker's search bar, presses the keyboard's search and waits for the one row found. */
    static void search(Activity a, String keyword) {
        AppHarness.loaded(); // the first page, asked for on opening, comes first
        EditText bar = a.findViewById(R.id.input_et);
        // Setting the text alone does not search; the screen reacts to the IME search action sent
        // next.
        bar.setText(keyword);
        bar.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Waits for the search's answer before checking the list.
        AppHarness.loaded();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Requires exactly one child row, which is why project names are made unique.
        assertTrue(until(() -> row(list, keyword) != null && list.getChildCount() == 1));
        // A short extra idle lets the list settle before its row is tapped.
        AppHarness.idle(500);
    }

    /** Taps the row showing text once the list shows it. */
    static void tapRow(Activity a, int listId, String text) {
        RecyclerView list = a.findViewById(listId);
        // Waits for the row first, because lists load asynchronously.
        assertTrue("list shows " + text, until(() -> row(list, text) != null));
        AppHarness.tap(row(list, text));
    }

    /** Hands the result the picker closed with back to the screen that opened it, as Android does. */
    static void answer(Activity opener, Activity picker) {
        // The picker must already have called finish(), or there is no result to hand back.
        assertTrue("picker closed", picker.isFinishing());
        // The shadow delivers the picker's intent, result code and result data to the opener's
        // onActivityResult, because Robolectric does not route results between activities by
        // itself.
        shadowOf(opener).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHarness.idle(50);
    }

    /** Opens the project field's picker, searches this test's project, ticks it and confirms. */
    void pickProject(Activity step) throws Exception {
        // The project field opens the project picker, and the rest of the method completes that
        // round trip.
        AppHarness.tap(step, R.id.projectName_tv);
        SelectProjectActivity picker = AppHarness.follow(step);
        search(picker, projectName);
        tapRow(picker, R.id.recyclerView, projectName);
        AppHarness.tap(picker, R.id.commit_tv);
        answer(step, picker);
    }

    // ---------------------------------------------------------------- jobs

    static <F> F first(Activity a, Class<F> type) {
        // Only the activity's top-level fragments are searched, not child fragments. The first
        // instance of the type is returned, and none found is an AssertionError.
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The stage's card on the underway tab of the work records, as the user sees it. */
    View stageCard(WorkListActivity work, String name) {
        // Page 0 is the underway tab. Its fragment also serves as the load-more listener that
        // seek() calls for further pages.
        WorkListFragment underway = (WorkListFragment) work.pageFragments.get(0);
        return seek(underway.binding.recyclerView, name, underway);
    }

    /** A manager publishes a stage for the project and its team. */
    @Test
    public void publishStage() throws Exception {
        Activity main = AppHarness.login(AppHarness.ADMIN);
        // The admin publishes, so the stage screen opens in its publish mode from the home grid.
        StepPublishActivity step = openModule(main, "Publish milestone");
        pickProject(step);
        assertEquals(projectName, ((TextView) step.findViewById(R.id.projectName_tv)).getText().toString());

        AppHarness.tap(step, R.id.groupName_tv);
        SelectGroupActivity pickGroup = AppHarness.follow(step);
        // The group picker must be told which project to list, through the "id" extra.
        assertEquals(projectId, pickGroup.getIntent().getIntExtra("id", -1));
        tapRow(pickGroup, R.id.recyclerView, groupName);
        AppHarness.tap(pickGroup, R.id.commit_tv);
        answer(step, pickGroup);
        assertEquals(groupName, ((TextView) step.findViewById(R.id.groupName_tv)).getText().toString());

        // The material is added before the text fields are typed.
        addItem(step, R.id.material_add_ll, "Portland cement", "4");
        AppHarness.type(step, R.id.stepName_et, "Foundations");
        AppHarness.type(step, R.id.content_et, "Dig and pour");
        AppHarness.type(step, R.id.attention_et, "Mind the pipes");
        AppHarness.tap(step, R.id.commit_tv);
        // The screen finishes only after the backend accepts the stage.
        assertTrue(until(step::isFinishing));
        assertEquals(step.getString(R.string.publish_success), AppHarness.lastToast());
        JsonObject stage = find(api(AppHarness.ADMIN, "GET", "constructions?status=underway&per_page=100", null), "name", "Foundations");
        assertEquals(projectName, stage.getAsJsonObject("project").get("name").getAsString());
        assertEquals("Mind the pipes", stage.get("notice").getAsString());
        // Budget quantities are read from the stage's review endpoint. The assertion compares them
        // as text, so "4" must match exactly.
        JsonObject review = api(AppHarness.ADMIN, "GET", "constructions/" + stage.get("id").getAsInt() + "/review", null).getAsJsonObject();
        assertEquals("4", review.getAsJsonArray("materials").get(0).getAsJsonObject().get("budget_num").getAsString());
    }

    /** Adds an item from a publish screen: the picker's first category, the row with the name ticked, its quantity typed. */
    static void addItem(StepPublishActivity step, int addButton, String product, String num) throws Exception {
        AppHarness.tap(step, addButton);
        MaterialListActivity pick = AppHarness.follow(step);
        // The picker's fragments list stays null until the categories arrive.
        assertTrue("categories loaded", until(() -> pick.fragments != null && pick.fragments.size() > 0));
        MaterialDetailFragment page = (MaterialDetailFragment) pick.fragments.get(0);
        // The fragment's binding is null until its view is created, so the test waits for both the
        // binding and the product row.
        assertTrue("products loaded", until(() -> page.binding != null && row(page.binding.recyclerView, product) != null));
        AppHarness.tap(row(page.binding.recyclerView, product));
        AppHarness.tap(pick, R.id.commit_tv);
        EditMaterialListActivity edit = AppHarness.follow(pick);
        RecyclerView rows = edit.findViewById(R.id.recyclerView);
        assertTrue(until(() -> row(rows, product) != null));
        ((EditText) row(rows, product).findViewById(R.id.number_et)).setText(num);
        AppHarness.tap(edit, R.id.commit_tv);
        // Results are handed back from the inside out: the editor's result goes to the material
        // picker, which must finish before its own result can go to the publish screen.
        answer(pick, edit);
        answer(step, pick);
    }

    /** Publishing a stage checks, in the code's order: project, name, content, team; an item or a team before a project. */
    @Test
    public void publishStageRefusesMissingFields() throws Exception {
        // The leader can use the publish screen too, so the checks run without the admin.
        Activity main = AppHarness.login(AppHarness.COLLABORATOR);
        StepPublishActivity step = openModule(main, "Publish milestone");
        // The team and material fields refuse until a project is chosen, and show only the project
        // hint.
        AppHarness.tap(step, R.id.groupName_tv);
        assertEquals(step.getString(R.string.select_project_hint), AppHarness.lastToast());
        AppHarness.tap(step, R.id.material_add_ll);
        assertEquals(step.getString(R.string.select_project_hint), AppHarness.lastToast());
        // Proves neither tap started a picker; this call also removes any started activity from
        // the queue.
        assertNull("nothing opened", shadowOf(step).getNextStartedActivity());
        // With every field empty, the project check comes first.
        AppHarness.tap(step, R.id.commit_tv);
        assertEquals(step.getString(R.string.project_select_hint), AppHarness.lastToast());
        pickProject(step);
        AppHarness.tap(step, R.id.commit_tv);
        assertEquals(step.getString(R.string.step_publish_name_hint), AppHarness.lastToast());
        AppHarness.type(step, R.id.stepName_et, "Walls");
        AppHarness.tap(step, R.id.commit_tv);
        assertEquals(step.getString(R.string.publish_content_hint), AppHarness.lastToast());
        AppHarness.type(step, R.id.content_et, "Brick");
        AppHarness.tap(step, R.id.commit_tv);
        // The team is checked last, after the name and content pass.
        assertEquals(step.getString(R.string.group_select_hint), AppHarness.lastToast());
        assertFalse(step.isFinishing());
        // The backend must hold no stage named "Walls", so no refused attempt created a record.
        assertNull(find(api(AppHarness.ADMIN, "GET", "constructions?per_page=100", null), "name", "Walls"));
    }

    /** The publisher sees the stage underway with confirm and delete (not assign), and deletes it. */
    @Test
    public void browseAndDeleteStage() throws Exception {
        String name = "Stage " + projectId;
        stage(name);
        WorkListActivity work = openModule(AppHarness.login(AppHarness.ADMIN), "Work records");
        View card = stageCard(work, name);
        // The card shows the project, the publisher's name and the notice.
        assertTrue(AppHarness.texts(card).containsAll(java.util.Arrays.asList(projectName, "Alice Admin", "Mind the pipes")));
        // For the admin, the assign-task action is hidden and the confirm action is shown.
        assertEquals(View.GONE, card.findViewById(R.id.task_tv).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.agree_tv).getVisibility());
        // On a stage card, refuse_tv is the delete action; a confirm dialog opens first.
        AppHarness.tap(card.findViewById(R.id.refuse_tv));
        CommonDialog dialog = (CommonDialog) AppHarness.shownDialog();
        AppHarness.tap(dialog.getOkView());
        RecyclerView list = ((WorkListFragment) work.pageFragments.get(0)).binding.recyclerView;
        // The card leaves the list only after the backend's delete succeeds.
        assertTrue(until(() -> row(list, name) == null));
        assertEquals(work.getString(R.string.delete_success), AppHarness.lastToast());
        assertNull(find(api(AppHarness.ADMIN, "GET", "constructions?per_page=100", null), "name", name));
    }

    /** A stage's card opens its detail, read only: its materials. */
    @Test
    public void viewStage() throws Exception {
        String name = "Stage " + projectId;
        stage(name);
        WorkListActivity work = openModule(AppHarness.login(AppHarness.ADMIN), "Work records");
        AppHarness.tap(stageCard(work, name));
        TaskDetailActivity detail = AppHarness.follow(work);
        // A taskType of 0 marks the detail screen as showing a stage.
        assertEquals(0, detail.taskType);
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        assertTrue(until(() -> row(list, "Portland cement") != null));
        assertEquals("materials only, as the code builds a stage's detail", detail.getString(R.string.material_list), AppHarness.texts(list.getChildAt(0)).get(0));
        assertFalse("no actions on a stage's detail", detail.findViewById(R.id.commit_tv).isShown());
    }

    /** The publisher confirms the stage's usage; it moves to confirmed. */
    @Test
    public void confirmStage() throws Exception {
        String name = "Stage " + projectId;
        // The id returned here is not used; the checks below look the stage up by name.
        int id = stage(name);
        WorkListActivity work = openModule(AppHarness.login(AppHarness.ADMIN), "Work records");
        AppHarness.tap(stageCard(work, name).findViewById(R.id.agree_tv));
        WorkComfirmActivity confirm = AppHarness.follow(work);
        // The card starts the confirm screen with "type" 1.
        assertEquals(1, confirm.getIntent().getIntExtra("type", -1));
        assertTrue(until(() -> row(confirm.findViewById(R.id.recyclerView), "Portland cement") != null));
        AppHarness.tap(confirm, R.id.commit_tv);
        assertTrue(until(confirm::isFinishing));
        assertEquals("Usage confirmed", AppHarness.lastToast());
        // The confirm screen closes with result code 1, which the work records screen receives
        // below.
        assertEquals(1, shadowOf(confirm).getResultCode());
        assertNotNull(find(api(AppHarness.ADMIN, "GET", "constructions?status=confirmed&per_page=100", null), "name", name));
        // Hands the result back only after the backend check, so the list refresh it triggers
        // already reflects the confirmation.
        answer(work, confirm);
        RecyclerView underway = ((WorkListFragment) work.pageFragments.get(0)).binding.recyclerView;
        assertTrue("gone from underway", until(() -> row(underway, name) == null));
        // Page 1 is the confirmed tab.
        work.binding.vp.setCurrentItem(1);
        RecyclerView confirmed = ((WorkListFragment) work.pageFragments.get(1)).binding.recyclerView;
        assertTrue("listed as confirmed", until(() -> row(confirmed, name) != null));
        // A confirmed stage no longer offers the confirm action.
        assertEquals(View.GONE, row(confirmed, name).findViewById(R.id.agree_tv).getVisibility());
    }

    /** The team's leader assigns a task in the stage, with a member and cement. */
    @Test
    public void assignTask() throws Exception {
        String name = "Stage " + projectId;
        workId = stage(name);
        WorkListActivity work = openModule(AppHarness.login(AppHarness.COLLABORATOR), "Work records");
        View card = stageCard(work, name);
        // The leader is not offered stage confirmation, only task assignment.
        assertEquals(View.GONE, card.findViewById(R.id.agree_tv).getVisibility());
        AppHarness.tap(card.findViewById(R.id.task_tv));
        StepPublishActivity step = AppHarness.follow(work);
        // A type of 1 puts the screen in task-assign mode, and the stage's name is prefilled into
        // the name field.
        assertEquals(1, step.type);
        assertEquals(name, ((TextView) step.findViewById(R.id.stepName_et)).getText().toString());
        AppHarness.tap(step, R.id.groupMemberName_tv);
        GroupMemberActivity members = AppHarness.follow(step);
        // The member picker opens in mode 2.
        assertEquals(2, members.mode);
        tapRow(members, R.id.recyclerView, "Sam Storekeeper");
        AppHarness.tap(members, R.id.commit_tv);
        answer(step, members);
        assertEquals("Sam Storekeeper", ((TextView) step.findViewById(R.id.groupMemberName_tv)).getText().toString());
        addItem(step, R.id.material_add_ll, "Portland cement", "3");
        // Replaces the prefilled stage name with the task's own name.
        AppHarness.type(step, R.id.stepName_et, "Pour footing A");
        AppHarness.tap(step, R.id.commit_tv);
        assertTrue(until(step::isFinishing));
        assertEquals(step.getString(R.string.publish_success), AppHarness.lastToast());
        JsonObject task = find(api(AppHarness.ADMIN, "GET", "approvals/tasks?status=reviewing&per_page=100", null), "name", "Pour footing A");
        assertEquals(workId, task.getAsJsonObject("construction").get("id").getAsInt());
        // Only the picked storekeeper is a member; the leader is not added automatically.
        assertEquals(storekeeperId, task.getAsJsonArray("members").get(0).getAsJsonObject().get("id").getAsInt());
        JsonObject detail = api(AppHarness.ADMIN, "GET", "tasks/" + task.get("id").getAsInt(), null).getAsJsonObject();
        assertEquals("3", detail.getAsJsonArray("materials").get(0).getAsJsonObject().get("budget_num").getAsString());
    }

    /** Assigning a task checks the name, then the content. */
    @Test
    public void assignTaskRefusesMissingNameOrContent() throws Exception {
        String name = "Stage " + projectId;
        workId = stage(name);
        // The screen is built directly from an intent with a title, stage id and project id,
        // instead of going through the work records.
        Intent intent = new Intent(AppHarness.app(), StepPublishActivity.class).putExtra("title", AppHarness.app().getString(R.string.task_assign))
                .putExtra("workId", workId).putExtra("projectId", projectId);
        // The leader logs in before the screen is built.
        AppHarness.login(AppHarness.COLLABORATOR);
        StepPublishActivity step = Robolectric.buildActivity(StepPublishActivity.class, intent).setup().get();
        AppHarness.tap(step, R.id.commit_tv);
        // The name is checked before the content.
        assertEquals(step.getString(R.string.task_name_hint), AppHarness.lastToast());
        AppHarness.type(step, R.id.stepName_et, "Pour");
        AppHarness.tap(step, R.id.commit_tv);
        assertEquals(step.getString(R.string.task_content_hint), AppHarness.lastToast());
        assertFalse(step.isFinishing());
    }

    /** The leader's task list shows the approved task with confirm and pick-up; the card opens its detail. */
    TaskDetailActivity openTask(String[] account, String name) throws Exception {
        TaskListActivity tasks = openModule(AppHarness.login(account), "Tasks");
        // The task list itself serves as seek's load-more listener.
        AppHarness.tap(seek(tasks.findViewById(R.id.recyclerView), name, tasks));
        TaskDetailActivity detail = AppHarness.follow(tasks);
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // The detail is returned only once its material rows have loaded.
        assertTrue(until(() -> row(list, "Portland cement") != null));
        return detail;
    }

    /**
     * The leader's task card offers confirm and material pick-up. Its detail, with taskType 1,
     * lists both the materials and the members and repeats the same two actions.
     */
    @Test
    public void browseAndViewTask() throws Exception {
        task("Pour footing B");
        TaskListActivity tasks = openModule(AppHarness.login(AppHarness.COLLABORATOR), "Tasks");
        View card = seek(tasks.findViewById(R.id.recyclerView), "Pour footing B", tasks);
        assertEquals(tasks.getString(R.string.task_comfirm), ((TextView) card.findViewById(R.id.agree_tv)).getText().toString());
        assertEquals(tasks.getString(R.string.material_get), ((TextView) card.findViewById(R.id.refuse_tv)).getText().toString());
        AppHarness.tap(card);
        TaskDetailActivity detail = AppHarness.follow(tasks);
        assertEquals(1, detail.taskType);
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        assertTrue(until(() -> row(rows, "Portland cement") != null));
        // Member rows are in the same list as the materials.
        assertNotNull(row(rows, "Sam Storekeeper"));
        String chapter = detail.getString(R.string.material_list);
        // Compares the chapter title's text size with a material row's: the title must be less
        // than twice as large.
        assertTrue("the chapter title is about the size of its rows' text", AppHarness.shownText(row(rows, chapter), chapter)
                .getTextSize() < 2 * AppHarness.shownText(row(rows, "Portland cement"), "Portland cement").getTextSize());
        assertEquals(detail.getString(R.string.task_comfirm), ((TextView) detail.findViewById(R.id.commit_tv)).getText().toString());
        assertEquals(detail.getString(R.string.material_get), ((TextView) detail.findViewById(R.id.commitOther_tv)).getText().toString());
    }

    /** The leader deletes a task from the list after confirming. */
    @Test
    public void deleteTask() throws Exception {
        task("Pour footing C");
        TaskListActivity tasks = openModule(AppHarness.login(AppHarness.COLLABORATOR), "Tasks");
        RecyclerView list = tasks.findViewById(R.id.recyclerView);
        AppHarness.tap(seek(list, "Pour footing C", tasks).findViewById(R.id.delete_tv));
        // Deleting asks for confirmation through a CommonDialog.
        AppHarness.tap(((CommonDialog) AppHarness.shownDialog()).getOkView());
        assertTrue(until(() -> row(list, "Pour footing C") == null));
        assertEquals("Task deleted", AppHarness.lastToast());
        // Checked against the general tasks listing, not the approvals queue.
        assertNull(find(api(AppHarness.ADMIN, "GET", "tasks?per_page=100", null), "name", "Pour footing C"));
    }

    /** The leader scores each member and confirms the task; empty score or days is refused first. */
    @Test
    public void confirmTaskScoringMembers() throws Exception {
        int id = task("Pour footing D");
        TaskDetailActivity detail = openTask(AppHarness.COLLABORATOR, "Pour footing D");
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        AppHarness.tap(detail, R.id.commit_tv);
        // With nothing entered, the score check comes first.
        assertEquals(detail.getString(R.string.score_hint), AppHarness.lastToast());
        // Member rows are found by each account's mobile, the same value userId() matched on.
        for (String who : new String[]{AppHarness.COLLABORATOR[0], AppHarness.STOREKEEPER[0]}) {
            ((EditText) row(rows, who).findViewById(R.id.score_et)).setText("90");
        }
        AppHarness.tap(detail, R.id.commit_tv);
        // Once scores are filled in, the days field is checked next.
        assertEquals(detail.getString(R.string.checkingIn_hint), AppHarness.lastToast());
        for (String who : new String[]{AppHarness.COLLABORATOR[0], AppHarness.STOREKEEPER[0]}) {
            ((EditText) row(rows, who).findViewById(R.id.checkingIn_et)).setText("3");
        }
        AppHarness.tap(detail, R.id.commit_tv);
        assertTrue(until(detail::isFinishing));
        assertEquals(detail.getString(R.string.comfirm_success), AppHarness.lastToast());
        // Result code 1 tells the task list that the task was confirmed.
        assertEquals(1, shadowOf(detail).getResultCode());
        // The task id is used on the approvals endpoint. After confirmation the task waits there
        // in "confirming".
        JsonObject task = api(AppHarness.ADMIN, "GET", "approvals/confirm/tasks/" + id, null).getAsJsonObject();
        assertEquals("confirming", task.get("status").getAsString());
        // Member order in the answer is expected to be the leader first, then the storekeeper.
        assertEquals("90", task.getAsJsonArray("members").get(0).getAsJsonObject().get("score").getAsString());
        assertEquals("3", task.getAsJsonArray("members").get(1).getAsJsonObject().get("days").getAsString());
    }

    /** From the task's detail the leader applies to pick up its materials, the budget prefilled. */
    @Test
    public void applyToPickUpMaterials() throws Exception {
        task("Pour footing E");
        TaskDetailActivity detail = openTask(AppHarness.COLLABORATOR, "Pour footing E");
        AppHarness.tap(detail, R.id.commitOther_tv);
        // The pick-up application reopens TaskDetailActivity in mode 2, with the task's budget as
        // its rows.
        TaskDetailActivity apply = AppHarness.follow(detail);
        assertEquals(2, apply.taskType);
        RecyclerView rows = apply.findViewById(R.id.recyclerView);
        assertTrue(until(() -> row(rows, "Portland cement") != null));
        assertEquals(apply.getString(R.string.comfirm_apply), ((TextView) apply.findViewById(R.id.commit_tv)).getText().toString());
        AppHarness.tap(apply, R.id.commit_tv);
        assertTrue(until(apply::isFinishing));
        assertEquals(apply.getString(R.string.commit_success), AppHarness.lastToast());
        // Matches any receive request under review, not one tied to this task.
        JsonObject receive = find(api(AppHarness.ADMIN, "GET", "approvals/receives?status=reviewing&per_page=100", null), "status", "reviewing");
        assertNotNull(receive);
    }

    /** Deleting a stage is refused: a stage that already has a task stays; the backend's reason is shown. */
    @Test
    public void deleteStageWithATaskIsRefused() throws Exception {
        task("Pour footing F");
        WorkListActivity work = openModule(AppHarness.login(AppHarness.ADMIN), "Work records");
        AppHarness.tap(stageCard(work, "Stage of Pour footing F").findViewById(R.id.refuse_tv));
        AppHarness.tap(((CommonDialog) AppHarness.shownDialog()).getOkView());
        // The toast carries the backend's refusal text, so the test waits for that exact message.
        assertTrue(until(() -> "This stage already has tasks".equals(AppHarness.lastToast())));
        // A fresh seek on the underway tab proves the stage is still listed.
        assertNotNull(stageCard(work, "Stage of Pour footing F"));
    }

    /** The role gate of a task's detail: an admin sees a task's detail without the action bar or inputs. */
    @Test
    public void adminViewsATaskReadOnly() throws Exception {
        task("Pour footing G");
        TaskDetailActivity detail = openTask(AppHarness.ADMIN, "Pour footing G");
        assertFalse(detail.findViewById(R.id.commit_tv).isShown());
        // For the admin, the detail has no member row showing the storekeeper's mobile, so there
        // is nothing to score.
        assertNull("no member rows to score", row(detail.findViewById(R.id.recyclerView), AppHarness.STOREKEEPER[0]));
    }
}
