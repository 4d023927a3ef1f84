/*
 * Modal wait dialog using the wait_dialog layout, which a touch outside cannot close. show,
 * dismiss and cancel act only while the owning activity is not finishing, and each failure inside
 * them is reported to MyApplication rather than thrown. The text views are public fields assigned
 * from outside; until they are set, setMessage only stores the text and setMessageWithVisibility
 * does nothing.
 */
package app.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;

public class LoadingDialog extends Dialog {

    public AnimationDrawable mAnimation;
    public ImageView loadingImage;
    public TextView tipView = null;
    public TextView messageView;
    public String message = null;
    /**
     * Cast to Activity by show, dismiss and cancel, so it must be an Activity. Any other Context
     * makes those casts fail, which is caught and reported, and the dialog stays as it was.
     */
    public Context activity;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        try {
            this.activity = context;
            this.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
    }

    public void setMessage(String message) {
        try {
            this.message = message;
            // The text is kept in message even when no view has been set yet.
            if (this.tipView == null)
                return;
            if (message == null || message.isEmpty())
                tipView.setVisibility(View.GONE);
            else {
                tipView.setVisibility(View.VISIBLE);
                tipView.setText(message);
            }
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
    }

    @Override
    public void cancel() {
        try {
            if (activity != null && !((Activity) activity).isFinishing())
                super.cancel();
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
    }

    @Override
    public void dismiss() {
        try {
            if (activity != null && !((Activity) activity).isFinishing())
                super.dismiss();
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.wait_dialog);
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running animation so it does not keep going once the window is gone.
        if (mAnimation != null && mAnimation.isRunning()) {
            mAnimation.stop();
        }
    }

    @Override
    public void show() {
        try {
            // The isShowing check makes a second show call do nothing.
            if (!isShowing() && activity != null && !((Activity) activity).isFinishing()) {
                super.show();
            }
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
    }

    public void setMessageWithVisibility(String newMessage, int type) {

        try {
            if (this.messageView == null)
                return;
            if (newMessage == null || newMessage.isEmpty()) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setVisibility(View.VISIBLE);
                if (!"".equals(newMessage)) {
                    messageView.setText(newMessage);
                }
            }
            // This final call replaces the visibility chosen above with type, a View visibility
            // constant. For example, an empty message with View.VISIBLE leaves the view visible
            // with its old text.
            messageView.setVisibility(type);
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
    }
}
