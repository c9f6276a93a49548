// Stand-in for jzxiang TimePickerDialog (not served by any registry): only the members this app calls.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Shows the platform's date picker, limited to [min, max]; the date set is reported to the
 * callback as the millis of that day's midnight (local time).
 */
public class TimePickerDialog extends DialogFragment {
    private OnDateSetListener callBack;
    /**
     * In this stub the theme color and the type are stored but never read, so the platform date
     * picker always shows only year, month and day in its own colors; the library instead colors
     * its picker with the theme color and picks its wheel columns from the type.
     */
    private int themeColor;
    private Type type;
    private String title;
    private long minMillseconds;
    private long maxMillseconds;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar start = Calendar.getInstance();
        long now = start.getTimeInMillis();
        if (maxMillseconds != 0) now = Math.min(now, maxMillseconds);
        start.setTimeInMillis(Math.max(now, minMillseconds));
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, dayOfMonth);
                if (callBack != null) callBack.onDateSet(TimePickerDialog.this, picked.getTimeInMillis());
            }
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        if (minMillseconds != 0) dialog.getDatePicker().setMinDate(minMillseconds);
        if (maxMillseconds != 0) dialog.getDatePicker().setMaxDate(maxMillseconds);
        dialog.setTitle(title);
        return dialog;
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener callBack) {
            dialog.callBack = callBack;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            dialog.themeColor = themeColor;
            return this;
        }

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setMinMillseconds(long minMillseconds) {
            dialog.minMillseconds = minMillseconds;
            return this;
        }

        public Builder setMaxMillseconds(long maxMillseconds) {
            dialog.maxMillseconds = maxMillseconds;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
