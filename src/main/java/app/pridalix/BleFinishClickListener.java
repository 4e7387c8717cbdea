/*
 * View click handler that finishes the PridaLixActivity given at construction, whatever view was
 * clicked.
 */
package app.pridalix;

import android.view.View;

import com.calverex.tool.pridalix.PridaLixActivity;

public class BleFinishClickListener implements View.OnClickListener {
    public final PridaLixActivity activity;

    public BleFinishClickListener(PridaLixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
