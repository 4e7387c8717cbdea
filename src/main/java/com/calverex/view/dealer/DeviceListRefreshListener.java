package com.calverex.view.dealer;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

// 同时作为 SwipeRefreshLayout.OnRefreshListener 和 RowAdapter.OnRowClickListener
public final class DeviceListRefreshListener implements RowAdapter.OnRowClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * An instance is also registered as the row listener, and RowAdapter casts it back to reach
     * this activity for deletes.
     */
    public final DeviceListActivity activity;

    public DeviceListRefreshListener(DeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        DeviceListActivity.refreshDeviceList(activity);
    }
}
