/*
 * Bottom-anchored input dialog that collects a comment and hands it, with a groupId and targetId,
 * to an OnEditClickListener. The constructor builds the whole view, so setParams can be called
 * before the dialog is shown and fills the EditText at once. When the dialog appears, the show
 * listener posts message 1 to handler, whose callback focuses the field and opens the soft
 * keyboard. The keyboard's done action or a tap on the send area runs submit, which passes the
 * trimmed text to the listener and dismisses; the close icon only dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;

import app.util2.CommonUtils;
import app.core.lib.handler.MessageHandler;
import app.core.base.util.ClickUtils;

public class CommentInputDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public EditText commentEdit;
    /**
     * Updated on every text change with all space characters removed; submit reads the EditText
     * itself rather than this field.
     */
    public String comment;
    public LinearLayout sendLayout;
    public OnEditClickListener listener;
    public int groupId;
    public int targetId;
    public String initialText;
    public boolean sending;

    /**
     * Only message 1, posted from the show listener, is acted on. Any exception from showing the
     * keyboard is reported to MyApplication instead of propagating.
     */
    public MessageHandler handler = new MessageHandler((message) -> {
        try {
            if (message.what == 1) {
                showKeyboard();
            }
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
        return false;
    });

    public CommentInputDialog(Context context) {
        super(context, R.style.BottomSheetDialog);
        this.context = context;
        setContentView(R.layout.dialog_input_edit);

        setCanceledOnTouchOutside(true);

        commentEdit = findViewById(R.id.comment_et);
        sendLayout = findViewById(R.id.send_ll);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    comment = s.toString().replace(" ", "");
                } catch (Exception e) {
                    MyApplication.reportException(e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        commentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                try {
                    String message = "onEditorAction: " + actionId;
                    // Accepts IME_ACTION_DONE and also an actionId equal to
                    // KeyEvent.KEYCODE_UNKNOWN (0), so a keyboard that reports no specific action
                    // still submits. A repeat caught by ClickUtils.isDoubleClick returns false,
                    // which leaves the event to default handling without a second submit.
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == KeyEvent
                            .KEYCODE_UNKNOWN) {
                        if (ClickUtils.isDoubleClick()) {
                            return false;
                        }
                        submit();
                        return true;
                    }
                } catch (Exception e) {
                    MyApplication.reportException(e);
                }
                return false;
            }
        });

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Posts message 1 through handler with a delay of 50 instead of calling
                // showKeyboard directly here.
                handler.sendDelayed(1, 50);
            }
        });

        // initialText has not been set yet at this point; setParams runs this again with the
        // caller's text.
        fillInitialText();

        sendLayout.setOnClickListener(this);
        findViewById(R.id.close_iv).setOnClickListener(this);
    }

    private void fillInitialText() {
        if (commentEdit != null) {
            commentEdit.setText(CommonUtils.nullToEmpty(initialText));
            // Puts the cursor at the end of the prefilled text, e.g. after "Hello" the caret sits
            // at index 5, so typing appends.
            commentEdit.setSelection(commentEdit.getText().length());
        }
    }

    private void showKeyboard() {
        // Makes the field focusable in both modes before requestFocus, because showSoftInput only
        // acts on a view that holds focus.
        commentEdit.setFocusable(true);
        commentEdit.setFocusableInTouchMode(true);
        commentEdit.requestFocus();

        InputMethodManager imm = (InputMethodManager) commentEdit.getContext().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.showSoftInput(commentEdit, 0);
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils.isDoubleClick flags as repeats are dropped, so a fast double tap on
        // send does not submit twice.
        if (ClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.send_ll:
                submit();
                break;
            default:
                break;
        }
    }

    public OnEditClickListener getOnEditClickListener() {
        return listener;
    }

    public void setOnEditClickListener(OnEditClickListener listener) {
        this.listener = listener;
    }

    /**
     * listener must be set before any submit because it is called without a check. groupId and
     * targetId are whatever setParams last stored, or 0 if it was never called.
     */
    private void submit() {
        listener.onEditCommit(this, commentEdit.getText().toString().trim(),groupId,targetId);
        dismiss();
    }

    /**
     * Empties the field with the R.string.nothing text, then cancels; unlike a plain dismiss,
     * cancel also fires any cancel listener.
     */
    public void clearAndCancel() {
        commentEdit.setText(context.getString(R.string.nothing));
        cancel();
    }

    /**
     * Stores the ids that onEditCommit will hand back, then refills the field at once, replacing
     * whatever was typed.
     */
    public void setParams(int groupId, int targetId, String initialText) {
        this.groupId = groupId;
        this.targetId = targetId;
        this.initialText = initialText;
        fillInitialText();
    }

    public void clearText() {
        if (commentEdit != null) {
            commentEdit.setText(context.getString(R.string.nothing));
        }
    }

    public interface OnEditClickListener {
        void onEditCommit(CommentInputDialog dialog, String content,int groupId,int targetId);
    }
}
