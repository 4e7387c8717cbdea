// Stand-in for NewbieGuide's OnHighlightDrewListener (com.app.hubert.guide): lets the caller draw
// extra decoration around a highlighted view, given the canvas and the highlight's bounds.
package com.app.hubert.guide.listener;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface OnHighlightDrewListener {
    void onHighlightDrew(Canvas canvas, RectF rectF);
}
