package com.calverex.view.plant;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.PlantRowAdapter;

/**
 * The plant list screen's refresh button, pull-to-refresh and row buttons, each handed to the
 * screen's static step. The selector is fixed when the listener is built (6 refresh button,
 * 7 row edit/delete, 8 pull-to-refresh).
 */
public final class PlantListListener implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, PlantRowAdapter.OnItemActionListener {
    public final PlantListActivity activity;
    public final int selector;

    public PlantListListener(PlantListActivity activity, int selector) {
        this.activity = activity;
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        PlantListActivity.onRefreshClick(activity, view);
    }

    @Override
    public void onRefresh() {
        PlantListActivity.onRefreshRequested(activity);
    }

    @Override
    public void onItemAction(View view, int position, String action) {
        PlantListActivity.onPlantActionSelected(activity, view, position, action);
    }
}
