package app.ui;

import android.view.View;

import androidx.fragment.app.d_2;

public class FragmentClickHolder {
    public d_2 fragment;
    public View.OnClickListener clickListener;
}
