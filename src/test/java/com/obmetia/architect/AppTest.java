package com.obmetia.architect;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base of the app's tests: Robolectric hosts the app, the stand-in backend runs on a free port of this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @BeforeClass
    public static void startBackend() {
        AppHarness.backend(0);
    }

    @Before
    public void freshProcess() throws Exception {
        AppHarness.backend(0).reset();
        AppHarness.freshProcess();
    }

    /** Requests still under way when a test ends would otherwise answer into the next test's process. */
    @After
    public void noRequestLeft() {
        AppHarness.idleUntil(AppHarness::noRequestUnderWay, 5000);
        AppHarness.idle(100);
    }
}
