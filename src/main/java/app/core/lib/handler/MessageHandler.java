package app.core.lib.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler on the main thread that hands each message to the given callback.
 */
public class MessageHandler extends Handler {

    public MessageHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }

    /**
     * Sends an empty message with the given what after delayMillis.
     */
    public void sendDelayed(int what, long delayMillis) {
        sendEmptyMessageDelayed(what, delayMillis);
    }
}
