/*
 * Runs screens started straight from an Intent through their user flows against the backend that
 * AppHarness runs, and checks toasts, finishing state, result codes, adapter data and records
 * fetched back from the backend. Most tests first log in as one of AppHarness's roles, seed any
 * records they need through backend calls borrowed from sibling job tests, then build the screen
 * with open, which sets the activity up and idles briefly. Image choices go through pick, which
 * answers the screen's PictureSelector request with a LocalMedia result. AppTest resets the
 * backend and process before each test and waits out requests after it, so no test depends on
 * another.
 */
package com.obmetia.architect.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obmetia.architect.AppHarness;
import com.obmetia.architect.AppTest;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.activity.FeedbackActivity;
import com.obmetia.architect.activity.JoinApplyActivity;
import com.obmetia.architect.activity.MaterialGetActivity;
import com.obmetia.architect.activity.NewsDetailActivity;
import com.obmetia.architect.activity.PayOrderActivity;
import com.obmetia.architect.activity.PositionActivity;
import com.obmetia.architect.activity.SinglePageActivity;
import com.obmetia.architect.activity.VideoActivity;
import com.obmetia.architect.activity.WalletActivity;
import com.obmetia.architect.activity.WarningActivity;
import com.obmetia.architect.common.base.BaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.dialog.ServiceDialog;
import app.ui.dialog.CommonDialog;
import app.ui.fragment.HomeTabFragment;
import app.ui.fragment.NewsListFragment;
import com.obmetia.architect.utils.base.FileUtil;

import static com.obmetia.architect.AppHarness.app;
import static com.obmetia.architect.AppHarness.idleUntil;
import static com.obmetia.architect.AppHarness.lastToast;
import static com.obmetia.architect.AppHarness.tap;
import static com.obmetia.architect.AppHarness.texts;
import static com.obmetia.architect.AppHarness.type;
import static com.obmetia.architect.jobs.ProjectJobsTest.adapter;
import static com.obmetia.architect.jobs.ProjectJobsTest.api;
import static com.obmetia.architect.jobs.ProjectJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens nothing in the app opens, each started by an Intent as Android would, and the parts around them. */
public class UnopenedScreensJobsTest extends AppTest {

    // ---------------------------------------------------------------- jobs

    @Test
    public void sendFeedbackWithImage() throws Exception {
        AppHarness.login(AppHarness.LABORER);
        FeedbackActivity screen = open(FeedbackActivity.class, new Intent());
        type(screen, R.id.content_et, "The stock list needs a search");
        type(screen, R.id.phone_et, "13800000002");
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        // Row 0 of the grid is the view that opens the picker; after one pick the adapter holds
        // two entries, as the next line checks.
        pick(screen, row(grid, 0), ExpenseDataJobsTest.image("fb.jpg", 0xff3366cc));
        assertEquals(2, adapter(grid).getData().size());
        tap(screen, R.id.commit_tv);
        // Saving goes through the backend asynchronously, so the looper is idled until the screen
        // finishes, up to 8 s, and only then is the last toast read.
        assertTrue(idleUntil(screen::isFinishing, 8000));
        assertEquals(app().getString(R.string.save_succ), lastToast());
    }

    @Test
    public void feedbackWithoutContentIsRefused() throws Exception {
        AppHarness.login(AppHarness.LABORER);
        FeedbackActivity screen = open(FeedbackActivity.class, new Intent());
        tap(screen, R.id.commit_tv);
        // With the content field left empty, commit shows a toast containing "suggestion" and the
        // screen stays open; the wait covers a toast that arrives after tap returns.
        assertTrue(idleUntil(() -> String.valueOf(lastToast()).contains("suggestion"), 8000));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void applyToJoinAsDriver() throws Exception {
        AppHarness.login(AppHarness.LABORER);
        JoinApplyActivity screen = open(JoinApplyActivity.class, new Intent());
        // The screen fills token and authUrl from a request it makes on opening; waiting for both,
        // up to 5 s, keeps the typing and picks below from running before they are set.
        assertTrue("Qiniu token", idleUntil(() -> screen.token != null && screen.authUrl != null, 5000));
        type(screen, R.id.name_et, "Dan Driver");
        type(screen, R.id.phone_et, "13800000007");
        type(screen, R.id.plate_et, "A-12345");
        // The vehicle licence is picked through row 0 of vl_rv, the other three images through
        // their own image views; each pick first sleeps 850 ms, as explained in pick.
        pick(screen, row(screen.findViewById(R.id.vl_rv), 0), ExpenseDataJobsTest.image("car.jpg", 0xff00aa00));
        pick(screen, screen.findViewById(R.id.drivingLicense_iv), ExpenseDataJobsTest.image("lic.jpg", 0xffaa0000));
        pick(screen, screen.findViewById(R.id.sfzC1_iv), ExpenseDataJobsTest.image("id1.jpg", 0xff0000aa));
        pick(screen, screen.findViewById(R.id.sfzC2_iv), ExpenseDataJobsTest.image("id2.jpg", 0xff00aaaa));
        tap(screen, R.id.commit_tv);
        // Commit sends four images and then the application, so this is the longest wait in the
        // file, 15 s, until status reaches 4, the value the assertion message calls under review.
        assertTrue("under review", idleUntil(() -> screen.status == 4, 15000));
        assertTrue(texts(screen.findViewById(R.id.commitSuccess_ll)).contains(app().getString(R.string.check_ongoing)));
        // id_card holds both ID card images as one comma-joined value, hence two parts; the first
        // is downloaded back to prove a non-empty file was stored.
        String id = screen.requestParams.get("id_card").toString();
        assertEquals(2, id.split(",").length);
        assertTrue(MeJobsTest.download(id.split(",")[0]).length > 0);
    }

    @Test
    public void joinApplicationRefusesEachMissingField() throws Exception {
        AppHarness.login(AppHarness.LABORER);
        JoinApplyActivity screen = open(JoinApplyActivity.class, new Intent());
        // Prefix of every image toast: for a missing picture the expected toast is this prefix
        // joined to the field's label, for example prefix plus the driving licence label.
        String pick = app().getString(R.string.select_hint_left);
        // Each tapExpecting submits with one more field filled than before and expects the toast
        // for the next empty one, so this order follows the screen's own check order: name, phone,
        // plate, vehicle licence, driving licence, ID front, ID back.
        tapExpecting(screen, app().getString(R.string.joinApply_name_hint));
        type(screen, R.id.name_et, "Dan");
        tapExpecting(screen, app().getString(R.string.joinApply_phone_hint));
        type(screen, R.id.phone_et, "13800000007");
        tapExpecting(screen, app().getString(R.string.car_license_hint));
        type(screen, R.id.plate_et, "A-1");
        tapExpecting(screen, pick + app().getString(R.string.joinApply_vehicleLicense));
        pick(screen, row(screen.findViewById(R.id.vl_rv), 0), ExpenseDataJobsTest.image("c.jpg", 0xff00aa00));
        tapExpecting(screen, pick + app().getString(R.string.joinApply_drivingLicense));
        pick(screen, screen.findViewById(R.id.drivingLicense_iv), ExpenseDataJobsTest.image("l.jpg", 0xffaa0000));
        tapExpecting(screen, pick + app().getString(R.string.shopInto_company_legalperson_sfz1));
        pick(screen, screen.findViewById(R.id.sfzC1_iv), ExpenseDataJobsTest.image("i.jpg", 0xff0000aa));
        tapExpecting(screen, pick + app().getString(R.string.shopInto_company_legalperson_sfz2));
        // With only the second ID image missing, status is still 3, not the 4 that a complete
        // submit reaches in applyToJoinAsDriver.
        assertEquals(3, screen.status);
    }

    @Test
    public void materialGetShowsItsChapters() throws Exception {
        AppHarness.login(AppHarness.LABORER);
        MaterialGetActivity screen = open(MaterialGetActivity.class, new Intent().putExtra("title", "Get materials"));
        RecyclerView chapters = screen.findViewById(R.id.recyclerView);
        // Measuring at 1080 wide and up to 20000 high, then laying out, makes the list bind all
        // its rows, so their texts show up in the decor view read next.
        chapters.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        chapters.layout(0, 0, 1080, chapters.getMeasuredHeight());
        List<String> shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Get materials"));
        // Worked count: three chapters each show the same header string once, and 3 headers plus 3
        // × 2 sections make the 9 adapter items checked below.
        assertEquals(shown.toString(), 3, java.util.Collections.frequency(shown, "一组"));
        assertEquals("3 chapters with 2 sections each", 9, chapters.getAdapter().getItemCount());
        // Commit on this screen does not close it.
        tap(screen, R.id.commit_tv);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void payAnOrderStaysUnpaid() throws Exception {
        AppHarness.login(AppHarness.ADMIN);
        // The price goes under the key "pirce" as written; title_tv echoes the title extra and
        // price_tv contains the price.
        PayOrderActivity screen = open(PayOrderActivity.class, new Intent().putExtra("id", 7).putExtra("type", 1)
                .putExtra("title", "Site manual").putExtra("pirce", "49.9"));
        assertEquals("Site manual", ProjectJobsTest.text(screen, R.id.title_tv));
        assertTrue(ProjectJobsTest.text(screen, R.id.price_tv).contains("49.9"));
        // Choosing the aliPay row sets payType to 1; commit then ends in a toast containing
        // "unpaid" with paid still false.
        tap(screen, R.id.aliPay_ll);
        tap(screen, R.id.commit_tv);
        assertTrue(idleUntil(() -> String.valueOf(lastToast()).contains("unpaid"), 8000));
        assertFalse(screen.paid);
        assertEquals(1, screen.payType);
        // Leaving through back_img sets result code 4 on the screen.
        tap(screen, R.id.back_img);
        assertEquals(4, shadowOf(screen).getResultCode());
    }

    @Test
    public void chooseCityFromIndexAndSearch() throws Exception {
        AppHarness.login(AppHarness.LABORER);
        // The city extra is shown as is in show_city_tv, as checked below.
        PositionActivity screen = open(PositionActivity.class, new Intent().putExtra("type", 1).putExtra("city", "上海"));
        RecyclerView cities = screen.findViewById(R.id.recyclerView);
        List<?> listed = adapter(cities).getData();
        assertTrue(listed.size() > 10);
        // Every listed city's name must appear among the texts of its own bound row.
        for (int i = 0; i < listed.size(); i++) {
            String name = ((com.obmetia.baseliabrary.bean.ProvinceSortBean) listed.get(i)).getName();
            assertTrue(name + " is shown", texts(row(cities, i)).contains(name));
        }
        assertEquals("上海", ProjectJobsTest.text(screen, R.id.show_city_tv));
        // Tapping the S entry of letter_rv scrolls the city list; a 100 px high layout then makes
        // findFirstVisibleItemPosition report that scroll, and that first visible city must carry
        // sort letter S.
        tap(row(screen.findViewById(R.id.letter_rv), letter(screen, "S")));
        cities.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        cities.layout(0, 0, 1080, 100);
        assertEquals("S", ((com.obmetia.baseliabrary.bean.ProvinceSortBean) adapter(cities).getData()
                .get(((androidx.recyclerview.widget.LinearLayoutManager) cities.getLayoutManager()).findFirstVisibleItemPosition())).getSortLetters());
        // Typing a search string narrows the list to one city; tapping it finishes the screen with
        // result code 5 and that city in the "city" result extra.
        type(screen, R.id.input_et, "杭");
        assertEquals(1, adapter(cities).getData().size());
        tap(row(cities, 0));
        assertTrue(screen.isFinishing());
        assertEquals(5, shadowOf(screen).getResultCode());
        assertEquals("杭州", shadowOf(screen).getResultIntent().getStringExtra("city"));
    }

    @Test
    public void locateMeWithoutNetworkKeepsTheCity() throws Exception {
        AppHarness.login(AppHarness.LABORER);
        PositionActivity screen = open(PositionActivity.class, new Intent());
        tap(screen, R.id.location_tv);
        // Tapping locate creates the location client, but within 1.5 s no city arrives here, so
        // the "position" pref and show_city_tv both stay empty.
        assertNotNull("the AMap client is made", screen.locationClient);
        AppHarness.idle(1500);
        assertEquals("", prefs().getString("position", ""));
        assertEquals("", ProjectJobsTest.text(screen, R.id.show_city_tv));
        // The unlimited option finishes the screen and stores the unlimited string under "City" in
        // the "user" prefs.
        tap(screen, R.id.unlimited_tv);
        assertTrue(screen.isFinishing());
        assertEquals(app().getString(R.string.unlimited), prefs().getString("City", ""));
    }

    @Test
    public void watchTutorialVideo() throws Exception {
        AppHarness.login(AppHarness.LABORER);
        // userInfo is static on MyApplication; setting task_list to a backend file makes tag 5
        // play that path, as both videoPath and the VideoView's path show.
        MyApplication.userInfo = new MyApplication.TutorialVideos();
        MyApplication.userInfo.task_list = AppHarness.backend(0).root() + "files/docs/task.mp4";
        VideoActivity screen = open(VideoActivity.class, new Intent().putExtra("tag", 5));
        assertEquals(MyApplication.userInfo.task_list, screen.videoPath);
        assertEquals(MyApplication.userInfo.task_list, shadowOf(screen.binding.videoView).getVideoPath());
        // With userInfo null, a second screen opened with the same tag gets an empty videoPath.
        MyApplication.userInfo = null;
        assertEquals("", open(VideoActivity.class, new Intent().putExtra("tag", 5)).videoPath);
    }

    @Test
    public void seeWalletLog() throws Exception {
        // nanoTime makes the name unique, so idOf finds exactly this reimbursement in the
        // reviewing list, fetched with per_page 1000 to keep it on one page; approving it as ADMIN
        // gives the laborer's wallet an entry.
        String name = "Wallet " + System.nanoTime();
        ApprovalJobsTest.expense(name);
        int id = ApprovalJobsTest.idOf(ApprovalJobsTest.call("GET", "approvals/reimbursements?status=reviewing&per_page=1000", AppHarness.ADMIN, null), name);
        ApprovalJobsTest.call("PUT", "approvals/reimbursements/" + id + "/approved", AppHarness.ADMIN, null);
        AppHarness.login(AppHarness.LABORER);
        WalletActivity screen = open(WalletActivity.class, new Intent());
        assertTrue(idleUntil(() -> screen.adapter.getData().size() > 0, 8000));
        // Once data arrives the empty view is hidden, and the first row includes the text Fuel.
        assertEquals(View.GONE, screen.emptyView.getVisibility());
        assertTrue(texts(row(screen.findViewById(R.id.recyclerView), 0)).contains("Fuel"));
    }

    @Test
    public void seeWarningHistory() throws Exception {
        // Same seeding pattern: the approved purchase appears as a quotation for the storekeeper,
        // and stock input of 3 units of item 1 against it should make the name show in the admin's
        // warning list.
        String name = "Low " + System.nanoTime();
        ApprovalJobsTest.purchase(name);
        int purchase = ApprovalJobsTest.idOf(ApprovalJobsTest.call("GET", "approvals/purchases?status=reviewing&per_page=1000", AppHarness.ADMIN, null), name);
        ApprovalJobsTest.call("PUT", "approvals/purchases/" + purchase + "/approved", AppHarness.ADMIN, null);
        int quotation = ApprovalJobsTest.idOf(ApprovalJobsTest.call("GET", "warehouses/quotations?per_page=1000", AppHarness.STOREKEEPER, null), name);
        ApprovalJobsTest.call("POST", "warehouses/stocks/input", AppHarness.STOREKEEPER, StageTaskJobsTest.Json.of("quotation_id", quotation,
                "list", StageTaskJobsTest.Json.list(StageTaskJobsTest.Json.of("id", 1, "num", 3))));
        AppHarness.login(AppHarness.ADMIN);
        WarningActivity screen = open(WarningActivity.class, new Intent());
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        assertTrue(idleUntil(() -> adapter(rows).getData().size() > 0, 8000));
        List<String> shown = new ArrayList<>();
        // Walks rows until the name is seen; on the last loaded row it calls onLoadMore as a
        // pull-up would and waits up to 5 s for a longer list, and if none comes the loop ends and
        // the assertion prints what was seen.
        for (int i = 0; !shown.contains(name) && i < adapter(rows).getData().size(); i++) {
            shown.addAll(texts(row(rows, i)));
            if (i == adapter(rows).getData().size() - 1) {  // pulled up at the end of the list: the next page
                int had = adapter(rows).getData().size();
                screen.onLoadMore(screen.findViewById(R.id.refreshLayout));
                idleUntil(() -> adapter(rows).getData().size() > had, 5000);
            }
        }
        assertTrue(shown.toString(), shown.contains(name));
    }

    @Test
    public void readNewsAndBanner() throws Exception {
        FragmentActivity main = AppHarness.login(AppHarness.LABORER);
        HomeTabFragment tabs = HomeTabFragment.newInstance();
        // commitNow adds the tab fragment synchronously, so its view and fragment list exist at
        // once; it holds a single page, the news list.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        assertEquals(1, tabs.fragments.size());
        View pager = tabs.getView();
        // Laying the pager out at 1080 × 1920 lets it create the child page's view, and the short
        // idle lets that page attach before its list is looked up.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        AppHarness.idle(50);
        NewsListFragment news = (NewsListFragment) tabs.fragments.get(0);
        RecyclerView rows = news.getView().findViewById(R.id.recyclerView);
        assertTrue(idleUntil(() -> adapter(rows).getData().size() > 0, 8000));
        tap(row(rows, 0));
        // The detail screen returned here is the one the row tap opened from main; its title is
        // filled by a request, hence the wait.
        NewsDetailActivity detail = AppHarness.follow(main);
        assertTrue(idleUntil(() -> ProjectJobsTest.text(detail, R.id.title_tv).length() > 0, 8000));
        assertEquals("Cement prices steady this month", ProjectJobsTest.text(detail, R.id.title_tv));
        // The article body goes through loadDataWithBaseURL and is read back with html.
        assertTrue(html(detail.binding.meetingDetailWeb).contains("26 per bag"));

        // Opened with id 1 and the detail title, as a banner would be, the screen loads a body
        // containing "one place" and hides title_tv.
        NewsDetailActivity banner = open(NewsDetailActivity.class, new Intent().putExtra("id", 1).putExtra("title", app().getString(R.string.detail)));
        assertTrue(idleUntil(() -> html(banner.binding.meetingDetailWeb).contains("one place"), 8000));
        assertEquals(View.GONE, banner.findViewById(R.id.title_tv).getVisibility());
    }

    @Test
    public void readPdfThroughPdfPage() throws Exception {
        AppHarness.login(AppHarness.LABORER);
        // The manual URL comes from get-manual; both screens show it through the pdf.html asset,
        // which assertPdfPage checks in two steps.
        String manual = api("GET", "get-manual", null, AppHarness.LABORER).get("manual").getAsString();
        NewsDetailActivity news = open(NewsDetailActivity.class, new Intent().putExtra("url", manual));
        assertPdfPage(news.binding.meetingDetailWeb, manual);
        SinglePageActivity help = open(SinglePageActivity.class, new Intent().putExtra("url", manual).putExtra("title", "Manual"));
        assertPdfPage(help.binding.webView, manual);
    }

    @Test
    public void shareALinkOrCopyIt() throws Exception {
        BaseActivity<?, ?, ?> main = AppHarness.login(AppHarness.LABORER);
        // The share dialog lists 5 targets; tapping row 0 ends in the exact toast string asserted
        // below.
        main.showShareDialog("http://127.0.0.1/p/1", "Project", "A project", "");
        Dialog dialog = AppHarness.shownDialog();
        RecyclerView targets = dialog.findViewById(R.id.recyclerView);
        assertEquals(5, adapter(targets).getData().size());
        tap(row(targets, 0));
        AppHarness.idle(100);
        assertEquals("分享成功", lastToast());
        // A second call with another link, then row 4 copies it: the toast is copy_hint and the
        // clipboard holds the second link, so copying uses the latest call's URL.
        main.showShareDialog("http://127.0.0.1/p/2", "Project", "A project", "");
        tap(row(targets, 4));
        assertEquals(app().getString(R.string.copy_hint), lastToast());
        assertEquals("http://127.0.0.1/p/2", ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    @Test
    public void saveAQrCode() throws Exception {
        BaseActivity<?, ?, ?> main = AppHarness.login(AppHarness.LABORER);
        ServiceDialog dialog = new ServiceDialog(main);
        dialog.setServiceDialogClickListener(main);
        // qrCode is set directly to a 16 × 16 bitmap so that saving has an image to write.
        dialog.qrCode = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        dialog.show();
        // Counting jpg files before and after commit proves exactly one was written, and the last
        // broadcast asks the media scanner to index it.
        int before = jpegs();
        tap(dialog.findViewById(R.id.commit_tv));
        assertTrue(idleUntil(() -> app().getString(R.string.save_succ).equals(lastToast()), 5000));
        assertEquals(before + 1, jpegs());
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf((android.app.Application) app()).getBroadcastIntents().get(shadowOf((android.app.Application) app()).getBroadcastIntents().size() - 1).getAction());
    }

    @Test
    public void takeAnOrderFromTheHall() throws Exception {
        BaseActivity<?, ?, ?> main = AppHarness.login(AppHarness.LABORER);
        // The ADMIN creates the order; is_mileage "1" in the "user" prefs is set before the tap,
        // and the confirm dialog titled takeOrder_hint appears.
        int order = api("POST", "order/createOrder", "{\"foreign_id\":\"3\",\"type\":\"1\"}", AppHarness.ADMIN).get("id").getAsInt();
        prefs().edit().putString("is_mileage", "1").commit();
        main.takeOrderClick(order);
        CommonDialog dialog = (CommonDialog) AppHarness.shownDialog();
        assertEquals(app().getString(R.string.takeOrder_hint), dialog.getTitleView().getText().toString());
        tap(dialog.getOkView());
        // After 1.5 s for the first take to finish, taking the same order again ends in a toast
        // containing "already taken".
        AppHarness.idle(1500);
        main.takeOrderClick(order);
        tap(((CommonDialog) AppHarness.shownDialog()).getOkView());
        assertTrue("taken already", idleUntil(() -> String.valueOf(lastToast()).contains("already taken"), 5000));
    }

    @Test
    public void takingAnOrderIsGatedByStatus() throws Exception {
        BaseActivity<?, ?, ?> main = AppHarness.login(AppHarness.LABORER);
        // hints is indexed by status − 2, so statuses 2 to 5 map in order; for example status 3
        // must toast apply_hint.
        int[] hints = {R.string.freeze_hint, R.string.apply_hint, R.string.apply_check_hint, R.string.apply_checkFail_hint};
        for (int status = 2; status <= 5; status++) {
            prefs().edit().putString("status", String.valueOf(status)).commit();
            main.takeOrderClick(1);
            assertEquals(app().getString(hints[status - 2]), lastToast());
        }
        // With status "1" and is_mileage left unset, the dialog title is takeOrder_report, unlike
        // takeOrder_hint in takeAnOrderFromTheHall.
        prefs().edit().putString("status", "1").commit();
        main.takeOrderClick(1);
        assertEquals(app().getString(R.string.takeOrder_report), ((CommonDialog) AppHarness.shownDialog()).getTitleView().getText().toString());
        // Clearing authorization, token and the prefs leaves no login, so the tap only toasts
        // error_notLogin.
        MyApplication.authorization = null;
        MyApplication.token = "";
        prefs().edit().clear().commit();
        main.takeOrderClick(1);
        assertEquals(app().getString(R.string.error_notLogin), lastToast());
    }

    @Test
    public void callANumber() throws Exception {
        BaseActivity<?, ?, ?> main = AppHarness.login(AppHarness.LABORER);
        // An empty number gives no dialog; a real one gives a dialog titled with the number.
        assertNull(main.showCallOutDialog(""));
        CommonDialog dialog = main.showCallOutDialog("13800000004");
        assertEquals("13800000004", dialog.getTitleView().getText().toString());
        tap(dialog.getOkView());
        // The CALL_PHONE permission is granted and its result delivered by hand with request code
        // 1; only then does the screen start ACTION_DIAL with a tel: URI.
        shadowOf((android.app.Application) app()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(1, new String[]{android.Manifest.permission.CALL_PHONE},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000004", dial.getDataString());
    }

    // ---------------------------------------------------------------- helpers

    private static <A extends Activity> A open(Class<A> screen, Intent intent) {
        // setClass points the caller's own intent at the screen; setup runs create, start and
        // resume, and the 50 ms idle lets posted work and first requests begin.
        A a = Robolectric.buildActivity(screen, intent.setClass(app(), screen)).setup().get();
        AppHarness.idle(50);
        return a;
    }

    /** Taps the view that opens PictureSelector and answers for it with the file. */
    private static void pick(Activity screen, View opener, File file) throws Exception {
        Thread.sleep(850);  // PictureSelector ignores a second open within 800 ms of wall time
        tap(opener);
        // The picker must have been started for a result; receiveResult returns RESULT_OK with the
        // list packed by PictureSelector.putIntentResult, so the screen takes it through its
        // result handling as a real pick.
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("PictureSelector opens", opened);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setAndroidQToPath(file.getAbsolutePath());  // the picker's copy on Android 10 and later
        media.setMimeType("image/jpeg");
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // Gives the screen time to handle the picked image before the next step.
        AppHarness.idle(50);
    }

    private static void tapExpecting(JoinApplyActivity screen, String toast) {
        // The toast is read at once, without idling, so validation toasts must come straight from
        // the tap.
        tap(screen, R.id.commit_tv);
        assertEquals(toast, lastToast());
    }

    private static int letter(PositionActivity screen, String letter) {
        // indexOf gives -1 if the letter isn't in the index list.
        return adapter(screen.findViewById(R.id.letter_rv)).getData().indexOf(letter);
    }

    private static void assertPdfPage(WebView web, String url) {
        // First the pdf.html asset is loaded; firing onPageFinished by hand makes the client load
        // a javascript: URL passing the document URL to getpdf2, which is checked after an idle.
        assertEquals("file:///android_asset/pdf.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/pdf.html");
        AppHarness.idle(50);
        assertEquals("javascript: getpdf2('" + url + "')", shadowOf(web).getLastLoadedUrl());
    }

    private static String html(WebView web) {
        // Returns "" when nothing was loaded through loadDataWithBaseURL, so contains checks
        // inside idleUntil just stay false instead of throwing.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static int jpegs() {
        // listFiles gives null if the directory is missing, which counts as 0 files.
        File[] files = new File(FileUtil.getDir()).listFiles((d, n) -> n.endsWith(".jpg"));
        return files == null ? 0 : files.length;
    }

    private static android.content.SharedPreferences prefs() {
        // The "user" prefs file: tests set status and is_mileage in it before takeOrderClick and
        // read City and position from it.
        return app().getSharedPreferences("user", Context.MODE_PRIVATE);
    }
}
