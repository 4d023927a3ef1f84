// Stand-in for the time picker's builder (Android-PickerView's TimePickerBuilder, under the package
// name the app uses; not served here). The picker is a plain date dialog, so the column, label,
// cycling and row-count options the app passes are accepted and not used.
package app.picker.time.builder;

import android.content.Context;

import java.util.Calendar;

import app.picker.time.listener.OnTimeSelectListener;
import app.picker.time.view.TimePickerView;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private Calendar date;
    private Calendar startDate;
    private Calendar endDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerView build() {
        TimePickerView view = new TimePickerView(context, listener, startDate, endDate);
        view.setDate(date);
        return view;
    }
}
