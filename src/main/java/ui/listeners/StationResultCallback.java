/*
 * Takes the three indexes chosen in a three-column options picker and forwards them to the
 * activity's address handler, along with the three option lists and the activity captured at
 * construction.
 */
package ui.listeners;

import android.view.View;

import com.calverex.add.AddSationActivity;

import java.util.List;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public final class StationResultCallback implements OnOptionsSelectListener {
    public final List first;
    public final List second;
    public final List third;
    public final AddSationActivity activity;

    public StationResultCallback(List first, List second, List third, AddSationActivity activity) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.activity = activity;
    }

    @Override
    public final void onOptionsSelect(int option1, int option2, int option3, View view) {
        // The picker's view is not forwarded; the handler always receives null in its place.
        AddSationActivity.onAddressPicked(first, second, third, activity, option1, option2, option3, null);
    }
}
