/*
 * Base presenter that turns view actions into network requests and sends the results back to a
 * view held only through a WeakReference. Most request methods check the view and api, build any
 * parameters, and give ApiRequests a BaseBeanObserver whose onSuccess and onFailed call a matching
 * IView method. The returned Disposable goes into one shared CompositeDisposable. attachView must
 * run before any request, because the requests dereference viewRef. detach clears the reference
 * and disposes every request registered so far. downloadFile copies a successful response to the
 * download directory on a new thread through SaveStreamTask, saveStream and createOutputFile, and
 * reports progress to an ILoadingView.
 */
package com.obmetia.architect.common.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.bean.BaseDataBean;
import com.obmetia.architect.bean.CreateOrderBean;
import com.obmetia.architect.bean.OtherLoginBean;
import com.obmetia.architect.bean.PayOrderBean;
import com.obmetia.architect.bean.QNTokenBean;
import com.obmetia.architect.bean.SinglePageBean;
import com.obmetia.architect.bean.UploadFileBean;
import com.obmetia.architect.utils.base.FileUtil;
import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.bean.UserInfoBean;

import app.service.ApiRequests;
import app.base.BaseBeanObserver;
import app.base.ILoadingView;
import app.base.IView;
import app.base.WeakParams;
import app.util2.StringUtils;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class BasePresenter<T extends IView> implements LifecycleObserver {

    /**
     * Error code that uploadFile sends to showError in place of the server's own code.
     */
    public static final String defaultErrorCode = "10010";
    /**
     * Weak, so a pending request does not keep the view alive; callbacks reach the view through
     * get().
     */
    public WeakReference<T> viewRef;
    public ApiRequests api;
    /**
     * Created lazily by addDisposable and set back to null by disposeAll.
     */
    public CompositeDisposable disposables;

    public BasePresenter() {
        api = new ApiRequests();
    }

    /**
     * Replaces any earlier reference; the request methods need this to have run, since they call
     * viewRef.get().
     */
    public void attachView(T view) {
        viewRef = new WeakReference<T>(view);
    }

    /**
     * Clears the view first, then disposes the requests in flight so their observers stop
     * delivering results.
     */
    public void detach() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        disposeAll();
    }

    public void fetchUserInfo() {
        Disposable d = api.getUserInfo(new BaseBeanObserver<UserInfoBean>() {

            @Override
            public void onFailed(String errorCode, String errorMsg, BaseBean<UserInfoBean> baseBean) {
                viewRef.get().showError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                viewRef.get().showUserInfo(userInfoBean);
            }

        });
        addDisposable(d);
    }

    /**
     * Sends order_id through api.cancelOrder. Both callbacks turn loading off first, and on
     * failure a toast appears only when the message is not empty.
     */
    public void requestTakeOrder(int orderId) {
        if (viewRef.get() == null) {
            return;
        }
        if (api == null) {
            return;
        }
        WeakParams params = new WeakParams();
        params.put("order_id",orderId);

        Disposable disposable = api.cancelOrder(new BaseBeanObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                viewRef.get().setLoading(false);
                viewRef.get().showEmptyPage(emptyBean);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage, BaseBean<EmptyBean> baseBean) {
                viewRef.get().setLoading(false);
                if (StringUtils.isNotEmpty(errorMessage)) {
                    viewRef.get().showToast(errorMessage);
                }
            }
        }, params);
        addDisposable(disposable);
    }

    public void fetchBaseData() {
        Disposable d = api.getBaseData(new BaseBeanObserver<BaseDataBean>() {

            @Override
            public void onFailed(String errorCode, String errorMsg, BaseBean<BaseDataBean> baseBean) {
                viewRef.get().showError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(BaseDataBean baseDataBean) {
                viewRef.get().showBaseData(baseDataBean);
            }

        });
        addDisposable(d);
    }

    /**
     * Requests a Qiniu upload token and passes it to showQNToken, or passes the error code and
     * message to showError.
     */
    public void fetchQiniuToken() {
        if (viewRef.get() == null) {
            return;
        }
        if (api == null) {
            return;
        }

        Disposable disposable = api.getQiniuToken(new BaseBeanObserver<QNTokenBean>() {
            @Override
            public void onSuccess(QNTokenBean qnTokenBean) {
                viewRef.get().showQNToken(qnTokenBean);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg, BaseBean<QNTokenBean> baseBean) {
                viewRef.get().showError(errorCode, errorMsg);
            }

        });
        addDisposable(disposable);
    }

    public void fetchSinglePage(String codeName) {
        if (viewRef.get() == null) {
            return;
        }
        if (api == null) {
            return;
        }

        Disposable disposable = api.getSinglePage(new BaseBeanObserver<SinglePageBean>() {
            @Override
            public void onSuccess(SinglePageBean singlePageBean) {
                viewRef.get().showSinglePage(singlePageBean);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg, BaseBean<SinglePageBean> baseBean) {
                viewRef.get().showError(errorCode, errorMsg);
            }

        }, codeName);
        addDisposable(disposable);
    }

    /**
     * On success, the accessToken given by the caller is passed to showOtherLogin along with the
     * server result.
     */
    public void otherLogin(String platformName, String accessToken) {
        if (viewRef.get() == null) {
            return;
        }
        if (api == null) {
            return;
        }

        Disposable disposable = api.otherLogin(new BaseBeanObserver<OtherLoginBean>() {
            @Override
            public void onSuccess(OtherLoginBean otherLoginBean) {
                viewRef.get().showOtherLogin(otherLoginBean, accessToken);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg, BaseBean<OtherLoginBean> baseBean) {
                // An error code equal to the otherLoginFail string resource gets an alert that
                // carries platformName, so the view can tell which platform failed. Any other code
                // goes to the general showError.
                if (MyApplication.getContext().getString(R.string.otherLoginFail).equals(errorCode)) {
                    viewRef.get().showAlert(errorCode, errorMsg,platformName);
                } else {
                    viewRef.get().showError(errorCode, errorMsg);
                }
            }

        }, platformName, accessToken);
        addDisposable(disposable);
    }

    /**
     * Both ids are turned into strings before they go to api.createOrder; for example, 12 and 3
     * become "12" and "3".
     */
    public void createOrder(int productId, int productNumber) {
        if (viewRef.get() == null) {
            return;
        }
        if (api == null) {
            return;
        }

        Disposable disposable = api.createOrder(new BaseBeanObserver<CreateOrderBean>() {
            @Override
            public void onSuccess(CreateOrderBean createOrderBean) {
                viewRef.get().showCreateOrder(createOrderBean);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg, BaseBean<CreateOrderBean> baseBean) {
                viewRef.get().showError(errorCode, errorMsg);
            }

        }, String.valueOf(productId), String.valueOf(productNumber));
        addDisposable(disposable);
    }

    public void payOrder(String orderNo, int payType) {
        if (viewRef.get() == null) {
            return;
        }
        if (api == null) {
            return;
        }

        // The call passes orderNo, payType as a string and the fixed value "2" as a third string
        // argument.
        Disposable disposable = api.payOrder(new BaseBeanObserver<PayOrderBean>() {
            @Override
            public void onSuccess(PayOrderBean payOrderBean) {
                viewRef.get().showPayOrder(payOrderBean);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg, BaseBean<PayOrderBean> baseBean) {
                viewRef.get().showError(errorCode, errorMsg);
            }

        }, orderNo, String.valueOf(payType), String.valueOf(2));

        addDisposable(disposable);
    }


    /**
     * A disposed CompositeDisposable disposes anything added to it at once. Because disposeAll
     * sets the field to null, the next request here gets a fresh composite instead.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Disposing cancels every registered request, and setting the field to null lets later
     * requests start a new composite.
     */
    public void disposeAll() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    /**
     * The lifecycle hooks below are no-ops; they take effect only if this presenter is registered
     * as an observer on a LifecycleOwner and a subclass overrides them.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }

    public void downloadFile(String url, String fileName) {
        // Errors are reported to the view and completion is ignored; only a successful response
        // is written to disk.
        Disposable disposable = api.downloadFile(new DisposableObserver<Response<ResponseBody>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // Casting to ILoadingView means the attached view must implement that interface,
                // or this throws ClassCastException.
                if (viewRef != null && viewRef.get() != null) {
                    ((ILoadingView) viewRef.get()).showLoadingMessage(e.getMessage() + "");
                }
            }

            @Override
            public void onNext(Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // The copy runs on a new plain thread so the blocking stream reads do not run
                    // in the observer callback. The view is captured once, here, and may be null.
                    new Thread(new SaveStreamTask(response, (ILoadingView) viewRef.get(), fileName)).start();
                } else if (viewRef != null && viewRef.get() != null) {
                    ((ILoadingView) viewRef.get()).showLoadingMessage(response.message() + "");
                }
            }

        }, url);
        addDisposable(disposable);
    }

    /**
     * Inner, non-static class, so it can call the enclosing presenter's private saveStream. It
     * holds the response, the view and the target name until run() is called on the worker thread.
     */
    public class SaveStreamTask implements Runnable {
        public Response<ResponseBody> response;
        public ILoadingView loadingView;
        public String fileName;

        public SaveStreamTask(Response<ResponseBody> response, ILoadingView loadingView, String fileName) {
            this.response = response;
            this.loadingView = loadingView;
            this.fileName = fileName;
        }

        @Override
        public void run() {
            // The boolean result of saveStream is discarded; the outcome reaches the user only
            // through the view calls inside it.
            saveStream(response.body(), loadingView, fileName);

        }
    }


    /**
     * 下载文件，显示进度
     *
     * @return 是否保存成功
     */
    private boolean saveStream(ResponseBody body, ILoadingView view, String fileName) {
        // 隐藏loading提示
        if (view != null) {
            // saveStream runs on the worker thread, so every view call in it, starting with this
            // one, arrives off the main thread.
            view.hideLoadingView();
        }
        InputStream input = null;
        OutputStream output = null;
        try {
            // Each read copies at most 4096 bytes, and only read bytes are written, so a short
            // last chunk is not padded.
            byte[] fileReader = new byte[4096];
            // Total expected length from the response body, used only as the progress denominator.
            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;
            input = body.byteStream();
            output = createOutputFile(fileName);
            while (true) {
                int read = input.read(fileReader);
                if (read == -1) {
                    break;
                }
                output.write(fileReader, 0, read);
                fileSizeDownloaded += read;
                // 显示进度
                if (null != view) {
                    // Multiplying before dividing keeps the precision in long. For example, 8192
                    // bytes of 32768 gives 8192*100/32768 = 25, whereas dividing first would give
                    // 0.
                    view.setProgress((int) (fileSizeDownloaded * 100 / fileSize));
                }
                String message = "file download: " + fileSizeDownloaded + " of " + fileSize;
            }
            // 下载完成
            if (view != null) {
                // Called after the last chunk is written, to mark the download as finished on the
                // view.
                view.showLoading();
            }
            // A flush failure is handled by the catch below, so the method returns false instead
            // of true.
            output.flush();
            return true;
        } catch (Exception e) {
            if (null != view) {
                view.showLoadingMessage(e.getMessage() + "");
            }
            return false;
        } finally {
            // A return in finally replaces the try's result, so if closing either stream fails the
            // method returns false even after a complete copy.
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * Opens a stream to fileName inside FileUtil.getDownloadDir(). When the file cannot be opened
     * it returns null, and the exception that follows when saveStream writes or flushes is
     * reported through that method's catch.
     */
    private OutputStream createOutputFile(String fileName) {
        OutputStream output = null;
        try {
            File file = new File(FileUtil.getDownloadDir(), fileName);
            // An existing file of the same name is deleted first, so each download starts from an
            // empty file rather than adding to old content.
            if (file.exists()) {
                //当文件存在时删除该文件
                file.delete();
            }
            output = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * Passes the same text as both arguments of showProgress.
     */
    public void showMessage(String msg) {
        viewRef.get().showProgress(msg, msg);
    }

    /**
     * Uploads the file at filePath and passes the parsed UploadFileBean to showUploadFile.
     */
    public void uploadFile(String filePath) {
        if (viewRef.get() == null) {
            return;
        }
        if (api == null) {
            return;
        }

        Disposable disposable = api.uploadFile(new BaseBeanObserver<UploadFileBean>() {
            @Override
            public void onSuccess(UploadFileBean uploadFileBean) {
                viewRef.get().showUploadFile(uploadFileBean);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg, BaseBean<UploadFileBean> baseBean) {
                // The toast appears only for a non-empty message, while showError below is reached
                // on every failure.
                if (StringUtils.isNotEmpty(errorMsg)) {
                    viewRef.get().showToast(errorMsg);
                }
                // The server's errorCode is replaced by defaultErrorCode, so the view always sees
                // the same code for upload failures.
                viewRef.get().showError(defaultErrorCode, errorMsg);
            }

        }, filePath);
        addDisposable(disposable);
    }


    /**
     * The int id is sent as a string, and on success it is passed back to the view so the view can
     * tell which item the response belongs to.
     */
    public void requestById(int id) {
        if (viewRef.get() == null) {
            return;
        }
        if (api == null) {
            return;
        }

        Disposable disposable = api.getById(new BaseBeanObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                viewRef.get().setLoading(false);
                viewRef.get().showEmptyCode(emptyBean, id);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg, BaseBean<EmptyBean> baseBean) {
                viewRef.get().setLoading(false);
                viewRef.get().showError(errorCode, errorMsg);
            }

        }, String.valueOf(id));
        addDisposable(disposable);
    }

    /**
     * Sends mobile and event as request parameters to ask for a captcha.
     */
    public void requestCaptcha(String mobile, String event) {
        if (viewRef.get() == null) {
            return;
        }
        if (api == null) {
            return;
        }

        WeakParams params = new WeakParams();
        params.put("mobile", mobile);
        params.put("event", event);

        Disposable disposable = api.sendCaptcha(new BaseBeanObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                viewRef.get().setLoading(false);
                viewRef.get().showEmptyData(emptyBean);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage, BaseBean<EmptyBean> baseBean) {
                viewRef.get().setLoading(false);
                viewRef.get().hideLoading();
                // The register_error string resource is passed as the code argument, and the
                // server's errorCode is not passed on; verifyCaptcha below does the same.
                viewRef.get().showError(MyApplication.getContext().getString(R.string.register_error), errorMessage);
            }
        }, params);
        addDisposable(disposable);
    }

    /**
     * Sends event, mobile and captcha together for verification.
     */
    public void verifyCaptcha(String event, String mobile, String captcha) {
        if (viewRef.get() == null) {
            return;
        }
        if (api == null) {
            return;
        }

        WeakParams params = new WeakParams();
        params.put("event", event);
        params.put("mobile", mobile);
        params.put("captcha", captcha);

        Disposable disposable = api.verifyCaptcha(new BaseBeanObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                viewRef.get().setLoading(false);
                // Passes event back with the result, so one view can tell which verification
                // finished.
                viewRef.get().showEmptyMessage(emptyBean, event);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage, BaseBean<EmptyBean> baseBean) {
                viewRef.get().setLoading(false);
                viewRef.get().hideLoading();
                viewRef.get().showError(MyApplication.getContext().getString(R.string.register_error), errorMessage);
            }
        }, params);
        addDisposable(disposable);
    }

    /**
     * Submits text for the given id, sending id as a string.
     */
    public void submitWithText(int id, String text) {
        if (viewRef.get() == null) {
            return;
        }
        if (api == null) {
            return;
        }

        Disposable disposable = api.submitText(new BaseBeanObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                viewRef.get().setLoading(false);
                // Returns id to the view with the result, so the view can match the result to the
                // item it belongs to.
                viewRef.get().showEmptyWithIndex(emptyBean, id);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg, BaseBean<EmptyBean> baseBean) {
                viewRef.get().setLoading(false);
                viewRef.get().showError(errorCode, errorMsg);
            }

        }, String.valueOf(id), text);
        addDisposable(disposable);
    }
}
