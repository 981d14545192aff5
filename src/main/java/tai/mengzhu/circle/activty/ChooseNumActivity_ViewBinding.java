/*
 * Fills the two view fields of ChooseNumActivity by id from the given root view;
 * findRequiredViewAsType fails when a view is missing or has another type.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.egbdf.nrh.tywsd.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ChooseNumActivity_ViewBinding implements Unbinder {
    @UiThread
    public ChooseNumActivity_ViewBinding(ChooseNumActivity target, View view) {

        target.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
    }

    /**
     * Nothing is cleared here, so the activity's fields keep their views after unbind.
     */
    public void unbind() {
    }

}
