// Stand-in for MPAndroidChart's BarData (com.github.mikephil.charting.data): the bar series of a
// bar chart and the width of their bars, in x units.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {

    private float barWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    /**
     * Puts the n-th bars of all series side by side: group n starts at fromX + n * group width,
     * where a group is groupSpace plus one bar and one barSpace per series wide. The entries'
     * x values are moved to their bars' centres.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        List<IBarDataSet> sets = getDataSets();
        int groups = 0;
        for (IBarDataSet set : sets) {
            groups = Math.max(groups, set.getEntryCount());
        }
        float groupWidth = groupSpace + sets.size() * (barWidth + barSpace);
        for (int group = 0; group < groups; group++) {
            float x = fromX + group * groupWidth + groupSpace / 2f;
            for (IBarDataSet set : sets) {
                if (group < set.getEntryCount()) {
                    set.getEntryForIndex(group).setX(x + barSpace / 2f + barWidth / 2f);
                }
                x += barWidth + barSpace;
            }
        }
        for (IBarDataSet set : sets) {
            set.notifyDataSetChanged();
        }
    }
}
