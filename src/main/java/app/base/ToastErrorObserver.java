/*
 * Observer base that shows a short network-failure toast when the error is NoNetWorkException,
 * which NetworkInterceptor throws when offline. Other errors are dropped, and subclasses supply
 * onNext and onComplete.
 */
package app.base;

import android.widget.Toast;

import com.obmetia.architect.MyApplication;
import com.obmetia.baseliabrary.common.http.NoNetWorkException;

public abstract class ToastErrorObserver<T> extends io.reactivex.observers.DisposableObserver<T> {

    @Override
    public void onError(Throwable e) {
        if (e instanceof NoNetWorkException){
            Toast.makeText(MyApplication.getContext(), "网络连接失败，请重试！", Toast.LENGTH_SHORT).show();
        }
    }
}
