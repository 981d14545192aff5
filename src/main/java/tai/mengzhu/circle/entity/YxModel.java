/*
 * Groups ArticleModel lists under category titles. getData builds the groups by querying
 * DatabaseHelper once per category.
 */
package tai.mengzhu.circle.entity;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.storage.DatabaseHelper;

public class YxModel {
    public String title;
    public List<ArticleModel> mModels;

    public YxModel(String title, List<ArticleModel> mModels) {
        this.title = title;
        this.mModels = mModels;
    }

    /**
     * Builds eight groups in a fixed order. Each title string also serves as the type key passed
     * to getArticlesByType, so renaming a label changes which articles it fetches.
     */
    public static List<YxModel> getData() {
        List<YxModel> yxModels = new ArrayList<>();
        yxModels.add(new YxModel("角色扮演", DatabaseHelper.getArticlesByType("角色扮演")));
        yxModels.add(new YxModel("体育", DatabaseHelper.getArticlesByType("体育")));
        yxModels.add(new YxModel("养成", DatabaseHelper.getArticlesByType("养成")));
        yxModels.add(new YxModel("射击", DatabaseHelper.getArticlesByType("射击")));
        yxModels.add(new YxModel("桌游", DatabaseHelper.getArticlesByType("桌游")));
        yxModels.add(new YxModel("模拟", DatabaseHelper.getArticlesByType("模拟")));
        yxModels.add(new YxModel("赛车", DatabaseHelper.getArticlesByType("赛车")));
        yxModels.add(new YxModel("动作", DatabaseHelper.getArticlesByType("动作")));
        return yxModels;
    }
}
