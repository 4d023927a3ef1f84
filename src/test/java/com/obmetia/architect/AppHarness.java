package com.obmetia.architect;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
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
        }
        return backend;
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
}
