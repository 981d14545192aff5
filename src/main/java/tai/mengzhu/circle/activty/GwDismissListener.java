/*
 * Shared dialog action that only closes the dialog. GwActivity uses it for the cancel button, so
 * the stored count and the grid stay as they were.
 */
package tai.mengzhu.circle.activty;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class GwDismissListener implements QMUIDialogAction.ActionListener {
    public static final GwDismissListener INSTANCE = new GwDismissListener();

    @Override
    public final void onClick(QMUIDialog dialog, int i) {
        dialog.dismiss();
    }
}
