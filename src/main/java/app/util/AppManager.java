/*
 * Tracks the app's live activities in the order they were created. init registers lifecycle
 * callbacks on the Application: an activity is added when it is created and removed when it is
 * destroyed. init must run before the first activity is created for the list to be complete. Each
 * further call registers another callback, so activities would be added more than once.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the list of the app's open activities, oldest first.
 */
public class AppManager {
    private static AppManager instance;
    /**
     * Entries stay until onActivityDestroyed. Only the lifecycle callbacks change the list, and
     * they run on the main thread.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * Starts following the activities of the application.
     */
    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Activities are appended, so the list stays oldest first.
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // remove uses equals, which for an Activity is identity, so only that instance is
                // dropped.
                activities.remove(activity);
            }
        });
    }
}
