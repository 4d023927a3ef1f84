/*
 * Counts a millisecond amount down once per second and reports the remainder to a listener as
 * zero-padded day, hour, minute and second strings, then calls `onFinish`. `start` subscribes to
 * an RxJava interval and keeps its `Disposable` in a shared field. Both `stop` and reaching zero
 * dispose that field to end the ticks. Without a listener, ticks return early and the remaining
 * time does not decrease.
 */
package app.service;

import io.reactivex.Observer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class CountdownTimer {


  public long remainingMillis;

  public CountdownListener listener;

  public io.reactivex.disposables.Disposable disposable;

  public CountdownTimer(long remainingMillis) {
    this.remainingMillis = remainingMillis;
  }

  public void setListener(CountdownListener listener) {
    this.listener = listener;
  }

  public void start() {
    // 每秒触发一次，在主线程回调
    Observable.interval(1L, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
      @Override
      public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        // Kept so `stop()` and the finishing branch of `onNext` can cancel this interval.
        CountdownTimer.this.disposable = disposable;
      }

      @Override
      public void onNext(Long aLong) {
        if (listener == null) {
          return;
        }
        // The first tick arrives one second after `start`. With 3500 ms the ticks report 2500,
        // 1500 and 500, which show seconds 02, 01 and 00. The fourth tick reaches -500 and goes to
        // `onFinish`.
        remainingMillis -= 1000;
        if (remainingMillis > 0) {
          // The fields are split out by division and remainder in int arithmetic; 1000*60*60*24 is
          // 86,400,000, which fits in an int. For example, 90,061,000 ms gives 1 day, 1 hour, 1
          // minute and 1 second.
          int day = (int) (remainingMillis / (1000 * 60 * 60 * 24));
          int hour = (int) (remainingMillis % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
          int minute = (int) (remainingMillis % (1000 * 60 * 60) / (1000 * 60));
          int second = (int) (remainingMillis % (1000 * 60) / 1000);
          // Values under 10 get a leading zero; a day count of 100 or more stays three digits.
          String d = day >= 10 ? String.valueOf(day) : "0" + String.valueOf(day);
          String h = hour >= 10 ? String.valueOf(hour) : "0" + String.valueOf(hour);
          String m = minute >= 10 ? String.valueOf(minute) : "0" + String.valueOf(minute);
          String s = second >= 10 ? String.valueOf(second) : "0" + String.valueOf(second);
          listener.onTick(d, h, m, s);
          if (remainingMillis <= 0) {
            listener.onFinish();
            if (disposable != null && !disposable.isDisposed()) {
              disposable.dispose();
            }
          }
        } else {
          // At zero or below, the listener finishes and disposing ends the interval, so no further
          // ticks arrive.
          listener.onFinish();
          if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
          }
        }
      }

      @Override
      public void onError(Throwable throwable) {
      }

      @Override
      public void onComplete() {

      }
    });
  }






  public void stop() {
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
  }

  public interface CountdownListener {
    public void onTick(String day, String hour, String minute, String second);

    public void onFinish();
  }

}
