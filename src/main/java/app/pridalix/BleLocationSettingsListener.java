/*
 * Dialog button handler that opens the system location source settings screen through its platform
 * action string. The dialog and the button index are ignored.
 */
package app.pridalix;

import android.content.DialogInterface;
import android.content.Intent;

import com.calverex.tool.pridalix.PridaLixActivity;

public class BleLocationSettingsListener implements DialogInterface.OnClickListener {
    public final PridaLixActivity activity;

    public BleLocationSettingsListener(PridaLixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        this.activity.startActivity(intent);
    }
}
