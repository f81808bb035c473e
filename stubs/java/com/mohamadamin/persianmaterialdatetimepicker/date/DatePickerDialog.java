// Stand-in for the Persian material date/time picker (com.mohamadamin.persianmaterialdatetimepicker), which no registry here serves: a Jalali date dialog.
package com.mohamadamin.persianmaterialdatetimepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.brilano.gps_tracker.JalaliCalendar;

import java.util.Date;

public class DatePickerDialog extends DialogFragment {
    private OnDateSetListener listener;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;
    NumberPicker yearPicker;
    NumberPicker monthPicker;
    NumberPicker dayPicker;

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    public DatePickerDialog() {
        String[] today = JalaliCalendar.getJalaliDate(new Date()).split("/");
        year = Integer.parseInt(today[0]);
        monthOfYear = Integer.parseInt(today[1]) - 1;
        dayOfMonth = Integer.parseInt(today[2]);
    }

    public static DatePickerDialog newInstance(OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = callBack;
        dialog.year = year;
        dialog.monthOfYear = monthOfYear;
        dialog.dayOfMonth = dayOfMonth;
        return dialog;
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        yearPicker = picker(year - 100, year + 100, year);
        monthPicker = picker(1, 12, monthOfYear + 1);
        // Days per month follow only the rule of 31 for months 1 to 6 and 30 otherwise. Month 12
        // therefore always offers 30 days, even in years where the Persian calendar gives it 29.
        dayPicker = picker(1, monthOfYear < 6 ? 31 : 30, dayOfMonth);
        monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> dayPicker.setMaxValue(newVal <= 6 ? 31 : 30));
        LinearLayout layout = new LinearLayout(getActivity());
        layout.addView(yearPicker);
        layout.addView(monthPicker);
        layout.addView(dayPicker);
        return new AlertDialog.Builder(getActivity())
                .setTitle("Select date")
                .setView(layout)
                .setPositiveButton("OK", (dialog, which) -> listener.onDateSet(this, yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue()))
                .setNegativeButton("Cancel", null)
                .create();
    }

    private NumberPicker picker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }
}
