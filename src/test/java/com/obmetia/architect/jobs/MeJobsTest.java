/*
 * Tests the Me tab's screens against the backend: profile and avatar, bank and ID documents,
 * per-project income, company invitations, cache clearing and the upgrade check. It reuses
 * HomeJobsTest's backend and screen helpers. Local helpers read toasts in either layout, open a
 * menu entry by its tag, write small PNG files, and feed such a file back as the image picker's
 * result, so uploads run through the app's own code. Tests compare the screens with what endpoints
 * such as user/profile return, and download stored URLs to check that the uploaded bytes are
 * exactly those picked.
 */
package com.obmetia.architect.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obmetia.architect.AppHarness;
import com.obmetia.architect.AppTest;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.activity.DataManageActivity;
import com.obmetia.architect.activity.FinancialActivity;
import com.obmetia.architect.activity.JoinListActivity;
import com.obmetia.architect.activity.MainActivity;
import com.obmetia.architect.activity.PersonSettingActivity;
import com.obmetia.architect.activity.SettingActivity;
import com.obmetia.architect.adapter.FinancialRvAdapter;
import com.obmetia.architect.bean.FinancialBean;
import com.obmetia.baseliabrary.bean.UserInfoBean;
import com.tencent.bugly.beta.Beta;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.dialog.CompanyListDialog;
import app.ui.dialog.CommonDialog;
import app.ui.fragment.MineFragment;

import static com.obmetia.architect.jobs.HomeJobsTest.data;
import static com.obmetia.architect.jobs.HomeJobsTest.fragment;
import static com.obmetia.architect.jobs.HomeJobsTest.id;
import static com.obmetia.architect.jobs.HomeJobsTest.main;
import static com.obmetia.architect.jobs.HomeJobsTest.newUser;
import static com.obmetia.architect.jobs.HomeJobsTest.record;
import static com.obmetia.architect.jobs.HomeJobsTest.row;
import static com.obmetia.architect.jobs.HomeJobsTest.settle;
import static com.obmetia.architect.jobs.HomeJobsTest.size;
import static com.obmetia.architect.jobs.HomeJobsTest.tab;
import static com.obmetia.architect.AppHarness.token;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My profile and avatar, my documents, income, invitations, the cache and the upgrade check. */
public class MeJobsTest extends AppTest {

    /** The text of the last toast, whether plain or drawn in the app's toast layout. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // A toast built from the app's layout carries its text in toast_tv. Any other toast falls
        // back to AppHarness.lastToast.
        if (t != null && t.getView() != null && t.getView().findViewById(R.id.toast_tv) != null) {
            return ((TextView) t.getView().findViewById(R.id.toast_tv)).getText().toString();
        }
        return AppHarness.lastToast();
    }

    static boolean toastIs(String text) {
        // Polls for up to 10 s, because save and operation toasts appear only after backend calls
        // finish.
        return AppHarness.idleUntil(() -> text.equals(toast()), 10000);
    }

    /** Opens the Me tab's menu entry with the given title. */
    static <A extends Activity> A openMenu(MainActivity main, int title) throws Exception {
        tab(main, R.id.me_rb);
        MineFragment me = fragment(main, MineFragment.class);
        RecyclerView menu = me.binding.mineItemAboutLiveRv;
        // Matches entries by tag, not by position, because the menu differs by role; for example,
        // the income entry exists only for the admin.
        for (int i = 0; i < size(menu); i++) {
            View entry = row(menu, i).findViewById(R.id.aboutTotal_ll);
            if (main.getString(title).equals(entry.getTag())) {
                AppHarness.tap(entry);
                // The started activity is returned as the caller's type, so a wrong screen shows
                // up as a ClassCastException at the caller.
                return AppHarness.awaitNext(main, 5000);
            }
        }
        // Fails with the missing entry's title when no row's tag matches.
        throw new AssertionError("no menu entry " + main.getString(title));
    }

    /** A picture file as the gallery would hold one. */
    static File picture(String name, int color) throws Exception {
        // The file lives in the app's files directory and is overwritten on reuse of the same
        // name.
        File file = new File(AppHarness.app().getFilesDir(), name);
        // A 16x16 bitmap in one solid color, saved as PNG at quality 100. Different colors make
        // different files, so each document's download can be told apart.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps the view that opens PictureSelector and answers with the file, as its activity would. */
    static void pick(Activity screen, int view, File file) throws InterruptedException {
        // Every call waits, including later picks in the same test.
        Thread.sleep(850);  // PictureSelector ignores a second open within 800 ms of wall time
        AppHarness.tap(screen, view);
        ShadowActivity.IntentForResult opened;
        do {  // the record holds earlier starts too (the fragment's start of this screen)
            opened = shadowOf(screen).getNextStartedActivityForResult();
            assertNotNull("PictureSelector opens", opened);
        } while (opened.requestCode == -1);
        // The picker must have been started with request code 188 and must target a class in the
        // picture library's package.
        assertEquals(String.valueOf(opened.intent), 188, opened.requestCode);
        assertTrue(opened.intent.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        // The result holds a single LocalMedia whose path and real path are both the file, typed
        // image/png, wrapped the way PictureSelector wraps its own results.
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        Intent result = PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, result);
        // Delivering RESULT_OK runs the screen's result handling; idling 100 ms lets the follow-up
        // work it schedules run.
        AppHarness.idle(100);
    }

    /** The image view shows a picture loaded from a file (Glide's result), not nothing or its error. */
    static boolean shown(android.widget.ImageView view) {
        // Only a BitmapDrawable counts as shown, so an empty view or a drawable of another type
        // reads false.
        return view.getDrawable() instanceof android.graphics.drawable.BitmapDrawable;
    }

    static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // readAllBytes reads the whole body, so the bytes can be compared exactly with the
            // local file.
            return in.readAllBytes();
        }
    }

    static JsonObject profile(String[] account) throws Exception {
        // Reads the account's profile payload with that account's own token.
        return data("GET", "user/profile", token(account)).getAsJsonObject();
    }

    static void confirm() {
        Dialog dialog = AppHarness.shownDialog();
        // The top dialog must be a CommonDialog; its OK view is tapped.
        assertTrue(String.valueOf(dialog), dialog instanceof CommonDialog);
        AppHarness.tap(((CommonDialog) dialog).getOkView());
    }

    // ------------------------------------------------------------------

    @Test
    public void changeNameAndAvatarUploadsTheAvatarWithTheProfile() throws Exception {
        String[] account = newUser();
        MainActivity main = main(account);
        tab(main, R.id.me_rb);
        MineFragment me = fragment(main, MineFragment.class);
        // A new account's nickname starts out as its mobile.
        assertTrue(AppHarness.idleUntil(() -> account[0].equals(me.binding.nicknameTv.getText().toString()), 10000));
        AppHarness.tap(me.binding.headerLl);
        PersonSettingActivity screen = AppHarness.awaitNext(main, 5000);
        assertEquals(account[0], screen.binding.phoneTv.getText().toString());
        // The upload location must be known before picking, because the stored avatar URL is later
        // checked to start with authUrl.
        assertTrue("the upload token is fetched", AppHarness.idleUntil(() -> screen.authUrl != null, 10000));

        File avatar = picture("avatar.png", Color.RED);
        pick(screen, R.id.head_ll, avatar);
        // The screen keeps the picked file's path for the upload.
        assertEquals(avatar.getAbsolutePath(), screen.avatarPath);
        assertTrue("the picked avatar is shown", AppHarness.idleUntil(() -> shown(screen.binding.iconIv), 10000));
        AppHarness.type(screen, R.id.name_et, "Nora New");
        AppHarness.tap(screen, R.id.commit_tv);
        assertTrue(toastIs(screen.getString(R.string.save_succ)));

        JsonObject stored = profile(account);
        assertEquals("Nora New", stored.get("name").getAsString());
        String url = stored.get("avatar").getAsString();
        // The stored avatar lives under authUrl, and downloading it gives back exactly the picked
        // file's bytes.
        assertTrue(url, url.startsWith(screen.authUrl + "/"));
        assertArrayEquals("the picked file is what is stored", Files.readAllBytes(avatar.toPath()), download(url));
        // The app re-reads the profile after saving and stores the new avatar URL in its "user"
        // preferences.
        assertTrue("the profile is read again", AppHarness.idleUntil(() -> url.equals(
                AppHarness.app().getSharedPreferences("user", 0).getString("avatar", null)), 5000));
    }

    @Test
    public void savingWithoutAPickedAvatarStoresOnlyTheName() throws Exception {
        String[] account = newUser();
        main(account);
        // The screen is built directly after logging in rather than opened from the Me tab.
        PersonSettingActivity screen = Robolectric.buildActivity(PersonSettingActivity.class).setup().get();
        AppHarness.type(screen, R.id.name_et, "  Only Name  ");
        AppHarness.tap(screen, R.id.commit_tv);
        assertTrue(toastIs(screen.getString(R.string.save_succ)));
        JsonObject stored = profile(account);
        // The name's surrounding spaces are trimmed before storing. With no avatar picked,
        // "avatar" stays an empty string.
        assertEquals("Only Name", stored.get("name").getAsString());
        assertEquals("", stored.get("avatar").getAsString());
    }

    // ------------------------------------------------------------------

    @Test
    public void keepBankAndIdDocumentsEachCheckedUploadedAndShownAgain() throws Exception {
        String[] account = newUser();
        MainActivity main = main(account);
        DataManageActivity screen = openMenu(main, R.string.mine_other1);
        String pick = screen.getString(R.string.select_hint_left);

        // Each tap checks one missing item at a time, in this order: bank name, bank card photo in
        // drivingLicense_iv, ID front, ID back.
        AppHarness.tap(screen, R.id.commit_tv);
        assertEquals(screen.getString(R.string.dataManage_bank_hint), toast());
        AppHarness.type(screen, R.id.bank_et, "Test Bank, Main Branch");
        AppHarness.tap(screen, R.id.commit_tv);
        // Every missing photo gives select_hint_left followed by the item's label.
        assertEquals(pick + screen.getString(R.string.joinApply_drivingLicense), toast());
        File bank = picture("bank.png", Color.BLUE);
        pick(screen, R.id.drivingLicense_iv, bank);
        assertTrue("the picked photo is shown", AppHarness.idleUntil(() -> shown(screen.binding.drivingLicenseIv), 10000));
        AppHarness.tap(screen, R.id.commit_tv);
        assertEquals(pick + screen.getString(R.string.shopInto_company_legalperson_sfz1), toast());
        File front = picture("front.png", Color.GREEN);
        pick(screen, R.id.sfzC1_iv, front);
        AppHarness.tap(screen, R.id.commit_tv);
        assertEquals(pick + screen.getString(R.string.shopInto_company_legalperson_sfz2), toast());
        File back = picture("back.png", Color.YELLOW);
        pick(screen, R.id.sfzC2_iv, back);

        // The second tap comes while the first save is still running; it gets commit_loading_hint
        // and does not start another save.
        AppHarness.tap(screen, R.id.commit_tv);
        AppHarness.tap(screen, R.id.commit_tv);
        assertEquals("a second tap while saving", screen.getString(R.string.commit_loading_hint), toast());
        assertTrue(toastIs(screen.getString(R.string.commit_success)));
        // The submitting flag is cleared once the save has finished.
        assertFalse(screen.submitting);

        JsonObject info = profile(account).getAsJsonObject("info");
        assertEquals("Test Bank, Main Branch", info.get("open_bank").getAsString());
        // Each stored URL downloads to exactly the bytes of the file picked for it.
        assertArrayEquals(Files.readAllBytes(bank.toPath()), download(info.get("bank").getAsString()));
        assertArrayEquals(Files.readAllBytes(front.toPath()), download(info.get("id_card_front").getAsString()));
        assertArrayEquals(Files.readAllBytes(back.toPath()), download(info.get("id_card_back").getAsString()));

        // A new instance loads the saved bank name, keeps the three URLs, and shows the three
        // stored photos.
        DataManageActivity again = Robolectric.buildActivity(DataManageActivity.class).setup().get();
        assertTrue(AppHarness.idleUntil(() -> "Test Bank, Main Branch".equals(again.binding.bankEt.getText().toString()), 10000));
        assertEquals(info.get("bank").getAsString(), again.bankUrl);
        assertEquals(info.get("id_card_front").getAsString(), again.idCardFrontUrl);
        assertEquals(info.get("id_card_back").getAsString(), again.idCardBackUrl);
        assertTrue("the stored photos are shown", AppHarness.idleUntil(() -> shown(again.binding.drivingLicenseIv)
                && shown(again.binding.sfz1Iv) && shown(again.binding.sfz2Iv), 10000));
        // saved again with a new bank name only: the stored photos are kept, not sent up again
        AppHarness.type(again, R.id.bank_et, "Other Bank");
        org.robolectric.shadows.ShadowToast.reset(); // the first save's toast is not this save's
        AppHarness.tap(again, R.id.commit_tv);
        assertTrue(toastIs(again.getString(R.string.commit_success)));
        JsonObject after = profile(account).getAsJsonObject("info");
        assertEquals("Other Bank", after.get("open_bank").getAsString());
        // The bank and ID back URLs equal those of the first save, so the photos were not
        // replaced.
        assertEquals(info.get("bank"), after.get("bank"));
        assertEquals(info.get("id_card_back"), after.get("id_card_back"));
    }

    // ------------------------------------------------------------------

    @Test
    public void adminSeesTheIncomeOfEachProject() throws Exception {
        // Creates a project so the admin has at least one income row.
        data("POST", "projects", token(AppHarness.COLLABORATOR), "name", "Income project " + System.nanoTime(), "content", "c");
        List<String> expected = new ArrayList<>();
        // The expected rows come from page 1 with 20 per page, as "name material_fee
        // reimbursement_fee", in backend order.
        for (JsonElement p : data("GET", "user/financials?page=1&per_page=20", token(AppHarness.ADMIN))
                .getAsJsonObject().getAsJsonArray("data")) {
            expected.add(p.getAsJsonObject().get("name").getAsString() + " " + p.getAsJsonObject().get("material_fee").getAsString()
                    + " " + p.getAsJsonObject().get("reimbursement_fee").getAsString());
        }
        assertFalse(expected.isEmpty());
        MainActivity main = main(AppHarness.ADMIN);
        HomeJobsTest.homeGrid(main, 12);
        FinancialActivity screen = openMenu(main, R.string.mine_other2);
        RecyclerView list = screen.binding.recyclerView;
        FinancialRvAdapter adapter = (FinancialRvAdapter) list.getAdapter();
        // Waits for the list to reach the backend's row count, then compares the adapter's data in
        // the same order and format.
        assertTrue(AppHarness.idleUntil(() -> size(list) == expected.size(), 10000));
        List<String> shown = new ArrayList<>();
        for (FinancialBean.DataBean d : adapter.getData()) {
            shown.add(d.getName() + " " + d.getMaterial_fee() + " " + d.getReimbursement_fee());
        }
        assertEquals(expected, shown);
        // The first data row comes after any header rows, so its position equals the adapter's
        // header count.
        View first = row(list, adapter.getHeaderLayoutCount());
        assertEquals(adapter.getData().get(0).getName(), ((TextView) first.findViewById(R.id.name_tv)).getText().toString());
    }

    // ------------------------------------------------------------------

    @Test
    public void acceptAnInvitationAndTheCompanyJoinsMyListRefuseAnotherAndItDoesNot() throws Exception {
        String[] account = newUser();
        // The stamp keeps company names distinct across runs.
        String stamp = String.valueOf(System.nanoTime() % 100000);
        JsonObject joined = record("companies", "name", "Joined Co " + stamp);
        JsonObject refused = record("companies", "name", "Refused Co " + stamp);
        // Both companies get an invite for this account's mobile with status "reviewing", inserted
        // straight into the store.
        for (JsonObject c : new JsonObject[]{joined, refused}) {
            record("invites", "company_id", id(c), "mobile", account[0], "identity", "userType_laborer",
                    "name", "Alice Admin", "invite_at", "2026-12-10 09:00:00", "status", "reviewing");
        }
        MainActivity main = main(account);
        JoinListActivity screen = openMenu(main, R.string.mine_other3);
        RecyclerView list = screen.binding.recyclerView;
        assertTrue(AppHarness.idleUntil(() -> size(list) == 2, 10000));
        assertEquals("Joined Co " + stamp, ((TextView) row(list, 0).findViewById(R.id.title_tv)).getText().toString());
        // A reviewing invite shows join_status1 on the first row, "Joined Co".
        assertEquals(screen.getString(R.string.join_status1), ((TextView) row(list, 0).findViewById(R.id.status_tv)).getText().toString());

        AppHarness.tap(row(list, 0).findViewById(R.id.agree_tv));
        // Agreeing asks for confirmation titled agree_hint. After OK, the row shows join_status3
        // and its buttons are hidden.
        assertEquals(screen.getString(R.string.agree_hint), ((CommonDialog) AppHarness.shownDialog()).getTitleView().getText().toString());
        confirm();
        assertTrue(toastIs(screen.getString(R.string.operate_success)));
        assertEquals(screen.getString(R.string.join_status3), ((TextView) row(list, 0).findViewById(R.id.status_tv)).getText().toString());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.button_ll).getVisibility());

        // Clears the earlier operate_success toast so that it cannot satisfy the wait after
        // refusing.
        ShadowToast.reset();
        AppHarness.tap(row(list, 1).findViewById(R.id.refuse_tv));
        assertEquals(screen.getString(R.string.refuse_hint), ((CommonDialog) AppHarness.shownDialog()).getTitleView().getText().toString());
        confirm();
        assertTrue(toastIs(screen.getString(R.string.operate_success)));
        // A refused invite shows join_status2.
        assertEquals(screen.getString(R.string.join_status2), ((TextView) row(list, 1).findViewById(R.id.status_tv)).getText().toString());

        // the home tab's company list now holds the accepted company only
        tab(main, R.id.me_rb);
        tab(main, R.id.home_rb);
        HomeJobsTest.homeGrid(main, 4);
        AppHarness.tap(main, R.id.title_ll);
        CompanyListDialog dialog = (CompanyListDialog) AppHarness.shownDialog();
        List<String> companies = new ArrayList<>();
        // Reads the dialog's company list directly; only the accepted company appears.
        for (UserInfoBean.CompaniesBean c : dialog.companies) {
            companies.add(c.getName());
        }
        assertEquals(Arrays.asList("Joined Co " + stamp), companies);
    }

    // ------------------------------------------------------------------

    @Test
    public void clearTheCacheShowsItsSizeThenZero() throws Exception {
        MainActivity main = main(AppHarness.LABORER);
        File cached = new File(AppHarness.app().getCacheDir(), "images/cached.bin");
        cached.getParentFile().mkdirs();
        // Writes a 300 KB file under the app's cache directory so the reported size cannot be
        // zero.
        Files.write(cached.toPath(), new byte[300 * 1024]);
        SettingActivity screen = openMenu(main, R.string.mine_other4);
        String size = screen.binding.cacheLabel.getText().toString();
        // The label must end in "KB" and must not start with "0".
        assertTrue(size, size.endsWith("KB") && !size.startsWith("0"));
        AppHarness.tap(screen, R.id.clearCache_ll);
        CommonDialog dialog = (CommonDialog) AppHarness.shownDialog();
        // The confirmation text is setting_cachehint_content followed by the same size label.
        assertEquals(screen.getString(R.string.setting_cachehint_content) + size, dialog.getContentView().getText().toString());
        assertTrue("a title about the size of the buttons' text", dialog.getTitleView().getTextSize() < 2 * dialog.getOkView().getTextSize());
        confirm();
        // After confirming, the label reads "0K" and the cached file is gone.
        assertEquals("0K", screen.binding.cacheLabel.getText().toString());
        assertFalse(cached.exists());
    }

    @Test
    public void checkForAnUpgradeWithNoneSaysSo() throws Exception {
        MainActivity main = main(AppHarness.LABORER);
        SettingActivity screen = openMenu(main, R.string.mine_other4);
        // The library must already be started, and must hold no upgrade info, for the "none" path
        // to be tested.
        assertTrue("Bugly started after the consent", MyApplication.buglyInitialized);
        assertNull("Bugly's Beta holds no upgrade", Beta.getUpgradeInfo());
        AppHarness.tap(screen, R.id.update_ll);
        // With no upgrade, the tap gives the update_no_hint toast and opens no dialog.
        assertEquals(screen.getString(R.string.update_no_hint), toast());
        assertNull("no upgrade dialog", AppHarness.shownDialog());
    }
}
