// Part of the NewbieGuide stand-in (com.app.hubert.guide): the view one guide page puts over the
// activity: a dimmed background with the highlighted views cut out, the page's layout on top, and
// the taps that close the page or reach a highlight's click listener.
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;

@SuppressLint("ViewConstructor")
class GuideLayout extends FrameLayout {
    /**
     * Every page dims with this one colour, unlike NewbieGuide, where a GuidePage can set its own
     * background colour.
     */
    private static final int BACKGROUND = 0xB0000000;

    private final GuidePage page;
    private final Controller controller;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    GuideLayout(Context context, GuidePage page, Controller controller) {
        super(context);
        this.page = page;
        this.controller = controller;
        setWillNotDraw(false);
        setClickable(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        if (page.layoutResId != 0) {
            View content = LayoutInflater.from(context).inflate(page.layoutResId, this, false);
            addView(content);
            for (int id : page.clickToDismissIds) {
                View dismiss = content.findViewById(id);
                if (dismiss != null) {
                    dismiss.setOnClickListener(v -> controller.dismissPage());
                }
            }
        }
    }

    /** Where the highlighted view sits within this layout. */
    private RectF boundsOf(View view) {
        int[] own = new int[2];
        int[] target = new int[2];
        getLocationInWindow(own);
        view.getLocationInWindow(target);
        float left = target[0] - own[0];
        float top = target[1] - own[1];
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(BACKGROUND);
        for (View view : page.highlightViews) {
            // Each highlight is cut out as a plain rectangle of the view's bounds, unlike
            // NewbieGuide, which also offers circle, oval and rounded shapes.
            canvas.drawRect(boundsOf(view), clearPaint);
        }
        canvas.restoreToCount(layer);
        for (int i = 0; i < page.highlightViews.size(); i++) {
            HighlightOptions options = page.highlightOptions.get(i);
            if (options != null && options.onHighlightDrewListener != null) {
                options.onHighlightDrewListener.onHighlightDrew(canvas, boundsOf(page.highlightViews.get(i)));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (int i = 0; i < page.highlightViews.size(); i++) {
                View view = page.highlightViews.get(i);
                HighlightOptions options = page.highlightOptions.get(i);
                if (options != null && options.onClickListener != null
                        && boundsOf(view).contains(event.getX(), event.getY())) {
                    options.onClickListener.onClick(view);
                    return true;
                }
            }
            if (page.everywhereCancelable) {
                controller.dismissPage();
            }
        }
        return true;
    }
}
