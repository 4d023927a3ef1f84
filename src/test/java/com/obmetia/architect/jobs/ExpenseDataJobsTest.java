/*
 * Runs whole user journeys through the app's screens under Robolectric against a live backend:
 * expenses, purchase performance, the data bank with its downloads, and the full-screen image
 * viewer. Each test sets up data through the backend's HTTP API with call(), logs in through
 * AppHarness and opens a module by tapping its home tile in openModule(). It then drives the
 * screens with taps, typing and forged activity results, and finally checks what the backend
 * stored. Waits go through waitFor(), which advances the main looper's clock so the app's delayed
 * messages run. DownloadService.isDownloading is static state shared by every test, so it is reset
 * before each one.
 */
package com.obmetia.architect.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obmetia.architect.AppHarness;
import com.obmetia.architect.AppTest;
import com.obmetia.architect.R;
import com.obmetia.architect.activity.DataBankActivity;
import com.obmetia.architect.activity.DataBankDetailActivity;
import com.obmetia.architect.activity.ExpenseActivity;
import com.obmetia.architect.activity.ExpenseCreateActivity;
import com.obmetia.architect.activity.PerformanceActivity;
import com.obmetia.architect.activity.SelectProjectActivity;
import com.obmetia.architect.common.base.DownloadService;
import com.obmetia.architect.common.base.ImageListShowActivity;
import com.obmetia.architect.utils.base.FileUtil;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import app.service.ApiRequests;
import app.ui.dialog.CommonDialog;

import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

import retrofit2.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static com.obmetia.architect.AppHarness.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Expenses, performance, data bank, images full screen. */
public class ExpenseDataJobsTest extends AppTest {

    /**
     * Resets the flag before every test because it is a static field of DownloadService. A test
     * that ends while a download is still marked as running would otherwise carry that state into
     * the next test's downloads.
     */
    @Before
    public void noDownloadRunning() {
        DownloadService.isDownloading = false;
    }

    // ---- jobs

    /** My expenses with their project, amount and state; a receipt opens full screen. */
    @Test
    public void browseMyExpensesAndOpenAReceipt() throws Exception {
        // Creates two receipts, both pointing at the data bank's picture, so the viewer's image
        // list later has exactly two entries.
        ExpenseActivity list = expenseWithReceipts("Harbour Bridge", "Cement delivery", 2);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The laborer sees the create bar; adminHasNoCreateBarForExpenses checks that the admin
        // does not.
        assertEquals(View.VISIBLE, list.findViewById(R.id.comfrim).getVisibility());
        // waitForRow returns a data position, and row() then scrolls that position into view so
        // its texts can be read.
        View row = row(rows, waitForRow(rows, "Cement delivery"));
        List<String> texts = AppHarness.texts(row);
        // The row must show the project, name, amount, remark and the check_running_text state
        // that a newly created expense is shown with.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Harbour Bridge", "Cement delivery", "120.00", "Two trips",
                AppHarness.app().getString(R.string.check_running_text))));
        // Each expense row holds its own nested list of receipts. Tapping its position 1, the
        // second receipt, is why currentItem must be 1.
        AppHarness.tap(row(row.findViewById(R.id.recyclerView), 1));
        // The intent is only peeked and the viewer is not started, because this test checks only
        // the extras the list passes to it.
        Intent viewer = shadowOf(list).peekNextStartedActivity();
        assertEquals(ImageListShowActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("currentItem", -1));
        assertEquals(2, viewer.getStringArrayListExtra("imageList").size());
        // The receipt was stored as the relative path docs/site-entrance.png, and the app hands
        // the viewer a full URL ending in /files/docs/site-entrance.png.
        assertTrue(viewer.getStringArrayListExtra("imageList").get(0).endsWith("/files/docs/site-entrance.png"));
    }

    /** Project, name, amount, remark and receipts picked with PictureSelector; each receipt uploaded first. */
    @Test
    public void submitExpenseWithReceipts() throws Exception {
        // The admin creates the project through the API so that it appears in the laborer's
        // project picker.
        createProject(token(AppHarness.ADMIN), "Riverside Tower");
        Activity main = AppHarness.login(AppHarness.LABORER);
        ExpenseActivity list = openModule(main, R.string.home_itme11_key);
        AppHarness.tap(list, R.id.commit_tv);
        // This request is kept so that, at the end, the create screen's result can be delivered to
        // the list for exactly this request.
        Intent asked = shadowOf(list).peekNextStartedActivityForResult().intent;
        // follow() starts the activity that the list asked for, which is the create form.
        ExpenseCreateActivity create = AppHarness.follow(list);
        pickProject(create, "Riverside Tower");
        // The two files get different colours so their JPEG bytes differ, and the base64
        // comparison at the end can tell them apart.
        File kept = image("taxi.jpg", 0xff3366cc);
        File toll = image("toll.jpg", 0xff33cc66);
        // Three pictures plus the add tile give four grid items. The add tile is the last item,
        // since pickImages taps the last position.
        pickImages(create, kept, image("wrong.jpg", 0xffcc3333), toll);
        RecyclerView grid = create.findViewById(R.id.recyclerView);
        assertEquals(4, grid.getAdapter().getItemCount());
        // Removes wrong.jpg at position 1. That leaves taxi, toll and the add tile, which is three
        // items.
        AppHarness.tap(row(grid, 1).findViewById(R.id.delete_iv));
        assertEquals(3, grid.getAdapter().getItemCount());
        AppHarness.tap(row(grid, 0));
        // getNextStartedActivity consumes the preview intent. The preview receives only the tapped
        // picture's local path, not the whole grid.
        Intent preview = shadowOf(create).getNextStartedActivity();
        assertEquals(Arrays.asList(kept.getAbsolutePath()), preview.getStringArrayListExtra("imageList"));
        AppHarness.type(create, R.id.name_et, "Site taxi");
        AppHarness.type(create, R.id.money_et, "35.50");
        AppHarness.type(create, R.id.content_et, "To the supplier");
        AppHarness.tap(create, R.id.commit_tv);
        // Submitting uploads each receipt and then creates the expense, all asynchronously, so the
        // test polls until the form closes itself.
        assertTrue(AppHarness.idleUntil(create::isFinishing, 10000));
        assertEquals(AppHarness.app().getString(R.string.commit_success), AppHarness.lastToast());
        // The form returns result code 1 to the screen that opened it. The list receives that same
        // code below.
        assertEquals(1, shadowOf(create).getResultCode());

        // The expense is read back through the API, not the UI, to prove what the backend really
        // stored.
        JsonObject stored = expense(token(AppHarness.LABORER), "Site taxi");
        assertEquals("35.50", stored.get("money").getAsString());
        assertEquals("To the supplier", stored.get("remark").getAsString());
        assertEquals("Riverside Tower", stored.getAsJsonObject("project").get("name").getAsString());
        // A set of base64 strings ignores the order in which the uploads finished. It also proves
        // the deleted picture was never sent and that the stored files are byte-for-byte the local
        // JPEGs.
        java.util.Set<String> sent = new java.util.HashSet<>();
        for (JsonElement url : stored.getAsJsonArray("images")) {
            sent.add(java.util.Base64.getEncoder().encodeToString(fetch(url.getAsString())));
        }
        assertEquals(new java.util.HashSet<>(Arrays.asList(base64(kept), base64(toll))), sent);

        // Delivers the form's result to the list using the request captured before the form
        // opened. The list then reloads and must show the new expense.
        shadowOf(list).receiveResult(asked, 1, null);
        waitForRow(list.findViewById(R.id.recyclerView), "Site taxi");
    }

    /** Purchase totals per day and project for the period picked in the year, month or week list. */
    @Test
    public void seePerformanceByPeriod() throws Exception {
        String admin = token(AppHarness.ADMIN);
        int project = createProject(admin, "Hillside Depot");
        // Adds a material plan for the project with one item, id 1 and quantity 10. The loop below
        // then approves the purchase quotations found for the project.
        call("POST", "plans", admin, "{\"project_id\":" + project + ",\"type\":\"material\",\"list\":[{\"id\":1,\"num\":10}]}");
        // Because the method is GET, call() turns status=&per_page=100 into a query string. Each
        // quotation's whole JSON text is matched on the project name, so only this project's
        // quotations are approved.
        for (JsonElement q : call("GET", "approvals/purchases", admin, "status=&per_page=100").getAsJsonObject("data")
                .getAsJsonObject("quotations").getAsJsonArray("data")) {
            if (q.getAsJsonObject().toString().contains("Hillside Depot")) {
                call("PUT", "approvals/purchases/" + q.getAsJsonObject().get("id").getAsInt() + "/approved", admin, "");
            }
        }
        Activity main = AppHarness.login(AppHarness.ADMIN);
        PerformanceActivity performance = openModule(main, R.string.home_itme6_key);
        RecyclerView rows = performance.findViewById(R.id.recyclerView);

        // Picks the first row of the year drop-down, which sets the year label to year_one.
        choose(performance, R.id.year_ll, 0);
        assertEquals(AppHarness.app().getString(R.string.year_one), ((TextView) performance.findViewById(R.id.year_tv)).getText().toString());
        View row = row(rows, waitForRow(rows, "Hillside Depot"));
        // The row must show the purchase total with the currency prefix taken from the rmb string.
        assertTrue(AppHarness.texts(row).toString(), AppHarness.texts(row).contains(AppHarness.app().getString(R.string.rmb) + "260.00"));
        // The row's date is today, because the approvals above were made during this test.
        assertTrue(AppHarness.texts(row).contains(java.time.LocalDate.now().toString()));

        // Picking the second row of the week list resets the year label to its select_year prompt,
        // so only one period filter is active at a time.
        choose(performance, R.id.week_ll, 1);
        assertEquals(AppHarness.app().getString(R.string.select_year), ((TextView) performance.findViewById(R.id.year_tv)).getText().toString());
        assertEquals(AppHarness.app().getString(R.string.week_two), ((TextView) performance.findViewById(R.id.week_tv)).getText().toString());
        // The reload is asynchronous, so the test waits until the list for that week is empty.
        assertTrue(waitFor(() -> rowCount(rows) == 0, 10000));
    }

    /** The data bank lists its entries; a search narrows them, one that matches nothing empties the list. */
    @Test
    public void searchTheDataBank() throws Exception {
        Activity main = AppHarness.login(AppHarness.STOREKEEPER);
        DataBankActivity bank = openModule(main, R.string.home_itme12_key);
        RecyclerView rows = bank.findViewById(R.id.recyclerView);
        // Waiting for the Safety entry first ensures the initial load has finished before the rows
        // are counted.
        waitForRow(rows, "Safety");
        assertEquals(4, rowCount(rows));
        // curing matches exactly one entry, titled Standards. Its title does not contain the
        // keyword, so the search also matches text beyond the title.
        search(bank, "curing");
        assertTrue(waitFor(() -> rowCount(rows) == 1, 10000));
        assertEquals("Standards", ((TextView) row(rows, 0).findViewById(R.id.title_tv)).getText().toString());
        // A keyword that matches nothing must empty the list, not leave the previous result on
        // screen.
        search(bank, "no such document");
        assertTrue(waitFor(() -> rowCount(rows) == 0, 10000));
    }

    /** A file that isn't a picture downloads through DownloadService after the user confirms. */
    @Test
    public void downloadADataBankFile() throws Exception {
        // The Forms entry's first file is a CSV, not a picture, so tapping it asks for
        // confirmation instead of opening the viewer.
        DataBankDetailActivity detail = openEntry("Forms");
        assertEquals("Forms", ((TextView) detail.nameView).getText().toString());
        AppHarness.tap(row(detail.findViewById(R.id.recyclerView), 0));
        Dialog confirm = AppHarness.shownDialog();
        // The first text in the dialog's view tree is the download_hint message.
        assertEquals(AppHarness.app().getString(R.string.download_hint), texts(confirm).get(0));
        AppHarness.tap(((CommonDialog) confirm).getOkView());
        // Granting storage access on the permission dialog is what lets the screen start
        // DownloadService.
        answerPermissions(detail, true);
        Intent started = shadowOf(detail).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        // The saved file takes its name from the File_Name extra, and the same name is read back
        // below.
        assertEquals("material-request-form.csv", started.getStringExtra("File_Name"));

        // The started intent is only recorded, so the service is built and run by hand with start
        // id 1.
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
        File saved = new File(FileUtil.getDownloadDir(), "material-request-form.csv");
        // The download counts as finished once the service has stopped itself.
        assertTrue(waitFor(() -> shadowOf(service.get()).isStoppedBySelf(), 10000));
        // The service is destroyed before its file is read, so the test does not read a download
        // that is still being written.
        service.destroy();
        assertEquals("material,spec,unit,quantity,remark\n", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        // The service reports progress on notification id 1. When the download is done, that
        // notification says Download Success at 100 percent on the service's channel.
        Notification done = shadowOf(notifications()).getNotification(1);
        assertEquals("Download Success", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(100, done.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals(DownloadService.CHANNEL_ID, done.getChannelId());
        // The last toast is still download_start, so the finished download added no toast of its
        // own.
        assertEquals(AppHarness.app().getString(R.string.download_start), AppHarness.lastToast());
    }

    /** A download from a server that can't be reached fails with the connection's own error. */
    @Test
    public void anUnreachableDownloadFailsWithTheNetworkError() throws Exception {
        // The port belongs to a socket that is opened and closed at once, so nothing listens on it
        // and the connection is refused.
        int port;
        try (ServerSocket gone = new ServerSocket(0)) {
            port = gone.getLocalPort();
        }
        // A one-element array lets the anonymous observer hand its error back to the test method.
        Throwable[] failure = new Throwable[1];
        new ApiRequests().downloadFile(new DisposableObserver<Response<ResponseBody>>() {
            @Override
            public void onNext(Response<ResponseBody> response) {
            }

            @Override
            public void onError(Throwable e) {
                failure[0] = e;
            }

            @Override
            public void onComplete() {
            }
        }, "http://127.0.0.1:" + port + "/files/none.csv");
        // waitFor advances the main looper, where onError may be delivered.
        assertTrue(waitFor(() -> failure[0] != null, 10000));
        // The error must be the ConnectException itself, not one wrapped in another type.
        assertTrue(String.valueOf(failure[0]), failure[0] instanceof ConnectException);
    }

    /** A picture of the data bank opens in the viewer; a tap on it closes the viewer. */
    @Test
    public void dataBankPictureOpensInTheViewer() throws Exception {
        // The first file of Site photos is a picture, so no confirmation dialog appears and the
        // viewer opens directly.
        DataBankDetailActivity detail = openEntry("Site photos");
        AppHarness.tap(row(detail.findViewById(R.id.recyclerView), 0));
        assertNull(AppHarness.shownDialog());
        Intent viewer = shadowOf(detail).peekNextStartedActivity();
        assertEquals(1, viewer.getStringArrayListExtra("imageList").size());
        assertTrue(viewer.getStringArrayListExtra("imageList").get(0).endsWith("/files/docs/site-entrance.png"));
        ImageListShowActivity shown = AppHarness.follow(detail);
        assertEquals(View.VISIBLE, shown.imageWatcher.getVisibility());
        assertEquals(1, pager(shown).getAdapter().getCount());
        // The picture loads asynchronously, so the test waits until the page holds a
        // BitmapDrawable before reading its pixels.
        assertTrue("the picture is loaded", waitFor(() -> page(shown, 0).getDrawable() instanceof BitmapDrawable, 10000));
        Bitmap picture = ((BitmapDrawable) page(shown, 0).getDrawable()).getBitmap();
        // The width and pixel checks prove that the served picture itself was decoded, not a
        // placeholder image.
        assertEquals(32, picture.getWidth());
        assertEquals(0xff4682b4, picture.getPixel(1, 1));
        // Tapping the shown page closes the viewer.
        AppHarness.tap(page(shown, 0));
        assertTrue(shown.isFinishing());
    }

    /** Receipts full screen: it starts at the tapped one, a swipe shows the next, back closes it. */
    @Test
    public void viewImagesFullScreen() throws Exception {
        // Three receipts are created and position 1 is tapped, so the viewer opens in the middle
        // of the three.
        ExpenseActivity list = expenseWithReceipts("Quarry Lane", "Scaffold hire", 3);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        AppHarness.tap(row(row(rows, waitForRow(rows, "Scaffold hire")).findViewById(R.id.recyclerView), 1));
        ImageListShowActivity shown = AppHarness.follow(list);
        ViewPager pager = pager(shown);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Swiping right to left moves from page 1 to page 2, the last page.
        swipeLeft(pager);
        assertEquals(2, pager.getCurrentItem());
        // Back first hides the image watcher and then finishes the screen, and both effects are
        // asserted.
        shown.onBackPressed();
        assertEquals(View.GONE, shown.imageWatcher.getVisibility());
        assertTrue(shown.isFinishing());
    }

    // ---- rules and error paths

    /** The create bar is hidden for the admin (tab 1). */
    @Test
    public void adminHasNoCreateBarForExpenses() throws Exception {
        Activity main = AppHarness.login(AppHarness.ADMIN);
        ExpenseActivity list = openModule(main, R.string.home_itme11_key);
        assertEquals(View.GONE, list.findViewById(R.id.comfrim).getVisibility());
    }

    /** Each missing field is refused in the form's order; while one submit runs, another is refused. */
    @Test
    public void expenseFormRefusesMissingFieldsAndASecondSubmit() throws Exception {
        createProject(token(AppHarness.ADMIN), "Lakeside School");
        AppHarness.login(AppHarness.LABORER);
        // The form is built directly after login, because only its own checks matter here and not
        // the list that would normally open it.
        ExpenseCreateActivity create = Robolectric.buildActivity(ExpenseCreateActivity.class).setup().get();
        // With nothing filled in, the first refusal is for the project, so the checks run in the
        // form's order.
        refused(create, R.string.project_select_hint);
        pickProject(create, "Lakeside School");
        refused(create, R.string.expense_name_hint);
        // A name made only of spaces is refused just like an empty name.
        AppHarness.type(create, R.id.name_et, "  ");
        refused(create, R.string.expense_name_hint);
        AppHarness.type(create, R.id.name_et, "Fuel");
        refused(create, R.string.expense_money_hint);
        AppHarness.type(create, R.id.money_et, "60");
        refused(create, R.string.expense_content_hint);
        AppHarness.type(create, R.id.content_et, "Generator");
        pickImages(create, image("fuel.jpg", 0xff999999));
        View commit = create.findViewById(R.id.commit_tv);
        // Each click comes 800 ms after the one before, so the clicks are not close together. The
        // loading hint on the second click therefore comes while the first submit is still under
        // way.
        ShadowSystemClock.advanceBy(Duration.ofMillis(800));
        commit.performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(800));
        commit.performClick();
        assertEquals(AppHarness.app().getString(R.string.commit_loading_hint), AppHarness.lastToast());
        assertTrue(AppHarness.idleUntil(create::isFinishing, 10000));
        // Exactly one stored expense proves that the second click sent nothing.
        assertEquals(1, expenses(token(AppHarness.LABORER), "Fuel"));
    }

    /** A refused submit (the backend takes no zero amount) frees the form: corrected, it goes through. */
    @Test
    public void refusedExpenseCanBeCorrectedAndResubmitted() throws Exception {
        createProject(token(AppHarness.ADMIN), "Mill Road Flats");
        AppHarness.login(AppHarness.LABORER);
        ExpenseCreateActivity create = Robolectric.buildActivity(ExpenseCreateActivity.class).setup().get();
        pickProject(create, "Mill Road Flats");
        AppHarness.type(create, R.id.name_et, "Parking");
        // Every local check passes with 0, so the refusal comes from the backend.
        AppHarness.type(create, R.id.money_et, "0");
        AppHarness.type(create, R.id.content_et, "Visitor bay");
        AppHarness.tap(create, R.id.commit_tv);
        // The backend's own message is shown as a toast, and the form stays open for a correction.
        assertTrue(AppHarness.idleUntil(() -> "The amount must be above zero".equals(AppHarness.lastToast()), 10000));
        assertFalse(create.isFinishing());
        AppHarness.type(create, R.id.money_et, "8");
        AppHarness.tap(create, R.id.commit_tv);
        assertTrue(AppHarness.idleUntil(create::isFinishing, 10000));
        // The amount is stored just as it was typed, 8, with no decimals added.
        assertEquals("8", expense(token(AppHarness.LABORER), "Parking").get("money").getAsString());
    }

    /** Storage permission refused on the system dialog: nothing is downloaded. */
    @Test
    public void downloadNeedsStoragePermission() throws Exception {
        // The first file of Standards is not a picture, so a confirmation dialog appears and is
        // answered with OK.
        DataBankDetailActivity detail = openEntry("Standards");
        AppHarness.tap(row(detail.findViewById(R.id.recyclerView), 0));
        AppHarness.tap(((CommonDialog) AppHarness.shownDialog()).getOkView());
        // Refusing the permission must leave DownloadService unstarted.
        answerPermissions(detail, false);
        assertNull(shadowOf(detail).getNextStartedService());
    }

    /** While a download runs, another is refused with a hint and the running one finishes unchanged. */
    @Test
    public void secondDownloadWhileOneRunsIsRefused() throws Exception {
        // The latch keeps the server in the middle of the response body until the second download
        // has been tried.
        CountDownLatch release = new CountDownLatch(1);
        // Port 0 lets the system choose a free port, which is read back from getAddress() below.
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] body = new byte[64 * 1024];
        Arrays.fill(body, (byte) 'x');
        // The handler announces the full 64 KiB, sends and flushes the first 8192 bytes, and then
        // blocks for up to 20 s. This holds the first download open while isDownloading is true.
        // After that it sends the other 57344 bytes.
        slow.createContext("/big.bin", ex -> {
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body, 0, 8192);
            ex.getResponseBody().flush();
            try {
                release.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ex.getResponseBody().write(body, 8192, body.length - 8192);
            ex.close();
        });
        slow.start();
        try {
            DataBankDetailActivity detail = openEntry("Safety");
            // The intent is built by hand with the same Down_Url and File_Name extras that the app
            // itself sends.
            Intent first = new Intent(detail, DownloadService.class).putExtra("Down_Url",
                    "http://127.0.0.1:" + slow.getAddress().getPort() + "/big.bin").putExtra("File_Name", "big.bin");
            ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, first).create().startCommand(0, 1);
            // The flag is polled because it is set on the service's own download path, not at once
            // by startCommand.
            assertTrue(waitFor(() -> DownloadService.isDownloading, 10000));

            // Storage is granted beforehand, so after OK the screen starts the service without a
            // permission request to answer.
            grantStorage();
            AppHarness.tap(row(detail.findViewById(R.id.recyclerView), 0));
            AppHarness.tap(((CommonDialog) AppHarness.shownDialog()).getOkView());
            // The second intent goes to the same running service with start id 2, as a second
            // startService would.
            service.withIntent(shadowOf(detail).getNextStartedService()).startCommand(0, 2);
            // Lets the second start command's toast be posted on the main looper before it is
            // checked.
            AppHarness.idle(100);
            assertEquals(AppHarness.app().getString(R.string.downloading_hint), AppHarness.lastToast());

            release.countDown();
            assertTrue(waitFor(() -> shadowOf(service.get()).isStoppedBySelf(), 10000));
            // A file of the full 65536 bytes shows the first download finished unchanged, and the
            // missing file shows the second was never written.
            assertEquals(body.length, new File(FileUtil.getDownloadDir(), "big.bin").length());
            assertFalse(new File(FileUtil.getDownloadDir(), "site-safety-rules.txt").exists());
        } finally {
            // Counting down again here keeps the handler from waiting out its 20 s when an
            // assertion fails early. stop(0) then shuts the server down at once.
            release.countDown();
            slow.stop(0);
        }
    }

    // ---- helpers

    /** Opens a module of the home tab as a user does: taps its tile. */
    @SuppressWarnings("unchecked")
    private static <A extends Activity> A openModule(Activity main, int keyRes) throws Exception {
        // The key text is matched against each home tile's getKey(). If the key occurs more than
        // once, the last position wins, because the loop does not stop at a match.
        String key = AppHarness.app().getString(keyRes);
        // One-element arrays let the polling lambda pass the grid and the position out to the
        // method.
        RecyclerView[] grid = new RecyclerView[1];
        int[] pos = {-1};
        assertTrue("module " + key, waitFor(() -> {
            // The home fragment is the first fragment, and its view is null until it has been
            // created, so the poll simply returns false in that case.
            View home = ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0).getView();
            grid[0] = home == null ? null : home.findViewById(R.id.recyclerView);
            if (grid[0] == null || grid[0].getAdapter() == null) {
                return false;
            }
            List<?> data = ((BaseQuickAdapter<?, ?>) grid[0].getAdapter()).getData();
            for (int i = 0; i < data.size(); i++) {
                if (key.equals(((com.obmetia.architect.bean.CompanyShowBean.ModulesBean.HomeBean) data.get(i)).getKey())) {
                    pos[0] = i;
                }
            }
            return pos[0] >= 0;
        }, 10000));
        // The tap goes to the tile's inner home_item_ll layout. The unchecked cast relies on the
        // caller naming the activity that the module opens.
        AppHarness.tap(row(grid[0], pos[0]).findViewById(R.id.home_item_ll));
        return (A) AppHarness.awaitNext(main, 5000);
    }

    /** Like AppHarness.idleUntil, and lets the main looper's clock run on, for the app's delayed messages. */
    static boolean waitFor(java.util.function.BooleanSupplier condition, long timeoutMillis) {
        // Each poll advances the main looper's clock by 50 ms and runs what became due. Without
        // that, messages posted with a delay would never run.
        return AppHarness.idleUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return condition.getAsBoolean();
        }, timeoutMillis);
    }

    /** The shown row of a list at a data position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // Delegates to ProjectJobsTest.row and fails with the position when no view comes back.
        View row = ProjectJobsTest.row(list, position);
        assertNotNull("row " + position, row);
        return row;
    }

    /** A laborer's expense with the data bank's picture as its receipts, and the laborer's expense list. */
    private static ExpenseActivity expenseWithReceipts(String project, String name, int receipts) throws Exception {
        int id = createProject(token(AppHarness.ADMIN), project);
        // For 2 receipts this gives docs/site-entrance.png,docs/site-entrance.png, which is sent
        // as one comma-separated images value.
        String images = String.join(",", java.util.Collections.nCopies(receipts, "docs/site-entrance.png"));
        // The remark Two+trips is form-encoded and arrives as Two trips, which
        // browseMyExpensesAndOpenAReceipt expects to see.
        call("POST", "reimbursements", token(AppHarness.LABORER), "project_id=" + id + "&name="
                + URLEncoder.encode(name, "UTF-8") + "&money=120.00&remark=Two+trips&images=" + images);
        return openModule(AppHarness.login(AppHarness.LABORER), R.string.home_itme11_key);
    }

    /** Waits until a list shows a row with that text; its data position. */
    static int waitForRow(RecyclerView rows, String text) {
        // The position persists across polls. Once it is set, the loop condition stops the search,
        // so the first matching row is returned.
        int[] at = {-1};
        assertTrue("row " + text, waitFor(() -> {
            // A row counts as a match only when one of its texts equals the given text exactly.
            for (int i = 0; i < rowCount(rows) && at[0] < 0; i++) {
                if (AppHarness.texts(row(rows, i)).contains(text)) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        }, 10000));
        return at[0];
    }

    static int rowCount(RecyclerView rows) {
        // Counts the adapter's data items, so rows scrolled out of view are counted too.
        return ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size();
    }

    /** Opens a filter's drop-down list and taps one of its rows. */
    private static void choose(Activity screen, int filter, int item) {
        // Tapping the filter opens a popup window, which is found as the latest one shown. Tapping
        // a row must select it and close the popup.
        AppHarness.tap(screen, filter);
        PopupWindow popup = shadowOf((android.app.Application) AppHarness.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        AppHarness.tap(row(popup.getContentView().findViewById(R.id.recyclerView), item));
        assertFalse(popup.isShowing());
    }

    /** Types a keyword in the search bar and presses the keyboard's search key. */
    private static void search(Activity screen, String keyword) {
        AppHarness.loaded();
        // After typing, the editor action is fired with IME_ACTION_SEARCH, just as the keyboard's
        // search key does.
        AppHarness.type(screen, R.id.input_et, keyword);
        ((TextView) screen.findViewById(R.id.input_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Logs in as a laborer, opens the data bank and the entry of that name. */
    private static DataBankDetailActivity openEntry(String name) throws Exception {
        // Returns only after the detail screen's file list has at least one row.
        Activity main = AppHarness.login(AppHarness.LABORER);
        DataBankActivity bank = openModule(main, R.string.home_itme12_key);
        RecyclerView rows = bank.findViewById(R.id.recyclerView);
        // The entry's look_tv opens its detail screen, which follow() then starts.
        AppHarness.tap(row(rows, waitForRow(rows, name)).findViewById(R.id.look_tv));
        DataBankDetailActivity detail = AppHarness.follow(bank);
        assertTrue(waitFor(() -> rowCount(detail.findViewById(R.id.recyclerView)) > 0, 10000));
        return detail;
    }

    /** The user's answer on the system's permission dialog. */
    private static void answerPermissions(Activity screen, boolean grant) {
        // Every requested permission receives the same answer. When granting, the application
        // shadow also grants them, so later permission checks pass. A refusal changes nothing
        // there.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertNotNull("permission asked", asked);
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf((android.app.Application) AppHarness.app()).grantPermissions(asked.requestedPermissions);
        }
        // The screen's callback is called directly, and the main looper is then idled so that
        // anything the callback posts, such as starting the service, actually happens.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void grantStorage() {
        // Grants write and read storage up front, for tests that do not go through the permission
        // dialog.
        shadowOf((android.app.Application) AppHarness.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) AppHarness.app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static List<String> texts(Dialog dialog) {
        // Reads all texts from the dialog's whole decor view, in view order.
        return AppHarness.texts(dialog.getWindow().getDecorView());
    }

    private static void refused(ExpenseCreateActivity create, int hint) {
        // Each refusal must show its hint as the latest toast and leave the form open.
        AppHarness.tap(create, R.id.commit_tv);
        assertEquals(AppHarness.app().getString(hint), AppHarness.lastToast());
        assertFalse(create.isFinishing());
    }

    /** The viewer's pages (the ImageWatcher stand-in shows them in a ViewPager). */
    private static ViewPager pager(ImageListShowActivity shown) {
        // The looper is idled first so the watcher has built its pager before its first child is
        // taken.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (ViewPager) shown.imageWatcher.getChildAt(0);
    }

    private static ImageView page(ImageListShowActivity shown, int index) {
        // Each page is a ViewGroup whose first child is the ImageView. Index is the page's child
        // position in the pager.
        return (ImageView) ((ViewGroup) pager(shown).getChildAt(index)).getChildAt(0);
    }

    /** A finger drawn from right to left across the pager. */
    private static void swipeLeft(ViewPager pager) {
        // With a width of 1000 the finger goes down at 900 and moves in ten steps of 80 to 100, 10
        // ms apart. It lifts at 100 after 110 ms, then the looper is idled so the page change
        // settles.
        int w = pager.getWidth();
        int y = pager.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w * (0.9f - 0.08f * i), y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, w * 0.1f, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void pickProject(ExpenseCreateActivity create, String name) throws Exception {
        AppHarness.tap(create, R.id.projectName_tv);
        // The request is captured before the picker starts, so that the picker's result can be
        // delivered back to the form.
        Intent asked = shadowOf(create).peekNextStartedActivityForResult().intent;
        SelectProjectActivity picker = AppHarness.follow(create);
        RecyclerView rows = picker.findViewById(R.id.recyclerView);
        AppHarness.tap(row(rows, waitForRow(rows, name)));
        AppHarness.tap(picker, R.id.commit_tv);
        assertTrue(picker.isFinishing());
        // The picker's own result code and intent are passed unchanged to the form, just as the
        // system would return them.
        shadowOf(create).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps the add tile and answers for PictureSelector with the given files. */
    private static void pickImages(ExpenseCreateActivity create, File... files) {
        RecyclerView grid = create.findViewById(R.id.recyclerView);
        // The add tile is always the last grid item, so its position is the item count minus one.
        AppHarness.tap(row(grid, grid.getAdapter().getItemCount() - 1));
        // Checks that the form's display metrics have the same xdpi as the system's, within 0.01.
        assertEquals("the picker has the screen's own mm", android.content.res.Resources.getSystem().getDisplayMetrics().xdpi,
                create.getResources().getDisplayMetrics().xdpi, 0.01);
        Intent asked = shadowOf(create).getNextStartedActivityForResult().intent;
        List<LocalMedia> picked = new ArrayList<>();
        for (File f : files) {
            // Each picked file becomes a LocalMedia with its path and a JPEG mime type, which
            // matches the files that image() writes.
            LocalMedia m = new LocalMedia();
            m.setPath(f.getAbsolutePath());
            m.setMimeType("image/jpeg");
            picked.add(m);
        }
        // The result goes back to the form as RESULT_OK with the picker's own intent format, for
        // the request the tap started.
        shadowOf(create).receiveResult(asked, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    /** A small JPEG written where the gallery keeps pictures. */
    static File image(String name, int color) throws Exception {
        // The DCIM folder under the app's external files directory is created if it is missing. A
        // file of the same name is overwritten.
        File dir = new File(AppHarness.app().getExternalFilesDir(null), "DCIM");
        dir.mkdirs();
        File f = new File(dir, name);
        // An 8 by 8 picture filled with one colour is saved at JPEG quality 90. JPEG is lossy, so
        // tests compare file bytes, not colours.
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    // ---- the backend through its HTTP API (setting up and checking what the app stored)

    static int createProject(String token, String name) throws Exception {
        // The name is form-encoded, and the id of the new project is read from data.id.
        return call("POST", "projects", token, "name=" + URLEncoder.encode(name, "UTF-8") + "&content=x")
                .getAsJsonObject("data").get("id").getAsInt();
    }

    /** The caller's expense of that name, as the backend answers it. */
    static JsonObject expense(String token, String name) throws Exception {
        // Only the first page of up to 100 expenses is searched. The first expense whose name
        // matches exactly is returned.
        for (JsonElement e : call("GET", "reimbursements", token, "per_page=100").getAsJsonObject("data").getAsJsonArray("data")) {
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        // Having no such expense fails the test and names the missing expense.
        throw new AssertionError("no expense " + name);
    }

    static int expenses(String token, String name) throws Exception {
        // Counts the expenses with exactly that name on the first page of 100 and returns 0 when
        // there are none.
        int n = 0;
        for (JsonElement e : call("GET", "reimbursements", token, "per_page=100").getAsJsonObject("data").getAsJsonArray("data")) {
            n += name.equals(e.getAsJsonObject().get("name").getAsString()) ? 1 : 0;
        }
        return n;
    }

    static String base64(File f) throws Exception {
        return java.util.Base64.getEncoder().encodeToString(Files.readAllBytes(f.toPath()));
    }

    static byte[] fetch(String url) throws Exception {
        // Downloads the whole body at the URL into memory, so it can be compared with a local
        // file.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    static JsonObject call(String method, String path, String token, String form) throws Exception {
        // For GET the form becomes the query string and no body is sent. For example,
        // reimbursements with per_page=100 becomes reimbursements?per_page=100. Other methods send
        // the form as the body, including an empty one.
        boolean query = method.equals("GET");
        return AppHarness.request(method, path + (query && !form.isEmpty() ? "?" + form : ""), token, query ? null : form);
    }
}
