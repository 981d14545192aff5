/*
 * LitePal entity holding an int num and a String title, with a defaulting constructor that fills
 * in omitted arguments.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.litepal.crud.LitePalSupport;

public final class GwEntity extends LitePalSupport {
    private int num;

    public GwEntity() {
        // Mask 3 sets bits 1 and 2, so this gives num 0 and title "" rather than null.
        this(0, null, 3, null);
    }

    public GwEntity(int num, String title) {
        this.num = num;
        this.title = title;
    }

    // Bits set in mask select the default value for the matching argument
    public GwEntity(int num, String title, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : num, (mask & 2) != 0 ? "" : title);
    }

    public final int getNum() {
        return this.num;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setNum(int num) {
        this.num = num;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    private String title;
}
