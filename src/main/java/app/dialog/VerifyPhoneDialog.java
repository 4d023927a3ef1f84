/*
 * Bottom-anchored dialog for entering a verification code for the mobile number that SpUtils
 * supplies at construction. The sure button passes phone, the typed code and codeType to
 * OnCodeListener.onConfirm, and the send view asks onResend for a new code. startCountdown runs
 * the resend countdown: a java.util.Timer fires once a second on its own thread and posts message
 * 1 to timerHandler. That handler's callback counts countdown down in the send view and calls
 * resetState at zero, which stops the timer and allows sending again. canSend and countdown
 * together block resends while the count runs.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;

import app.util2.CommonUtils;
import app.core.lib.handler.MessageHandler;
import app.core.base.util.ClickUtils;
import app.core.lib.util.SpUtils;

import java.util.Timer;
import java.util.TimerTask;

public class VerifyPhoneDialog extends Dialog implements View.OnClickListener {
    public EditText passwordEdit;
    public TextView sendCodeView;
    public Button sureButton;

    public Context context;
    public final String phone;
    /**
     * Latest input, trimmed on every change. The sure button checks it for emptiness before
     * calling onConfirm.
     */
    public String authCode;
    public boolean canSend = true;
    public Timer timer;
    public TimerTask countDownTask;
    /**
     * Seconds left on the resend countdown; 60 means idle, which the send view's click handler
     * relies on.
     */
    public int countdown = 60;
    public int codeType;
    public boolean codeSent;

    /**
     * Each message 1 lowers countdown by one and shows it, e.g. 60 becomes 59 on the first tick.
     * The tick that finds countdown already at 0 calls resetState instead. Exceptions are reported
     * rather than thrown out of the callback.
     */
    public MessageHandler timerHandler = new MessageHandler((message) -> {
        try {
            if (message.what == 1) {
                if (countdown == 0) {
                    resetState();
                } else {
                    sendCodeView.setText((--countdown) + context.getString(R.string.send_time_right));
                }
            }
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
        return false;
    });
    public OnCodeListener listener;

    public VerifyPhoneDialog(Context context) {
        super(context, R.style.BottomSheetDialog);
        this.context = context;
        setContentView(R.layout.dialog_checkphone);

        setCanceledOnTouchOutside(true);

        passwordEdit = findViewById(R.id.password_et);
        sendCodeView = findViewById(R.id.sendCode_tv);
        TextView phoneView = findViewById(R.id.phone_tv);
        sureButton = findViewById(R.id.sure_btn);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Read once and kept in a final field, so a number changed in storage later is not picked
        // up by a dialog that is already built.
        phone = CommonUtils.nullToEmpty(SpUtils.getString(this.context, "user", "mobile"));
        phoneView.setText(phone);

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    authCode = s.toString().trim();
                } catch (Exception e) {
                    MyApplication.reportException(e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        findViewById(R.id.close_iv).setOnClickListener(this);
        sureButton.setOnClickListener(this);
        sendCodeView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Repeat taps flagged by ClickUtils.isDoubleClick are ignored for all three views.
        if (ClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.sure_btn:
                // A null or empty code shows the R.string.authcode prompt and stops before
                // onConfirm. The dialog is not closed here in either case.
                if (TextUtils.isEmpty(authCode)) {
                    MyApplication.notifyTopActivity(context.getString(R.string.authcode), 0, 0);
                    return;
                }
                if (listener != null) {
                    listener.onConfirm(phone, authCode, codeType);
                }
                break;
            case R.id.sendCode_tv:
                // canSend is false and countdown may be below 60 while a countdown is running, so
                // resend taps wait until resetState sets canSend back and countdown to 60.
                if (!canSend || countdown < 60) {
                    return;
                }
                if (listener != null) {
                    // The second argument is prompt text from R.string.verify_project_confirm for
                    // the listener to use; requesting the code is left to the listener.
                    listener.onResend(phone, context.getString(R.string.verify_project_confirm));
                }
                break;
            default:
                break;

        }
    }

    private void showKeyboard() {
        passwordEdit.setFocusable(true);
        passwordEdit.setFocusableInTouchMode(true);
        passwordEdit.requestFocus();

        InputMethodManager imm = (InputMethodManager) passwordEdit.getContext().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.showSoftInput(passwordEdit, 0);

    }

    /**
     * Stops the Timer and its task, restores the send view's colour and label, and sets countdown
     * back to 60 and canSend to true, so the next tap on the send view goes through.
     */
    private void resetState() {
        sendCodeView.setTextColor(context.getResources().getColor(R.color.baseColor));
        sendCodeView.setText(context.getString(R.string.send));
        if (timer != null) {
            timer.cancel();
        }
        if (countDownTask != null) {
            countDownTask.cancel();
        }
        countdown = 60;
        canSend = true;
    }

    public void clearAndCancel() {
        passwordEdit.setText(context.getString(R.string.nothing));
        cancel();
    }

    /**
     * A new Timer and task are created for each countdown, because a cancelled Timer cannot be
     * scheduled again.
     */
    private void startTimer() {
        timer = new Timer();
        countDownTask = new TimerTask() {

            @Override
            public void run() {
                try {
                    // The task only posts a message; the view changes happen in timerHandler's
                    // callback, not in this Timer thread code.
                    timerHandler.sendEmptyMessage(1);
                } catch (Exception e) {
                    MyApplication.reportExceptionQuietly(e);
                }
            }
        };
    }


    /**
     * Shows 60 at once; the first tick comes after 1000 ms and another follows every 1000 ms. The
     * label reads 59 after one second and 0 after sixty, and resetState runs on the next tick,
     * about 61 seconds in.
     */
    public void startCountdown() {
        sendCodeView.setTextColor(context.getResources().getColor(R.color.base_gray));
        sendCodeView.setText(countdown + context.getString(R.string.send_time_right));
        startTimer();
        canSend = false;
        // canSend is cleared before scheduling, so a tap on the send view between this call and
        // the first tick is already refused.
        timer.schedule(countDownTask, 1000, 1000);
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public OnCodeListener getListener() {
        return listener;
    }

    public void setListener(OnCodeListener listener) {
        this.listener = listener;
    }

    public interface OnCodeListener {
        void onConfirm(String phone, String code, int codeType);

        void onResend(String phone, String toast);
    }
}
