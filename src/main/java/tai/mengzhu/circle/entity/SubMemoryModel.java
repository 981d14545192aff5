/*
 * Per-cell state made of a checked position, a right flag and a type. The constructor sets all
 * three, and each setter returns this for chaining.
 */
package tai.mengzhu.circle.entity;

public class SubMemoryModel {

    /**
     * Boxed, so it may be null, unlike the two int fields.
     */
    private Integer checkPos;
    private int isRight;
    private int type;

    public SubMemoryModel(Integer checkPos, int isRight, int type) {
        this.checkPos = checkPos;
        this.isRight = isRight;
        this.type = type;
    }

    public Integer getCheckPos() {
        return checkPos;
    }

    public int getIsRight() {
        return isRight;
    }

    public int getType() {
        return type;
    }

    public SubMemoryModel setCheckPos(Integer checkPos) {
        this.checkPos = checkPos;
        return this;
    }

    public SubMemoryModel setIsRight(int isRight) {
        this.isRight = isRight;
        return this;
    }

    public SubMemoryModel setType(int type) {
        this.type = type;
        return this;
    }
}
