/*
 * Opens the user settings screen on every click, using the context of the layout fixed at
 * construction and the ActivityUtils helper, with no extras on the intent.
 */
package app.navigation;

import android.content.Intent;
import android.view.View;

import com.calverex.tool.customview.CustomStateLayout;
import com.calverex.view.plant.UserSettingsActivity;

public class UserSettingsClickListener implements View.OnClickListener {

    public final CustomStateLayout layout;

    public UserSettingsClickListener(CustomStateLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(layout.context, UserSettingsActivity.class));
    }

}
