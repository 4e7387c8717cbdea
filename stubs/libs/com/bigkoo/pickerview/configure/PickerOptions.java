// Stand-in for Android-PickerView's PickerOptions (com.bigkoo.pickerview): the settings of a time
// or options picker (listener, shown columns, texts, colours, sizes, labels, selected positions).
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;

    /** Which of the year, month, day, hour, minute and second wheels a time picker shows. */
    public boolean[] type = {true, true, true, false, false, false};
    public String yearLabel = "";
    public String monthLabel = "";
    public String dayLabel = "";
    public String hourLabel = "";
    public String minuteLabel = "";
    public String secondLabel = "";
    /** Labels beside the wheels rather than after every item. */
    public boolean centerLabel = true;

    /** Positions the options wheels show. */
    public int option1;
    public int option2;
    public int option3;

    public String submitText = "Confirm";
    public String cancelText = "Cancel";
    public String titleText = "";
    public String subtitleText = "";
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    public int titleColor = 0xFF000000;
    public int titleBackgroundColor = 0xFFF5F5F5;
    public int backgroundColor = 0xFFFFFFFF;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int dividerColor = 0xFFD5D5D5;
    public int submitCancelTextSize = 17;
    public int titleTextSize = 18;
    public int contentTextSize = 18;
    public float lineSpacingMultiplier = 1.6f;
    public int itemsVisibleCount = 9;
    public boolean alphaGradient;
    public boolean cyclic;
    /** Shown as a centred dialog; otherwise it sits at the bottom of the screen. */
    public boolean isDialog;
    public boolean outsideCancelable = true;

    /** pickerType is TYPE_PICKER_OPTIONS or TYPE_PICKER_TIME; both kinds start from the same settings. */
    public PickerOptions(int pickerType) {
    }
}
