/*
 * Gives the LAN setting screens one loading dialog, built on the first showLoading from the
 * library's layout with the tip text hidden and reused afterwards; dismissLoading hides it if it
 * is showing.
 */
package com.calverex.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.leifu.loadingviewlibrary.R;

import loading.LoadingDialog;

/**
 * Base of the local (LAN) setting screens: a FragmentActivity with the loading dialog of
 * AbstractActivity.
 */
public class BaseFragmentActivity extends FragmentActivity {

    /**
     * Null until the first showLoading, so every later call shows the same dialog.
     */
    private LoadingDialog loadingDialog;

    public void showLoading() {
        if (loadingDialog == null) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
            LoadingDialog dialog = new LoadingDialog(this, R.style.MyDialogStyle);
            TextView tipTextView = inflate.findViewById(R.id.tipTextView);
            tipTextView.setVisibility(View.GONE);
            dialog.setContentView(inflate);
            // The back key cancels the dialog, but a touch outside does not.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            loadingDialog = dialog;
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        // Before any showLoading this does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
