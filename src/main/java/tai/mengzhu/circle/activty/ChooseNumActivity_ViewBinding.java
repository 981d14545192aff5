package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.egbdf.nrh.tywsd.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ChooseNumActivity_ViewBinding implements Unbinder {
    @UiThread
    public ChooseNumActivity_ViewBinding(ChooseNumActivity target, View view) {

        // Each view is looked up by id and cast to the field's type.
        target.topBar = c.c(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = c.c(view, R.id.list, "field 'list'", RecyclerView.class);
    }


}
