/*
 * Shows a consent dialog whose user-agreement, privacy-policy, cancel and confirm views all share
 * one click listener, which tells them apart by view id. onCreate reads the listener field, so
 * setOnClickListener must be called before the first show. A later call does not rewire views that
 * already exist.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.obmetia.architect.R;

public class PersonalInfoDialog extends Dialog {
    public View.OnClickListener clickListener;
    public Context context;
    public PersonalInfoDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_personal_info);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.text_userProtocol).setOnClickListener(clickListener);
        findViewById(R.id.text_privacyPolicy).setOnClickListener(clickListener);
        findViewById(R.id.text_cancel).setOnClickListener(clickListener);
        findViewById(R.id.text_sure).setOnClickListener(clickListener);
    }

    /**
     * A null argument is ignored and keeps the previous listener. Returns this for chaining.
     */
    public PersonalInfoDialog setOnClickListener(View.OnClickListener listener){
        if (listener != null) {
            clickListener = listener;
        }
        return this;
    }
}
