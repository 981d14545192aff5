/*
 * Plain record of answer, content, id, title and islocat. Its defaulting constructor uses mask
 * bits 1, 2, 4, 8 and 16 to replace those arguments, in that order, with "", "", 0, "" and 0.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TimuEntity {
    private String answer;
    private String content;
    private int id;

    public TimuEntity() {
        // Mask 31 is 1+2+4+8+16, so every argument is replaced: answer, content and title become
        // "" instead of null, and id and islocat become 0.
        this(null, null, 0, null, 0, 31, null);
    }

    /**
     * Assigns each argument as given, so nulls passed here are stored as null.
     */
    public TimuEntity(String answer, String content, int id, String title, int islocat) {
        this.answer = answer;
        this.content = content;
        this.id = id;
        this.title = title;
        this.islocat = islocat;
    }

    // Bits set in mask select the default value for the matching argument
    public TimuEntity(String answer, String content, int id, String title, int islocat, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : answer, (mask & 2) != 0 ? "" : content, (mask & 4) != 0 ? 0 : id, (mask & 8) != 0 ? "" : title, (mask & 16) != 0 ? 0 : islocat);
    }

    public final String getAnswer() {
        return this.answer;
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

    public final void setAnswer(String answer) {
        this.answer = answer;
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
