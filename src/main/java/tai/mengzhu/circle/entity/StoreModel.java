/*
 * Plain level record, not persisted through LitePal. Its constructor sets the title, level label,
 * lock flag, cell list, grid width and cell total. isright and id start at 0 and change only
 * through their chaining setters.
 */
package tai.mengzhu.circle.entity;

import java.util.List;

public class StoreModel {
    /**
     * Takes neither isright nor id, so both keep their default of 0 until set.
     */
    public StoreModel(String title, String level, int isLock, List<Integer> acounts, int spanacount, int totalacounts) {
        this.title = title;
        this.level = level;
        this.isLock = isLock;
        this.acounts = acounts;
        this.spanacount = spanacount;
        this.totalacounts = totalacounts;
    }

    public List<Integer> getAcounts() {
        return acounts;
    }

    public long getId() {
        return id;
    }

    public int getIsLock() {
        return isLock;
    }

    public int getIsright() {
        return isright;
    }

    public String getLevel() {
        return level;
    }

    public int getSpanacount() {
        return spanacount;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalacounts() {
        return totalacounts;
    }

    /**
     * Each setter returns this, so several updates can be chained in one expression.
     */
    public StoreModel setAcounts(List<Integer> acounts) {
        this.acounts = acounts;
        return this;
    }

    public StoreModel setId(long id) {
        this.id = id;
        return this;
    }

    public StoreModel setIsLock(int isLock) {
        this.isLock = isLock;
        return this;
    }

    public StoreModel setIsright(int isright) {
        this.isright = isright;
        return this;
    }

    public StoreModel setLevel(String level) {
        this.level = level;
        return this;
    }

    public StoreModel setSpanacount(int spanacount) {
        this.spanacount = spanacount;
        return this;
    }

    public StoreModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public StoreModel setTotalacounts(int totalacounts) {
        this.totalacounts = totalacounts;
        return this;
    }


    private String title;
    private String level;
    private int isLock;
    /**
     * Holds the caller's list as given, so edits to that list are visible here.
     */
    private List<Integer> acounts;
    private int spanacount;
    private int totalacounts;
    /**
     * Explicitly 0, the same value an int field gets by default.
     */
    private int isright = 0;
    private long id;

}
