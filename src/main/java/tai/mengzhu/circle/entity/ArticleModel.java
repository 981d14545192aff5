package tai.mengzhu.circle.entity;

/**
 * One row of the article table.
 */
public class ArticleModel {
    /**
     * Public fields and no constructor, so every field starts as null.
     */
    public String title;
    public String img;
    public String url;
    public String type;
}
