// Stand-in for the time picker's selection listener (Android-PickerView's OnTimeSelectListener,
// under the package name the app uses; not served here).
package app.picker.time.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
