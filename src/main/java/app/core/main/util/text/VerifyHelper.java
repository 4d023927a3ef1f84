package app.core.main.util.text;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * The countdown of a verification code: startVerify starts it for a value (a phone number), the
 * listener hears every second of it, and checkCode ends it once a code is entered.
 */
public class VerifyHelper {
    private static final int COUNTDOWN_SECONDS = 60;
    private static VerifyHelper instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnVerifyListener listener;
    private String value;
    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (listener != null) {
                listener.onCountdownTick();
            }
            if (secondsLeft > 0) {
                handler.postDelayed(this, 1000);
            } else if (listener != null) {
                listener.onCancelled();
            }
        }
    };

    public static synchronized VerifyHelper getInstance() {
        if (instance == null) {
            instance = new VerifyHelper();
        }
        return instance;
    }

    public void setListener(OnVerifyListener listener) {
        this.listener = listener;
    }

    public OnVerifyListener getListener() {
        return listener;
    }

    /**
     * Starts the countdown for value; a running countdown starts over.
     */
    public void startVerify(Activity activity, String value) {
        this.value = value;
        handler.removeCallbacks(tick);
        secondsLeft = COUNTDOWN_SECONDS;
        handler.postDelayed(tick, 1000);
    }

    /**
     * A code was entered for the current value: the countdown stops. An empty code is ignored.
     */
    public void checkCode(String code) {
        if (code == null || code.length() == 0 || value == null) {
            return;
        }
        handler.removeCallbacks(tick);
        secondsLeft = 0;
    }

    public interface OnVerifyListener {
        /**
         * One second of the countdown has passed.
         */
        void onCountdownTick();

        /**
         * The countdown ran out without a code.
         */
        void onCancelled();

        /**
         * The located city changed.
         */
        void onCityChange(String position, String city);
    }
}
