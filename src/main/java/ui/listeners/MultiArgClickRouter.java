/*
 * Routes a click to one of four static handlers that need up to three captured objects besides the
 * view, chosen by an integer selector. The general constructor serves selectors 0 and 1, and two
 * typed constructors fix the selector to 2 or 3 and store their arguments in the slots those cases
 * read.
 */
package ui.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.calverex.add.AddCollectorActivity;
import com.calverex.add.AddSationActivity;
import com.calverex.view.login.LoginActivity;
import com.calverex.view.plant.PlantListActivity;

import java.util.List;

public final class MultiArgClickRouter implements View.OnClickListener {
    public final Object second;
    public final Object first;
    public final int selector;
    public final Object third;

    /**
     * The first argument is stored in field second and the second in field first; cases 0 and 1
     * read them back crossed, so each handler still receives them in constructor order.
     */
    public MultiArgClickRouter(Object first, Object second, Object third, int selector) {
        this.selector = selector;
        this.second = first;
        this.first = second;
        this.third = third;
    }

    public MultiArgClickRouter(LoginActivity activity, ImageView imageView, EditText editText) {
        selector = 2;
        first = activity;
        third = imageView;
        second = editText;
    }

    public MultiArgClickRouter(PlantListActivity activity, EditText editText, AlertDialog dialog) {
        selector = 3;
        first = activity;
        second = editText;
        third = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The casts run on each click, so an object of the wrong type fails here rather than at
        // construction.
        switch (selector) {
            case 0:
                AddCollectorActivity.onSubmitClick((EditText) second, (EditText) first, (AddCollectorActivity) third, view);
                break;
            case 1:
                AddSationActivity.openAddressPickerFromClick((AddSationActivity) second, (List) first, (List) third, view);
                break;
            case 2:
                LoginActivity.onTogglePasswordVisibility((LoginActivity) first, (ImageView) third, (EditText) second, view);
                break;
            default:
                PlantListActivity.onPasswordConfirm((PlantListActivity) first, (EditText) second, (AlertDialog) third, view);
                break;
        }
    }
}
