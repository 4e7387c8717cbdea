/*
 * Writes the time picked in a row's TimePickerView back into that row's input as hour and minute.
 */
package app.adapter;

import android.view.View;
import android.widget.EditText;

import java.util.Date;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import util.DateFormatCache;

/**
 * 时间选择监听
 */
public class TimeSelectListener implements OnTimeSelectListener {

    public final EditText timeView;

    public TimeSelectListener(IndicatorExpandableAdapter owner, EditText inputView) {
        this.timeView = inputView;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The hour has no leading zero and the minute has two digits: 09:05 is written as 9:05 and
        // 14:30 as 14:30.
        String string = DateFormatCache.format(date.getTime(), "H:mm");
        timeView.setText(string);
    }
}
