/*
 * Runs one file download at a time as a started service and mirrors its progress in a single
 * notification. onStartCommand reads the file name and URL from the intent, creates the
 * notification manager, the channel on API 26+ and the builder, and then hands off to
 * presenter.downloadFile. The ILoadingView overrides then drive that notification: hideLoadingView
 * posts it at 0% and marks the service busy, setProgress updates it, showLoading finishes it, and
 * showLoadingMessage removes it; the last two also clear the busy flag and stop the service. The
 * static isDownloading flag is the state that turns away a second start while one download runs.
 */
package com.obmetia.architect.common.base;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.bean.UploadFileBean;
import com.obmetia.architect.utils.base.FileUtil;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.base.ILoadingView;
import app.util2.StringUtils;

/**
 * description: down file
 */
public class DownloadService extends BaseService implements ILoadingView {
    public static final String DOWNLOAD_TAG = "downFileTag";
    public NotificationManager notificationManager;

    public Notification notification;
    public final static int STATE_START = 4097;
    public final static int STATE_PAUSE = 4098;
    public final static int STATE_RESUME = 4099;
    public final static int STATE_FAIL = 4100;
    /**
     * Intent extra keys read by onStartCommand. A missing extra comes back from getStringExtra as
     * null and is passed on to downloadFile as null.
     */
    public final static String DOWN_URL_KEY = "Down_Url";
    public final static String FILE_NAME_KEY = "File_Name";
    /**
     * Static, so it is shared by every instance and overwritten by each start that gets past the
     * busy check.
     */
    public static String downloadUrl;

    public NotificationCompat.Builder notificationBuilder;


    /**
     * The channel and the builder use the same id. On API 26+ the notification only appears once a
     * channel with this id exists, which is why onStartCommand creates the channel before
     * building.
     */
    public final static String CHANNEL_ID = "download_apk_notification";
    /**
     * Static, so it outlives a single service instance in the process. While it is true,
     * onStartCommand only shows a hint and leaves the current download alone.
     */
    public static boolean isDownloading = false;
    public String fileName;
    public String savePath;
    /**
     * Every notify and the cancel use this one id, so each update replaces the same entry instead
     * of adding a new one.
     */
    public final int notificationId = 1;
    /**
     * The last percentage, from 0 to 100, kept so that showLoading can draw the final bar.
     */
    public int progress = 0;

    public DownloadService() {
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter();
    }

    /**
     * Ends a download: pushes the final progress and "Download Success" to notification 1, clears
     * the busy flag and stops the service. It reads the field progress, which setProgress keeps
     * current.
     */
    @Override
    public void showLoading() {
        notificationBuilder.setProgress(100, progress, false);
        notificationBuilder.setContentText("Download Success");

        notificationManager.notify(notificationId, notificationBuilder.build());
        isDownloading = false;
        stopSelf();
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(NotificationManager notifiManager) {
        // Calling this on every start is fine: creating a channel whose id already exists does not
        // reset the settings the user chose for it.
        android.app.NotificationChannel adminChannel = new NotificationChannel(CHANNEL_ID, "download apk default channel.", NotificationManager.IMPORTANCE_HIGH);
        adminChannel.canBypassDnd();
        adminChannel.enableLights(false);
        adminChannel.enableVibration(false);
        adminChannel.shouldShowLights();
        adminChannel.setLightColor(Color.RED);
        adminChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        adminChannel.setShowBadge(true);
        adminChannel.setBypassDnd(true);
        notifiManager.createNotificationChannel(adminChannel);
    }


    public NotificationCompat.Builder buildNotification() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + FileUtil.getDownloadDir() + "/" + fileName), StringUtils.getMimeType(fileName));

        // The builder starts as a determinate bar at 0 of 100. With auto-cancel on, a tap on the
        // notification also dismisses it.
        return new NotificationCompat.Builder(MyApplication.getContext(), CHANNEL_ID)
                .setWhen(System.currentTimeMillis()).setContentTitle(fileName + " 下载中...")
                .setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo))
                .setColor(getResources().getColor(R.color.baseColor))
                .setDefaults(-1).setPriority(0).setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setContentText("下载进度: 0%").setProgress(100, 0, false);
    }

    @Override
    public void hideLoadingView() {
        // Posts the builder as buildNotification left it (the 0% state) and marks the service
        // busy.
        showToastDuration(getString(R.string.download_start), 0, 0);
        isDownloading = true;
        notification = notificationBuilder.build();
        notificationManager.notify(notificationId, notification);
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Order matters: the manager, the channel and the builder must exist before downloadFile,
     * because presenter callbacks use notificationBuilder and notificationManager. With a null
     * intent, the service stops without starting a download.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start during a download returns without touching fileName, downloadUrl or the
        // builder, so the running download keeps its notification.
        if (isDownloading) {
            showToastDuration(getString(R.string.downloading_hint), 0, 0);
            return super.onStartCommand(intent, flags, startId);
        }
        if (intent != null) {
            fileName = intent.getStringExtra(FILE_NAME_KEY);
            downloadUrl = intent.getStringExtra(DOWN_URL_KEY);
        } else {
            stopSelf();
            return START_NOT_STICKY;
        }
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(notificationManager);
        }
        notificationBuilder = buildNotification();

        // Both values come straight from the intent and may be null if the caller left out an
        // extra.
        presenter.downloadFile(downloadUrl, fileName);

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void showUploadFile(UploadFileBean fileList) {

    }

    @Override
    public void showEmptyCode(EmptyBean response, int code) {

    }

    @Override
    public void showLoadingMessage(String message) {
        // Aborts rather than finishing: the notification is removed instead of being updated, then
        // the busy flag is cleared and the service stops.
        isDownloading = false;
        notificationBuilder.setAutoCancel(true);
        notificationManager.cancel(notificationId);
        stopSelf();

    }

    /**
     * progress is a percentage of 100. The parameter shadows the field, so the field is set
     * through this.
     */
    @Override
    public void setProgress(int progress) {
        this.progress = progress;
        notificationBuilder.setProgress(100, progress, false);
        notificationBuilder.setContentText("下载进度:" + progress + "%");
        // The notification is rebuilt on every call because build() captures the builder's state
        // at that moment. For example, progress 42 shows the text "下载进度:42%" with the bar at 42 of
        // 100.
        notification = notificationBuilder.build();
        notificationManager.notify(notificationId, notification);
    }

    @Override
    public void showEmptyWithIndex(EmptyBean response, int index) {

    }

}
