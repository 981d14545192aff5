/*
 * Holds the one shared, stateless listener that GwActivity registers, so taps on grid cells have
 * no effect.
 */
package tai.mengzhu.circle.activty;

import tai.mengzhu.circle.adapter.WdAdapter;

// Item clicks are ignored.
final class GwEmptyItemListener implements WdAdapter.OnItemClickListener {
    public static final GwEmptyItemListener INSTANCE = new GwEmptyItemListener();

    @Override
    public final void onItemClick(int i) {
    }
}
