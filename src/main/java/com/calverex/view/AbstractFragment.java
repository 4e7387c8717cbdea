/*
 * Fragment counterpart of the activity base: it manages a loading dialog built on first use, wires
 * a back icon and an exit icon in the fragment's root view, and sorts device serial numbers into
 * link types. initTopImageComponent must be given the inflated root view. The back icon clears the
 * password flag, opens the plant list and finishes the root activity. The exit icon shows a custom
 * confirm dialog that removes the token and clears the flag before opening login. isApLink is
 * static and reads only the serial list, so it needs no fragment instance.
 */
package com.calverex.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.leifu.loadingviewlibrary.R;
import com.calverex.view.login.LoginActivity;
import com.calverex.view.plant.PlantListActivity;
import com.calverex.view.root.RootActivity;

import java.util.Arrays;
import java.util.List;

import prefs.AppPrefs;

import loading.LoadingDialog;

public abstract class AbstractFragment extends Fragment {

    private LoadingDialog dialog;

    private ImageView exitImageView;

    /**
     * Serials that isApLink returns "1" for even without a leading "C"; matching is exact and
     * case-sensitive.
     */
    private static String[] listDevice = new String[]{"WDA2346001","WDA2346002","WDA2346003","WDA2346004",
            "WDA2346005","WDA2346006","WDA2346007","WDA2346008","WDA2346009","WDA2346010",
            "WDA2346011","WDA2346012","WDA2346013","WDA2346014","WDA2346015","WDA2346016",
            "WDA2346017","WDA2346018",
            "WMA2402001","WMA2402002","WMA2402003",
            "WDA2347015",
            "WDA2402005",
            "WDA2402014",
            "WDA2347003",
            "WDA2402002",
            "WDA2402012",
            "WDA2402004",
            "WDA2402015",
            "WDA2402003",
            "WDA2402012",
            "WDA2402013",
    };

    public void showLoading() {
        if (dialog == null) {
            // The host activity supplies the context, so this must be called while the fragment is
            // attached.
            FragmentActivity context = getActivity();
            View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
            LoadingDialog loadingDialog = new LoadingDialog(context, R.style.MyDialogStyle);
            TextView tipTextView = inflate.findViewById(R.id.tipTextView);
            tipTextView.setVisibility(View.GONE);
            loadingDialog.setContentView(inflate);
            loadingDialog.setCancelable(true);
            // Unlike the activity version, a touch outside the dialog also cancels it.
            loadingDialog.setCanceledOnTouchOutside(true);
            dialog = loadingDialog;
        }
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = View.inflate(getActivity(), com.calverex.R.layout.alertdialog_custom, null);
        builder.setView(view);
        builder.setCancelable(true);
        // Created before the buttons are wired so both listeners can close over it; this local
        // hides the loading-dialog field of the same name.
        final android.app.AlertDialog dialog = builder.create();

        Button cancel = view.findViewById(com.calverex.R.id.btn_cancel);
        Button confirm = view.findViewById(com.calverex.R.id.btn_save);
        EditText et_keepMoney = view.findViewById(com.calverex.R.id.edit_password);
        TextView contentTitleView = view.findViewById(com.calverex.R.id.tv_title);
        TextView contentTextView = view.findViewById(com.calverex.R.id.tv_tips);

        contentTitleView.setText(getString(com.calverex.R.string.logout_question));
        // The shared layout also holds a tips line and a password field; hiding both leaves just
        // the title and the two buttons.
        contentTextView.setVisibility(View.GONE);
        et_keepMoney.setVisibility(View.GONE);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 清除SharedPreferences中的token
                SharedPreferences sharedPreferences = AppPrefs.getInstance().preferences;
                sharedPreferences.edit().remove("token").apply();
                // 重置setPasswordBool
                AppPrefs.getInstance().putBoolean("setPasswordBool", false, false);

                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                if (PlantListActivity.instance != null) {
                    PlantListActivity.instance.finish();
                }
                if (RootActivity.instance != null) {
                    RootActivity.instance.finish();
                }
            }
        });
        // A transparent window background lets only the inflated layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void initTopImageComponent(View rootView) {
        ImageView imageView = rootView.findViewById(com.calverex.R.id.backImageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重置setPasswordBool
                AppPrefs.getInstance().putBoolean("setPasswordBool", false, false);

                // v.getContext() is used here rather than getActivity(), so the intent is built
                // from the clicked view's context.
                Intent intent = new Intent(v.getContext(), PlantListActivity.class);
                startActivity(intent);
                // Finishing the root screen leaves the plant list in its place.
                RootActivity.instance.finish();
            }
        });
        exitImageView = rootView.findViewById(com.calverex.R.id.exitImageView);
        exitImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutDialog();
            }
        });
    }

    /**
     * Returns "1" for a serial starting with "C" or listed in listDevice, "2" for one starting
     * with "L", and "0" otherwise. For example, "WDA2346003" gives "1" through the list, "L123"
     * gives "2", and "WDA2399999" gives "0".
     */
    public static String isApLink(String serialNumberStr) {
        List<String> resules = Arrays.asList(listDevice);
        boolean b = resules.contains(serialNumberStr);
        // The list and the "C" prefix are checked first, so they win over the "L" test below.
        if (serialNumberStr.startsWith("C") || b) {
            return "1";
        }
        if (serialNumberStr.startsWith("L")) {
            return "2";
        }
        serialNumberStr.startsWith("W");
        return "0";
    }
}
