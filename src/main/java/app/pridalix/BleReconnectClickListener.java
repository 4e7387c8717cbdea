/*
 * Dialog button handler that asks the activity's link client to reconnect and then shows the
 * activity's progress dialog.
 */
package app.pridalix;

import android.content.DialogInterface;

import com.calverex.tool.pridalix.PridaLixActivity;

public class BleReconnectClickListener implements DialogInterface.OnClickListener {
    public final PridaLixActivity activity;

    public BleReconnectClickListener(PridaLixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.linkClient.reconnect();
        this.activity.progressDialog.show();
    }
}
