// Stand-in for NewbieGuide's Controller (com.app.hubert.guide): shows a guide's pages one after
// another over the activity (added to its decor view) and takes them away again.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

public class Controller {
    private static final String PREFERENCES = "NewbieGuide";

    private final Builder builder;
    private GuideLayout current;
    private int pageIndex;

    public Controller(Builder builder) {
        this.builder = builder;
    }

    /** Lays the first page over the activity, unless the label was shown before and alwaysShow is off. */
    public void show() {
        if (current != null || builder.guidePages.isEmpty()) {
            return;
        }
        SharedPreferences preferences = builder.activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        int shown = preferences.getInt(builder.label, 0);
        if (!builder.alwaysShow && shown > 0) {
            return;
        }
        preferences.edit().putInt(builder.label, shown + 1).apply();
        pageIndex = 0;
        showPage();
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
    }

    /** Takes the guide off the activity. */
    public void remove() {
        if (current == null) {
            return;
        }
        detachPage();
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    /** Closes the current page: the next page follows, and after the last one the guide is removed. */
    void dismissPage() {
        if (pageIndex + 1 < builder.guidePages.size()) {
            detachPage();
            pageIndex++;
            showPage();
        } else {
            remove();
        }
    }

    private void showPage() {
        current = new GuideLayout(builder.activity, builder.guidePages.get(pageIndex), this);
        ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        decor.addView(current, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void detachPage() {
        ViewGroup parent = (ViewGroup) current.getParent();
        if (parent != null) {
            parent.removeView(current);
        }
        current = null;
    }
}
