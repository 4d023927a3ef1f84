/*
 * Base RxJava observer for calls that answer with a BaseBean wrapper. onNext sends a true status
 * to onSuccess and a false one to onFailed, while onError turns transport failures into user
 * notices and then calls onFailed. handleFailure is the shared path to onFailed, and it shows the
 * message as a notice only when no code is given. Exceptions thrown inside either path are
 * reported to MyApplication instead of being rethrown.
 */
package app.base;

import app.util2.CommonUtils;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.baseliabrary.bean.BaseBean;
import com.google.gson.Gson;

import retrofit2.HttpException;

public abstract class BaseBeanObserver<T> extends io.reactivex.observers.DisposableObserver<BaseBean<T>> {

    public io.reactivex.disposables.Disposable disposable;
    public final String successCode = "200";
    public final String redirectCode = "301";
    public final String forbiddenCode = "403";

    public abstract void onSuccess(T date);

    public abstract void onFailed(String code, String msg, BaseBean<T> res);

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(BaseBean<T> rsp) {
        try {
            // With isFailure false, showMessage shows nothing, so a successful reply's message is
            // not displayed. An exception from onSuccess is reported here and never reaches
            // onError.
            if (rsp.isStatus()) {
                T data = rsp.getData();
                showMessage(rsp.getMessage(), false);
                onSuccess(data);
            } else {
                handleFailure(null, rsp.getMessage(), rsp);
            }
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
    }

    //如果方法抛出的异常没有被捕获，RxJava将会回调到onError方法
    @Override
    public void onError(Throwable e) {
        try {
            String tag = this.getClass() + "  onError: " + e.toString();
            // Duplicates rejected by NetworkInterceptor arrive with REPEAT_REQ_FLAG in the
            // message, so they end here with no notice and no onFailed call.
            if (CommonUtils.nullToEmpty(e.getMessage()).contains(NetworkInterceptor.REPEAT_REQ_FLAG)) {
                return;
            }
            if (e instanceof HttpException){
                int errorCode = ((HttpException) e).code();
                try {
                    String errorMessage = ((HttpException) e).response().errorBody().string();
                    BaseBean baseBean = new Gson().fromJson(errorMessage, BaseBean.class);
                } catch (Exception parseEx) {
                    MyApplication.reportException(parseEx);
                }
                // A 403 shows a no-permission notice, and a 401 shows a user-error notice and then
                // logs out; other codes go straight on to the generic failure below.
                if (errorCode == 403){
                    MyApplication.notifyTopActivity(MyApplication.getContext().getString(R.string.operate_permission_not), 0, 0);
                }else if (errorCode == 401){
                    MyApplication.notifyTopActivity(MyApplication.getContext().getString(R.string.userError_hint), 0, 0);
                    MyApplication.logout();
                }
            }
            MyApplication.notifyTopActivityState(false);
            // Every non-duplicate error reaches onFailed with the network error code and an empty
            // message; because the code is non-null, handleFailure adds no notice of its own.
            handleFailure(MyApplication.getContext().getString(R.string.network_error_code), "", null);
        } catch (Exception ex) {
            MyApplication.reportException(ex);
        }
    }


    /**
     * 提示信息处理
     * <p>一般只会在{@link BaseBean#isStatus()} 为true时使用</p>
     *
     * @param msg  需要提示的消息
     * @param isFailure 是否是错误消息
     */
    public void showMessage(String msg, boolean isFailure) {
        if (isFailure) {
            MyApplication.notifyTopActivity(msg, 0, 0);
        }
    }

    /*
     * 没有错误代码时直接提示消息
     */
    public void handleFailure(String code, String msg, BaseBean<T> res) {
        if (code == null) {
            MyApplication.notifyTopActivity(msg, 0, 0);
        }
        onFailed(code, msg, res);
    }
}
