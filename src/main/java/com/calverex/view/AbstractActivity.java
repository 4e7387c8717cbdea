/*
 * Base for activities that adds a reusable loading dialog and a logout flow started from an exit
 * icon. showLoading builds the dialog on first use and keeps it in a field, so later calls and
 * dismissLoading act on that same instance. initExitImageComponent looks up the exit icon by id,
 * so it must run after the activity's content view is set. Tapping the icon opens a confirm dialog
 * whose OK button removes the stored token, opens the login screen and finishes this activity
 * along with the plant list and root screens.
 */
package com.calverex.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.leifu.loadingviewlibrary.R;
import com.calverex.view.login.LoginActivity;
import com.calverex.view.plant.PlantListActivity;
import com.calverex.view.root.RootActivity;

import prefs.AppPrefs;

import loading.LoadingDialog;

public abstract class AbstractActivity extends Activity {

    private LoadingDialog dialog;

    private ImageView exitImageView;

    public void showLoading() {
        if (dialog == null) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
            LoadingDialog loadingDialog = new LoadingDialog(this, R.style.MyDialogStyle);
            TextView tipTextView = inflate.findViewById(R.id.tipTextView);
            // The tip text is hidden, so the dialog shows no message.
            tipTextView.setVisibility(View.GONE);
            loadingDialog.setContentView(inflate);
            // Back can cancel the dialog, but a touch outside it cannot.
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
            dialog = loadingDialog;
        }
        // The isShowing check keeps a repeated call from showing the same dialog twice.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(com.calverex.R.string.logout_question)).setIcon(android.R.drawable.ic_dialog_info).setNegativeButton(getString(com.calverex.R.string.label_cancel), null);
        builder.setPositiveButton(getString(com.calverex.R.string.label_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 清除SharedPreferences中的token
                SharedPreferences sharedPreferences = AppPrefs.getInstance().preferences;
                // apply() writes the removal in the background, and the in-memory preferences drop
                // the token at once, so the login screen no longer sees it.
                sharedPreferences.edit().remove("token").apply();

                Intent intent = new Intent(AbstractActivity.this, LoginActivity.class);
                startActivity(intent);
                // Each static instance is checked for null because that screen may not be open.
                if (PlantListActivity.instance != null) {
                    PlantListActivity.instance.finish();
                }
                if (RootActivity.instance != null) {
                    RootActivity.instance.finish();
                }
                // Finishing this activity as well leaves the login screen as the remaining screen.
                finish();
            }
        });
        builder.show();
    }

    public void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void initExitImageComponent() {
        exitImageView = findViewById(com.calverex.R.id.exitImageView);
        exitImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutDialog();
            }
        });
    }
}
