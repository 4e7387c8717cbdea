/*
 * Chooses one of three setup screens from the link type the layout reports for the stored key, and
 * starts it through the layout's own context.
 */
package app.navigation;

import android.content.Intent;
import android.view.View;

import com.calverex.tool.aplink.WifiSetNewActivity;
import com.calverex.tool.pridalix.PridaLixActivity;
import com.calverex.tool.customview.CustomStateLayout;
import com.calverex.view.wifi.WifiSetOtherActivity;

public class SetupRouterClickListener implements View.OnClickListener {

    public final CustomStateLayout layout;
    public final String key;

    public SetupRouterClickListener(CustomStateLayout layout, String key) {
        this.layout = layout;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // getLinkType may run twice per click; "2" opens PridaLix, "1" the other-Wi-Fi screen, and
        // any other value, null included since equals on a literal tolerates it, falls to the new
        // Wi-Fi screen.
        if ("2".equals(layout.getLinkType(key))) {
            intent = new Intent(layout.context, PridaLixActivity.class);
        } else if ("1".equals(layout.getLinkType(key))) {
            intent = new Intent(layout.context, WifiSetOtherActivity.class);
        } else {
            intent = new Intent(layout.context, WifiSetNewActivity.class);
            intent.putExtra("EXTRA_SMARTLINK_VERSION", 7);
        }
        layout.context.startActivity(intent);
    }

}
