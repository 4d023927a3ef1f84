package com.obmetia.architect;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/**
 * Starts the program as Android would, with Robolectric as its host: the stand-in backend on this machine, then
 * MyApplication and the activity that the launcher intent resolves to. Reports the screen it reaches.
 * Run: mvn -B -q test -Dtest=StartProgram   (the backend listens on -Dbackend.port, default 8080)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    static {
        AppHarness.backend(Integer.getInteger("backend.port", 8080));
    }

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
        Activity activity = Robolectric.buildActivity(cls, launcher).setup().get();
        AppHarness.idle(500);

        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println("Texts: " + AppHarness.texts(activity.getWindow().getDecorView()));
        Dialog dialog = AppHarness.shownDialog();
        if (dialog != null) {
            System.out.println("Dialog: " + dialog.getClass().getName());
            System.out.println("Dialog texts: " + AppHarness.texts(dialog.getWindow().getDecorView()));
        }
        File png = AppHarness.snapshot(activity, new File("target/start-screen.png"));
        System.out.println("Picture: " + png.getAbsolutePath());
    }
}
