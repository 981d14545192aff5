/*
 * Connects a DigitalActivity's views to its fields and its three buttons to its onClick. The
 * constructor finds each view in the given source by id and casts it to the field's type.
 * ButterKnife's required-view lookups throw if an id is missing or the view has the wrong class,
 * so the source must already hold the inflated layout. unbind does nothing, so the fields and
 * listeners stay set after it is called.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.egbdf.nrh.tywsd.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class DigitalActivity_ViewBinding implements Unbinder {
    @UiThread
    public DigitalActivity_ViewBinding(final DigitalActivity target, View source) {
        // Each call finds the view and casts it in one step. A view of another class under this id
        // fails here, not later when the field is first used.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
        // The pre, start and next buttons all route to onClick, which must tell them apart by the
        // view it receives; the debouncing listener drops rapid repeat taps.
        Utils.findRequiredView(source, R.id.pre, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.start, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.next, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears nothing: the target keeps its field references and the buttons keep their click
     * listeners.
     */
    public void unbind() {
    }
}
