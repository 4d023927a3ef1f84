/*
 * Dialog with a QR code image view, a close icon and a commit button that hands the qrCode bitmap
 * to an OnServiceCommitListener. Views are looked up in onCreate, so qrCodeView exists only after
 * the dialog is first shown.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmetia.architect.R;

public class ServiceDialog extends Dialog {
    public Context context;
    public TextView titleView;
    public TextView contentView;
    public EditText inputEdit;
    public String text;
    public Bitmap qrCode;
    public ImageView qrCodeView;
    public OnServiceCommitListener listener;

    public ServiceDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service);
        ImageView close_iv = findViewById(R.id.close_iv);
        qrCodeView = findViewById(R.id.QRCode_iv);
        TextView commit_tv = findViewById(R.id.commit_tv);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Passes the qrCode field as it stands, possibly null, and leaves the dialog open. Nothing
        // is sent if no listener is set.
        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onServiceCommitClick(qrCode);
                }
            }
        });
    }

    /**
     * Same setup as the one-argument constructor, but with a theme chosen by the caller.
     */
    public ServiceDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public interface OnServiceCommitListener {
        void onServiceCommitClick(Bitmap qrCode);
    }

    public OnServiceCommitListener getServiceDialogClickListener() {
        return listener;
    }

    public void setServiceDialogClickListener(OnServiceCommitListener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        this.text = text;
    }
}
