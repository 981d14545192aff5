/*
 * Shows the composed bitmap from ThisUtils.hechengBitmap and lets the user save it to the app's
 * save path or share it. On first use, both buttons ask for the storage write permission, remember
 * which button was pressed in selectedView, and show an ad. When the ad closes, onAdClosed posts
 * saveImage, which writes the file on a worker thread and then, back on the UI thread, either
 * finishes with RESULT_OK or shares. Once imagePath holds a path, later taps skip the permission,
 * the ad and the save. Views are fetched through findViewCached.
 */
package tai.mengzhu.circle.activty;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.egbdf.nrh.tywsd.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.util.permission.PermissionRequester;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.storage.BitmapSaver;
import tai.mengzhu.circle.storage.ShareHelper;
import tai.mengzhu.circle.storage.ThisUtils;
import tai.mengzhu.circle.ad.AdActivity;

public final class PsSaveActivity extends AdActivity {
    /**
     * Records which button started the pending save, so the result handler can choose between
     * finishing and sharing; it is reset to null after every save attempt.
     */
    private View selectedView;
    /**
     * Null until a save succeeds. It is written on the worker thread and read by both click
     * handlers to decide whether a new save is needed.
     */
    private String imagePath;

    /**
     * Lazily created map from Integer view id to View, used only by findViewCached.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ps_save;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).setTitle("保存");
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        // With nothing to show or save, the screen closes at once; the return also keeps the
        // button listeners and banners from being set up.
        Bitmap hechengBitmap = ThisUtils.hechengBitmap;
        if (hechengBitmap == null) {
            finish();
            return;
        }
        ((ImageView) findViewCached(R.id.img)).setImageBitmap(ThisUtils.hechengBitmap);
        findViewCached(R.id.saveBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (imagePath == null || imagePath.isEmpty()) {
                    // Not saved yet: ask for the permission, then save once the ad is closed
                    PermissionRequester.request(PsSaveActivity.this, "保存图片",
                            new PermissionRequester.Callback() {
                                @Override
                                public void onDenied() {
                                }

                                @Override
                                public void onGranted() {
                                    // selectedView must be set before showAd, because
                                    // the save result compares it with saveBtn to pick the
                                    // toast-and-finish branch.
                                    selectedView = findViewCached(R.id.saveBtn);
                                    showAd();
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    // The image is already on disk, so saving again is skipped and the caller just
                    // gets RESULT_OK.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
        findViewCached(R.id.shareBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (imagePath == null || imagePath.isEmpty()) {
                    PermissionRequester.request(PsSaveActivity.this, "分享图片",
                            new PermissionRequester.Callback() {
                                @Override
                                public void onDenied() {
                                }

                                @Override
                                public void onGranted() {
                                    // Here selectedView is set after showAd; the save is posted
                                    // from onAdClosed, so it already sees the new value.
                                    PsSaveActivity.this.showAd();
                                    PsSaveActivity.this.selectedView = PsSaveActivity.this.findViewCached(R.id.shareBtn);
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    // Reuses the file already saved, with no new permission request, ad or write.
                    ShareHelper.share(PsSaveActivity.this, imagePath);
                }
            }
        });
        // Banner ads go into the two containers through the inherited showBannerAd.
        showBannerAd((FrameLayout) findViewCached(R.id.bannerView), (FrameLayout) findViewCached(R.id.bannerView2));
    }

    @Override
    protected void onAdClosed() {
        // The save is posted to the top bar's queue, so it runs on the UI thread after this
        // ad-close callback has returned.
        super.onAdClosed();
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).post(new Runnable() {
            @Override
            public final void run() {
                saveImage();
            }
        });
    }

    private final void saveImage() {
        // The loading indicator stays up until the runOnUiThread block in SaveAction hides it,
        // whichever result branch runs.
        showLoading("");
        // Kotlin's thread helper with start=true, isDaemon=false, no class loader, no name and
        // priority -1 (left unset): it starts a thread right away that calls SaveAction.invoke.
        ThreadsKt.thread(true, false, null, null, -1, new SaveAction());
    }

    /**
     * Kotlin Function0 of arity 0, so it can be handed to ThreadsKt.thread; invoke runs the save
     * and returns Unit.
     */
    private final class SaveAction extends Lambda<Unit> implements Function0<Unit> {
        SaveAction() {
            super(0);
        }

        public final void saveAndShowResult() {
            // Runs on the worker thread, so the disk write stays off the UI thread. The returned
            // path replaces imagePath even when it is null, so after a failed save both buttons
            // again take the permission-and-ad route.
            imagePath = BitmapSaver.saveBitmapToDir(PsSaveActivity.this, ThisUtils.hechengBitmap, App.getContext().getSavePath());
            // Toasts, finish and sharing touch the UI, so they are moved back to the main thread.
            PsSaveActivity.this.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    PsSaveActivity.this.hideLoading();
                    // A failed save (no path) is shown and the screen stays; otherwise any
                    // selectedView other than saveBtn, including null, falls through to sharing.
                    if (imagePath == null) {
                        Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                    } else if (Intrinsics.areEqual(selectedView, findViewCached(R.id.saveBtn))) {
                        Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        ShareHelper.share(PsSaveActivity.this, imagePath);
                    }
                    // Clearing it keeps a button from an earlier save from steering the next one.
                    selectedView = null;
                }
            });
        }

        @Override
        public Unit invoke() {
            saveAndShowResult();
            return Unit.INSTANCE;
        }
    }

    /**
     * Returns the cached view for an id, or calls findViewById and stores the result. A null
     * result is also stored, but it reads back as a miss, so an id that is not found is looked up
     * again on every call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
