/*
 * LitePal entity holding ztSysId, content, title and islocat. Its mask constructor replaces
 * arguments by bit: 1 for ztSysId, 2 for content, 4 for title and 8 for islocat, with 0L, "", ""
 * and 0.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.litepal.crud.LitePalSupport;

public final class ZhutiContent extends LitePalSupport {
    private String content;
    private long ztSysId;

    public ZhutiContent() {
        // Mask 15 sets all four bits, so the no-arg form gives ztSysId 0L, empty content and
        // title, and islocat 0 instead of nulls.
        this(0L, null, null, 0, 15, null);
    }

    /**
     * Stores the arguments as given, so null strings passed here stay null.
     */
    public ZhutiContent(long ztSysId, String content, String title, int islocat) {
        this.ztSysId = ztSysId;
        this.content = content;
        this.title = title;
        this.islocat = islocat;
    }

    // Bits set in mask select the default value for the matching argument
    public ZhutiContent(long ztSysId, String content, String title, int islocat, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : ztSysId, (mask & 2) != 0 ? "" : content, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? 0 : islocat);
    }

    public final String getContent() {
        return this.content;
    }

    public final int getIslocat() {
        return this.islocat;
    }

    public final String getTitle() {
        return this.title;
    }

    public final long getZtSysId() {
        return this.ztSysId;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setIslocat(int islocat) {
        this.islocat = islocat;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setZtSysId(long ztSysId) {
        this.ztSysId = ztSysId;
    }

    private int islocat;
    private String title;
}
