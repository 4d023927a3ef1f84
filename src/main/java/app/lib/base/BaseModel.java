package app.lib.base;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the request classes: runs a service call.
 */
public class BaseModel {

    /**
     * Runs the call on the io scheduler and delivers its result to the observer on the main
     * thread. The returned Disposable cancels it.
     */
    protected <T> Disposable subscribe(Observable<T> observable, DisposableObserver<T> observer) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }
}
