package loading;

import android.app.Dialog;
import android.content.Context;

import com.leifu.loadingviewlibrary.R;

/**
 * The loading dialog the screens show while a request or a device command runs. Built with a
 * style, its caller sets the content (dialog_loading); built with the context only, it takes
 * dialog_loading and MyDialogStyle itself.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public LoadingDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        setContentView(R.layout.dialog_loading);
    }
}
