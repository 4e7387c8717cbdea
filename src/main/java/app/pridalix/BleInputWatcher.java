/*
 * Keeps the activity's confirm button enabled only while the link client is not busy, Bluetooth
 * and location are ready, and both text inputs hold text. The check is rerun after every edit.
 */
package app.pridalix;

import android.text.Editable;
import android.text.TextWatcher;

import com.calverex.tool.pridalix.PridaLixActivity;

public class BleInputWatcher implements TextWatcher {
    public final PridaLixActivity activity;

    public BleInputWatcher(PridaLixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both inputs are read from the activity rather than from the changed Editable s, so the
        // result reflects the whole form.
        if (activity.linkClient.busy || !this.activity.bluetoothReady || !this.activity.locationReady
                || this.activity.primaryInput.getText().toString().isEmpty() || this.activity.secondaryInput.getText().toString().isEmpty()) {
            this.activity.confirmButton.setEnabled(false);
        } else {
            this.activity.confirmButton.setEnabled(true);
        }
    }
}
