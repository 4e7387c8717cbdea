package click;

import android.app.AlertDialog;
import android.view.View;

import com.calverex.view.plant.PlantListActivity;

/**
 * The confirm button of the plant list's last delete dialog: hands the dialog and the screen to
 * the screen's delete step. The selector names the step (4: delete the chosen plant).
 */
public final class DeleteConfirmListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Object target;
    public final int selector;

    public DeleteConfirmListener(AlertDialog dialog, Object target, int selector) {
        this.dialog = dialog;
        this.target = target;
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        PlantListActivity.onDeleteConfirm((PlantListActivity) target, dialog);
    }
}
