/*
 * Lets the user edit the word list of one topic as text, one word per line, stored as ZhutiContent
 * rows keyed by the title passed in the intent. On save, lines are trimmed, blank ones are dropped
 * and the topic's rows are replaced as a whole; when opened with fromGame, it starts WdActivity
 * after saving.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.egbdf.nrh.tywsd.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.ZhutiContent;

/**
 * Edits the cards of one topic, one per line; saving replaces that topic's rows.
 */
public final class EditZhutiActivity extends AdActivity {
    /**
     * Opens the editor for title; with fromGame, saving opens WdActivity again.
     */
    public static void start(Context context, String title, boolean fromGame) {
        Intent intent = new Intent(context, EditZhutiActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("fromGame", fromGame);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_zhuti;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(title);
        topBar.addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> finish());
        EditText content = findViewById(R.id.et_content);
        StringBuilder text = new StringBuilder();
        // Rows come in the order LitePal returns them, each followed by a newline, so the text
        // ends with an empty line that split drops again on save.
        for (ZhutiContent zhutiContent : LitePal.where("title = ?", title).find(ZhutiContent.class)) {
            text.append(zhutiContent.getContent()).append('\n');
        }
        content.setText(text);
        topBar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(v -> {
            List<String> lines = new ArrayList<>();
            // For example, "apple\n  \n pear \n" gives the list [apple, pear]: the blank line is
            // skipped and the spaces are trimmed.
            for (String line : content.getText().toString().split("\n")) {
                if (!line.trim().isEmpty()) {
                    lines.add(line.trim());
                }
            }
            if (lines.isEmpty()) {
                Toast.makeText(activity, "请至少输入一个词", Toast.LENGTH_SHORT).show();
                return;
            }
            // Old rows are deleted only after the empty check has passed, so an all-blank text
            // never wipes the topic.
            LitePal.deleteAll(ZhutiContent.class, "title = ?", title);
            for (String line : lines) {
                new ZhutiContent(0L, line, title, 0).save();
            }
            if (getIntent().getBooleanExtra("fromGame", false)) {
                startActivity(new Intent(activity, WdActivity.class));
            }
            finish();
        });
    }
}
