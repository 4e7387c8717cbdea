/*
 * Plain mutable holder that pairs a highlight-drawn guide listener with a view click listener.
 */
package app.ui;

import android.view.View;

import com.app.hubert.guide.listener.OnHighlightDrewListener;

public class FragmentClickHolder {
    public OnHighlightDrewListener fragment;
    public View.OnClickListener clickListener;
}
