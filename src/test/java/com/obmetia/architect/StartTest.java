/*
 * Checks where the app goes from the launcher. The launch intent must resolve to SplashActivity.
 * On a first run it shows the consent dialog and, once agreed, goes on to the login screen. With
 * consent and a session already stored, it skips the dialog and goes straight to MainActivity.
 * Each test starts from the fresh process and reset backend that AppTest sets up.
 */
package com.obmetia.architect;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.obmetia.architect.activity.LoginActivity;
import com.obmetia.architect.activity.MainActivity;
import com.obmetia.architect.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {
    /**
     * Asserting the launcher's target first means that moving the launcher activity in the
     * manifest fails here, rather than later as a missing dialog.
     */
    private Activity launch() {
        Intent launcher = AppHarness.app().getPackageManager().getLaunchIntentForPackage(AppHarness.app().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void firstRunAsksForConsentThenGoesToLogin() throws Exception {
        Activity splash = launch();
        Dialog consent = AppHarness.shownDialog();
        assertNotNull("the privacy consent dialog shows on the first run", consent);
        AppHarness.tap(consent.findViewById(R.id.text_sure));
        // Agreeing stores R.string.one under is_guide in the user preferences, the same value
        // AppHarness.termsAccepted writes.
        assertEquals(AppHarness.app().getString(R.string.one),
                AppHarness.app().getSharedPreferences("user", 0).getString("is_guide", null));
        Activity next = AppHarness.awaitNext(splash, 5000);
        assertTrue(next instanceof LoginActivity);
    }

    @Test
    public void consentGivenAndLoggedInGoesToMain() throws Exception {
        Activity main = AppHarness.login(AppHarness.ADMIN);
        assertTrue(main instanceof MainActivity);
        // Runs in the same process after login, so the stored consent and session are what the
        // splash finds.
        Activity splash = launch();
        assertNull("no consent dialog once accepted", AppHarness.shownDialog());
        assertTrue(AppHarness.awaitNext(splash, 5000) instanceof MainActivity);
    }
}
