/*
 * Uploads local files with the Qiniu SDK through two separate paths. The instance method
 * uploadFile puts one file through a concurrent resumable UploadManager and reports to a single
 * UploadListener. The static uploadFiles uploads a list in parallel with RxJava, using its own
 * retrying manager. It turns each stored key into a domain/key URL and calls onSuccess once, after
 * every file has succeeded. The first failure goes to onError instead. getInstance creates the
 * shared instance lazily, and each constructor replaces the static uploadManager.
 */
package app.util;

import android.annotation.SuppressLint;

import com.obmetia.architect.bean.UpFileBean;
import com.google.gson.Gson;

import app.util2.StringUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUploader {

    /**
     * Receives the outcome of uploadFile, parsed into UpFileBean on success.
     */
    public interface UploadListener {
        void onUploadSuccess(UpFileBean bean);

        void onUploadFailure();
    }

    /**
     * uploadFiles takes its token and domain as parameters; the domain parameter hides this field
     * inside that method.
     */
    public static String token = "";
    public static String domain = "";

    public interface BatchUploadCallback {
        void onSuccess(List<String> urls);

        void onError(String errorMsg);
    }

    //HMAC-SHA1常量
    public static final String HMAC_ALGORITHM = "HmacSHA1";
    public static final String CHARSET_NAME = "UTF-8";

    //文件路径分隔符
    public static final String PATH_SEPARATOR = "/";

    //图片文件目录
    public static final String IMAGE_DIR = "images/";

    //上传令牌过期时间
    public static long tokenExpireTime = (System.currentTimeMillis() / 1000 + 3600);

    public static FileUploader instance;
    public UploadListener listener;

    public static UploadManager uploadManager;
    /**
     * 60-second connect and response timeouts with up to 3 retries; used only by
     * batchUploadManager.
     */
    public static Configuration config = new Configuration.Builder()
            .connectTimeout(60)
            .responseTimeout(60)
            .retryMax(3)
            .build();
    public static UploadManager batchUploadManager = new UploadManager(config);

    public FileUploader() {
        initUploadManager();
    }

    /**
     * Resumable upload v2 with up to 4 concurrent tasks. It is assigned to the static field, so
     * every instance uses the most recently built manager.
     */
    private void initUploadManager() {
        Configuration config = new Configuration.Builder()
                .resumeUploadVersion(Configuration.RESUME_UPLOAD_VERSION_V2)
                .useConcurrentResumeUpload(true)
                .concurrentTaskCount(4)
                .build();

        uploadManager = new UploadManager(config);
    }

    public static FileUploader getInstance() {
        if (instance == null) {
            instance = new FileUploader();
        }

        return instance;
    }

    /**
     * The stored key is a random UUID plus the extension from the last dot; for example,
     * "/sdcard/a.jpg" is stored as "<uuid>.jpg".
     */
    public void uploadFile(String token, String filename) {
        //设置唯一文件名
        String uuid = UUID.randomUUID().toString();
        String uid = uuid;
        int index = filename.lastIndexOf(".");
        if (StringUtils.isNotEmpty(filename)) {
            uid += filename.substring(index, filename.length());
        }
        uploadManager.put(filename, uid, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // The listener is read when the upload completes, so a result is dropped if no
                // listener is set by then.
                if (listener == null) return;

                if (info.isOK()) {
                    UpFileBean upFileBean = new Gson().fromJson(response.toString(), UpFileBean.class);
                    listener.onUploadSuccess(upFileBean);
                } else {
                    listener.onUploadFailure();
                }
            }
        }, null);
    }

    /**
     * Returns the raw HMAC-SHA1 bytes of value, keyed with key, with both strings encoded as
     * UTF-8. Failures from the crypto API are thrown to the caller.
     */
    public static byte[] hmacSha1(String value, String key) throws Exception {
        byte[] keyBytes = key.getBytes(CHARSET_NAME);
        SecretKeySpec signingKey = new SecretKeySpec(keyBytes, HMAC_ALGORITHM);
        Mac mac = Mac.getInstance(HMAC_ALGORITHM);
        mac.init(signingKey);
        byte[] rawHmac = mac.doFinal(value.getBytes(CHARSET_NAME));

        return rawHmac;
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }


    @SuppressLint("CheckResult")
    public static void uploadFiles(List<String> filePaths, BatchUploadCallback callback, String fileToken, String domain) {
        List<String> urlList = new ArrayList<>();

        // flatMap merges the inner uploads, so keys arrive in the order uploads finish, not in
        // input order, and urlList can differ in order from filePaths.
        Observable.fromIterable(filePaths)
                .flatMap(filePathList -> {
                    return Observable.create(emitter -> {
                        // 满足条件时调用 emitter.onNext() 和 emitter.onComplete()
                        // 不满足条件时调用 emitter.onError()
                        String uuid = UUID.randomUUID().toString();
                        String uid = uuid;
                        int index = filePathList.lastIndexOf(".");
                        if (filePathList != null && !"".equals(filePathList)) {
                            // Stores each file under images/ with a UUID name; for example,
                            // "b.png" becomes "images/<uuid>.png".
                            uid = IMAGE_DIR + uuid + filePathList.substring(index, filePathList.length());
                        }
                        // 在这里执行异步操作，并在适当的时机调用 onNext()、onError() 或 onComplete() 方法
                        batchUploadManager.put(filePathList, uid, fileToken, (key, info, response) -> {
                            try {
                                // A "file exists" error is also treated as success, so a key that
                                // is already stored still yields a URL.
                                if (info.isOK() || info.error.equals("file exists")) {
                                    // 解析失败时沿用回调传入的 key
                                    try {
                                        // The key returned by the server wins when present;
                                        // otherwise the key passed to the callback is kept.
                                        key = response.getString("key");
                                    } catch (JSONException ignored) {
                                    }
                                    emitter.onNext(key);
                                    emitter.onComplete();
                                } else {
                                    emitter.onError(new Throwable(info.error));
                                }
                            } catch (Exception e) {
                                // Any exception while handling the result, such as a missing error
                                // text, becomes an upload error carrying info.error.
                                emitter.onError(new Throwable(info.error));
                            }
                        }, null);
                    });
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // 处理成功上传的逻辑
                    urlList.add(domain + PATH_SEPARATOR + s);
                    // Because urlList is only touched on the main thread, this count is
                    // consistent. For example, with three paths, onSuccess fires after the third
                    // URL. With an empty list neither callback runs.
                    if (urlList.size() == filePaths.size()) {
                        callback.onSuccess(urlList);
                    }
                }, t -> {
                    // 处理上传失败的逻辑
                    callback.onError(t.getMessage());
                });
    }
}
