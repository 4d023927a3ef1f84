/*
 * Robolectric tests that drive the app's picker screens end to end against the backend: the
 * project picker in several modes, its search, the quotation picker, the team picker, the
 * worker-then-leader picker, the material catalogue and the edit-picked-items screen. Each test
 * logs in a seeded account and opens a screen with an Intent whose extras choose its mode. It then
 * taps rows and the commit button, and reads the result code and extras that Robolectric kept when
 * the screen finished. Before every test a fresh project is created through the API, so searches
 * and row lookups can find one row that is this test's own. The row, tapRow, until and api helpers
 * are shared from StageTaskJobsTest.
 */
package com.obmetia.architect.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.AppHarness;
import com.obmetia.architect.AppTest;
import com.obmetia.architect.R;
import com.obmetia.architect.activity.EditMaterialListActivity;
import com.obmetia.architect.activity.GroupMemberActivity;
import com.obmetia.architect.activity.MaterialListActivity;
import com.obmetia.architect.activity.SelectGroupActivity;
import com.obmetia.architect.activity.SelectProjectActivity;
import com.obmetia.architect.activity.StepPublishActivity;
import com.obmetia.architect.bean.MembersBean;
import com.obmetia.architect.bean.ProductsBean;
import com.obmetia.architect.bean.QuotationsBean;

import app.ui.fragment.MaterialDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import com.obmetia.architect.jobs.StageTaskJobsTest.Json;
import static com.obmetia.architect.jobs.StageTaskJobsTest.api;
import static com.obmetia.architect.jobs.StageTaskJobsTest.row;
import static com.obmetia.architect.jobs.StageTaskJobsTest.tapRow;
import static com.obmetia.architect.jobs.StageTaskJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PickerJobsTest extends AppTest {
    /**
     * Set anew before each test, so each test sees a different name.
     */
    String projectName;
    /**
     * The backend's id for projectName, compared with the id that the pickers hand back.
     */
    int projectId;

    /**
     * Runs before every test, so each test starts with one project that no other test can have
     * ticked or changed.
     */
    @Before
    public void project() throws Exception {
        // The nanoTime suffix makes the name unique, so a search for it narrows the list to this
        // project alone (searchProjects counts on exactly one row).
        projectName = "Tower " + System.nanoTime();
        // The id is read from the created object's "id" field in the API response.
        projectId = api(AppHarness.ADMIN, "POST", "projects", Json.of("name", projectName, "content", "Ten floors"))
                .getAsJsonObject().get("id").getAsInt();
    }

    /**
     * Copies the given extras into a new Intent aimed at the screen and runs Robolectric's full
     * setup() lifecycle, so the activity is created, started and resumed before the test touches
     * its views.
     */
    static <A extends Activity> A open(Class<A> screen, Intent extras) {
        return Robolectric.buildActivity(screen, new Intent(extras).setClass(AppHarness.app(), screen)).setup().get();
    }

    /** Each type lists the open projects (plans, warehouse, expenses); nothing ticked is refused; the tick comes back. */
    @Test
    public void pickAProjectOfEachType() throws Exception {
        AppHarness.login(AppHarness.ADMIN);
        // The first opener sends a "status" string and no "type", so the check at the end of the
        // loop expects the default type 1 for it, and 3 and 4 for the other two.
        Intent[] openers = {
                new Intent().putExtra("status", AppHarness.app().getString(R.string.material)), // PlanPublishActivity
                new Intent().putExtra("type", 3), // WarehouseActivity, StepPublishActivity stock-out
                new Intent().putExtra("type", 4), // ExpenseCreateActivity
        };
        for (Intent opener : openers) {
            SelectProjectActivity pick = open(SelectProjectActivity.class, opener);
            StageTaskJobsTest.search(pick, projectName);
            // The row must have loaded before the first commit, so the refusal below comes from
            // nothing being ticked and not from an empty list.
            assertTrue(until(() -> row(pick.findViewById(R.id.recyclerView), projectName) != null));
            AppHarness.tap(pick, R.id.commit_tv);
            // A commit with nothing ticked shows the select-project hint toast and leaves the
            // screen open.
            assertEquals(pick.getString(R.string.select_project_hint), AppHarness.lastToast());
            assertFalse(pick.isFinishing());
            tapRow(pick, R.id.recyclerView, projectName);
            AppHarness.tap(pick, R.id.commit_tv);
            // Only after a row is ticked does the same commit finish the screen.
            assertTrue(pick.isFinishing());
            Intent result = shadowOf(pick).getResultIntent();
            // The picker reports success with result code 1 rather than Activity.RESULT_OK.
            assertEquals(1, shadowOf(pick).getResultCode());
            assertEquals(projectId, result.getIntExtra("projectId", -1));
            assertEquals(projectName, result.getStringExtra("projectName"));
            // The picker echoes the opener's type: 1 for the status opener (its default here), 3
            // and 4 for the others.
            assertEquals(opener.getIntExtra("type", 1), result.getIntExtra("type", -1));
        }
    }

    /** The project picker's search: the keyword typed, then the keyboard's search, narrows the list. */
    @Test
    public void searchProjects() throws Exception {
        AppHarness.login(AppHarness.ADMIN);
        // Type 4 is the expense mode; any listing mode would serve for the search.
        SelectProjectActivity pick = open(SelectProjectActivity.class, new Intent().putExtra("type", 4));
        // Waiting for the first page to load means that the empty list later comes from the search
        // and not from a load still under way.
        assertTrue(until(() -> !pick.adapter.getData().isEmpty()));
        EditText search = pick.findViewById(R.id.input_et);
        search.setText("no such project");
        // Calling onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key, which
        // is what runs the query; setting the text alone does not.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = pick.findViewById(R.id.recyclerView);
        assertTrue(until(() -> pick.adapter.getData().isEmpty()));
        AppHarness.tap(pick, R.id.commit_tv);
        // Commit on an empty result list must not finish the picker.
        assertFalse("an empty list commits nothing", pick.isFinishing());
        search.setText(projectName);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Exactly one row, because the nanoTime name matches only this test's project.
        assertTrue(until(() -> pick.adapter.getData().size() == 1 && row(list, projectName) != null));
    }

    /** A storekeeper picks a price quotation for a stock receipt; the quotation comes back with it. */
    @Test
    public void pickAQuotation() throws Exception {
        AppHarness.login(AppHarness.STOREKEEPER);
        // Type 2 together with a projectId turns the project picker into a quotation list for that
        // project, under the select-price title.
        SelectProjectActivity pick = open(SelectProjectActivity.class, new Intent().putExtra("type", 2).putExtra("projectId", projectId));
        // The row label is a quotation that the backend seeds.
        tapRow(pick, R.id.recyclerView, "SteelWorks offer");
        assertEquals(pick.getString(R.string.select_price_title), pick.binding.toolbar.titleTv.getText().toString());
        AppHarness.tap(pick, R.id.commit_tv);
        assertTrue(pick.isFinishing());
        Intent result = shadowOf(pick).getResultIntent();
        // The quotation's name comes back in the "projectName" extra and its id in "projectId",
        // with the whole bean under "bean".
        assertEquals("SteelWorks offer", result.getStringExtra("projectName"));
        QuotationsBean.DataBean bean = (QuotationsBean.DataBean) result.getSerializableExtra("bean");
        // Ties the plain id extra to the serialized bean, so both must describe the same
        // quotation.
        assertEquals(result.getIntExtra("projectId", -1), bean.getId());
    }

    /** The team picker refuses nothing ticked: a team must be ticked, and the project stays the search filter. */
    @Test
    public void pickAGroupRefusesNothing() throws Exception {
        // The collaborator's user id, looked up from the project members listing, becomes the
        // team's only laborer.
        int member = StageTaskJobsTest.userId("projects/members", AppHarness.COLLABORATOR);
        // The team is made through the API, with that member flagged as leader, so the picker has
        // a row to show for this project.
        api(AppHarness.ADMIN, "POST", "groups", Json.of("project_id", projectId, "name", "Crew " + projectId,
                "laborers", Json.list(Json.of("id", member, "is_leader", "true"))));
        AppHarness.login(AppHarness.ADMIN);
        // The team picker takes the project under the key "id", not "projectId".
        SelectGroupActivity pick = open(SelectGroupActivity.class, new Intent().putExtra("id", projectId));
        assertTrue(until(() -> row(pick.findViewById(R.id.recyclerView), "Crew " + projectId) != null));
        AppHarness.tap(pick, R.id.commit_tv);
        // Team refusals reuse the select-project hint string.
        assertEquals(pick.getString(R.string.select_project_hint), AppHarness.lastToast());
        assertFalse(pick.isFinishing());
        // The refused commit leaves the project filter as it was: a later search still lists its teams.
        api(AppHarness.ADMIN, "POST", "groups", Json.of("project_id", projectId, "name", "Second crew " + projectId,
                "laborers", Json.list(Json.of("id", member, "is_leader", "true"))));
        ((EditText) pick.findViewById(R.id.input_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The second team is created after the screen opened, so it shows only if the new search
        // still filters by this project.
        assertTrue(until(() -> row(pick.findViewById(R.id.recyclerView), "Second crew " + projectId) != null));
    }

    /** The team screen's workers, then the leader among them; both come back, the leader marked. */
    @Test
    public void pickWorkersAndALeader() throws Exception {
        AppHarness.login(AppHarness.ADMIN);
        // The worker-select title alone puts the member screen into mode 1; the mode is read from
        // the title, with no mode extra sent.
        GroupMemberActivity workers = open(GroupMemberActivity.class, new Intent().putExtra("title", AppHarness.app().getString(R.string.worker_select_title)));
        assertEquals(1, workers.mode);
        tapRow(workers, R.id.recyclerView, "Cora Collaborator");
        tapRow(workers, R.id.recyclerView, "Sam Storekeeper");
        // The commit button's label counts the ticked rows; two taps give a label containing "2".
        assertTrue(((TextView) workers.findViewById(R.id.commit_tv)).getText().toString().contains("2"));
        AppHarness.tap(workers, R.id.commit_tv);
        // The first commit opens a second member screen in mode 3, where the leader is chosen from
        // the picked workers.
        GroupMemberActivity leader = AppHarness.follow(workers);
        assertEquals(3, leader.mode);
        tapRow(leader, R.id.recyclerView, "Cora Collaborator");
        AppHarness.tap(leader, R.id.commit_tv);
        // Hands the leader screen's result back to the worker screen, which then finishes with
        // both picks.
        StageTaskJobsTest.answer(workers, leader);
        assertTrue(workers.isFinishing());
        ArrayList<MembersBean> picked = shadowOf(workers).getResultIntent().getParcelableArrayListExtra("memberData");
        assertEquals(2, picked.size());
        for (MembersBean m : picked) {
            // The member's name is the assertion message; only the worker ticked on the leader
            // screen may carry the leader flag, and the other must not.
            assertEquals(m.getName(), m.getName().equals("Cora Collaborator"), m.isIs_leader());
        }
    }

    /** The member pickers refuse an empty list: with an empty list (nothing found) the picker says to choose members. */
    @Test
    public void pickMembersRefusesAnEmptyList() throws Exception {
        AppHarness.login(AppHarness.ADMIN);
        GroupMemberActivity workers = open(GroupMemberActivity.class, new Intent().putExtra("title", AppHarness.app().getString(R.string.worker_select_title)));
        // Waiting for the list to fill first means the empty list comes from the search for a name
        // no member has.
        assertTrue(until(() -> !workers.adapter.getData().isEmpty()));
        EditText search = workers.findViewById(R.id.input_et);
        search.setText("nobody here");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(until(() -> workers.adapter.getData().isEmpty()));
        AppHarness.tap(workers, R.id.commit_tv);
        // With no rows the member picker shows the choose-members hint instead of finishing.
        assertEquals(workers.getString(R.string.group_member_select_hint), AppHarness.lastToast());
        assertFalse(workers.isFinishing());
    }

    /** The material catalogue for a plan (type 2): the catalogue lists by category; a tick counts on the button. */
    @Test
    public void materialCataloguesOfEachType() throws Exception {
        AppHarness.login(AppHarness.ADMIN);
        // Opened in plan mode (type 2) with the tool status and this project's id.
        MaterialListActivity pick = open(MaterialListActivity.class, new Intent().putExtra("status", AppHarness.app().getString(R.string.tool))
                .putExtra("type", 2).putExtra("projectId", projectId));
        // The category pages appear only after the catalogue loads, so fragments is null or empty
        // at first.
        assertTrue(until(() -> pick.fragments != null && pick.fragments.size() > 0));
        // The first page is the first category, which lists the seeded item the test taps.
        MaterialDetailFragment page = (MaterialDetailFragment) pick.fragments.get(0);
        // The fragment's binding stays null until its view has been created, so it is checked
        // before the row lookup.
        assertTrue(until(() -> page.binding != null && row(page.binding.recyclerView, "Trowel") != null));
        AppHarness.tap(row(page.binding.recyclerView, "Trowel"));
        // One ticked item shows as a count of 1 on the commit button.
        assertTrue(((TextView) pick.findViewById(R.id.commit_tv)).getText().toString().contains("1"));
    }

    /** Editing the picked items from the publish screen's edit button: quantities changed and a row removed replace the list. */
    @Test
    public void editPickedQuantities() throws Exception {
        // Opens the milestone publish screen from the home module with that title, logged in as
        // admin.
        StepPublishActivity step = StageTaskJobsTest.openModule(AppHarness.login(AppHarness.ADMIN), "Publish milestone");
        // The project is set on the activity directly rather than through its project picker.
        step.projectId = projectId;
        StageTaskJobsTest.addItem(step, R.id.material_add_ll, "Portland cement", "4");
        StageTaskJobsTest.addItem(step, R.id.material_add_ll, "Sand", "2");
        // Adding an item already in the list merges it: 4 and then 1 of the same material give one
        // row of 5, so there are two rows, not three.
        StageTaskJobsTest.addItem(step, R.id.material_add_ll, "Portland cement", "1");
        assertEquals(2, step.materialAdapter.getData().size());
        // The regex drops a trailing ".0…", so a stored "5.0" and a stored "5" both read as "5".
        assertEquals("5", step.materialAdapter.getData().get(0).getNum().replaceAll("\\.0+$", ""));
        AppHarness.tap(step, R.id.material_edit_ll);
        // The edit button opens the edit-list screen with the current items.
        EditMaterialListActivity edit = AppHarness.follow(step);
        RecyclerView rows = edit.findViewById(R.id.recyclerView);
        assertTrue(until(() -> row(rows, "Sand") != null));
        ((EditText) row(rows, "Portland cement").findViewById(R.id.number_et)).setText("7");
        // Sand is removed with its row's delete icon, so only the cement row is left.
        AppHarness.tap(row(rows, "Sand").findViewById(R.id.delete_iv));
        AppHarness.tap(edit, R.id.commit_tv);
        // The edit screen's result replaces the publish screen's list outright: one row whose
        // quantity is the typed 7, not the earlier 5.
        StageTaskJobsTest.answer(step, edit);
        ArrayList<ProductsBean> list = new ArrayList<>(step.materialAdapter.getData());
        assertEquals(1, list.size());
        assertEquals("7", list.get(0).getNum());
    }
}
