package app.http;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.leifu.loadingviewlibrary.R;
import com.lzy.okgo.request.PostRequest;

import loading.LoadingDialog;

/**
 * A JsonCallback that shows the loading dialog over the given activity from the request's
 * start to its finish. Without an activity (or once it is finishing) no dialog shows.
 */
public abstract class LoadingCallback<T> extends JsonCallback<T> {

    private final Activity activity;

    private LoadingDialog dialog;

    public LoadingCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(PostRequest<T> request) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);
        view.findViewById(R.id.tipTextView).setVisibility(View.GONE);
        dialog = new LoadingDialog(activity, R.style.MyDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
