/*
 * Runs one level of either the number game (type 1) or the memory game (type 2), picked by the
 * "type" and "pos" extras. loadLevel reads every level of that kind from LitePal, copies them into
 * storeModels for title, lock state and grid width, and builds the shuffled cells for the level at
 * levelIndex. The start button begins a timer that reposts itself each second, and taps are
 * checked only while it runs. Finishing a level writes isright on its row and isLock 1 on the next
 * row, then offers the next level; moving between levels goes through resetLevel, which zeroes
 * counters and the timer before reloading.
 */
package tai.mengzhu.circle.activty;

import android.content.ContentValues;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.egbdf.nrh.tywsd.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.DigitalAdapter;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.entity.MemoryModel;
import tai.mengzhu.circle.entity.NumModel;
import tai.mengzhu.circle.entity.StoreModel;
import tai.mengzhu.circle.entity.SubMemoryModel;
import tai.mengzhu.circle.entity.SubModel;
import tai.mengzhu.circle.storage.TimeFormatter;

public class DigitalActivity extends AdActivity {
    /**
     * Index into the findAll list of the current kind, taken from the "pos" extra and moved by the
     * previous and next actions.
     */
    private int levelIndex = 0;
  @BindView(R.id.list)
  RecyclerView list;
  @BindView(R.id.tv_show)
  TextView tvShow;
  @BindView(R.id.time)
  TextView time;
  @BindView(R.id.bannerView)
  FrameLayout bannerView;
  @BindView(R.id.topbar)
  QMUITopBarLayout topbar;
  private List<MemoryModel> memoryModels;
  private DigitalAdapter adapter;
  private List<SubModel> subModels;
  /**
   * Memory game answers in shuffled order; entry i lines up with entry i of subModels because
   * subModels is built from this list in the same order, and checkMemoryTap depends on that.
   */
  private List<SubMemoryModel> memorySubModels;
  private int currentPosition;
  private SubModel currentSubModel;
  /**
   * One entry per level of the current kind, used for title, lock state, span count and total.
   */
  private List<StoreModel> storeModels;
  /**
   * Created with the activity on the main thread, so the timer runs and updates views there.
   */
  private Handler handler = new Handler();
  private int elapsedSeconds;
  private boolean isRunning = false;
  private List<NumModel> numModels;
  /**
   * Each run adds one second and posts itself again 1000 ms later, so it counts until
   * removeCallbacks; e.g. after three runs elapsedSeconds is 3 and the formatter gets 3000 ms.
   */
  private Runnable timerTask = new Runnable() {
    @Override
    public void run() {
      elapsedSeconds++;
      time.setText(new TimeFormatter().format(elapsedSeconds * 1000));
      handler.postDelayed(this, 1000);
    }
  };
  /**
   * Number of lit cells in the memory game; loadLevel only adds to it, so resetLevel must zero it
   * before reloading.
   */
  private int rightCount = 0;
  private int gameType;
  /**
   * Kept so setupGrid can remove the old spacing before adding new; otherwise spacing would pile
   * up on every level change.
   */
  RecyclerView.ItemDecoration itemDecoration;


  @Override
  protected int getLayoutId() {
    return R.layout.activity_digital;
  }

  @Override
  protected void initView() {
    levelIndex = getIntent().getIntExtra("pos", 0);
    gameType = getIntent().getIntExtra("type", 1);

    adapter = new DigitalAdapter(null);
    topbar.addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back)
      .setOnClickListener(this::onTopBarBack);
      loadLevel();

    list.setNestedScrollingEnabled(false);
    adapter.setOnItemClickListener(this::onItemSelected);
  }

  @OnClick
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.start:
        // The isRunning guard keeps a second press from posting the timer twice and doubling its
        // speed.
        if (!isRunning) {
          isRunning = true;
          handler.postDelayed(timerTask, 1000);
          // In the memory game start replaces the lit grid with cells that all have isRight 0,
          // hiding the answers, which stay in memorySubModels.
          if (gameType == 2) {
            subModels = new ArrayList<>();
            for (SubMemoryModel subMemoryModel : memorySubModels) {
              subModels.add(new SubModel(subMemoryModel.getCheckPos(), 0, 2));
            }
            adapter.setList(subModels);
          }
          Toast.makeText(activity, "游戏开始！", Toast.LENGTH_SHORT).show();
        }
        break;
      case R.id.pre:
        if (levelIndex > 0) {
          levelIndex--;
          resetLevel();
        } else {
          Toast.makeText(activity, "已经是第一个关卡了~", Toast.LENGTH_SHORT).show();
        }
        break;
      case R.id.next:
        // Allowed when there is no next level (goToNextLevel then shows the last-level toast) or
        // the next level's isLock is not 0.
        if (levelIndex + 1 >= storeModels.size() || storeModels.get(levelIndex + 1).getIsLock() != 0) {
          goToNextLevel();
        } else {
          Toast.makeText(activity, "请先通关上一关卡", Toast.LENGTH_SHORT).show();
        }

        break;
    }
  }

  private void onTopBarBack(View view) {
    // The timer is paused while the quit dialog is open; its cancel action posts it again.
    if (isRunning) {
      handler.removeCallbacks(timerTask);
      showQuitDialog();
    } else {
      finish();
    }
  }

  private void onItemSelected(BaseQuickAdapter adapter, View view, int pos) {
    // Read before the running check, so a tap outside the game still replaces currentSubModel.
    currentSubModel = this.adapter.getItem(pos);
    if (isRunning) {
      currentPosition = pos;
      if (gameType == 1) {
        checkNumberTap();
      } else {
        checkMemoryTap();
      }
    } else {
      Toast.makeText(activity, "请点击开始按钮~", Toast.LENGTH_SHORT).show();
    }
  }

  private void loadLevel() {
    storeModels = new ArrayList<>();
    subModels = new ArrayList<>();
    memorySubModels = new ArrayList<>();
    if (gameType == 1) {
      numModels = LitePal.findAll(NumModel.class);
      // Throws when the "pos" extra is past the end of the table.
      NumModel levelModel = numModels.get(levelIndex);
      List<Integer> numbers = levelModel.getAcounts();
      for (NumModel numModel : numModels) {
        storeModels.add(new StoreModel(numModel.getTitle(), numModel.getLevel(), numModel.getIsLock(), numModel.getAcounts(), numModel.getSpanacount(), numModel.getTotalacounts()));

      }
      for (Integer item : numbers) {
        subModels.add(new SubModel(item, 0, 1));
      }

      // Only the cell order changes; each cell keeps its number, so the tap check still expects 1,
      // 2, 3 and so on.
      Collections.shuffle(subModels);
      tvShow.setText("用手指从1到" + storeModels.get(levelIndex).getTotalacounts() +
        "的顺序依次指出其位置，同时 朗读出声，最终记录所用时间，时间越短，注 意力越高");
    } else {
      memoryModels = LitePal.findAll(MemoryModel.class);
      MemoryModel memoryModel = memoryModels.get(levelIndex);
      List<Integer> memoryRecords = memoryModel.getAcounts();
      for (MemoryModel item : memoryModels) {
        storeModels.add(new StoreModel(item.getTitle(), item.getLevel(), item.getIsLock(), item.getAcounts(), item.getSpanacount(), item.getTotalacounts()));

      }

      // 后一半格子为需要记住的格子
      for (int i = 1; i <= memoryRecords.size(); i++) {

        if (i <= memoryRecords.size() / 2) {
          memorySubModels.add(new SubMemoryModel(i, 0, 2));
        } else {
          rightCount++;
          memorySubModels.add(new SubMemoryModel(i, 1, 2));
        }
      }
      Collections.shuffle(memorySubModels);
      if (memorySubModels != null && memorySubModels.size() > 0) {
        // Copies the answers so the grid first shows the lit cells to be memorised.
        for (SubMemoryModel memorySubModel : memorySubModels) {
          subModels.add(new SubModel(memorySubModel.getCheckPos(), memorySubModel.getIsRight(), memorySubModel.getType()));
        }
      }
      tvShow.setText("记住亮起来的" + rightCount + "个格子位置，并且点击它");

    }
    topbar.setTitle(storeModels.get(levelIndex).getLevel());
    adapter.setList(subModels);
    setupGrid(storeModels.get(levelIndex).getSpanacount());
    list.setLayoutManager(new GridLayoutManager(activity, storeModels.get(levelIndex).getSpanacount()));
  }

  private void setupGrid(int spanCount) {
    if (itemDecoration != null) {
      list.removeItemDecoration(itemDecoration);
    }
    // The same 3 dp spacing is passed for both sizes, with the span count of the current level.
    itemDecoration = new GridSpaceItemDecoration(spanCount, QMUIDisplayHelper.dp2px(activity, 3), QMUIDisplayHelper.dp2px(activity, 3));
    list.setAdapter(adapter);
    list.setLayoutManager(new GridLayoutManager(activity, spanCount));
    list.addItemDecoration(itemDecoration);
  }

  private void goToNextLevel() {
    // Checking against size minus one keeps levelIndex + 1 inside the list.
    if (levelIndex < storeModels.size() - 1) {
      levelIndex++;
      resetLevel();
    } else {
      Toast.makeText(activity, "已经是最后一个关卡了~", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * The next number the player must tap in the number game, starting at 1.
   */
  int clickCount = 1;

  private void checkNumberTap() {
    // A tap on any other number is ignored, with no penalty and no redraw.
    if (currentSubModel.getCheckPos() == clickCount) {
      // E.g. with a total of 9, taps on 1 to 8 raise clickCount to 9, and the tap on 9 takes the
      // else branch and clears the level.
      if (clickCount < storeModels.get(levelIndex).getTotalacounts()) {
        clickCount += 1;
      } else {
        // Clearing a level writes isright on this row, then isLock 1 on the next; the last level
        // instead stops the game and shows a toast.
        ContentValues clearedValues = new ContentValues();
        clearedValues.put("isright", 1);
        LitePal.update(NumModel.class, clearedValues, numModels.get(levelIndex).getId());
        if (levelIndex < numModels.size() - 1) {
          ContentValues unlockValues = new ContentValues();
          unlockValues.put("isLock", 1);
          LitePal.update(NumModel.class, unlockValues, numModels.get(levelIndex + 1).getId());
          showLevelClearDialog();
        } else {
          handler.removeCallbacks(timerTask);
          isRunning = false;
          Toast.makeText(activity, "恭喜您通关", Toast.LENGTH_SHORT).show();
        }
      }
      Log.d("TAG", "acount: " + clickCount);
      // The tapped cell is marked and redrawn on every correct tap, the final one included.
      currentSubModel.setIsRight(1);
      adapter.notifyItemChanged(currentPosition);
    }
  }

  private void showQuitDialog() {
    QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
    builder.setTitle("标题")
      .setMessage("游戏还没有结束，是否退出？")
      .addAction("取消", new QMUIDialogAction.ActionListener() {
        @Override
        public void onClick(QMUIDialog qmuiDialog, int index) {
          // Resumes the timer paused in onTopBarBack, one second after the dialog closes.
          handler.postDelayed(timerTask, 1000);
          qmuiDialog.dismiss();
        }
      }).addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
        @Override
        public void onClick(QMUIDialog dialog, int index) {
          finish();
          dialog.dismiss();
        }
      }).show();
  }

  /**
   * Recomputed on every tap, so an earlier correct tap never counts for a later one.
   */
  private boolean clickedRight = false;
  /**
   * Counts correct memory taps before the final one.
   */
  int memoryStep = 0;

  private void checkMemoryTap() {
    clickedRight = false;
    // Uses the tap position in the answer list, which relies on the order kept in loadLevel.
    SubMemoryModel checkedMemoryModel = memorySubModels.get(currentPosition);

    // Correct only when the tapped cell is not yet marked and its answer is lit, so re-tapping a
    // marked cell or tapping a dark cell does nothing; e.g. with rightCount 3, two correct taps
    // raise memoryStep to 2 and the third clears the level.
    if (currentSubModel.getIsRight() == 0 && checkedMemoryModel.getIsRight() == 1) {
      clickedRight = true;
    }

    if (clickedRight) {
      if (memoryStep + 1 < rightCount) {
        ++memoryStep;
      } else { //最后一个
        ContentValues clearedValues = new ContentValues();
        clearedValues.put("isright", 1);
        LitePal.update(MemoryModel.class, clearedValues, memoryModels.get(levelIndex).getId());
        //解锁下一关
        if (levelIndex < memoryModels.size() - 1) {
          ContentValues unlockValues = new ContentValues();
          unlockValues.put("isLock", 1);
          LitePal.update(MemoryModel.class, unlockValues, memoryModels.get(levelIndex + 1).getId());
          showLevelClearDialog();
        } else {
          handler.removeCallbacks(timerTask);
          isRunning = false;
          Toast.makeText(activity, "恭喜您通关", Toast.LENGTH_SHORT).show();
        }
      }
      currentSubModel.setIsRight(1);
      adapter.notifyItemChanged(currentPosition);
    }
  }

  /**
   * The message shows the timer text at the moment the dialog opens; confirming moves on through
   * goToNextLevel, which resets the timer.
   */
  private void showLevelClearDialog() {
    QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
    builder.setTitle("标题")
      .setMessage("恭喜完成, 用时" + time.getText() + " ,是否进入下一关？")
      .addAction("退出", new QMUIDialogAction.ActionListener() {
        @Override
        public void onClick(QMUIDialog qmuiDialog, int index) {
          finish();
          qmuiDialog.dismiss();
        }
      }).addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
        @Override
        public void onClick(QMUIDialog dialog, int index) {
          goToNextLevel();
          dialog.dismiss();
        }
      }).show();

  }

  private void resetLevel() {
    // The timer is stopped before reloading so the old level's count does not run on into the new
    // one.
    handler.removeCallbacks(timerTask);
    isRunning = false;
    clickCount = 1;
    memoryStep = 0;
    elapsedSeconds = 0;
    rightCount = 0;
    // elapsedSeconds is zeroed first so the display shows zero time.
    time.setText(new TimeFormatter().format(elapsedSeconds * 1000));
    loadLevel();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (handler != null) {
      // Removes a pending timer post so it does not run against the views after the activity is
      // gone.
      handler.removeCallbacks(timerTask);
    }
  }
}
