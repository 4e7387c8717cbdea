package com.calverex.view.dealer;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

// 同时作为 SwipeRefreshLayout.OnRefreshListener 和 RowAdapter.OnRowClickListener
public final class DeviceListRefreshListener implements RowAdapter.OnRowClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * An instance is also registered as the row listener, and hands a row's delete to this
     * activity.
     */
    public final DeviceListActivity activity;

    public DeviceListRefreshListener(DeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position, String action) {
        DeviceListActivity.deleteRow(activity, view, position, action);
    }

    @Override
    public void onRefresh() {
        DeviceListActivity.refreshDeviceList(activity);
    }
}
