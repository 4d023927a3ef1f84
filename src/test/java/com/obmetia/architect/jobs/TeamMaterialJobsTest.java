/*
 * Drives the material pickup and return screens and the team screens end to end under Robolectric,
 * checking each outcome both on screen and through the backend's HTTP API. Each test first builds
 * its records with the API helpers (issuedPickup, team), then logs in as one role and opens a home
 * module with openModule. It taps through the screens, follows each started activity with
 * AppHarness.follow, and hands results back with giveResult. Names carry a class-wide counter, so
 * records from earlier runs on the same backend are not mistaken for new ones, and lookups such as
 * card and teamCard load further pages until the named record shows.
 */
package com.obmetia.architect.jobs;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obmetia.architect.AppHarness;
import com.obmetia.architect.AppTest;
import com.obmetia.architect.R;
import com.obmetia.architect.activity.CreateGroupActivity;
import com.obmetia.architect.activity.GetAndReturnMaterialActivity;
import com.obmetia.architect.activity.GroupManageActivity;
import com.obmetia.architect.activity.GroupMemberActivity;
import com.obmetia.architect.activity.SelectProjectActivity;
import com.obmetia.architect.activity.TaskDetailActivity;
import com.obmetia.architect.activity.WorkComfirmActivity;
import com.obmetia.architect.bean.AppliancesBean;
import com.obmetia.architect.bean.GroupListBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.CommonDialog;
import app.ui.fragment.GetAndReturnMaterialFragment;

import static com.obmetia.architect.AppHarness.app;
import static com.obmetia.architect.AppHarness.idleUntil;
import static com.obmetia.architect.AppHarness.lastToast;
import static com.obmetia.architect.AppHarness.tap;
import static com.obmetia.architect.AppHarness.texts;
import static com.obmetia.architect.jobs.ProjectJobsTest.adapter;
import static com.obmetia.architect.jobs.ProjectJobsTest.api;
import static com.obmetia.architect.jobs.ProjectJobsTest.giveResult;
import static com.obmetia.architect.jobs.ProjectJobsTest.openModule;
import static com.obmetia.architect.jobs.ProjectJobsTest.row;
import static com.obmetia.architect.jobs.ProjectJobsTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A worker's material pickups and returns, teams. The pickups are made through the
 * backend's HTTP API as the earlier users would (publish, team, stage, task, approvals, picking, stock, issue).
 */
public class TeamMaterialJobsTest extends AppTest {
    /**
     * Seeded from the clock modulo 100000, so it starts between 0 and 99999. It is static and
     * shared by every test in the class, and only unique advances it.
     */
    private static int serial = (int) (System.nanoTime() % 100000);

    // ---------------------------------------------------------------- pickups and returns

    @Test
    public void browseMyPickupsThenViewOne() throws Exception {
        String name = unique("Pickup");
        int pickup = issuedPickup(name);
        // The laborer's home_itme7_key module opens the pickups screen, whose first tab lists
        // received pickups.
        GetAndReturnMaterialActivity records = openModule(AppHarness.login(AppHarness.LABORER), R.string.home_itme7_key);
        RecyclerView received = list(records, 0);
        View card = card(received, name);
        // An issued pickup's card shows the check_success status and offers return_apply, with its
        // button row visible.
        assertEquals(app().getString(R.string.check_success_text), ((TextView) card.findViewById(R.id.status_tv)).getText().toString());
        assertEquals(app().getString(R.string.return_apply), ((TextView) card.findViewById(R.id.agree_tv)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.button_ll).getVisibility());

        // A tap on the card body, not its button, opens the task detail with type 5 and the pickup
        // id as taskId.
        tap(card);
        TaskDetailActivity detail = AppHarness.follow(records);
        assertEquals(5, detail.getIntent().getIntExtra("type", 0));
        assertEquals(pickup, detail.getIntent().getIntExtra("taskId", 0));
        RecyclerView lines = detail.findViewById(R.id.recyclerView);
        // rowsOf lays the list out first so that texts finds row views; the lines load
        // asynchronously, hence the wait of up to 5000 ms.
        assertTrue("the picked material shows", idleUntil(() -> texts(rowsOf(lines)).toString().contains("Portland cement"), 5000));
    }

    /**
     * Returns 2 of the 3 issued, then checks the received card, the returned tab and the backend.
     */
    @Test
    public void applyToReturnThenViewTheReturn() throws Exception {
        String name = unique("Return");
        issuedPickup(name);
        GetAndReturnMaterialActivity records = openModule(AppHarness.login(AppHarness.LABORER), R.string.home_itme7_key);
        RecyclerView received = list(records, 0);
        WorkComfirmActivity apply = returnScreen(records, received, name);
        // The editable quantity is read from row 1 of the return screen's list.
        EditText quantity = row(apply.findViewById(R.id.recyclerView), 1).findViewById(R.id.number_et);
        // The field starts at 3, the amount issuedPickup issued; a delta of 0 demands an exact
        // match.
        assertEquals("prefilled with what was issued", 3.0, Double.parseDouble(quantity.getText().toString()), 0);
        quantity.setText("2");
        tap(apply, R.id.commit_tv);
        assertTrue(idleUntil(apply::isFinishing, 5000));
        assertEquals("Return sent for approval", lastToast());
        // The screen finishes with result code 1, and giveResult delivers it to the pickups screen
        // so the received list reloads.
        assertEquals(1, shadowOf(apply).getResultCode());
        giveResult(apply, records);
        assertTrue("a returned pickup offers no second return", idleUntil(() ->
                card(received, name).findViewById(R.id.button_ll).getVisibility() == View.GONE, 5000));

        ((ViewPager) records.findViewById(R.id.vp)).setCurrentItem(1, false);
        RecyclerView returned = list(records, 1);
        tap(card(returned, name));
        WorkComfirmActivity view = AppHarness.follow(records);
        // Opening a return gives type 3, whereas returnScreen expects type 2 for an application.
        assertEquals(3, view.getIntent().getIntExtra("type", 0));
        RecyclerView lines = view.findViewById(R.id.recyclerView);
        assertTrue(idleUntil(() -> texts(rowsOf(lines)).contains("Portland cement"), 5000));
        View line = row(lines, 1);
        // The read-only view shows received 3 and returned 2, and hides both the quantity input
        // and the bottom bar.
        assertEquals("received", 3.0, Double.parseDouble(((TextView) line.findViewById(R.id.nowNum_tv)).getText().toString()), 0);
        assertEquals(2.0, Double.parseDouble(((TextView) line.findViewById(R.id.returnNum_tv)).getText().toString()), 0);
        assertEquals(View.GONE, line.findViewById(R.id.number_et).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.bottom_ll).getVisibility());
        // The backend's returned list for the laborer now names the task.
        assertTrue(api("GET", "appliances?type=returned&per_page=100", null, AppHarness.LABORER).toString().contains(name));
    }

    /**
     * An empty quantity and then 9, above the 3 received, are each refused with their own toast.
     */
    @Test
    public void returnOfNothingOrOfMoreThanReceivedIsRefusedAndTold() throws Exception {
        String name = unique("Refused");
        issuedPickup(name);
        GetAndReturnMaterialActivity records = openModule(AppHarness.login(AppHarness.LABORER), R.string.home_itme7_key);
        WorkComfirmActivity apply = returnScreen(records, list(records, 0), name);
        EditText quantity = row(apply.findViewById(R.id.recyclerView), 1).findViewById(R.id.number_et);
        quantity.setText("");
        tap(apply, R.id.commit_tv);
        assertTrue(idleUntil(() -> "Please enter the quantities to return".equals(lastToast()), 5000));
        quantity.setText("9");
        tap(apply, R.id.commit_tv);
        assertTrue(idleUntil(() -> "You can't return more than you received".equals(lastToast()), 5000));
        // After both refusals the screen stays open and the backend records no return.
        assertFalse(apply.isFinishing());
        assertFalse(api("GET", "appliances?type=returned&per_page=100", null, AppHarness.LABORER).toString().contains(name));
    }

    // ---------------------------------------------------------------- teams

    @Test
    public void createTeamRefusingEachMissingPart() throws Exception {
        String name = unique("Team project");
        ProjectJobsTest.project(name);
        // The collaborator's home_itme8_key module opens the team list; its commit_tv starts team
        // creation.
        GroupManageActivity teams = openModule(AppHarness.login(AppHarness.COLLABORATOR), R.string.home_itme8_key);
        tap(teams, R.id.commit_tv);
        CreateGroupActivity create = AppHarness.follow(teams);
        assertEquals(app().getString(R.string.create_group), create.title);

        // The empty form is checked in a fixed order, project first, then team name, then members,
        // each with its own toast.
        tap(create, R.id.commit_tv);
        assertEquals(app().getString(R.string.project_select_hint), lastToast());
        tap(create, R.id.projectName_tv);
        SelectProjectActivity projects = AppHarness.follow(create);
        RecyclerView found = projects.findViewById(R.id.recyclerView);
        // The first page must load, and loaded must settle, before the search runs.
        assertTrue("the first page shows", idleUntil(() -> adapter(found).getData().size() > 0, 5000));
        AppHarness.loaded();
        EditText search = projects.findViewById(R.id.input_et);
        search.setText(name);
        // The IME search action, not a button, starts the search; the unique name leaves exactly
        // one match.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHarness.loaded();
        assertTrue(idleUntil(() -> adapter(found).getData().size() == 1, 5000));
        tapRow(found, 0, 0);
        tap(projects, R.id.commit_tv);
        // giveResult carries the chosen project back to the create screen, which shows its name.
        giveResult(projects, create);
        assertEquals(name, ((TextView) create.findViewById(R.id.projectName_tv)).getText().toString());

        tap(create, R.id.commit_tv);
        assertEquals(app().getString(R.string.group_name_hint), lastToast());
        AppHarness.type(create, R.id.stepName_et, name + " crew");
        tap(create, R.id.commit_tv);
        assertEquals(app().getString(R.string.memberTitle_hint), lastToast());

        // Members are chosen in two screens: first the workers, then a second picker for the
        // leader.
        tap(create, R.id.member_tv);
        GroupMemberActivity workers = AppHarness.follow(create);
        RecyclerView people = workers.findViewById(R.id.recyclerView);
        assertTrue(idleUntil(() -> adapter(people).getData().size() >= 2, 5000));
        // Rows 0 and 1 are picked as workers, and row 1 of the leader picker is marked leader.
        tapRow(people, 0, 0);
        tapRow(people, 1, 0);
        tap(workers, R.id.commit_tv);
        GroupMemberActivity leader = AppHarness.follow(workers);
        RecyclerView leaders = leader.findViewById(R.id.recyclerView);
        assertTrue(idleUntil(() -> adapter(leaders).getData().size() >= 2, 5000));
        tapRow(leaders, 1, 0);
        tap(leader, R.id.commit_tv);
        // Results go back in reverse order, leader to workers, then workers to the create screen,
        // leaving 2 members.
        giveResult(leader, workers);
        giveResult(workers, create);
        assertEquals(2, create.members.size());

        tap(create, R.id.commit_tv);
        assertTrue(idleUntil(create::isFinishing, 5000));
        assertEquals(app().getString(R.string.commit_success), lastToast());
        assertEquals(1, shadowOf(create).getResultCode());
        // teamId finds the new team by name; its detail is then fetched to check project and
        // members.
        JsonObject team = api("GET", "groups/" + teamId(name + " crew"), null, AppHarness.COLLABORATOR);
        assertEquals(name, team.getAsJsonObject("project").get("name").getAsString());
        // Counts leader flags over the members: two members with exactly one leader.
        int leads = 0;
        for (JsonElement m : team.getAsJsonArray("members")) {
            leads += m.getAsJsonObject().get("is_leader").getAsBoolean() ? 1 : 0;
        }
        assertEquals(2, team.getAsJsonArray("members").size());
        assertEquals(1, leads);
    }

    @Test
    public void browseTeamsThenEditOne() throws Exception {
        String name = unique("Edited");
        // team makes a fresh project and a team named after it with " team" appended.
        team(name);
        GroupManageActivity teams = openModule(AppHarness.login(AppHarness.COLLABORATOR), R.string.home_itme8_key);
        RecyclerView list = teams.findViewById(R.id.recyclerView);
        View card = teamCard(teams, name + " team");
        // The card shows the project name and the creator's display name.
        assertEquals(name, ((TextView) card.findViewById(R.id.project_nameDetail_tv)).getText().toString());
        assertEquals("Cora Collaborator", ((TextView) card.findViewById(R.id.create_peopleDetail_tv)).getText().toString());
        // refuse_tv on a team card is the edit action; the screen it opens has the edit_group
        // title.
        tap(card.findViewById(R.id.refuse_tv));
        CreateGroupActivity edit = AppHarness.follow(teams);
        assertEquals(app().getString(R.string.edit_group), edit.title);
        // The edit form fills asynchronously, so the test waits for the team name.
        assertTrue(idleUntil(() -> (name + " team").equals(((TextView) edit.findViewById(R.id.stepName_et)).getText().toString()), 5000));
        assertEquals(name, ((TextView) edit.findViewById(R.id.projectName_tv)).getText().toString());
        assertEquals("Larry Laborer", ((TextView) edit.findViewById(R.id.member_tv)).getText().toString());
        AppHarness.type(edit, R.id.stepName_et, name + " renamed");
        tap(edit, R.id.commit_tv);
        assertTrue(idleUntil(edit::isFinishing, 5000));
        assertEquals(app().getString(R.string.commit_success), lastToast());
        // Passing the result back reloads the list, which then holds the new name and no longer
        // the old one.
        giveResult(edit, teams);
        assertTrue("the list reloads with the new name", idleUntil(() -> names(list).contains(name + " renamed"), 5000));
        assertFalse(names(list).contains(name + " team"));
    }

    /**
     * A tap on the card body opens the team in look mode with no commit button.
     */
    @Test
    public void viewTeamReadOnly() throws Exception {
        String name = unique("Viewed");
        team(name);
        GroupManageActivity teams = openModule(AppHarness.login(AppHarness.COLLABORATOR), R.string.home_itme8_key);
        tap(teamCard(teams, name + " team"));
        CreateGroupActivity look = AppHarness.follow(teams);
        assertEquals(app().getString(R.string.look_group), look.title);
        assertTrue(idleUntil(() -> (name + " team").equals(((TextView) look.findViewById(R.id.stepName_et)).getText().toString()), 5000));
        assertEquals(View.GONE, look.findViewById(R.id.commit_tv).getVisibility());
        // In look mode the project and member fields start no picker activity.
        tap(look, R.id.projectName_tv);
        tap(look, R.id.member_tv);
        assertNull("the pickers stay shut", shadowOf(look).getNextStartedActivity());
    }

    /**
     * agree_tv on a team card deletes it, but only after the CommonDialog is confirmed.
     */
    @Test
    public void deleteTeamAfterTheConfirmDialog() throws Exception {
        String name = unique("Deleted");
        int id = team(name);
        GroupManageActivity teams = openModule(AppHarness.login(AppHarness.COLLABORATOR), R.string.home_itme8_key);
        RecyclerView list = teams.findViewById(R.id.recyclerView);
        View card = teamCard(teams, name + " team");
        assertEquals(View.VISIBLE, card.findViewById(R.id.agree_tv).getVisibility());
        tap(card.findViewById(R.id.agree_tv));
        CommonDialog ask = (CommonDialog) AppHarness.shownDialog();
        assertEquals(app().getString(R.string.delete_group_hint), ask.getTitleView().getText().toString());
        // Cancel leaves the team listed; a second tap and OK remove it.
        tap(ask.getCancelView());
        assertTrue("cancel keeps it", names(list).contains(name + " team"));
        tap(card.findViewById(R.id.agree_tv));
        tap(((CommonDialog) AppHarness.shownDialog()).getOkView());
        assertTrue(idleUntil(() -> !names(list).contains(name + " team"), 5000));
        // The trailing comma keeps the check exact: for id 12, the text "\"id\":12," does not
        // match a record with id 123.
        assertFalse(api("GET", "groups?per_page=1000", null, AppHarness.COLLABORATOR).toString().contains("\"id\":" + id + ","));
    }

    // ---------------------------------------------------------------- helpers

    static String unique(String what) {
        // Pre-increments the shared counter; with serial at 41, unique("Pickup") gives "Pickup
        // 42".
        return what + " " + (++serial);
    }

    /** A project with a team whose leader is the laborer, as their screens leave them; gives the team's id. */
    static int team(String name) throws Exception {
        // Creates the project, then posts a team with one laborer flagged is_leader, as the
        // collaborator.
        int project = ProjectJobsTest.project(name);
        api("POST", "groups", "{\"project_id\":" + project + ",\"name\":\"" + name + " team\",\"laborers\":[{\"id\":2,\"is_leader\":1}]}",
                AppHarness.COLLABORATOR);
        // The post's answer is not used; the id comes from listing the groups by name.
        return teamId(name + " team");
    }

    static int teamId(String teamName) throws Exception {
        // Looks up to 1000 groups in one page and gives -1 when none bears the name.
        return idOf(api("GET", "groups?per_page=1000", null, AppHarness.COLLABORATOR), teamName);
    }

    /** The laborer's pickup of 3 cement, approved and issued, made as the earlier screens make it; gives its id. */
    static int issuedPickup(String name) throws Exception {
        String[] admin = AppHarness.ADMIN;
        int project = ProjectJobsTest.project(name);
        // The team and its group id come first, since the stage post needs the group_id.
        api("POST", "groups", "{\"project_id\":" + project + ",\"name\":\"" + name + " team\",\"laborers\":[{\"id\":2,\"is_leader\":1}]}", admin);
        int group = idOf(api("GET", "projects/" + project + "/groups?per_page=100", null, admin), name + " team");
        // A stage for that group, with materials num 5; it is looked up among underway
        // constructions.
        api("POST", "constructions", "{\"project_id\":" + project + ",\"group_id\":" + group + ",\"name\":\"" + name
                + " stage\",\"content\":\"c\",\"materials\":[{\"id\":1,\"num\":5}]}", admin);
        int stage = idOf(api("GET", "constructions?status=underway&per_page=1000", null, admin), name + " stage");
        // The task is named exactly name, which later lets idOf match records through their task
        // or project.
        api("POST", "tasks", "{\"construction_id\":" + stage + ",\"no\":\"T-1\",\"name\":\"" + name + "\",\"members\":[{\"id\":2}],"
                + "\"materials\":[{\"id\":1,\"num\":3}]}", admin);
        // The task is approved from the reviewing queue before the laborer can request picking.
        int task = idOf(api("GET", "approvals/tasks?status=reviewing&per_page=1000", null, admin), name);
        api("PUT", "approvals/tasks/" + task + "/approved", null, admin);
        // The laborer asks to pick 3; the pickup is then found in the laborer's received list by
        // its task's name and approved.
        api("POST", "tasks/" + task + "/picking", "{\"materials\":[{\"id\":1,\"num\":3}]}", AppHarness.LABORER);
        int pickup = idOf(api("GET", "appliances?type=received&per_page=1000", null, AppHarness.LABORER), name);
        api("PUT", "approvals/receives/" + pickup + "/approved", null, admin);
        // A purchase plan of 10 at 26.00 for the project; its approval is found by the project's
        // name.
        api("POST", "plans", "{\"project_id\":" + project + ",\"type\":\"material\",\"list\":[{\"id\":1,\"num\":10,\"price\":\"26.00\"}]}", admin);
        int purchase = idOf(api("GET", "approvals/purchases?status=reviewing&per_page=1000", null, admin), name);
        api("PUT", "approvals/purchases/" + purchase + "/approved", null, admin);
        // The storekeeper finds the quotation by project id, stocks in 10, then issues 3 against
        // the pickup.
        int quotation = idOf(api("GET", "warehouses/quotations?per_page=1000&project_id=" + project, null, AppHarness.STOREKEEPER), name);
        api("POST", "warehouses/stocks/input", "{\"quotation_id\":" + quotation + ",\"list\":[{\"id\":1,\"num\":10}]}", AppHarness.STOREKEEPER);
        api("POST", "warehouses/appliances/receives/" + pickup + "/output", "{\"materials\":[{\"id\":1,\"num\":3}]}", AppHarness.STOREKEEPER);
        return pickup;
    }

    /** The id of the first record in an answer named so itself, or through its task or project. */
    static int idOf(JsonElement answer, String name) {
        // Arrays are searched depth-first, and the first element that yields an id wins.
        if (answer.isJsonArray()) {
            for (JsonElement e : answer.getAsJsonArray()) {
                int id = idOf(e, name);
                if (id > 0) {
                    return id;
                }
            }
        } else if (answer.isJsonObject()) {
            JsonObject o = answer.getAsJsonObject();
            // An object matches if it has an id and either it, its task or its project is named
            // so.
            if (o.has("id") && (named(o, name) || named(o.get("task"), name) || named(o.get("project"), name))) {
                return o.get("id").getAsInt();
            }
            for (String key : o.keySet()) {
                // Since && binds before ||, arrays under any key are searched, but objects under
                // "task" or "project" are skipped, as the match test above already covers their
                // names.
                if (o.get(key).isJsonArray() || o.get(key).isJsonObject() && !key.equals("task") && !key.equals("project")) {
                    int id = idOf(o.get(key), name);
                    // Only positive ids count as found; a record with id 0 would be passed over.
                    if (id > 0) {
                        return id;
                    }
                }
            }
        }
        // -1 when nothing matches. For example, {"data":[{"id":7,"task":{"name":"Pickup 42"}}]}
        // with "Pickup 42" has no top-level id, recurses into data, and returns 7 through the
        // task.
        return -1;
    }

    /**
     * True only for an object whose name is present, not JSON null, and equal to the given name.
     */
    private static boolean named(JsonElement e, String name) {
        return e != null && e.isJsonObject() && e.getAsJsonObject().has("name") && !e.getAsJsonObject().get("name").isJsonNull()
                && name.equals(e.getAsJsonObject().get("name").getAsString());
    }

    /** The list of a tab (0 received, 1 returned) of the pickups screen, once it has loaded. */
    static RecyclerView list(GetAndReturnMaterialActivity records, int tab) {
        // The tab's fragment must already have a view.
        return ((GetAndReturnMaterialFragment) records.tabs.get(tab)).getView().findViewById(R.id.recyclerView);
    }

    /** The card of the pickup (or return) of the named task, loading more pages until it is there. */
    static View card(RecyclerView list, String task) {
        // Up to 10 rounds, each waiting 2000 ms for the task, and asking the owning fragment to
        // load one more page when it is still missing, about 20 seconds in all.
        for (int i = 0; i < 10 && !idleUntil(() -> pickups(list).contains(task), 2000); i++) {
            ((GetAndReturnMaterialFragment) androidx.fragment.app.FragmentManager.findFragment(list)).onLoadMore(null);
        }
        // Fails with the task name as the message if all rounds run out.
        assertTrue(task, pickups(list).contains(task));
        // Gives the row of the first adapter item whose task has that name.
        return row(list, pickups(list).indexOf(task));
    }

    static List<String> pickups(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object o : adapter(list).getData()) {
            // Each item is read as an AppliancesBean.DataBean and listed by its task's name.
            out.add(((AppliancesBean.DataBean) o).getTask().getName());
        }
        return out;
    }

    /** Taps "return apply" on the named pickup's card and opens the return screen, loaded. */
    static WorkComfirmActivity returnScreen(GetAndReturnMaterialActivity records, RecyclerView received, String name) throws Exception {
        // Tapping the card's agree_tv starts the return screen, which must carry type 2 and a
        // sure_commit button.
        tap(card(received, name).findViewById(R.id.agree_tv));
        WorkComfirmActivity apply = AppHarness.follow(records);
        assertEquals(2, apply.getIntent().getIntExtra("type", 0));
        assertEquals(app().getString(R.string.sure_commit), ((TextView) apply.findViewById(R.id.commit_tv)).getText().toString());
        RecyclerView lines = apply.findViewById(R.id.recyclerView);
        // Returned only once the material line has loaded into the list.
        assertTrue(idleUntil(() -> texts(rowsOf(lines)).contains("Portland cement"), 5000));
        return apply;
    }

    /** The list laid out, so its rows are views. */
    static View rowsOf(RecyclerView list) {
        // A fixed width of 1080 and a height bound of 20000 let every row fit, so the rows exist
        // as child views for texts.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        // The layout height is whatever the measure gave, up to that bound.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    static View teamCard(GroupManageActivity teams, String teamName) {
        RecyclerView list = teams.findViewById(R.id.recyclerView);
        // Same paging as card, but driven through the activity's onLoadMore with its refresh
        // layout.
        for (int i = 0; i < 10 && !idleUntil(() -> names(list).contains(teamName), 2000); i++) {
            teams.onLoadMore((com.scwang.smart.refresh.layout.api.RefreshLayout) teams.findViewById(R.id.refreshLayout));
        }
        assertTrue(teamName, names(list).contains(teamName));
        // Gives the row of the first team with that name.
        return row(list, names(list).indexOf(teamName));
    }

    static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object o : adapter(list).getData()) {
            // Each item is read as a GroupListBean.DataBean and listed by its own name.
            out.add(((GroupListBean.DataBean) o).getName());
        }
        return out;
    }
}
