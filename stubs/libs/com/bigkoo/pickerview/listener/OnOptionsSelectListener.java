// Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview): receives the
// positions chosen in an OptionsPickerView's three wheels and the view that confirmed them.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
