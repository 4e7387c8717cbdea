/*
 * A single list-item listener that passes each click, with all its arguments, to a static handler
 * chosen by kind. The target is cast only when a click arrives, so an object that does not match
 * its kind throws ClassCastException at that point.
 */
package com.calverex.view.dealer;

import android.view.View;
import android.widget.AdapterView;

import com.calverex.view.plant.fragment.PDetailsFragment;
import com.calverex.view.plant.fragment.PListFragment;

// 按 kind 分发列表项点击事件
public final class ItemClickRouter implements AdapterView.OnItemClickListener {
    public final Object target; // 可为 DeviceTypeListActivity、PDetailsFragment 或 PListFragment
    public final int kind;      // 0: DeviceTypeListActivity, 1: PDetailsFragment, 其他: PListFragment

    public ItemClickRouter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> lv, View view, int position, long id) {
        switch (kind) {
            case 0:
                DeviceTypeListActivity.onItemClick((DeviceTypeListActivity) target, lv, view, position, id);
                break;

            case 1:
                PDetailsFragment.onDeviceItemClick((PDetailsFragment) target, lv, view, position, id);
                break;

            // Every kind other than 0 or 1 comes here, so the target must be a PListFragment.
            default:
                PListFragment.onDeviceItemClick((PListFragment) target, lv, view, position, id);
                break;
        }
    }
}
