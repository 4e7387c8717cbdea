/*
 * Same behaviour as the button listener beside it: the constructor stores the layout, and each
 * click builds an explicit intent and hands it to ActivityUtils.startActivity.
 */
package app.navigation;

import android.content.Intent;
import android.view.View;

import com.calverex.tool.pridalix.PridaLixActivity;
import com.calverex.tool.customview.CustomStateLayout;

/**
 * Opens PridaLixActivity on click, with the intent built from the layout's context.
 */
public class PridaLixClickListener implements View.OnClickListener {

    /**
     * Final, so the listener stays bound to one layout.
     */
    public final CustomStateLayout layout;

    public PridaLixClickListener(CustomStateLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(layout.context, PridaLixActivity.class));
    }

}
