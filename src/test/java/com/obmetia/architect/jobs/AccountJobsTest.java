package com.obmetia.architect.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.architect.AppHarness;
import com.obmetia.architect.AppTest;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.activity.ChangePsActivity;
import com.obmetia.architect.activity.CheckPhoneActivity;
import com.obmetia.architect.activity.LoginActivity;
import com.obmetia.architect.activity.MainActivity;
import com.obmetia.architect.activity.SetPasswordActivity;
import com.obmetia.architect.activity.SettingActivity;
import com.obmetia.architect.activity.SinglePageActivity;
import com.obmetia.architect.activity.SplashActivity;
import com.obmetia.architect.activity.WarehouseRecordActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.time.Duration;

import app.base.BaseBeanObserver;
import app.core.main.common.util.WechatHelper;
import app.ui.dialog.CommonDialog;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import server.BackendServer;

import static com.obmetia.architect.AppHarness.app;
import static com.obmetia.architect.AppHarness.lastToast;
import static com.obmetia.architect.AppHarness.tap;
import static com.obmetia.architect.AppHarness.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account, sign-in and consent, the settings, and the 401/403 answers. */
public class AccountJobsTest extends AppTest {
    /**
     * Counter that freshMobile appends, so two mobiles made within the same millisecond still
     * differ; it is static, so it keeps counting across the per-test instances JUnit creates.
     */
    private static int serial;

    @After
    public void noQqAccountAndNoRequestLeft() {
        // The QQ tests choose the QQ account through this system property, and the property
        // outlives the test unless it is cleared.
        System.clearProperty("qq.openid");
        // delayed loads and requests still under way would otherwise run into the next test's process
        for (int i = 0; i < 3; i++) {
            // Advancing the looper's clock by a second lets delayed posts, such as countdown
            // ticks, run; a plain idle only runs what is already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            AppHarness.idle(300);
            settle(AppHarness::noRequestUnderWay, 3000);
        }
    }

    // ---- consent and agreements

    @Test
    public void consentCancelClosesTheAppAndItsLinksOpenTheAgreementPages() throws Exception {
        // Built without termsAccepted, so the consent dialog shows as it does on a first run.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = AppHarness.shownDialog();
        // getNextStartedActivity removes the intent it returns, so the second assertPage sees only
        // the privacy link's intent.
        tap(consent.findViewById(R.id.text_userProtocol));
        assertPage(shadowOf(splash).getNextStartedActivity(), R.string.singlePage_type1, R.string.service_ag);
        tap(consent.findViewById(R.id.text_privacyPolicy));
        assertPage(shadowOf(splash).getNextStartedActivity(), R.string.singlePage_type2, R.string.service_pri);
        assertTrue("the links leave the dialog up", consent.isShowing());

        // Cancel finishes the splash without storing is_guide, so the next start asks again.
        tap(consent.findViewById(R.id.text_cancel));
        assertTrue(splash.isFinishing());
        assertNull("nothing goes on", shadowOf(splash).getNextStartedActivity());
        assertNull("consent not stored", prefs().getString("is_guide", null));
    }

    @Test
    public void agreementLinksOfTheLoginScreenShowTheServersTexts() throws Exception {
        AppHarness.termsAccepted();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The span range 0 to 1000 covers the whole agreement line; exactly two clickable spans
        // are expected, the service agreement first and the privacy policy second.
        ClickableSpan[] links = ((Spanned) ((TextView) login.findViewById(R.id.agree1_tv)).getText())
                .getSpans(0, 1000, ClickableSpan.class);
        assertEquals(2, links.length);
        // Calling onClick directly stands in for a tap on the span's words; follow then builds the
        // SinglePageActivity it started, and pageText gives the HTML that page loaded.
        links[0].onClick(login.findViewById(R.id.agree1_tv));
        assertTrue(pageText(AppHarness.follow(login), R.string.service_ag).contains("User agreement"));
        links[1].onClick(login.findViewById(R.id.agree1_tv));
        assertTrue(pageText(AppHarness.follow(login), R.string.service_pri).contains("Privacy policy"));
    }

    // ---- phone login

    @Test
    public void passwordLoginGoesToMainWithTheSession() throws Exception {
        // AppHarness.login accepts the terms, types the seeded mobile and password, ticks the
        // agreement, taps login and waits for the next screen.
        Activity main = AppHarness.login(AppHarness.STOREKEEPER);
        assertTrue(main instanceof MainActivity);
        assertEquals(AppHarness.STOREKEEPER[0], prefs().getString("mobile", null));
        // The stored Authorization is the R.string.token_left prefix followed by the token; the
        // nickname comes from the backend's seeded profile of that account.
        assertTrue(prefs().getString("Authorization", "").startsWith(app().getString(R.string.token_left)));
        assertEquals("Sam Storekeeper", prefs().getString("nickname", null));
    }

    @Test
    public void loginInputChecksAnswerAsTheCodeSays() throws Exception {
        // The refusals come in the order the screen checks them: a 7-digit mobile fails the phone
        // check before the agreement is looked at, then the unticked agreement, then the empty
        // password.
        LoginActivity login = loginScreen();
        type(login, R.id.name_et, "1380000");
        type(login, R.id.password_et, "admin123");
        tapExpecting(login, R.id.login_btn, R.string.phonenumber);
        type(login, R.id.name_et, AppHarness.ADMIN[0]);
        tapExpecting(login, R.id.login_btn, R.string.register_isAgree_hint);
        tap(login, R.id.agree_img);
        type(login, R.id.password_et, "");
        tapExpecting(login, R.id.login_btn, R.string.code);
        // A wrong password passes the local checks, so the refusal is the backend's answer and has
        // to be waited for with idleUntil.
        type(login, R.id.password_et, "wrong-password");
        tap(login, R.id.login_btn);
        assertTrue(AppHarness.idleUntil(() -> "Wrong mobile number or password".equals(lastToast()), 5000));
        // change_tv switches to code login, where an empty field asks for the code
        // (R.string.authcode) instead of a password, and sendCode_tv checks the mobile too.
        tap(login, R.id.change_tv);
        type(login, R.id.password_et, "");
        tapExpecting(login, R.id.login_btn, R.string.authcode);
        type(login, R.id.name_et, "12345");
        tapExpecting(login, R.id.sendCode_tv, R.string.phonenumber);
        // None of the refusals started another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void codeLoginSendsTheCodeCountsDownAndLogsIn() throws Exception {
        LoginActivity login = loginScreen();
        tap(login, R.id.change_tv);
        type(login, R.id.name_et, AppHarness.COLLABORATOR[0]);
        tap(login, R.id.sendCode_tv);
        assertTrue(AppHarness.idleUntil(() -> app().getString(R.string.register_success_hint).equals(lastToast()), 5000));
        TextView send = login.findViewById(R.id.sendCode_tv);
        // The countdown shows 60 followed by the R.string.send_time_right suffix right after the
        // code is sent, then ticks down within three seconds.
        assertEquals("60" + app().getString(R.string.send_time_right), send.getText().toString());
        String code = BackendServer.lastCaptcha(AppHarness.COLLABORATOR[0]);
        assertTrue(AppHarness.idleUntil(() -> send.getText().toString().startsWith("59"), 3000));
        // A second tap while counting down must not ask for a new code, so the backend's last code
        // for the mobile stays the same.
        tap(login, R.id.sendCode_tv);
        AppHarness.idle(300);
        assertEquals("no second code while counting down", code, BackendServer.lastCaptcha(AppHarness.COLLABORATOR[0]));

        type(login, R.id.password_et, code);
        tap(login, R.id.agree_img);
        tap(login, R.id.login_btn);
        assertTrue(AppHarness.awaitNext(login, 10000) instanceof MainActivity);
        assertEquals(AppHarness.COLLABORATOR[0], prefs().getString("mobile", null));
    }

    // ---- QQ and WeChat

    @Test
    public void qqLoginOfAKnownAccountGoesToMainAndAnUnknownOneToBinding() throws Exception {
        String known = "qq-known-" + System.nanoTime();
        String mobile = freshMobile();
        // A fresh mobile is bound to the openid through the API first (code sent, then auth/bind
        // with that code), so the first QQ login finds a known account.
        AppHarness.request("POST", "common/captcha/send", null, "mobile=" + mobile + "&event=bind");
        assertTrue(AppHarness.request("POST", "auth/bind", null, "platform=qq&mobile=" + mobile + "&id=" + known
                + "&captcha=" + BackendServer.lastCaptcha(mobile)).get("status").getAsBoolean());

        System.setProperty("qq.openid", known);
        LoginActivity login = loginScreen();
        tap(login, R.id.qqlogin_img);
        assertTrue(AppHarness.awaitNext(login, 10000) instanceof MainActivity);
        assertEquals(mobile, prefs().getString("mobile", null));

        String unknown = "qq-new-" + System.nanoTime();
        System.setProperty("qq.openid", unknown);
        login = loginScreen();
        tap(login, R.id.qqlogin_img);
        // The binding screen shows up in the application's queue of started activities, so that
        // queue is waited on and read instead of the login activity's.
        AppHarness.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CheckPhoneActivity.class.getName(), next.getComponent().getClassName());
        // The binding screen gets its title, the QQ openid and the QQ login type as extras.
        assertEquals(app().getString(R.string.checkPhone_binding_title), next.getStringExtra("name"));
        assertEquals(unknown, next.getStringExtra("id"));
        assertEquals(app().getString(R.string.oauth_type2), next.getStringExtra("type"));
    }

    @Test
    public void bindingAPhoneToAQqAccountLogsIn() throws Exception {
        String openid = "qq-bind-" + System.nanoTime();
        String mobile = freshMobile();
        System.setProperty("qq.openid", openid);
        LoginActivity login = loginScreen();
        tap(login, R.id.qqlogin_img);
        CheckPhoneActivity bind = AppHarness.awaitNext(login, 10000);
        type(bind, R.id.name_et, mobile);
        tap(bind, R.id.sendCode_tv);
        assertTrue(AppHarness.idleUntil(() -> app().getString(R.string.register_success_hint).equals(lastToast()), 5000));
        // On the bind screen the agreement is checked before the code, and both are refused with
        // toasts.
        tapExpecting(bind, R.id.next_btn, R.string.register_isAgree_hint);
        tap(bind, R.id.agree_img);
        tapExpecting(bind, R.id.next_btn, R.string.register_code_hint);
        type(bind, R.id.password_et, BackendServer.lastCaptcha(mobile));
        tap(bind, R.id.next_btn);
        assertTrue(AppHarness.awaitNext(bind, 10000) instanceof MainActivity);
        assertEquals(mobile, prefs().getString("mobile", null));
        // Asking auth/oauth2 again for the same openid gives state 1 once the binding has been
        // made.
        JsonObject again = AppHarness.request("POST", "auth/oauth2", null, "platform=qq&id=" + openid).getAsJsonObject("data");
        assertEquals(1, again.get("state").getAsInt());
    }

    @Test
    public void wechatLoginAsksTheWechatAppForTheUsersAuthorisation() throws Exception {
        LoginActivity login = loginScreen();
        List<BaseReq> sent = new ArrayList<>();
        // WechatHelper's private api field is replaced by reflection with an IWXAPI that records
        // each request, so the test needs no WeChat app.
        Field api = WechatHelper.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(WechatHelper.getInstance(login), new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // List.add returns true, so the send reports success as a delivered request would.
                return sent.add(req);
            }
        });
        tap(login, R.id.wechatlogin_img);
        assertEquals(1, sent.size());
        assertEquals("snsapi_userinfo", ((SendAuth.Req) sent.get(0)).scope);
        assertEquals("login", ((SendAuth.Req) sent.get(0)).state);
        // No screen starts here; the login result would come back from the WeChat app.
        assertNull("the answer comes from the WeChat app", shadowOf(login).getNextStartedActivity());
    }

    // ---- register and reset

    @Test
    public void registerThenLogInWithTheNewAccount() throws Exception {
        String mobile = freshMobile();
        LoginActivity login = loginScreen();
        tap(login, R.id.click_tv);
        // click_tv opens CheckPhoneActivity for registering; verifyPhone sends and enters a code,
        // ticks the agreement and goes on to SetPasswordActivity.
        CheckPhoneActivity check = AppHarness.follow(login);
        SetPasswordActivity set = verifyPhone(check, mobile, true);
        assertEquals(app().getString(R.string.register), set.getIntent().getStringExtra("type"));
        type(set, R.id.password_et, "fresh123");
        type(set, R.id.password_et2, "fresh123");
        tap(set, R.id.next_btn);
        // Setting the password returns to the login screen rather than logging in, so the new
        // account is proved by logging in through the API.
        assertTrue(AppHarness.awaitNext(set, 10000) instanceof LoginActivity);
        assertEquals(app().getString(R.string.register_success), lastToast());
        assertTrue(AppHarness.request("POST", "auth/login", null, "mobile=" + mobile + "&password=fresh123").get("status").getAsBoolean());
    }

    @Test
    public void phoneAndPasswordChecksOfRegistering() throws Exception {
        LoginActivity login = loginScreen();
        tap(login, R.id.click_tv);
        CheckPhoneActivity check = AppHarness.follow(login);
        type(check, R.id.name_et, freshMobile());
        type(check, R.id.password_et, "123456");
        // With the agreement unticked, the first refusal is the agreement hint even though the
        // mobile is valid.
        tapExpecting(check, R.id.next_btn, R.string.register_isAgree_hint);
        tap(check, R.id.agree_img);
        type(check, R.id.name_et, "1390");
        tapExpecting(check, R.id.next_btn, R.string.phonenumber);
        tapExpecting(check, R.id.sendCode_tv, R.string.phonenumber);
        type(check, R.id.name_et, AppHarness.ADMIN[0]);
        // The seeded admin mobile with a code that was never sent passes the local checks, so only
        // the backend can refuse it.
        tap(check, R.id.next_btn);
        assertTrue("a code never sent is refused by the server",
                AppHarness.idleUntil(() -> "The verification code is wrong or has expired".equals(lastToast()), 5000));
        assertNull(shadowOf(check).getNextStartedActivity());

        // SetPasswordActivity is built directly with a code extra to test its own checks: empty
        // password, empty repeat, then a repeat that differs.
        Intent intent = new Intent(app(), SetPasswordActivity.class).putExtra("type", app().getString(R.string.register))
                .putExtra("code", "000000");
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
        tapExpecting(set, R.id.next_btn, R.string.code);
        type(set, R.id.password_et, "abc123");
        tapExpecting(set, R.id.next_btn, R.string.codeAgain);
        type(set, R.id.password_et2, "abc124");
        tapExpecting(set, R.id.next_btn, R.string.hint_password_inconformity);
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithIt() throws Exception {
        // registered makes the account with password first1 through the API; the forgot-password
        // path goes through verifyPhone without ticking the agreement.
        String mobile = registered("first1");
        LoginActivity login = loginScreen();
        tap(login, R.id.forget_tv);
        CheckPhoneActivity check = AppHarness.follow(login);
        assertEquals(app().getString(R.string.forgetPs), check.getIntent().getStringExtra("name"));
        SetPasswordActivity set = verifyPhone(check, mobile, false);
        type(set, R.id.password_et, "second2");
        type(set, R.id.password_et2, "second2");
        tap(set, R.id.next_btn);
        assertTrue(AppHarness.awaitNext(set, 10000) instanceof LoginActivity);
        assertEquals(app().getString(R.string.reset_success), lastToast());
        assertTrue(AppHarness.request("POST", "auth/login", null, "mobile=" + mobile + "&password=second2").get("status").getAsBoolean());
        // After the reset the old password must no longer log in.
        assertFalse(AppHarness.request("POST", "auth/login", null, "mobile=" + mobile + "&password=first1").get("status").getAsBoolean());
    }

    // ---- settings

    @Test
    public void changeThePasswordWithItsFourChecks() throws Exception {
        String mobile = registered("old111");
        SettingActivity settings = settings(new String[]{mobile, "old111"});
        tap(settings, R.id.changePs_ll);
        ChangePsActivity change = AppHarness.follow(settings);
        // The four checks come in order: original empty, new empty, repeat empty, repeat
        // different; each is refused with its own toast.
        tapExpecting(change, R.id.commit_tv, R.string.changeps_original_hint);
        type(change, R.id.original_et, "old111");
        tapExpecting(change, R.id.commit_tv, R.string.changeps_new_hint);
        type(change, R.id.new_et, "new222");
        tapExpecting(change, R.id.commit_tv, R.string.changeps_again_hint);
        type(change, R.id.again_et, "new223");
        tapExpecting(change, R.id.commit_tv, R.string.hint_password_inconformity);
        // A wrong original with matching new passwords reaches the backend, and its refusal leaves
        // the screen open.
        type(change, R.id.original_et, "not-it");
        type(change, R.id.again_et, "new222");
        tap(change, R.id.commit_tv);
        assertTrue(AppHarness.idleUntil(() -> "The old password is wrong".equals(lastToast()), 5000));
        assertFalse(change.isFinishing());

        type(change, R.id.original_et, "old111");
        tap(change, R.id.commit_tv);
        // Success finishes the screen with the save toast, and the new password then logs in
        // through the API.
        assertTrue(AppHarness.idleUntil(change::isFinishing, 5000));
        assertEquals(app().getString(R.string.save_succ), lastToast());
        assertTrue(AppHarness.request("POST", "auth/login", null, "mobile=" + mobile + "&password=new222").get("status").getAsBoolean());
    }

    @Test
    public void logOutGoesToLoginAndKeepsTheConsent() throws Exception {
        SettingActivity settings = settings(AppHarness.LABORER);
        tap(settings, R.id.exit_tv);
        // The confirm dialog's OK view logs out; the login screen is then found in the
        // application's queue of started activities.
        tap(((CommonDialog) AppHarness.shownDialog()).getOkView());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", prefs().getString("Authorization", ""));
        // Logging out clears Authorization but keeps is_guide, so the consent dialog does not come
        // back.
        assertEquals(app().getString(R.string.one), prefs().getString("is_guide", null));
        // back on the login screen, then the app opened again from the launcher in the same process
        Robolectric.buildActivity(LoginActivity.class, next).setup().get().onBackPressed();
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // With no stored session the splash goes to login, and MyApplication's in-memory
        // authorization is empty too, not the value from before the logout.
        assertTrue(AppHarness.awaitNext(splash, 5000) instanceof LoginActivity);
        assertEquals("the requests' Authorization header", "", MyApplication.getAuthorization());
    }

    @Test
    public void cancelTheAccountLogsOutForGood() throws Exception {
        String mobile = registered("gone11");
        SettingActivity settings = settings(new String[]{mobile, "gone11"});
        tap(settings, R.id.unRegist_ll);
        tap(((CommonDialog) AppHarness.shownDialog()).getOkView());
        // After the backend confirms, the app goes to login and clears the session, and the
        // account's password no longer logs in.
        assertTrue(AppHarness.idleUntil(() -> app().getString(R.string.operate_success).equals(lastToast()), 5000));
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", prefs().getString("Authorization", ""));
        assertFalse(AppHarness.request("POST", "auth/login", null, "mobile=" + mobile + "&password=gone11").get("status").getAsBoolean());
    }

    // ---- 401 and 403

    @Test
    public void aSessionTheServerNoLongerKnowsLogsOutToLogin() throws Exception {
        AppHarness.termsAccepted();
        // The stored Authorization has the right prefix but a token the backend does not know, so
        // the splash still goes on to MainActivity, and only MainActivity's requests are refused.
        prefs().edit().putString("Authorization", app().getString(R.string.token_left) + "expired").commit();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity main = AppHarness.awaitNext(splash, 5000);
        assertTrue(main instanceof MainActivity);
        // settle, not idleUntil, because it advances the looper's clock so MainActivity's delayed
        // loads run and meet the refusal.
        assertTrue(settle(() -> app().getString(R.string.userError_hint).equals(lastToast()), 10000));
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", prefs().getString("Authorization", ""));
    }

    @Test
    public void aRefusedRoleIsToldThePermissionIsMissing() throws Exception {
        AppHarness.login(AppHarness.LABORER);
        // the warehouse records (admin and storekeeper only), opened as a link kept from before would open them
        Intent intent = new Intent(app(), WarehouseRecordActivity.class).putExtra("title", app().getString(R.string.record_get));
        // Built directly from an intent, since a laborer's screens offer no way in; the backend
        // refuses the role.
        Robolectric.buildActivity(WarehouseRecordActivity.class, intent).setup().get();
        assertTrue(AppHarness.idleUntil(() -> app().getString(R.string.operate_permission_not).equals(lastToast()), 10000));
        // Unlike the unknown session above, a refused role keeps the stored session.
        assertNotEquals("", prefs().getString("Authorization", ""));
    }

    @Test
    public void aGatewayErrorPageReachesTheCallerAsAFailure() {
        String[] failed = new String[1];
        // Only onSuccess and onFailed are overridden; onError gets a 502 whose body is an HTML
        // page rather than the JSON envelope, and the observer must still report it through
        // onFailed with the network-error code.
        BaseBeanObserver<EmptyBean> observer = new BaseBeanObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean data) {
            }

            @Override
            public void onFailed(String code, String msg, BaseBean<EmptyBean> res) {
                failed[0] = code;
            }
        };
        observer.onError(new HttpException(Response.error(502, ResponseBody.create(MediaType.parse("text/html"), "<html>Bad Gateway</html>"))));
        assertEquals(app().getString(R.string.network_error_code), failed[0]);
    }

    // ---- helpers

    private static android.content.SharedPreferences prefs() {
        // The app keeps session, profile and consent in the user preferences file.
        return app().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    private static LoginActivity loginScreen() {
        // Storing consent first makes the login screen behave as on a device that has been started
        // before.
        AppHarness.termsAccepted();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void tapExpecting(Activity activity, int id, int toast) {
        // tap idles the main looper after the click, so a toast shown directly by the click
        // handler is the latest one when read; a refusal from the backend needs idleUntil instead.
        tap(activity, id);
        assertEquals(app().getString(toast), lastToast());
    }

    private static void assertPage(Intent intent, int type, int title) {
        // The intent must target SinglePageActivity and carry the page type and title as string
        // extras.
        assertEquals(SinglePageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(app().getString(type), intent.getStringExtra("type"));
        assertEquals(app().getString(title), intent.getStringExtra("title"));
    }

    /** The agreement page's title and the HTML it loaded from the server. */
    private static String pageText(SinglePageActivity page, int title) {
        // The title is read through the page's view binding, before waiting for the WebView.
        assertEquals(app().getString(title), page.binding.toolbar.titleTv.getText().toString());
        WebView web = page.binding.webView;
        // Robolectric's WebView records loadDataWithBaseURL calls instead of rendering them, so
        // the wait covers the page's request to the backend, and the recorded data is the HTML it
        // got.
        AppHarness.idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 5000);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** Sends a code to the mobile on the check-phone screen, enters it and goes on to the password screen. */
    private static SetPasswordActivity verifyPhone(CheckPhoneActivity check, String mobile, boolean agree) throws Exception {
        // The code from before sending is kept so the wait below ends only once a new code has
        // been issued for this mobile; Objects.equals also handles null when none was sent before.
        String before = BackendServer.lastCaptcha(mobile);
        type(check, R.id.name_et, mobile);
        tap(check, R.id.sendCode_tv);
        assertTrue(AppHarness.idleUntil(() -> !java.util.Objects.equals(BackendServer.lastCaptcha(mobile), before), 5000));
        type(check, R.id.password_et, BackendServer.lastCaptcha(mobile));
        // Registering needs the agreement ticked; the forgot-password path passes false.
        if (agree) {
            tap(check, R.id.agree_img);
        }
        tap(check, R.id.next_btn);
        return AppHarness.awaitNext(check, 10000);
    }

    /** Logs in and opens Settings from the Me tab. */
    private static SettingActivity settings(String[] account) throws Exception {
        MainActivity main = AppHarness.login(account);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // home shows first, 50 ms after the start
        ((RadioButton) main.findViewById(R.id.me_rb)).setChecked(true);
        View[] row = new View[1];
        // The Settings row is found by its tag R.string.mine_other4 on a view with id
        // aboutTotal_ll; settle runs the clock until the tab's rows exist.
        assertTrue(settle(() -> (row[0] = find(main.getWindow().getDecorView(), app().getString(R.string.mine_other4))) != null, 5000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a layout pass gives the rows their positions
        tap(row[0]);
        return AppHarness.follow(main);
    }

    /** Runs the main looper with its clock going (delayed messages, layout passes) until the condition holds. */
    private static boolean settle(BooleanSupplier condition, long timeoutMillis) {
        // Unlike AppHarness.idleUntil, each round advances the looper clock by 50 ms so delayed
        // messages and layout passes run, then idles 10 ms of real time so background answers
        // arrive. The condition is checked before the first round, so a condition that already
        // holds returns at once without running the looper.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            AppHarness.idle(10);
        }
        return true;
    }

    private static View find(View view, String tag) {
        // Depth-first search through the view tree; both the tag and the id must match, so the tag
        // picks one row among views with that id. Visibility is not checked here, unlike
        // AppHarness.shownText.
        if (tag.equals(view.getTag()) && view.getId() == R.id.aboutTotal_ll) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String freshMobile() {
        // 139, then the clock's milliseconds modulo 10000 and the serial, each zero-padded to four
        // digits: a clock ending in 1234 with serial 7 gives 13912340007. This stays at eleven
        // digits while serial is under 10000.
        return String.format("139%04d%04d", (int) (System.currentTimeMillis() % 10000), ++serial);
    }

    /** A new account on the backend (through its HTTP API), for jobs that change or end it. */
    private static String registered(String password) throws Exception {
        String mobile = freshMobile();
        // The code is sent for the register event, read back from the backend and passed to
        // auth/register, which must succeed before the mobile is returned.
        AppHarness.request("POST", "common/captcha/send", null, "mobile=" + mobile + "&event=register");
        assertTrue(AppHarness.request("POST", "auth/register", null, "mobile=" + mobile + "&password=" + password
                + "&captcha=" + BackendServer.lastCaptcha(mobile)).get("status").getAsBoolean());
        return mobile;
    }
}
