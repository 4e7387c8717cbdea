/*
 * Computes item spacing for a RecyclerView in one of three modes chosen by layoutType: linear,
 * grid or staggered grid. getItemOffsets fills outRect for each item. The two grid modes copy the
 * layout manager's span count into a field on every call and then share applyGridOffsets, which
 * splits the gap between neighbouring columns. leadingCount shifts positions so that leading items
 * are left without offsets; the constructor sets it to 0.
 */
package com.calverex.dialog;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int space;
    public int leadingCount;
    public boolean includeEdge;
    public int layoutType;

    /**
     * Item之间的间距
     * @param space Item之间的间距
     * @param includeEdge 如果为true会多出边缘
     * @param layoutType RecyclerView的布局方式：0为线性，1为网格，2为瀑布流
     */
    public SpaceItemDecoration(int space, boolean includeEdge, int layoutType) {
        this.space = space;
        this.leadingCount = 0;
        this.includeEdge = includeEdge;
        this.layoutType = layoutType;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A layoutType other than 0, 1 or 2 matches no case and leaves outRect untouched.
        switch (layoutType) {
            case 0: {
                // 线性布局：设置间距
                if (includeEdge) {
                    outRect.left = outRect.right = space;
                }

                outRect.bottom = space;
                // 第一项才需要设置顶部间距
                outRect.top = parent.getChildLayoutPosition(view) == 0 ? space : 0;
                break;
            }
            case 1: {
                // 网格布局
                spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
                applyGridOffsets(outRect, view, parent);
                break;
            }
            case 2: {
                // 瀑布流布局
                spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
                applyGridOffsets(outRect, view, parent);
                break;
            }
        }
    }

    public final void applyGridOffsets(Rect outRect, View view, RecyclerView parent) {
        // item position
        int position = parent.getChildAdapterPosition(view) - leadingCount;
        if (leadingCount != 0 && position == -leadingCount)
            return;
        // item column
        int column = position % spanCount;

        if (includeEdge) {
            // With space 12 and three columns: column 0 gets left 12, right 4; column 1 gets 8 and
            // 8; column 2 gets 4 and 12. Each gap between neighbours sums to 12, and each column
            // totals 16.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;

            // Positions below spanCount form the first row, which alone gets a top gap so the
            // outer top edge matches the bottom gaps.
            if (position < spanCount) {
                outRect.top = space;
            }
            outRect.bottom = space;
        } else {
            // Without edges and with space 12 over three columns: column 0 gets left 0, right 8;
            // column 1 gets 4 and 4; column 2 gets 8 and 0. Only rows after the first get a top
            // gap, and no bottom is set.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            if (position >= spanCount) {
                outRect.top = space;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
