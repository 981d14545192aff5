/*
 * Cell state with a nullable checked position, a right flag and a type. Only setType returns this
 * for chaining; the other setters return nothing.
 */
package tai.mengzhu.circle.entity;

public class SubModel {
    /**
     * Sets only type, so checkPos stays null and isRight stays 0.
     */
    public SubModel(int type) {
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

    public void setCheckPos(Integer checkPos) {
        this.checkPos = checkPos;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }

    public SubModel setType(int type) {
        this.type = type;
        return this;
    }

    public SubModel(Integer checkPos, int isRight, int type) {
        this.checkPos = checkPos;
        this.isRight = isRight;
        this.type = type;
    }

    private Integer checkPos;
    private int isRight;
    private int type;
}
