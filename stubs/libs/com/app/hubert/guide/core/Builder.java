// Stand-in for NewbieGuide's Builder (com.app.hubert.guide): collects a guide's label, its pages
// and its listener for one activity, and builds the Controller that shows it.
package com.app.hubert.guide.core;

import android.app.Activity;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    public final Activity activity;
    /** Names the guide; how often it has been shown is kept under this name. */
    public String label;
    /** Shows the guide again even when it has been shown before under the same label. */
    public boolean alwaysShow;
    public final List<GuidePage> guidePages = new ArrayList<>();
    public OnGuideChangedListener onGuideChangedListener;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Controller build() {
        return new Controller(this);
    }
}
