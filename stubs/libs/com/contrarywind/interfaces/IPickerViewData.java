// Stand-in for IPickerViewData of Android-PickerView's wheel (com.contrarywind.interfaces): an
// item that gives the text an options wheel shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
