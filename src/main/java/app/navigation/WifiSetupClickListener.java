/*
 * Starts the new Wi-Fi setup screen on click, launched directly from the stored layout's context.
 */
package app.navigation;

import android.content.Intent;
import android.view.View;

import com.calverex.tool.aplink.WifiSetNewActivity;
import com.calverex.tool.customview.CustomStateLayout;

public class WifiSetupClickListener implements View.OnClickListener {

  public final CustomStateLayout layout;

  public WifiSetupClickListener(CustomStateLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {

      Intent intent = new Intent(layout.context, WifiSetNewActivity.class);
      // Same extra and value as the default branch of SetupRouterClickListener, so both paths open
      // the screen identically.
      intent.putExtra("EXTRA_SMARTLINK_VERSION", 7);
      layout.context.startActivity(intent);
  }

}
