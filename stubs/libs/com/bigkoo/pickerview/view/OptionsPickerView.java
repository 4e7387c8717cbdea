// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview): a dialog with up to
// three linked wheels (the second and third list what belongs to the item chosen before them);
// confirm hands the chosen positions to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Shows the three linked wheels as Android NumberPickers, where the library draws its own
 * WheelView; setPicker and the wheel listeners refill the second and third wheels from the first
 * wheel's position, and returnData hands the three positions to the OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> options1Items;
    private List<? extends List<T>> options2Items;
    private List<? extends List<? extends List<T>>> options3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheel1 = addWheel(null);
        wheel2 = addWheel(null);
        wheel3 = addWheel(null);
        wheel1.setOnValueChangedListener((picker, oldValue, newValue) -> fillSecond(0, 0));
        wheel2.setOnValueChangedListener((picker, oldValue, newValue) -> fillThird(0));
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items,
                          List<? extends List<? extends List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        refreshSelection();
    }

    /** Moves the wheels to the positions in pickerOptions.option1, option2 and option3. */
    public void refreshSelection() {
        fill(wheel1, options1Items, pickerOptions.option1);
        fillSecond(pickerOptions.option2, pickerOptions.option3);
    }

    private void fillSecond(int option2, int option3) {
        fill(wheel2, childrenOf(options2Items, wheel1.getValue()), option2);
        fillThird(option3);
    }

    private void fillThird(int option3) {
        List<? extends List<T>> regions = childrenOf(options3Items, wheel1.getValue());
        fill(wheel3, childrenOf(regions, wheel2.getValue()), option3);
    }

    private static <E> E childrenOf(List<E> lists, int position) {
        return lists == null || position >= lists.size() ? null : lists.get(position);
    }

    private void fill(NumberPicker wheel, List<?> items, int position) {
        int size = items == null ? 0 : items.size();
        wheel.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.min(position, texts.length - 1));
        wheel.setWrapSelectorWheel(pickerOptions.cyclic);
    }

    @Override
    protected void returnData(View v) {
        if (pickerOptions.optionsSelectListener != null) {
            pickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), v);
        }
    }
}
