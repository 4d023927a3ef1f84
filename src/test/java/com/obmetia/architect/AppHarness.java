package com.obmetia.architect;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.obmetia.architect.activity.LoginActivity;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** What the host does for the app under Robolectric: the backend on this machine, the main loop, the screen's texts and picture. */
public final class AppHarness {
    private static BackendServer backend;

    private AppHarness() {
    }

    /** Starts the stand-in backend once (a free port unless given) and points the app's setting at it. */
    public static synchronized BackendServer backend(int port) {
        if (backend == null) {
            backend = BackendServer.start(port);
            System.setProperty("architect.baseUrl", "http://127.0.0.1:" + backend.port() + "/api/");
            // crash reports and upgrade checks (Bugly, a served library) go to this machine, not to the vendor
            com.tencent.bugly.crashreport.CrashReport.setServerUrl("http://127.0.0.1:" + backend.port() + "/bugly/");
        }
        return backend;
    }

    /**
     * One request to the stand-in backend, with a JSON body (starting with "{") or a form, or none when null;
     * gives the {status, message, data} envelope.
     */
    public static JsonObject request(String method, String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend(0).root() + "api/" + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The data of a request's answer, failing on a refusal. */
    public static JsonElement data(String method, String path, String token, String body) throws Exception {
        JsonObject answer = request(method, path, token, body);
        Assert.assertTrue(path + ": " + answer, answer.get("status").getAsBoolean());
        return answer.get("data");
    }

    /** A seeded (or registered) account's token, as its login gives it. */
    public static String token(String[] account) throws Exception {
        return data("POST", "auth/login", null, "{\"mobile\":\"" + account[0] + "\",\"password\":\"" + account[1] + "\"}")
                .getAsJsonObject().get("token").getAsString();
    }

    /** Runs the main looper, waiting for background requests, until the condition holds or the time is up. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    public static void idle(long millis) {
        idleUntil(() -> false, millis);
    }

    /** The texts of the shown TextViews under a view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The shown TextView under a view whose text holds the given text, or null. */
    public static TextView shownText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shownText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lets the screen draw a frame: a layout or scroll asked for is carried out. */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** A second passes with the window drawn, as a user waits for a page to slide in: scroll animations run to their end. */
    public static void settle(View view) {
        View root = view.getRootView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            root.draw(canvas);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls a list (and what holds it) as a user does until the row at the adapter position shows on the screen; gives its view. */
    public static View scrollTo(RecyclerView list, int position) {
        list.requestLayout();
        list.scrollToPosition(position);
        frame();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestRectangleOnScreen(new Rect(0, 0, holder.itemView.getWidth(), holder.itemView.getHeight()), true);
            frame();
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder == null ? null : holder.itemView;
    }

    /** Scrolls through a list, as a user does, to the first row one of whose shown texts holds the text; null if none does. */
    public static View scrollTo(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = scrollTo(list, i);
            for (String shown : row == null ? new ArrayList<String>() : texts(row)) {
                if (shown.contains(text)) {
                    return row;
                }
            }
        }
        return null;
    }

    /** Whether no request of the app is under way. */
    public static boolean noRequestUnderWay() {
        return app.base.NetworkInterceptor.requestIds == null || app.base.NetworkInterceptor.requestIds.isEmpty();
    }

    /** Waits, as a user does, until no request of the app is under way (the screen has loaded). */
    public static void loaded() {
        idle(500); // the screen's requests set out
        idleUntil(AppHarness::noRequestUnderWay, 10000);
        idle(200); // the last answer reaches the screen through the main loop
    }

    /** The dialog shown last, if it is still showing. */
    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Draws the activity's window, and a shown dialog over it, into a PNG (needs native graphics). */
    public static File snapshot(Activity activity, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth() > 0 ? decor.getWidth() : 720;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        Dialog dialog = shownDialog();
        if (dialog != null && dialog.getWindow() != null) {
            View dialogView = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            int w = Math.min(width, Math.max(dialogView.getWidth(), 1));
            int h = Math.min(height, Math.max(dialogView.getHeight(), 1));
            canvas.save();
            canvas.translate((width - w) / 2f, (height - h) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** Seeded accounts of the stand-in backend (stubs/server/seed.json), one per role. */
    public static final String[] ADMIN = {"13800000001", "admin123"};
    public static final String[] LABORER = {"13800000002", "labor123"};
    public static final String[] STOREKEEPER = {"13800000003", "store123"};
    public static final String[] COLLABORATOR = {"13800000004", "collab123"};

    /** A new process each test, as on a device: the app's static state back to where it starts. */
    public static void freshProcess() throws Exception {
        MyApplication.authorization = null;
        MyApplication.token = "";
        MyApplication.userId = "";
        MyApplication.company = null;
        MyApplication.currentTab = 0;
        MyApplication.activityStack = null;
        MyApplication.pendingActivities = null;
        if (app.base.NetworkInterceptor.requestIds != null) {
            app.base.NetworkInterceptor.requestIds.clear();
        }
        MyApplication.items = null;
        MyApplication.toast = null;
        MyApplication.readyFlag = false;
        MyApplication.busyFlag = false;
        com.obmetia.architect.common.base.DownloadService.isDownloading = false;
        me.jessyan.autosize.AutoSizeConfig.getInstance().restart();
        java.lang.reflect.Field last = app.core.base.util.ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        // singletons that hold the last process's objects
        for (Class<?> single : new Class<?>[]{app.util.AppManager.class, app.util.FileUploader.class,
                app.core.base.util.GlideImageEngine.class, app.core.main.util.text.VerifyHelper.class,
                app.core.main.common.util.OauthHelper.class, app.core.main.common.util.WechatHelper.class,
                app.print.bluetooth.ThreadPoolManager.class}) {
            java.lang.reflect.Field instance = single.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The privacy terms as accepted on an earlier run (what the consent dialog's agree stores). */
    public static void termsAccepted() {
        app().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("is_guide", app().getString(R.string.one)).commit();
    }

    /** A tap as a user makes it: on a view shown on the screen with a size, later than the double-tap guard's interval after the one before. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle(); // the screen as drawn
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(new Rect())) {
            throw new AssertionError("not on the screen, a user can't tap it: " + view);
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(800));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast: the app's toasts show it in their own view (toast_tv). */
    public static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        View shown = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_tv);
        return shown instanceof TextView ? ((TextView) shown).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The activity the given one started last, created and shown as Android would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null) {
            return null;
        }
        Class<A> cls = (Class<A>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Waits until the activity has started another one, then opens it. */
    public static <A extends Activity> A awaitNext(Activity from, long timeoutMillis) throws ClassNotFoundException {
        final Intent[] found = new Intent[1];
        idleUntil(() -> (found[0] = shadowOf(from).peekNextStartedActivity()) != null
                || (found[0] = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null, timeoutMillis);
        return found[0] == null ? null : follow(from);
    }

    /** Logs in through the login screen with a seeded account and returns the screen it goes on to (MainActivity). */
    public static <A extends Activity> A login(String[] account) throws ClassNotFoundException {
        termsAccepted();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.name_et, account[0]);
        type(login, R.id.password_et, account[1]);
        tap(login, R.id.agree_img);
        tap(login, R.id.login_btn);
        return awaitNext(login, 10000);
    }
}
