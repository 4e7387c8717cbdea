// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview): a dialog with a wheel
// for each of year, month, day, hour, minute and second that the options' type shows, opening on
// the current time; confirm hands the chosen date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int FIRST_YEAR = 1900;
    private static final int LAST_YEAR = 2100;

    /**
     * The wheels always open on the current time: this stub offers no setDate or range setting,
     * unlike Android-PickerView, where the builder can choose the start date and the year range.
     */
    private final Calendar calendar = Calendar.getInstance();
    private final NumberPicker[] columns = new NumberPicker[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        String[] labels = {pickerOptions.yearLabel, pickerOptions.monthLabel, pickerOptions.dayLabel,
                pickerOptions.hourLabel, pickerOptions.minuteLabel, pickerOptions.secondLabel};
        for (int i = 0; i < 6; i++) {
            if (!pickerOptions.type[i]) {
                continue;
            }
            NumberPicker wheel = addWheel(labels[i]);
            int min = i == 0 ? FIRST_YEAR : i == 1 || i == 2 ? 1 : 0;
            int max = i == 0 ? LAST_YEAR : i == 1 ? 12 : i == 2 ? 31 : i == 3 ? 23 : 59;
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setValue(calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheel.setWrapSelectorWheel(pickerOptions.cyclic);
            if (!pickerOptions.centerLabel) {
                String label = labels[i] == null ? "" : labels[i];
                wheel.setFormatter(value -> value + label);
            }
            columns[i] = wheel;
        }
        if (columns[2] != null) {
            NumberPicker.OnValueChangeListener limitDays = (picker, oldValue, newValue) -> limitDays();
            if (columns[0] != null) columns[0].setOnValueChangedListener(limitDays);
            if (columns[1] != null) columns[1].setOnValueChangedListener(limitDays);
            limitDays();
        }
    }

    /** The day wheel ends at the last day of the chosen month. */
    private void limitDays() {
        Calendar month = chosen();
        month.set(Calendar.DAY_OF_MONTH, 1);
        columns[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
        columns[2].setWrapSelectorWheel(pickerOptions.cyclic);
    }

    /** The current time with the shown wheels' values put in. */
    private Calendar chosen() {
        Calendar date = (Calendar) calendar.clone();
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (columns[i] != null && i != 2) {
                date.set(FIELDS[i], columns[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        int day = columns[2] != null ? columns[2].getValue() : calendar.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return date;
    }

    @Override
    protected void returnData(View v) {
        if (pickerOptions.timeSelectListener != null) {
            pickerOptions.timeSelectListener.onTimeSelect(chosen().getTime(), v);
        }
    }
}
