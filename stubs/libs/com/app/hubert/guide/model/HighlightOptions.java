// Stand-in for NewbieGuide's HighlightOptions (com.app.hubert.guide): what a tap on a highlighted
// view does and what is drawn around it.
package com.app.hubert.guide.model;

import android.view.View;

import com.app.hubert.guide.listener.OnHighlightDrewListener;

public class HighlightOptions {
    public View.OnClickListener onClickListener;
    public OnHighlightDrewListener onHighlightDrewListener;
}
