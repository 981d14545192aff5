/*
 * Fills GxActivity's topbar and rv fields by id from the given root view. The lookups throw if a
 * view is absent or of another class, and unbind leaves both fields set.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.egbdf.nrh.tywsd.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class GxActivity_ViewBinding implements Unbinder {
    @UiThread
    public GxActivity_ViewBinding(GxActivity target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    public void unbind() {
    }
}
