/*
 * Sets up app-wide libraries when the process starts and holds process-wide static state: the
 * application context, the network client, login values, the activity stack and one shared toast.
 * Login values (token, authorization, user id, company, coordinates) live in static fields and,
 * while a field is empty, are reread from the "user" preferences file through SpUtils. Nearly
 * every static helper reads the static context, so none may run before onCreate has assigned it.
 * Crash reporting is started separately through initBuglyOnce, and logout clears cached and stored
 * state before opening the login screen.
 */
package com.obmetia.architect;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.multidex.MultiDexApplication;

import com.obmetia.architect.activity.LoginActivity;
import com.obmetia.architect.activity.MainActivity;
import com.obmetia.architect.common.base.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import app.base.BaseFragment;
import app.base.RetrofitClient;
import app.util.AppManager;
import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.core.base.cache.CacheUtils;
import app.core.lib.util.SpUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

public class MyApplication extends MultiDexApplication {
    public static final String cloudSecretId = "YOUR_SECRET_ID";  // 请求者安全凭证
    public static final String cloudSecretKey = "YOUR_SECRET_KEY";  // 请求者安全凭据
    public static final String cloudSecretKeyCopy = "YOUR_SECRET_KEY";
    public static final String cloudAppId = "YOUR_BUCKET";
    public static final String cloudRegion = "ap-shanghai";  // 区域代码

    public static final String updateStatusAction = "com.umeng.message.example.action.UPDATE_STATUS";

    public static final String keyPartOne = "YOUR_KEY_PART_ONE";
    public static final String keyPartTwo = "YOUR_KEY_PART_TWO";
    /**
     * On Android the separator is "/", so this is the absolute path /mnt/sdcard/HousingEstate.
     */
    public static final String housingEstateDir = File.separator + "mnt" + File.separator + "sdcard" + File.separator + "HousingEstate";
    public static final String defaultPageSize = "10";
    public static boolean readyFlag = false;
    public static boolean busyFlag = false;
    public static int currentTab;
    /**
     * Null until onCreate runs; the lazy getters, logout, showToast and initBugly all dereference
     * it.
     */
    public static Context context;
    public static RetrofitClient networkHelper;
    public static MyApplication instance;
    public static String authorization;
    public static String longitude;  // 经度
    public static String latitude;   // 纬度
    public static String userId = "";
    public static String token = "";
    public static Toast toast;

    public static List<BaseFragment> items;
    /**
     * Callers treat the last element as the top activity: notifyTopActivity and
     * notifyTopActivityState read the last index, and finishOtherActivities keeps only that one.
     */
    public static List<BaseActivity> activityStack;
    public static List<BaseActivity> pendingActivities;
    /**
     * Tutorial video URLs of the logged-in user, one per feature; null until they are known.
     */
    public static TutorialVideos userInfo;
    public static String company;
    /**
     * Set before initBugly runs, so a failed initialization is not retried by initBuglyOnce.
     */
    public static boolean buglyInitialized;
    public Handler handler;
    /**
     * When installed on a thread, an uncaught exception there leads to a relaunch of the main
     * screen and the end of this process instead of a crash dialog.
     */
    public Thread.UncaughtExceptionHandler crashHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            restartToMain();
        }
    };
    /**
     * NEW_TASK is needed because this starts from the Application rather than from an activity.
     * The process is then killed, so the relaunched activity starts in a fresh process with all
     * static state reset.
     */
    public void restartToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        int currentPId = android.os.Process.myPid();
        android.os.Process.killProcess(currentPId);
    }

    static {
        // Runs once when this class loads, before any layout is built, so every SmartRefreshLayout
        // without its own header or footer gets a ClassicsHeader in the primary colour with white
        // accents and a ClassicsFooter.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
                return new ClassicsHeader(context);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    public static void setCurrentTab(int currentTab) {
        MyApplication.currentTab = currentTab;
    }

    @Override
    public void onCreate() {
        try {
            super.onCreate();

            initAutoSize();
            // Must precede initNetworkHelper, which builds the client from this static field.
            context = this;
            instance = this;

            AppManager.getInstance().init(this);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }

            initNetworkHelper();
            initLogger();
        } catch (Exception e) {
            // Any failure is only reported, so the app goes on with whatever parts of the setup
            // completed.
            reportException(e);
        }
    }

    /**
     * Registers the analytics app key and the app id and secret pair for three sharing platforms,
     * all read from string resources.
     */
    private void initSocialShare() {
        UMConfigure.init(this, getString(R.string.UM_APPKEY), "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");  // 友盟
        PlatformConfig.setWeixin(getString(R.string.WX_APPID), getString(R.string.WX_SECRET));  // 微信
        PlatformConfig.setWXFileProvider("${applicationId}.fileprovider");
        PlatformConfig.setQQZone(getString(R.string.QQ_APPID), getString(R.string.QQ_SECRET)); // QQ
        PlatformConfig.setQQFileProvider("${applicationId}.fileprovider");
        PlatformConfig.setSinaWeibo(getString(R.string.SINA_APPID), getString(R.string.SINA_SECRET), "http://sns.whalecloud.com"); // 新浪微博
        PlatformConfig.setSinaFileProvider("${applicationId}.fileprovider");
    }

    /**
     * 关闭所有除了顶部的 activity
     */
    public static void finishOtherActivities() {
        if (activityStack == null) {
            return;
        }

        if (activityStack.size() == 1 ) {
            return;
        }

        // 关闭之前的 activity
        for (int i = activityStack.size() - 2; i >= 0; i--) {
            if (activityStack.get(i) != null) {
                activityStack.get(i).closeActivity();
            }
        }
    }

    public static void cancelToast() {
        try {
            if (toast != null) {
                toast.cancel();
            }
        } catch (Exception e) {
            reportException(e);
        }
    }

    /**
     * Does nothing when the stack is null or empty; otherwise the top activity shows the toast for
     * this action and status pair.
     */
    public static void notifyTopActivity(String action, int status, int subStatus) {
        if (activityStack == null || activityStack.size() <= 0) {
            return;
        }

        BaseActivity activity = activityStack.get(activityStack.size() - 1);
        activity.showToastDuration(action, status, subStatus);
    }

    public static void notifyTopActivityState(boolean state) {
        if (activityStack == null || activityStack.size() <= 0) {
            return;
        }

        BaseActivity activity = activityStack.get(activityStack.size() - 1);
        activity.setLoading(state);
    }

    /**
     * Turns off dp adaptation, keeps sp adaptation and adapts sizes given in millimetres.
     */
    private void initAutoSize() {
        AutoSizeConfig
                .getInstance()
                .getUnitsManager()
                .setSupportDP(false)
                .setSupportSP(true)
                .setSupportSubunits(Subunits.MM);
    }

    /**
     * Updates only the in-memory value; nothing is written to preferences, so a later empty field
     * rereads the stored one.
     */
    public static String setAuthorization(String authorization) {
        MyApplication.authorization = authorization;
        return authorization;
    }

    /**
     * nullToEmpty keeps the result non-null, but when nothing is stored the field stays empty and
     * each call reads preferences again.
     */
    public static String getAuthorization() {
        if (StringUtils.isEmpty(authorization)) {
            authorization = CommonUtils.nullToEmpty(SpUtils.getString(context, "user", "Authorization"));
        }

        return authorization;
    }

    /**
     * A stored value equal to the "unlimited" string resource becomes "", so it, like a missing
     * value, is reread on every call. Any exception returns "" without changing the cached field.
     */
    public static String getCompany() {
        try {
            if (StringUtils.isEmpty(company)) {
                String temp = CommonUtils.nullToEmpty(SpUtils.getString(context, "user", "Company"));
                if (context.getString(R.string.unlimited).equals(temp)) {
                    company = "";
                } else {
                    company = temp;
                }
            }
        } catch (Exception e) {
            return "";
        }

        return company;
    }

    public static Context getContext() {
        return context;
    }

    public static RetrofitClient getNetworkHelper() {
        return networkHelper;
    }

    /**
     * Same lazy reload as getAuthorization, from the "Latitude" key.
     */
    public static String getLatitude() {
        if (StringUtils.isEmpty(latitude)) {
            latitude = CommonUtils.nullToEmpty(SpUtils.getString(context, "user", "Latitude"));
        }

        return latitude;
    }

    public static String getLongitude() {
        if (StringUtils.isEmpty(longitude)) {
            longitude = CommonUtils.nullToEmpty(SpUtils.getString(context, "user", "Longitude"));
        }

        return longitude;
    }

    /**
     * Unlike the getters above, the stored value is returned without nullToEmpty.
     */
    public static String getToken() {
        if (StringUtils.isEmpty(token)) {
            token = SpUtils.getString(context, "user", "token");
        }

        return token;
    }

    public static String getLoginUserId() {
        if (StringUtils.isEmpty(userId)) {
            userId = SpUtils.getString(context, "user", "user_id");
        }

        return userId;
    }

    public static int getCurrentTab() {
        return currentTab;
    }

    public static void onPageEvent(int currentTab, int itemCount) {
    }

    public static void initBuglyOnce() {
        if (buglyInitialized) {
            return;
        }

        buglyInitialized = true;
        initBugly();
    }

    private void initNetworkHelper() {
        networkHelper = new RetrofitClient(context);
    }

    /**
     * 退出登录
     */
    public static void logout() {
        try {
            // 存储
            String isGuide = CommonUtils.nullToEmpty(SpUtils.getString(context, "user", "is_guide"));

            CacheUtils.clear(context, new String[0]);
            // 全局变量
            token = context.getString(R.string.nothing);
            authorization = context.getString(R.string.nothing);
            // setCompany also persists the value, unlike the direct assignments to token and
            // authorization above.
            setCompany(context.getString(R.string.nothing));

            SpUtils.putString(context, "user", "is_guide", isGuide);

            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            MyApplication.finishOtherActivities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setUpEvent(Context context, int setUpTimes) {
    }

    /**
     * Log lines carry no thread info and no method stack, all under the tag "MyTag".
     */
    private void initLogger() {
        PrettyFormatStrategy setting = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .tag("MyTag").build();
        Logger.addLogAdapter(new AndroidLogAdapter(setting));
    }

    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        super.registerActivityLifecycleCallbacks(callback);
    }

    /**
     * Reports are uploaded only from the process whose name equals the package name; if the name
     * cannot be read, upload is enabled anyway. The custom upgrade dialog layout is set before
     * Bugly.init so the upgrade module can use it.
     */
    public static void initBugly() {
        String packageName = context.getPackageName();
        String processName = readProcessName(android.os.Process.myPid());

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        if (processName == null) {
            strategy.setUploadProcess(true);
        } else {
            strategy.setUploadProcess(processName.equals(packageName));
        }

        Beta.upgradeDialogLayoutId = R.layout.update_layout;

        // 初始化Bugly
        Bugly.init(context, context.getString(R.string.Bugly_APPID),
        false, strategy);

        // 30 * 1024 = 30720, the cache size passed to the log module.
        BuglyLog.setCache(30*1024); // 设置自定义日志缓存大小
    }

    /**
     * /proc/<pid>/cmdline holds the process name padded with NUL bytes and no newline, so readLine
     * returns the whole content and trim, which strips characters up to the space, removes the
     * NULs. Returns null if the file cannot be read.
     */
    public static String readProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException io) {
                io.printStackTrace();
            }
        }
        return null;
    }

    /**
     * A single Toast is reused, so a new message replaces the visible text instead of queueing
     * behind it.
     */
    public static void showToast(String toastText) {
        try {
            if (toast == null) {
                toast = Toast.makeText(MyApplication.getContext(), toastText, Toast.LENGTH_SHORT);
            } else {
                toast.setText(toastText);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.show();
        } catch (Exception e) {
            reportExceptionQuietly(e);
        }
    }

    /**
     * Posts the caught exception to the crash reporter, the same as reportException.
     */
    public static void reportExceptionQuietly(Exception exception) {
        CrashReport.postCatchedException(exception);
        String error = "setError: " + exception + "\\n"
                + exception.getStackTrace()[0];
    }

    public static void reportException(Exception exception) {
        String error = "setError: " + exception + "\\n"
                + exception.getStackTrace()[0];
        CrashReport.postCatchedException(exception);
    }

    /**
     * Stores the raw value both in preferences and in the cache, with no "unlimited" mapping or
     * encoding.
     */
    public static void setCompany(String company) {
        SpUtils.putString(context, "user", "Company", company);
        MyApplication.company = company;
    }

    /**
     * URL-encodes with UTF-8, e.g. "a b" becomes "a+b"; the "unlimited" value becomes "". Null or
     * empty input leaves the cached value as it was and returns it. Nothing is persisted, and an
     * encoding failure returns "".
     */
    public static String setEncodedCompany(String company) {
        try {
            if (StringUtils.isNotEmpty(company)) {
                if (context.getString(R.string.unlimited).equals(company)) {
                    MyApplication.company = "";
                } else {
                    MyApplication.company = URLEncoder.encode(company, "utf-8");
                }
            }
        } catch (Exception e) {
            return "";
        }

        return MyApplication.company;
    }

    /**
     * The URL of the tutorial video of each feature.
     */
    public static class TutorialVideos {
        public String project_release;
        public String project_manage;
        public String construction_release;
        public String task_release;
        public String task_list;
        public String performance_statistic;
        public String approval_manage;
        public String database;
        public String home;
        public String inventory_display;
        public String material_manage;
        public String plan_manage;
        public String profile;
        public String reimbursement_submit;
        public String team_manage;
        public String warehouse_manage;
    }
}
