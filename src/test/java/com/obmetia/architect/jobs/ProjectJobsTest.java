/*
 * Robolectric tests of the project screens: publishing with a manager and a dated sub-project, the
 * manager picker, the paged underway and completed lists, the detail view, confirmation by SMS
 * code and deletion from a card. Screens are reached as a user would, through openModule's home
 * grid and detailOf's list card. Data is set up and checked afterwards through api() as a seeded
 * account. giveResult moves a finished picker's result into the screen that started it through
 * Robolectric's shadow. The static helpers work in the adapter's data positions, which row() turns
 * into adapter positions by adding the header count.
 */
package com.obmetia.architect.jobs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obmetia.architect.AppHarness;
import com.obmetia.architect.AppTest;
import com.obmetia.architect.R;
import com.obmetia.architect.activity.GroupMemberActivity;
import com.obmetia.architect.activity.ProjectDetailActivity;
import com.obmetia.architect.activity.ProjectManageActivity;
import com.obmetia.architect.activity.ProjectPublishActivity;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import org.junit.Test;


import android.widget.TextView;

import app.dialog.VerifyPhoneDialog;
import app.ui.dialog.CommonDialog;
import app.ui.fragment.HomeFragment;
import app.ui.fragment.ProjectManageFragment;

import static com.obmetia.architect.AppHarness.app;
import static com.obmetia.architect.AppHarness.idleUntil;
import static com.obmetia.architect.AppHarness.lastToast;
import static com.obmetia.architect.AppHarness.tap;
import static com.obmetia.architect.AppHarness.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publish, pick managers, browse, view, confirm and delete projects. */
public class ProjectJobsTest extends AppTest {

    // ---------------------------------------------------------------- jobs

    @Test
    public void publishProjectWithManagerAndDatedSubProject() throws Exception {
        // The first home module key opens the publish screen.
        ProjectPublishActivity publish = openModule(AppHarness.login(AppHarness.ADMIN), R.string.home_itme1_key);
        type(publish, R.id.name_et, "Bridge");
        type(publish, R.id.content_et, "A new bridge");

        tap(publish, R.id.bindName_tv);
        GroupMemberActivity picker = AppHarness.follow(publish);
        // The list's adapter is read with wildcards, since only its data size is needed.
        BaseQuickAdapter<?, ?> people = adapter(picker.findViewById(R.id.recyclerView));
        assertTrue("laborers load", idleUntil(() -> people.getData().size() > 0, 5000));
        // A child id of 0 taps the whole first row, which ticks the first laborer.
        tapRow(picker.findViewById(R.id.recyclerView), 0, 0);
        tap(picker, R.id.commit_tv);
        // The picker finishes with its result, which must be handed back by hand before the
        // publish screen shows the name.
        giveResult(picker, publish);
        // The first seeded laborer's name is what the manager field shows.
        assertEquals("Larry Laborer", text(publish, R.id.bindName_tv));

        RecyclerView rows = publish.findViewById(R.id.recyclerView);
        // DatePickerDialog months count from 0, so month 2 is stored as the third month and month
        // 5 as the sixth, as the sub-project checks below show.
        pickDate(row(rows, 0).findViewById(R.id.startTime_tv), 2026, 2, 1);
        pickDate(row(rows, 0).findViewById(R.id.endTime_tv), 2026, 5, 30);
        ((android.widget.EditText) row(rows, 0).findViewById(R.id.name_et)).setText("Foundations");
        // The agreement tick is set before committing.
        tap(publish, R.id.agree_img);
        tap(publish, R.id.commit_tv);

        // A successful publish finishes the screen and shows the publish-success toast.
        assertTrue(idleUntil(publish::isFinishing, 5000));
        assertEquals(app().getString(R.string.publish_success), lastToast());
        // The list endpoint returns an array, which api() wraps under "data"; the first hit for
        // the search is taken as the new project.
        JsonObject p = api("GET", "projects?status=underway&q=Bridge", null, AppHarness.ADMIN).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Bridge", p.get("name").getAsString());
        JsonObject detail = api("GET", "projects/" + p.get("id").getAsInt(), null, AppHarness.ADMIN);
        JsonObject sub = detail.getAsJsonArray("subprojects").get(0).getAsJsonObject();
        assertEquals("Foundations", sub.get("content").getAsString());
        assertEquals("2026-03-01", sub.get("start").getAsString());
        assertEquals("2026-06-30", sub.get("end").getAsString());
        assertEquals("Larry Laborer", detail.getAsJsonArray("managers").get(0).getAsJsonObject().get("name").getAsString());
        // Projects published here come back with is_confirm "1".
        assertEquals("1", p.get("is_confirm").getAsString());
    }

    @Test
    public void publishRefusesEmptyNameThenEmptyContent() throws Exception {
        // The collaborator account can publish too; here the checks stop before any request.
        ProjectPublishActivity publish = openModule(AppHarness.login(AppHarness.COLLABORATOR), R.string.home_itme1_key);
        tap(publish, R.id.commit_tv);
        assertEquals(app().getString(R.string.publish_name_hint), lastToast());
        // The name check runs before the content check, so a name alone moves the refusal on to
        // the content hint.
        type(publish, R.id.name_et, "Only a name");
        tap(publish, R.id.commit_tv);
        assertEquals(app().getString(R.string.publish_content_hint), lastToast());
        assertFalse(publish.isFinishing());
    }

    @Test
    public void managerPickerWithNothingLoadedRefusesAndKeepsEarlierChoices() throws Exception {
        ProjectPublishActivity publish = openModule(AppHarness.login(AppHarness.ADMIN), R.string.home_itme1_key);
        tap(publish, R.id.bindName_tv);
        GroupMemberActivity picker = AppHarness.follow(publish);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // The picker's first page must load before a row can be ticked.
        assertTrue(idleUntil(() -> adapter(list).getData().size() > 0, 5000));
        tapRow(list, 0, 0);
        tap(picker, R.id.commit_tv);
        giveResult(picker, publish);
        // Opening the picker again passes on the earlier choice, so the first member should come
        // back already ticked.
        tap(publish, R.id.bindName_tv);
        GroupMemberActivity again = AppHarness.follow(publish);
        RecyclerView list2 = again.findViewById(R.id.recyclerView);
        assertTrue("the earlier choice comes back ticked", idleUntil(() -> adapter(list2).getData().size() > 0
                && ((com.obmetia.architect.bean.MembersBean) adapter(list2).getData().get(0)).isSelect(), 5000));
        // Clearing the adapter's data in place leaves the picker with nothing to commit, like a
        // list that loaded nothing.
        adapter(list2).getData().clear();
        tap(again, R.id.commit_tv);
        assertEquals(app().getString(R.string.group_member_select_hint), lastToast());
        // The refusal keeps the picker open, so the earlier choice is not replaced by an empty
        // one.
        assertFalse(again.isFinishing());
    }

    @Test
    public void browseUnderwayAndCompletedWithRefreshAndLoadMore() throws Exception {
        // Eleven extra underway projects guarantee more than one page of 10, so load more has
        // something to add.
        for (int i = 0; i < 11; i++) {
            project("Listed " + i);
        }
        int done = project("Finished one");
        // Confirming moves this project to the completed tab.
        confirmByApi(done);
        // The underway total, read with a page size of 100, bounds the second page: min(20,
        // underway) rows after load more.
        int underway = api("GET", "projects?status=underway&per_page=100", null, AppHarness.ADMIN).getAsJsonArray("data").size();

        ProjectManageActivity manage = openModule(AppHarness.login(AppHarness.ADMIN), R.string.home_itme2_key);
        ProjectManageFragment first = (ProjectManageFragment) manage.tabFragments.get(0);
        RecyclerView list = first.getView().findViewById(R.id.recyclerView);
        // The first page holds 10 rows.
        assertTrue(idleUntil(() -> adapter(list).getData().size() == 10, 5000));
        first.onLoadMore(first.getView().findViewById(R.id.refreshLayout));
        assertTrue("load more adds the next page", idleUntil(() -> adapter(list).getData().size() == Math.min(20, underway), 5000));
        // Refresh drops the appended page and reloads only the first 10.
        first.onRefresh(first.getView().findViewById(R.id.refreshLayout));
        assertTrue("refresh goes back to the first page", idleUntil(() -> adapter(list).getData().size() == 10, 5000));
        View card = row(list, 0);
        assertEquals(app().getString(R.string.project_status1), ((TextView) card.findViewById(R.id.status_tv)).getText().toString());
        // Underway cards show the status text and the button row.
        assertEquals(View.VISIBLE, card.findViewById(R.id.button_ll).getVisibility());

        ((androidx.viewpager.widget.ViewPager) manage.findViewById(R.id.vp)).setCurrentItem(1);
        // The second tab lists completed projects; switching the pager makes it load.
        ProjectManageFragment second = (ProjectManageFragment) manage.tabFragments.get(1);
        RecyclerView done2 = second.getView().findViewById(R.id.recyclerView);
        assertTrue(idleUntil(() -> titles(done2).contains("Finished one"), 5000));
        // A project that is still underway must not show on the completed tab.
        assertFalse(titles(done2).contains("Listed 0"));
        View finished = row(done2, titles(done2).indexOf("Finished one"));
        assertEquals(app().getString(R.string.project_status2), ((TextView) finished.findViewById(R.id.status_tv)).getText().toString());
        // A completed card has no confirm button.
        assertEquals(View.GONE, finished.findViewById(R.id.agree_tv).getVisibility());
    }

    @Test
    public void viewProjectShowsSubProjectsAndOwnerButtons() throws Exception {
        // The project helper seeds one sub-project with content Walls and a start and end date,
        // which the detail row shows joined by the time_center string.
        int id = project("Viewed");
        ProjectDetailActivity detail = detailOf(AppHarness.ADMIN, "Viewed");
        assertEquals(id, detail.projectId);
        assertTrue(idleUntil(() -> detail.detailAdapter.getData().size() == 1, 5000));
        View sub = row(detail.findViewById(R.id.recyclerView), 0);
        assertEquals("Walls", ((TextView) sub.findViewById(R.id.content_tv)).getText().toString());
        assertEquals("2026-01-02" + app().getString(R.string.time_center) + "2026-02-03",
                ((TextView) sub.findViewById(R.id.time_tv)).getText().toString());
        assertEquals("Viewed", detail.titleTv.getText().toString());
        // The owner shown is the admin account that created the project through the API.
        assertEquals("Alice Admin", detail.nameTv.getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.button_ll).getVisibility());
        // The owner sees both the button row and the confirm button.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.agree_tv).getVisibility());
    }

    @Test
    public void othersSeeNoOwnerButtonsOnTheDetail() throws Exception {
        project("Not yours");
        ProjectDetailActivity detail = detailOf(AppHarness.COLLABORATOR, "Not yours");
        assertTrue(idleUntil(() -> "Not yours".equals(detail.titleTv.getText().toString()), 5000));
        // Another account gets the same detail without the owner's button row.
        assertEquals(View.GONE, detail.findViewById(R.id.button_ll).getVisibility());
    }

    @Test
    public void confirmProjectWithSmsCodeAfterAnEmptyCodeIsRefused() throws Exception {
        int id = project("To confirm");
        ProjectDetailActivity detail = detailOf(AppHarness.ADMIN, "To confirm");
        assertTrue(idleUntil(() -> detail.findViewById(R.id.button_ll).getVisibility() == View.VISIBLE, 5000));
        tap(detail, R.id.agree_tv);
        // Tapping confirm first asks through a common dialog.
        CommonDialog ask = (CommonDialog) AppHarness.shownDialog();
        assertEquals(app().getString(R.string.project_comfirm_hint), ask.getTitleView().getText().toString());
        tap(ask.getOkView());
        // Accepting the question opens the phone-code dialog.
        VerifyPhoneDialog code = (VerifyPhoneDialog) AppHarness.shownDialog();
        // The first element of the account array is its phone number, which the code dialog shows.
        assertEquals(AppHarness.ADMIN[0], ((TextView) code.findViewById(R.id.phone_tv)).getText().toString());
        // A frame is needed so the dialog window has been laid out before its width is compared.
        AppHarness.frame();
        assertEquals("a sheet the screen's width", detail.getWindow().getDecorView().getWidth(), code.getWindow().getDecorView().getWidth());
        // Pressing sure with no code entered is refused with the authcode toast.
        tap(code.sureButton);
        assertEquals(app().getString(R.string.authcode), lastToast());
        // The code in use before sending is recorded, so the wait below only passes once a new
        // code arrives.
        String before = server.BackendServer.lastCaptcha(AppHarness.ADMIN[0]);
        tap(code.sendCodeView);
        assertTrue("a code is sent", idleUntil(() -> server.BackendServer.lastCaptcha(AppHarness.ADMIN[0]) != null
                && !server.BackendServer.lastCaptcha(AppHarness.ADMIN[0]).equals(before), 5000));
        // Once sent, canSend stays false while the resend countdown runs.
        assertTrue("the resend countdown runs", idleUntil(() -> !code.canSend, 5000));
        code.passwordEdit.setText(server.BackendServer.lastCaptcha(AppHarness.ADMIN[0]));
        tap(code.sureButton);
        assertTrue(idleUntil(() -> app().getString(R.string.comfirm_success).equals(lastToast()), 5000));
        assertFalse(code.isShowing());
        // The detail screen sets a result whose "operate" extra is the confirm string, for the
        // list that opened it.
        assertEquals(app().getString(R.string.comfirm), shadowOf(detail).getResultIntent().getStringExtra("operate"));
        assertEquals(View.GONE, detail.findViewById(R.id.agree_tv).getVisibility());
        // The backend now reports the project as completed.
        assertEquals("completed", api("GET", "projects/" + id, null, AppHarness.ADMIN).get("status").getAsString());
    }

    @Test
    public void deleteProjectFromItsCardAfterTheConfirmDialog() throws Exception {
        int id = project("To delete");
        ProjectManageActivity manage = openModule(AppHarness.login(AppHarness.ADMIN), R.string.home_itme2_key);
        ProjectManageFragment first = (ProjectManageFragment) manage.tabFragments.get(0);
        RecyclerView list = first.getView().findViewById(R.id.recyclerView);
        shown(first, "To delete");
        // The card's refuse_tv is its delete button.
        tapRow(list, titles(list).indexOf("To delete"), R.id.refuse_tv);
        CommonDialog ask = (CommonDialog) AppHarness.shownDialog();
        assertEquals(app().getString(R.string.delete_hint), ask.getTitleView().getText().toString());
        tap(ask.getOkView());
        assertTrue(idleUntil(() -> !titles(list).contains("To delete"), 5000));
        assertEquals(app().getString(R.string.delete_success), lastToast());
        // The id must be gone from the backend list, read with a page size of 100.
        for (com.google.gson.JsonElement p : api("GET", "projects?per_page=100", null, AppHarness.ADMIN).getAsJsonArray("data")) {
            assertNotEquals(id, p.getAsJsonObject().get("id").getAsInt());
        }
    }

    // ---------------------------------------------------------------- helpers

    /** A project as a prior publish leaves it, with one dated sub-project; gives its id. */
    static int project(String name) throws Exception {
        // Creates the project with is_confirm "1", an empty managers string and one sub-project,
        // as a publish would.
        api("POST", "projects", "{\"name\":\"" + name + "\",\"content\":\"About " + name + "\",\"managers\":\"\",\"is_confirm\":\"1\","
                + "\"subprojects\":[{\"content\":\"Walls\",\"start\":\"2026-01-02\",\"end\":\"2026-02-03\"}]}", AppHarness.ADMIN);
        // Spaces in the name become %20 for the query, and only an exact name match is returned,
        // so other names that contain the searched one are skipped.
        for (com.google.gson.JsonElement p : api("GET", "projects?per_page=100&q=" + name.replace(" ", "%20"), null, AppHarness.ADMIN).getAsJsonArray("data")) {
            if (name.equals(p.getAsJsonObject().get("name").getAsString())) {
                return p.getAsJsonObject().get("id").getAsInt();
            }
        }
        // Fails the test with the name when no exact match is listed.
        throw new AssertionError(name);
    }

    /**
     * The code must be sent first, since the confirm call reads the latest code the backend
     * recorded for the admin's phone.
     */
    static void confirmByApi(int id) throws Exception {
        api("POST", "common/captcha/send", "{\"mobile\":\"" + AppHarness.ADMIN[0] + "\",\"event\":\"verify_project_confirm\"}", AppHarness.ADMIN);
        api("PUT", "projects/" + id + "/confirm", "{\"captcha\":\"" + server.BackendServer.lastCaptcha(AppHarness.ADMIN[0]) + "\"}", AppHarness.ADMIN);
    }

    /** Opens a project's detail as the user does: project management, its card on the underway tab. */
    static ProjectDetailActivity detailOf(String[] account, String name) throws Exception {
        // Logs in as the given account and opens project management from the second home module.
        ProjectManageActivity manage = openModule(AppHarness.login(account), R.string.home_itme2_key);
        ProjectManageFragment first = (ProjectManageFragment) manage.tabFragments.get(0);
        RecyclerView list = first.getView().findViewById(R.id.recyclerView);
        shown(first, name);
        // Child id 0 taps the card itself, which opens the detail screen.
        tapRow(list, titles(list).indexOf(name), 0);
        return AppHarness.follow(manage);
    }

    /** Scrolls the list on (load more) until the named project's card is there. */
    static void shown(ProjectManageFragment tab, String name) {
        // Tries up to 10 times: each try waits 3000 ms for the name, then asks for the next page.
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        for (int i = 0; i < 10 && !idleUntil(() -> titles(list).contains(name), 3000); i++) {
            tab.onLoadMore(tab.getView().findViewById(R.id.refreshLayout));
        }
        // Fails with the project name if 10 pages of load more never showed it.
        assertTrue(name, titles(list).contains(name));
    }

    /**
     * Card titles in data order, so an index here is a data position that row() and tapRow()
     * accept.
     */
    static java.util.List<String> titles(RecyclerView list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (Object o : adapter(list).getData()) {
            // Each data item is cast to the project list bean; any other item type would throw
            // here.
            out.add(((com.obmetia.architect.bean.ProjectListBean.DataBean) o).getName());
        }
        return out;
    }

    /** Opens a home module of the main screen by its key, as a tap on its tile does. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A openModule(Activity main, int keyRes) throws Exception {
        String key = app().getString(keyRes);
        // One-element arrays let the polling lambda store the grid and position it finds.
        final RecyclerView[] grid = new RecyclerView[1];
        final int[] at = {-1};
        // A short idle lets the main screen attach its fragments before polling starts.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertTrue("module " + key + " shown", idleUntil(() -> {
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment && f.getView() != null) {
                    grid[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            // Until the home fragment's grid and its adapter exist, the data counts as empty and
            // polling goes on.
            java.util.List<?> data = grid[0] == null || grid[0].getAdapter() == null ? java.util.Collections.emptyList() : adapter(grid[0]).getData();
            for (int i = 0; i < data.size(); i++) {
                // Tiles are matched by their module key, not by position, so the grid's order does
                // not matter.
                if (key.equals(((com.obmetia.architect.bean.CompanyShowBean.ModulesBean.HomeBean) data.get(i)).getKey())) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        }, 10000));
        // Taps the tile's home_item_ll at the found position, then takes the next activity started
        // from main within 5000 ms, cast to the caller's type without a check.
        tapRow(grid[0], at[0], R.id.home_item_ll);
        return (A) AppHarness.awaitNext(main, 5000);
    }

    static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** The row view of a data position (after the adapter's headers), scrolled onto the screen. */
    static View row(RecyclerView list, int position) {
        // Adds the adapter's header count: with one header, data position 0 is adapter position 1.
        return AppHarness.scrollTo(list, position + adapter(list).getHeaderLayoutCount());
    }

    /** Taps a row (child 0) or one of its children. */
    static void tapRow(RecyclerView list, int position, int childId) {
        View row = row(list, position);
        // A child id of 0 means the row view itself.
        tap(childId == 0 ? row : row.findViewById(childId));
    }

    /** Taps a date field, then sets the shown date picker's day and presses its OK (month 0-based). */
    static void pickDate(View field, int year, int month, int day) {
        tap(field);
        DatePickerDialog dialog = (DatePickerDialog) AppHarness.shownDialog();
        // The month is 0-based, as DatePickerDialog expects.
        dialog.updateDate(year, month, day);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Hands a finished screen's result back to the screen that started it. */
    static void giveResult(Activity from, Activity to) {
        // The screen must already be finishing, or it has set no final result to pass on.
        assertTrue(from.isFinishing());
        // Delivers the result to the starter with the started screen's own intent, result code and
        // result intent.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        // Idling the main looper runs the work the starter posts on receiving the result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /** A call to the stand-in backend as the given seeded user; gives the envelope's data. */
    static JsonObject api(String method, String path, String json, String[] account) throws Exception {
        // Each call carries a token for the given account and returns the response's data part.
        com.google.gson.JsonElement data = AppHarness.data(method, path, AppHarness.token(account), json);
        // Object data comes back as is; an array is wrapped under "data", so callers always get a
        // JsonObject.
        return data.isJsonObject() ? data.getAsJsonObject() : wrap(data.getAsJsonArray());
    }

    private static JsonObject wrap(JsonArray a) {
        JsonObject o = new JsonObject();
        o.add("data", a);
        return o;
    }
}
