/*
 * LitePal-backed level record for a grid game. Each row carries a title, a level label, a lock
 * flag, a list of cell numbers, the grid width, the cell total, a result flag, an id and an icon
 * resource. getMemoryData builds the fixed set of levels and uses getAcounts to fill each cell
 * list. Most setters return this, so updates can be chained.
 */
package tai.mengzhu.circle.entity;

import com.egbdf.nrh.tywsd.R;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class MemoryModel extends LitePalSupport {

    private String title;
    private String level;
    /**
     * Stored as an int rather than a boolean; getMemoryData passes 1 or 0.
     */
    private int isLock;
    private List<Integer> acounts;
    /**
     * Grid width. getMemoryData pairs it with a totalacounts equal to its square, for example 4
     * with 16.
     */
    private int spanacount;
    private int totalacounts;
    /**
     * Starts at 0, and the full constructor overwrites it with its argument.
     */
    private int isright = 0;
    private long id;
    private int icon;

    public MemoryModel(String title, String level, int isLock, List<Integer> acounts, int spanacount, int totalacounts, int isright, int icon) {
        this.title = title;
        this.level = level;
        this.isLock = isLock;
        this.acounts = acounts;
        this.spanacount = spanacount;
        this.totalacounts = totalacounts;
        this.isright = isright;
        this.icon = icon;
    }

    /**
     * Returns a new list holding 1 through num in order, so num 4 gives [1, 2, 3, 4]. A num of 0
     * or below gives an empty list because the loop never runs.
     */
    public static List<Integer> getAcounts(int num) {
        List<Integer> acounts = new ArrayList();
        for (int i = 1; i <= num; i++) {
            acounts.add(i);
        }
        return acounts;
    }

    /**
     * Builds the MemoryModel rows with the jy icons. Each level n has a grid n
     * wide, an acounts list of size n*n and totalacounts equal to n*n. The first three levels pass
     * isLock 1 and the rest pass 0. Every row starts with isright 0.
     */
    public static List<MemoryModel> getMemoryData() {
        List<MemoryModel> mdatas = new ArrayList<>();
        mdatas.add(new MemoryModel("2*2", "第一关", 1, getAcounts(4), 2, 4, 0, R.mipmap.tab2_jy1));
        mdatas.add(new MemoryModel("3*3", "第二关", 1, getAcounts(9), 3, 9, 0, R.mipmap.tab2_jy2));
        mdatas.add(new MemoryModel("4*4", "第三关", 1, getAcounts(16), 4, 16, 0, R.mipmap.tab2_jy3));
        mdatas.add(new MemoryModel("5*5", "第四关", 0, getAcounts(25), 5, 25, 0, R.mipmap.tab2_jy4));
        mdatas.add(new MemoryModel("6*6", "第五关", 0, getAcounts(36), 6, 36, 0, R.mipmap.tab2_jy5));
        mdatas.add(new MemoryModel("7*7", "第六关", 0, getAcounts(49), 7, 49, 0, R.mipmap.tab2_jy6));
        mdatas.add(new MemoryModel("8*8", "第七关", 0, getAcounts(64), 8, 64, 0, R.mipmap.tab2_jy7));
        mdatas.add(new MemoryModel("9*9", "第八关", 0, getAcounts(81), 9, 81, 0, R.mipmap.tab2_jy8));
        mdatas.add(new MemoryModel("10*10", "第九关", 0, getAcounts(100), 10, 100, 0, R.mipmap.tab2_jy9));
        return mdatas;
    }

    public List<Integer> getAcounts() {
        return acounts;
    }

    public int getIcon() {
        return icon;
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
     * Stores the caller's list itself, so later changes to that list show through getAcounts.
     */
    public MemoryModel setAcounts(List<Integer> acounts) {
        this.acounts = acounts;
        return this;
    }

    /**
     * Unlike the other setters, returns nothing and cannot be chained.
     */
    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * id is set only here. No constructor assigns it, so it stays 0 until this is called.
     */
    public MemoryModel setId(long id) {
        this.id = id;
        return this;
    }

    public MemoryModel setIsLock(int isLock) {
        this.isLock = isLock;
        return this;
    }

    public MemoryModel setIsright(int isright) {
        this.isright = isright;
        return this;
    }

    public MemoryModel setLevel(String level) {
        this.level = level;
        return this;
    }

    public MemoryModel setSpanacount(int spanacount) {
        this.spanacount = spanacount;
        return this;
    }

    public MemoryModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public MemoryModel setTotalacounts(int totalacounts) {
        this.totalacounts = totalacounts;
        return this;
    }


    /**
     * Leaves the strings and the list null and every number 0.
     */
    public MemoryModel(){

    }
}
