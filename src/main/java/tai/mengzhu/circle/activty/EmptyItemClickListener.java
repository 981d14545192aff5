package tai.mengzhu.circle.activty;

import tai.mengzhu.circle.adapter.WdAdapter;

// Card clicks need no extra handling on this screen
final class EmptyItemClickListener implements WdAdapter.OnItemClickListener {
    /**
     * Stateless, so one shared instance serves every screen.
     */
    public static final EmptyItemClickListener INSTANCE = new EmptyItemClickListener();

    @Override
    public final void onItemClick(int position) {

    }
}
