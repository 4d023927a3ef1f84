package com.obmetia.architect;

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
        AppHarness.freshProcess();
    }
}
