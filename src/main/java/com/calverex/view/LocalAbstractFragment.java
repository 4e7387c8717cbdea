package com.calverex.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.leifu.loadingviewlibrary.R;

import loading.LoadingDialog;

/**
 * LAN-mode counterpart of AbstractFragment, for the fragments of LocalActivity: loading dialog
 * and the top icons, which both lead back to the login screen.
 */
public abstract class LocalAbstractFragment extends Fragment {

    private LoadingDialog loadingDialog;

    /**
     * Needs an attached fragment, because the context comes from getActivity(). A touch outside
     * also dismisses the dialog.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            FragmentActivity context = getActivity();
            View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
            LoadingDialog dialog = new LoadingDialog(context, R.style.MyDialogStyle);
            TextView tipTextView = inflate.findViewById(R.id.tipTextView);
            tipTextView.setVisibility(View.GONE);
            dialog.setContentView(inflate);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            loadingDialog = dialog;
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The home (com.calverex.R.id.backImageView) and exit (com.calverex.R.id.exitImageView) icons in rootView both leave LAN mode: they
     * open the login screen (the app's launcher) and finish the hosting LocalActivity.
     */
    public void initTopImageComponent(View rootView) {
        View.OnClickListener toLogin = v -> {
            Intent intent = v.getContext().getPackageManager()
                    .getLaunchIntentForPackage(v.getContext().getPackageName());
            startActivity(intent);
            requireActivity().finish();
        };
        rootView.findViewById(com.calverex.R.id.backImageView).setOnClickListener(toLogin);
        rootView.findViewById(com.calverex.R.id.exitImageView).setOnClickListener(toLogin);
    }
}
