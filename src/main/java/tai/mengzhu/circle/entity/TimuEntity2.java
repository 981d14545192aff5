/*
 * Plain record of id, content, title and islocat. Its mask constructor maps bits 1, 2, 4 and 8 to
 * those arguments in order and substitutes 0, "", "" and 0.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TimuEntity2 {
    private String content;
    private int id;

    public TimuEntity2() {
        // Mask 15 is 1+2+4+8, so all four arguments take their defaults: id 0, content and title
        // "", and islocat 0.
        this(0, null, null, 0, 15, null);
    }

    /**
     * Stores the arguments unchanged, so null strings stay null here.
     */
    public TimuEntity2(int id, String content, String title, int islocat) {
        this.id = id;
        this.content = content;
        this.title = title;
        this.islocat = islocat;
    }

    // Bits set in mask select the default value for the matching argument
    public TimuEntity2(int id, String content, String title, int islocat, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : content, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? 0 : islocat);
    }

    public final String getContent() {
        return this.content;
    }

    public final int getId() {
        return this.id;
    }

    public final int getIslocat() {
        return this.islocat;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setIslocat(int islocat) {
        this.islocat = islocat;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    private int islocat;
    private String title;
}
