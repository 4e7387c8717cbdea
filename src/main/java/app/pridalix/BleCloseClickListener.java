/*
 * Dialog button handler that finishes the PridaLixActivity it was built with, whichever button was
 * pressed.
 */
package app.pridalix;

import android.content.DialogInterface;

import com.calverex.tool.pridalix.PridaLixActivity;

public class BleCloseClickListener implements DialogInterface.OnClickListener {
    public final PridaLixActivity activity;

    public BleCloseClickListener(PridaLixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
