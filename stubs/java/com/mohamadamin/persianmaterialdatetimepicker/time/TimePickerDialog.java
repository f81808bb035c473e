// Stand-in for the Persian material date/time picker (com.mohamadamin.persianmaterialdatetimepicker), which no registry here serves: a 24-hour time dialog.
package com.mohamadamin.persianmaterialdatetimepicker.time;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class TimePickerDialog extends DialogFragment {
    private OnTimeSetListener listener;
    private int hourOfDay;
    private int minute;
    NumberPicker hourPicker;
    NumberPicker minutePicker;

    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute);
    }

    /**
     * is24HourMode is ignored, so the hour picker always runs from 0 to 23, whereas the library
     * shows a 12-hour face when the flag is false.
     */
    public static TimePickerDialog newInstance(OnTimeSetListener callback, int hourOfDay, int minute, boolean is24HourMode) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.listener = callback;
        dialog.hourOfDay = hourOfDay;
        dialog.minute = minute;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        hourPicker = picker(23, hourOfDay);
        minutePicker = picker(59, minute);
        LinearLayout layout = new LinearLayout(getActivity());
        layout.addView(hourPicker);
        layout.addView(minutePicker);
        return new AlertDialog.Builder(getActivity())
                .setTitle("Select time")
                .setView(layout)
                .setPositiveButton("OK", (dialog, which) -> listener.onTimeSet(null, hourPicker.getValue(), minutePicker.getValue()))
                .setNegativeButton("Cancel", null)
                .create();
    }

    private NumberPicker picker(int max, int value) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }
}
