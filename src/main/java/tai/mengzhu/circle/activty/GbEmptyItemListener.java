/*
 * Provides the one shared instance that GbActivity registers on its grid; it keeps no state, so a
 * single instance can serve every caller.
 */
package tai.mengzhu.circle.activty;

import tai.mengzhu.circle.adapter.WdAdapter;

// Item clicks are ignored.
final class GbEmptyItemListener implements WdAdapter.OnItemClickListener {
    public static final GbEmptyItemListener INSTANCE = new GbEmptyItemListener();

    @Override
    public final void onItemClick(int i) {
    }
}
