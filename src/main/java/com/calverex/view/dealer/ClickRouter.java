/*
 * A single click listener that calls one of three static handlers chosen by kind. It passes its
 * two stored objects, cast to the types each handler expects, along with the clicked view. Objects
 * of the wrong type fail with ClassCastException when the click arrives, not at construction.
 */
package com.calverex.view.dealer;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.calverex.view.root.fragment.RemoteSet2Fragment;
import com.calverex.view.root.fragment.RemoteSetFragment;

// 按 kind 分发点击事件
public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object first, second;

    public ClickRouter(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                AddDeciveActivity.submitDevice((EditText) first, (AddDeciveActivity) second, v);
                break;

            case 1:
                RemoteSet2Fragment.dismissAndOpenLinkPage((AlertDialog) first,(RemoteSet2Fragment) second, v);
                break;

            // Every kind other than 0 or 1 lands here, so first must be an AlertDialog and second
            // a RemoteSetFragment.
            default:
                RemoteSetFragment.dismissAndOpenApLinkPage((AlertDialog) first,(RemoteSetFragment) second, v);
                break;
        }
    }
}
