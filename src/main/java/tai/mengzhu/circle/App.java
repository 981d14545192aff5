/*
 * Application object that stores itself for static access, opens the LitePal database and, on each
 * start, fills each game table with its default rows only while that table is empty. It also gives
 * screens a pictures folder in app-specific external storage and a way to put plain text on the
 * clipboard.
 */
package tai.mengzhu.circle;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

import java.io.File;
import java.util.List;

import tai.mengzhu.circle.entity.GwEntity;
import tai.mengzhu.circle.entity.MemoryModel;
import tai.mengzhu.circle.entity.NumModel;

public class App extends Application {
    private static App context;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // LitePal must be initialized before the findAll checks below, because they query the
        // database.
        LitePal.initialize(this);
        // Seeded once, so unlocked levels and the player count survive the next start.
        if (LitePal.findAll(NumModel.class).isEmpty()) {
            saveAll(NumModel.getDigitalData());
        }
        if (LitePal.findAll(MemoryModel.class).isEmpty()) {
            saveAll(MemoryModel.getMemoryData());
        }
        if (LitePal.findAll(GwEntity.class).isEmpty()) {
            // Default king-game player count of 6; KingAndCopsGameTest reads this row by its title
            // and expects 6 cards from it.
            new GwEntity(6, "国王游戏").save();
        }
    }

    private static void saveAll(List<? extends LitePalSupport> models) {
        for (LitePalSupport model : models) {
            model.save();
        }
    }

    /**
     * Folder for saved pictures and downloads; made when missing.
     */
    public String getSavePath() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
