// Stand-in for NewbieGuide's GuidePage (com.app.hubert.guide): one page of a guide, a layout laid
// over the activity with the views it points at cut out of the dimmed background.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    /** The page's own layout, inflated over the activity. */
    public int layoutResId;
    /** Views in that layout whose tap closes the page. */
    public int[] clickToDismissIds = new int[0];
    /** Whether a tap anywhere closes the page. */
    public boolean everywhereCancelable = true;

    public final List<View> highlightViews = new ArrayList<>();
    public final List<HighlightOptions> highlightOptions = new ArrayList<>();

    public GuidePage addHighLightWithOptions(View view, HighlightOptions options) {
        highlightViews.add(view);
        highlightOptions.add(options);
        return this;
    }
}
