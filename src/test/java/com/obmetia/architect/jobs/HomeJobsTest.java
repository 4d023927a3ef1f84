/*
 * Drives the home, company-switch, Me, approvals and warehouse tabs under Robolectric against the
 * backend that AppHarness reaches, and supplies the static helpers that MeJobsTest imports. The
 * backend helpers build URL-encoded form bodies, register fresh accounts, and insert records
 * straight into the backend's private store by reflection. The screen helpers log in, advance the
 * main looper, find fragments and read list rows. Each test logs in through main, then waits in
 * homeGrid for its role's module count as the sign that company data has arrived. It then switches
 * tabs and checks what the lists show or which activity a tap starts. freshProcess separates
 * phases that log in another account or rebuild MainActivity.
 */
package com.obmetia.architect.jobs;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obmetia.architect.AppHarness;
import com.obmetia.architect.AppTest;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.activity.DataBankActivity;
import com.obmetia.architect.activity.LoginActivity;
import com.obmetia.architect.activity.MainActivity;
import com.obmetia.architect.activity.ProjectManageActivity;
import com.obmetia.architect.activity.WarehouseActivity;
import com.obmetia.architect.activity.WarehouseRecordActivity;
import com.obmetia.baseliabrary.bean.UserInfoBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog.CompanyListDialog;
import app.ui.fragment.ApprovalFragment;
import app.ui.fragment.HomeFragment;
import app.ui.fragment.MineFragment;
import app.ui.fragment.ProjectManageFragment;
import app.ui.fragment.WarehouseManageFragment;

import static com.obmetia.architect.AppHarness.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home modules, switching the company, the Me summary, the approvals overview, the warehouse menu. */
public class HomeJobsTest extends AppTest {
    /**
     * This counter is shared by every test here and by MeJobsTest through newUser. It is seeded
     * from the clock so that mobiles and project names differ between runs, and it is incremented
     * before each use so that no two calls in one run get the same value.
     */
    private static long serial = System.nanoTime() % 1000000;

    // ------------------------------------------------------------------ the backend

    /** One form request to the stand-in backend as a client; gives the envelope. */
    static JsonObject call(String method, String path, String token, String... form) throws Exception {
        // The varargs become a form body first. With no pairs, form returns null, and that null is
        // what AppHarness receives as the body.
        return AppHarness.request(method, path, token, form(form));
    }

    /**
     * Builds the body the same way as call, but returns what AppHarness.data extracts instead of
     * the whole envelope. Callers read fields and arrays straight from it, for example
     * getAsJsonArray("data") on a list.
     */
    static JsonElement data(String method, String path, String token, String... form) throws Exception {
        return AppHarness.data(method, path, token, form(form));
    }

    /** Pairs of names and values as a form body, or none. */
    private static String form(String... form) throws Exception {
        // The arguments must alternate name and value. An odd count throws
        // ArrayIndexOutOfBoundsException when form[i + 1] is read.
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            // Only values are URL-encoded; names are appended as given. The '&' is left out before
            // the first pair, so ("a", "x y", "b", "1") becomes "a=x+y&b=1".
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        // Returns null rather than an empty string when no pairs were given.
        return form.length > 0 ? body.toString() : null;
    }

    /** A new account registered as the app registers one (SMS code, then mobile, code, password). */
    static String[] newUser() throws Exception {
        // The modulo keeps the suffix within eight digits and %08d pads it. For example, serial
        // 4521 becomes 4522 and yields the eleven-character mobile 13900004522.
        String mobile = "139" + String.format("%08d", ++serial % 100000000);
        // The code must be requested first, because registration is checked against the code the
        // backend recorded for this mobile.
        data("POST", "common/captcha/send", null, "mobile", mobile, "event", "verify_regist");
        data("POST", "auth/register", null, "mobile", mobile, "captcha",
                server.BackendServer.lastCaptcha(mobile), "password", "secret123");
        // Returns the mobile and password, which is the form main, AppHarness.login and token take
        // as an account.
        return new String[]{mobile, "secret123"};
    }

    /** Puts a record into the backend's store (companies, members, invites), as its data would hold it. */
    static JsonObject record(String collection, Object... kv) throws Exception {
        JsonObject o = new JsonObject();
        // kv alternates names and values. Numbers are stored as JSON numbers and every other value
        // is cast to String, so any other type throws ClassCastException, and an odd count throws
        // on kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Number) {
                o.addProperty((String) kv[i], (Number) kv[i + 1]);
            } else {
                o.addProperty((String) kv[i], (String) kv[i + 1]);
            }
        }
        // Reaches the private store field of backend 0 and calls its insert method by reflection,
        // bypassing the HTTP API. This creates rows, such as invites, that no request in these
        // tests creates.
        Field f = server.BackendServer.class.getDeclaredField("store");
        f.setAccessible(true);
        Object store = f.get(AppHarness.backend(0));
        Method insert = store.getClass().getDeclaredMethod("insert", String.class, JsonObject.class);
        insert.setAccessible(true);
        // Returns whatever insert gives back; callers read the new row's id from it with id().
        return (JsonObject) insert.invoke(store, collection, o);
    }

    static int id(JsonObject o) {
        // The object needs an "id" member; without one, get returns null and getAsInt throws
        // NullPointerException.
        return o.get("id").getAsInt();
    }

    // ------------------------------------------------------------------ the app's screens

    @SuppressWarnings("unchecked")
    static <F> F fragment(FragmentActivity activity, Class<F> type) {
        // Checks only the fragments the activity's support FragmentManager holds directly and
        // returns the first that is an instance of the type, so a subclass also matches.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
        }
        // Failing with the type's simple name makes a missing tab fragment show up clearly in the
        // test report.
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void tab(MainActivity main, int id) {
        ((RadioButton) main.findViewById(id)).setChecked(true);
        // Checking the radio button is how the tests switch tabs. Running the app for 200 ms lets
        // the change take effect before the caller looks up the tab's fragment.
        AppHarness.idle(200);
    }

    /** The row of a list at a position, scrolled onto the screen. */
    static View row(RecyclerView list, int position) {
        View row = AppHarness.scrollTo(list, position);
        // scrollTo can give null when no view is bound for the position; this assert turns that
        // into a failure that names the position.
        assertNotNull("row " + position + " is shown", row);
        return row;
    }

    /** The titles (title_tv) of a list's rows, as shown. */
    static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Loops over the adapter's data size rather than the child count, so rows below the
        // visible area are scrolled in and read too.
        for (int i = 0; i < size(list); i++) {
            TextView t = row(list, i).findViewById(R.id.title_tv);
            // Rows without a title_tv are skipped, so the result can be shorter than the list.
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /**
     * Resolves string resources in the given order, so expected menu titles come from the same
     * resources the screens use and no literal text is needed.
     */
    static List<String> names(Context c, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(c.getString(id));
        }
        return out;
    }

    static MainActivity main(String[] account) throws Exception {
        // Fails at once if logging in yields no main activity. settle then lets MainActivity's
        // delayed first-tab message run, so the tab fragments exist before the caller uses them.
        MainActivity main = AppHarness.login(account);
        assertNotNull("logged in", main);
        settle();
        return main;
    }

    /** Lets the time pass that the screens' delayed messages wait for (MainActivity opens its first tab 50 ms on). */
    static void settle() {
        // idleFor moves the paused main looper's clock on by 100 ms and runs every message due in
        // that span. That covers the 50 ms delay with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static int size(RecyclerView list) {
        // Counts the adapter's data items, not its views, so header rows are not included; the
        // income test offsets by getHeaderLayoutCount for this reason. The cast requires the
        // list's adapter to be a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static RecyclerView homeGrid(MainActivity main, int modules) {
        // The grid only reaches its role's count (admin 12 or 9, storekeeper 5, laborer 4 in these
        // tests) once the company's data has loaded, so reaching it serves as the readiness
        // signal. The wait gives up after 10 s.
        RecyclerView grid = fragment(main, HomeFragment.class).binding.recyclerView;
        assertTrue("the home grid shows " + modules + " modules",
                AppHarness.idleUntil(() -> size(grid) == modules, 10000));
        return grid;
    }

    static String homeTitle(MainActivity main) {
        // The home title shows the name of the company currently in use.
        return ((TextView) main.findViewById(R.id.homeTitle_tv)).getText().toString();
    }

    // ------------------------------------------------------------------

    @Test
    public void homeShowsTheModulesOfMyRoleAndEachOpensItsScreen() throws Exception {
        MainActivity main = main(AppHarness.STOREKEEPER);
        // The storekeeper's grid has five modules.
        RecyclerView grid = homeGrid(main, 5);
        assertEquals(Arrays.asList("Material records", "Materials and tools", "Stock", "Expenses", "Data bank"), titles(grid));
        // Icons load asynchronously, so this polls until each of the five rows' logo views holds a
        // bitmap drawable rather than checking once.
        assertTrue("each module shows its icon", AppHarness.idleUntil(() -> java.util.stream.IntStream.range(0, 5)
                .allMatch(i -> MeJobsTest.shown(row(grid, i).findViewById(R.id.logo_iv))), 10000));
        // By the assert's own message this value follows the role. The storekeeper gives 3 here;
        // elsewhere the admin gives 1, the laborer 2, and the admin in the second company 4.
        assertEquals("the role is kept", 3, MyApplication.getCurrentTab());
        assertEquals("Demo Construction Co.", homeTitle(main));
        // Row 4 is the last module, the data bank, per the titles checked just above.
        AppHarness.tap(row(grid, 4).findViewById(R.id.home_item_ll));
        Activity next = AppHarness.awaitNext(main, 5000);
        assertTrue(String.valueOf(next), next instanceof DataBankActivity);
        // The started screen receives the grid row's title as its "title" extra.
        assertEquals("Data bank", next.getIntent().getStringExtra("title"));
    }

    @Test
    public void eachModuleOpensItsScreenModulesDifferByRoleAndAskForALoginOnceItIsGone() throws Exception {
        MainActivity main = main(AppHarness.ADMIN);
        // The admin sees all twelve modules in the first company.
        RecyclerView all = homeGrid(main, 12);
        assertEquals(1, MyApplication.getCurrentTab());
        // The activity names are listed in grid order. Row i must start
        // "com.obmetia.architect.activity." + screens[i] + "Activity"; for example, row 0 starts
        // ProjectPublishActivity.
        String[] screens = {"ProjectPublish", "ProjectManage", "StepPublish", "WorkList", "TaskList", "Performance",
                "GetAndReturnMaterial", "GroupManage", "MaterialAndTool", "Stock", "Expense", "DataBank"};
        List<String> titles = titles(all);
        for (int i = 0; i < screens.length; i++) {
            AppHarness.tap(row(all, i).findViewById(R.id.home_item_ll));
            // getNextStartedActivity takes the recorded start off the queue, so each loop pass
            // sees only the start its own tap caused.
            android.content.Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(titles.get(i), "com.obmetia.architect.activity." + screens[i] + "Activity", opened.getComponent().getClassName());
            assertEquals(titles.get(i), opened.getStringExtra("title"));
        }
        // Resets app state before logging in as another role.
        AppHarness.freshProcess();
        main = main(AppHarness.LABORER);
        RecyclerView grid = homeGrid(main, 4);
        assertEquals(Arrays.asList("Tasks", "Material records", "Expenses", "Data bank"), titles(grid));
        assertEquals(2, MyApplication.getCurrentTab());
        // the login is gone (token cleared): a module asks to log in and opens nothing
        AppHarness.app().getSharedPreferences("user", 0).edit().remove("Authorization").commit();
        MyApplication.authorization = "";
        AppHarness.tap(row(grid, 0).findViewById(R.id.home_item_ll));
        assertEquals(main.getString(R.string.login_hint), AppHarness.lastToast());
        // A null means the tap started no activity at all.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ------------------------------------------------------------------

    @Test
    public void switchingTheCompanyChangesTitleModulesAndDataAndIsRemembered() throws Exception {
        MainActivity main = main(AppHarness.ADMIN);
        homeGrid(main, 12);
        // With no choice made, the first company in the user's list is used, and getCompany then
        // holds its id as the string "1".
        assertEquals("the first company is taken", "Demo Construction Co.", homeTitle(main));
        assertEquals("1", MyApplication.getCompany());

        // This only marks row 1. The dialog stays open, and the choice is applied when it is
        // closed.
        CompanyListDialog dialog = pickCompany(main, 1);
        assertEquals(Arrays.asList("Demo Construction Co.", "Harbor Builders Ltd."), AppHarness.texts(dialog.recyclerView));
        // The marked row shows its select_iv.
        assertEquals("marked", View.VISIBLE, row(dialog.recyclerView, 1).findViewById(R.id.select_iv).getVisibility());
        AppHarness.tap(dialog.findViewById(R.id.close_iv));
        assertFalse(dialog.isShowing());

        // the admin is a collaborator there: the Company header picks its modules, approvals and projects
        homeGrid(main, 9);
        assertEquals("Harbor Builders Ltd.", homeTitle(main));
        assertEquals("2", MyApplication.getCompany());
        assertEquals(4, MyApplication.getCurrentTab());
        tab(main, R.id.order_rb);
        RecyclerView approvals = fragment(main, ApprovalFragment.class).binding.recyclerView;
        // The second company's approvals tab has four categories for this user.
        assertTrue(AppHarness.idleUntil(() -> size(approvals) == 4, 10000));
        tab(main, R.id.home_rb);
        ProjectManageActivity projects = ProjectJobsTest.openModule(main, R.string.home_itme2_key);
        RecyclerView list = ((ProjectManageFragment) projects.tabFragments.get(0)).getView().findViewById(R.id.recyclerView);
        // The projects module now lists only the second company's project.
        assertTrue(AppHarness.idleUntil(() -> ProjectJobsTest.titles(list).equals(Arrays.asList("Harbor pier")), 10000));

        // a new process opens on the chosen company; switching back gives the first company's again
        AppHarness.freshProcess();
        // The activity is built without logging in again, so the second company expected next can
        // only come from what the app stored before the reset.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        homeGrid(again, 9);
        assertEquals("Harbor Builders Ltd.", homeTitle(again));
        // Marking row 0 and closing switches back, and the grid returns to twelve modules.
        AppHarness.tap(pickCompany(again, 0).findViewById(R.id.close_iv));
        homeGrid(again, 12);
        assertEquals("Demo Construction Co.", homeTitle(again));
        assertEquals("1", MyApplication.getCompany());

        // a remembered company the user no longer belongs to gives way to the first one
        AppHarness.freshProcess();
        // "99" is stored before MainActivity starts as an id outside the admin's companies. The
        // app then falls back to the first company and stores "1" again.
        MyApplication.setCompany("99");
        MainActivity gone = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        homeGrid(gone, 12);
        assertEquals("Demo Construction Co.", homeTitle(gone));
        assertEquals("1", MyApplication.getCompany());
    }

    /** Opens the company list from the home title and marks the company at the position. */
    static CompanyListDialog pickCompany(MainActivity main, int position) {
        // Tapping the home title opens the company list, and shownDialog gives the dialog
        // currently showing.
        AppHarness.tap(main, R.id.title_ll);
        CompanyListDialog dialog = (CompanyListDialog) AppHarness.shownDialog();
        assertNotNull("the company list opens", dialog);
        // Tapping a row marks that company without closing the dialog. The dialog is returned so
        // the caller can close it and apply the choice.
        AppHarness.tap(row(dialog.recyclerView, position));
        return dialog;
    }

    @Test
    public void closingTheCompanyListKeepsTheMarkedCompany() throws Exception {
        MainActivity main = main(AppHarness.COLLABORATOR);
        // The collaborator's home shows nine modules in the first company.
        homeGrid(main, 9);
        AppHarness.tap(main, R.id.title_ll);
        CompanyListDialog dialog = (CompanyListDialog) AppHarness.shownDialog();
        List<UserInfoBean.CompaniesBean> reported = new ArrayList<>();
        // The dialog's listener is wrapped so each reported company is recorded and still passed
        // on; the home screen applies it as usual.
        CompanyListDialog.OnCompanySelectListener home = dialog.listener;
        dialog.listener = c -> {
            reported.add(c);
            home.onCompanySelected(c);
        };
        // The dialog is closed without tapping a row. It still reports exactly one company, the
        // already marked one with id 1, and the home title and stored company stay unchanged.
        AppHarness.tap(dialog.findViewById(R.id.close_iv));
        assertEquals(1, reported.size());
        assertEquals(1, reported.get(0).getId());
        assertEquals("Demo Construction Co.", homeTitle(main));
        assertEquals("1", MyApplication.getCompany());
    }

    // ------------------------------------------------------------------

    @Test
    public void meTabShowsMyProfileAndTheMenuOfMyRole() throws Exception {
        MainActivity main = main(AppHarness.ADMIN);
        homeGrid(main, 12);
        tab(main, R.id.me_rb);
        MineFragment me = fragment(main, MineFragment.class);
        // The profile loads asynchronously, so this polls for the nickname before checking the
        // mobile in hintTv and the visible role tag.
        assertTrue(AppHarness.idleUntil(() -> "Alice Admin".equals(me.binding.nicknameTv.getText().toString()), 10000));
        assertEquals("13800000001", me.binding.hintTv.getText().toString());
        assertEquals(View.VISIBLE, me.binding.tagLl.getVisibility());
        // The admin's menu has all four entries, in resource order.
        assertEquals(names(main, R.string.mine_other1, R.string.mine_other2, R.string.mine_other3, R.string.mine_other4),
                titles(me.binding.mineItemAboutLiveRv));
        // Tapping the header opens PersonSettingActivity, checked by class name from the recorded
        // intent.
        AppHarness.tap(me.binding.headerLl);
        assertEquals("com.obmetia.architect.activity.PersonSettingActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        AppHarness.freshProcess();
        main = main(AppHarness.COLLABORATOR);
        homeGrid(main, 9);
        tab(main, R.id.me_rb);
        MineFragment other = fragment(main, MineFragment.class);
        assertTrue(AppHarness.idleUntil(() -> "Cora Collaborator".equals(other.binding.nicknameTv.getText().toString()), 10000));
        // The collaborator's menu is the admin's menu without the mine_other2 income entry.
        assertEquals("no income entry but for the admin",
                names(main, R.string.mine_other1, R.string.mine_other3, R.string.mine_other4),
                titles(other.binding.mineItemAboutLiveRv));
    }

    @Test
    public void meTabWithoutALoginSaysSoAndItsHeaderOpensTheLogin() throws Exception {
        // Accepting the terms lets MainActivity open with no login at all.
        AppHarness.termsAccepted();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        tab(main, R.id.me_rb);
        MineFragment me = fragment(main, MineFragment.class);
        // With no login, the nickname shows the withoutLogin text, the role tag is GONE, and the
        // header leads to LoginActivity.
        assertEquals(main.getString(R.string.withoutLogin), me.binding.nicknameTv.getText().toString());
        assertEquals(View.GONE, me.binding.tagLl.getVisibility());
        AppHarness.tap(me.binding.headerLl);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // ------------------------------------------------------------------

    @Test
    public void approvalsTabShowsCategoriesWithPendingCountsAndRefreshesOnPull() throws Exception {
        String admin = token(AppHarness.ADMIN);
        // The serial makes the name unique, so the search below matches only this project.
        String project = "Counted project " + (++serial);
        data("POST", "projects", token(AppHarness.COLLABORATOR), "name", project, "content", "c");
        // Stays -1 if the project is not found among the admin's underway projects. per_page=1000
        // fetches them in one page.
        int projectId = -1;
        for (JsonElement p : data("GET", "projects?status=underway&per_page=1000", admin).getAsJsonObject()
                .getAsJsonArray("data")) {
            if (project.equals(p.getAsJsonObject().get("name").getAsString())) {
                projectId = p.getAsJsonObject().get("id").getAsInt();
            }
        }
        MainActivity main = main(AppHarness.ADMIN);
        homeGrid(main, 12);
        tab(main, R.id.order_rb);
        ApprovalFragment approvals = fragment(main, ApprovalFragment.class);
        // The admin sees five approval categories.
        assertTrue(AppHarness.idleUntil(() -> approvals.checkAdapter.getData().size() == 5, 10000));
        // The counts are read from the backend. The test waits for the expense count to match,
        // then compares every key, and count's -1 for a missing key makes any category that is not
        // shown fail.
        JsonObject counts = data("GET", "approvals/numbers", admin).getAsJsonObject();
        int before = counts.get("reimbursement_approval").getAsInt();
        assertTrue(AppHarness.idleUntil(() -> count(approvals, "reimbursement_approval") == before, 5000));
        for (String key : counts.keySet()) {
            assertEquals(key, counts.get(key).getAsInt(), count(approvals, key));
        }
        assertEquals(Arrays.asList("Task approval", "Task acceptance", "Material pick-up", "Purchases", "Expenses"),
                titles(approvals.binding.recyclerView));

        // The expense fields go in the query string, and the form carries a single "x=" pair. It
        // is filed by a laborer on the project found above.
        data("POST", "reimbursements?project_id=" + projectId + "&name=Fuel&money=12.5&remark=r&images=",
                token(AppHarness.LABORER), "x", "");
        // Calls the refresh handler directly, in place of a pull gesture.
        approvals.onRefresh(approvals.binding.refreshLayout);
        assertTrue("the pull shows the new pending expense",
                AppHarness.idleUntil(() -> count(approvals, "reimbursement_approval") == before + 1, 10000));
        // The fifth row shows the count followed by check_num_right; for example, before = 2 gives
        // "3" plus that suffix.
        assertEquals((before + 1) + main.getString(R.string.check_num_right),
                ((TextView) row(approvals.binding.recyclerView, 4).findViewById(R.id.content_tv)).getText().toString());
    }

    static int count(ApprovalFragment approvals, String key) {
        // A linear search by key.
        for (com.obmetia.architect.bean.CompanyShowBean.ModulesBean.ApprovalBean b : approvals.checkAdapter.getData()) {
            if (key.equals(b.getKey())) {
                return b.getNum();
            }
        }
        // -1 marks a key that is not shown, which keeps it distinct from a pending count of 0.
        return -1;
    }

    @Test
    public void approvalsTabListsOnlyTheCategoriesOfMyRole() throws Exception {
        MainActivity main = main(AppHarness.STOREKEEPER);
        homeGrid(main, 5);
        tab(main, R.id.order_rb);
        ApprovalFragment approvals = fragment(main, ApprovalFragment.class);
        // The storekeeper's approvals list has only the material pick-up category.
        assertTrue(AppHarness.idleUntil(() -> approvals.checkAdapter.getData().size() == 1, 10000));
        assertEquals(Arrays.asList("Material pick-up"), titles(approvals.binding.recyclerView));
    }

    // ------------------------------------------------------------------ warehouse tab

    @Test
    public void warehouseMenuIsFullForTheStorekeeperAndOpensStockIn() throws Exception {
        MainActivity main = main(AppHarness.STOREKEEPER);
        homeGrid(main, 5);
        tab(main, R.id.library_rb);
        RecyclerView menu = fragment(main, WarehouseManageFragment.class).binding.recyclerView;
        // The storekeeper gets the full four-entry menu in resource order. Tapping the total view
        // of row 0, stock in, opens WarehouseActivity.
        assertEquals(names(main, R.string.stock_into, R.string.stock_out, R.string.record_get, R.string.record_back), titles(menu));
        AppHarness.tap(row(menu, 0).findViewById(R.id.total));
        Activity next = AppHarness.awaitNext(main, 5000);
        assertTrue(String.valueOf(next), next instanceof WarehouseActivity);
    }

    @Test
    public void warehouseMenuHoldsTheRecordsForTheAdminAndNothingForOthers() throws Exception {
        MainActivity main = main(AppHarness.ADMIN);
        homeGrid(main, 12);
        tab(main, R.id.library_rb);
        RecyclerView menu = fragment(main, WarehouseManageFragment.class).binding.recyclerView;
        // The admin gets only the two record entries. Row 1 opens WarehouseRecordActivity titled
        // with record_back.
        assertEquals(names(main, R.string.record_get, R.string.record_back), titles(menu));
        AppHarness.tap(row(menu, 1).findViewById(R.id.total));
        Activity next = AppHarness.awaitNext(main, 5000);
        assertTrue(String.valueOf(next), next instanceof WarehouseRecordActivity);
        assertEquals(main.getString(R.string.record_back), next.getIntent().getStringExtra("title"));

        AppHarness.freshProcess();
        main = main(AppHarness.LABORER);
        homeGrid(main, 4);
        tab(main, R.id.library_rb);
        BaseQuickAdapter<?, ?> empty = (BaseQuickAdapter<?, ?>) fragment(main, WarehouseManageFragment.class)
                .binding.recyclerView.getAdapter();
        // The laborer's warehouse adapter holds no data at all.
        assertEquals(0, empty.getData().size());
    }
}
