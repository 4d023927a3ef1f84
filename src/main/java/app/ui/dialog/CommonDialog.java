/*
 * Provides a reusable two-button confirm dialog with a title and a body text. onCreate inflates
 * the layout, looks up the four text views and makes the cancel view close the dialog. Callers
 * style and wire the OK view through the getters. Those views are null until onCreate runs, which
 * Android does on the first show() or create(), so the setters silently do nothing before that.
 * Both dismiss and cancel restore the default button colours and title weight, so styling a caller
 * applies for one showing does not carry over to the next.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.obmetia.architect.R;

import app.util2.CommonUtils;

public class CommonDialog extends Dialog {
    /**
     * Kept only to resolve colour resources in the styling methods.
     */
    public Context context;
    public TextView titleView;
    public TextView contentView;
    public TextView cancelView;
    public TextView okView;

    public CommonDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public CommonDialog(Context context) {
        super(context);
        this.context = context;
    }


    public TextView getOkView() {
        return okView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getContentView() {
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog);
        titleView = findViewById(R.id.title_tv);
        contentView = findViewById(R.id.content_tv);
        cancelView = findViewById(R.id.dialog_button_cancel);
        okView = findViewById(R.id.dialog_button_ok);

        // Back press and outside touch both cancel the dialog, which runs the cancel listener and
        // then the dismiss listener.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Cancelling also leads to a dismiss, so on that path the styles are reset twice with the
        // same values.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                refreshButtonStyles(CommonDialog.this);
            }
        });
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                refreshButtonStyles(CommonDialog.this);
            }
        });
    }

    /**
     * Static entry point so the anonymous listeners can reach the private reset through the dialog
     * instance.
     */
    public static void refreshButtonStyles(CommonDialog dialog) {
        dialog.applyButtonStyles();
    }

    /**
     * Resets cancel to gray, OK to the base colour and the title to normal weight, undoing changes
     * made through the getters.
     */
    private void applyButtonStyles() {
        cancelView.setTextColor(context.getResources().getColor(R.color.home_gray));
        okView.setTextColor(context.getResources().getColor(R.color.baseColor));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }


    /**
     * Sizes are in millimetres and colours are resource ids. Size and colour are applied only when
     * the matching visibility is View.VISIBLE; visibility itself is always applied. For example,
     * passing View.GONE for the title hides it and ignores its size and colour.
     */
    public void setTextStyles(float titleTextSize, int titleTextColorId, int titleVisibility, float contentTextSize, int contentTextColorId, int contentVisibility) {
        if (titleView == null)
            return;

        if (titleVisibility == View.VISIBLE) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_MM, titleTextSize);
            titleView.setTextColor(context.getResources().getColor(titleTextColorId));
        }
        titleView.setVisibility(titleVisibility);

        if (contentVisibility == View.VISIBLE) {
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_MM, contentTextSize);
            contentView.setTextColor(context.getResources().getColor(contentTextColorId));
        }
        contentView.setVisibility(contentVisibility);
    }


    /**
     * This String overload is chosen when a String is passed. The text goes through
     * CommonUtils.nullToEmpty, and nothing happens before onCreate.
     */
    public void setTitle(String title) {
        if (titleView == null) {
            return;
        } else {
            titleView.setText(CommonUtils.nullToEmpty(title));
        }
    }

    public void setContent(String content) {
        if (contentView == null) {
            return;
        } else {
            contentView.setText(CommonUtils.nullToEmpty(content));
        }
    }

    /**
     * Passes the CharSequence through unchanged, so styled text keeps its spans; a plain String
     * argument picks the String overload above instead.
     */
    public void setContent(CharSequence content) {
        if (contentView == null) {
            return;
        } else {
            contentView.setText(content);
        }
    }
}
