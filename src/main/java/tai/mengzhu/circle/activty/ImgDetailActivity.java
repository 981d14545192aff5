/*
 * Shows one GIF item full screen between banner ads and saves its file when the download button is
 * tapped. Callers start the screen through launch, which stores the item under the "item" key.
 * initView reads the item back, loads its dongtu image with Glide and hands the item to the
 * download handler. A download first requests write-storage permission and then fetches the item's
 * url through the shared VideoCache.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.egbdf.nrh.tywsd.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.quexin.pickmedialib.util.MediaUtils;
import com.quexin.pickmedialib.util.permission.PermissionRequester;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.DongTuModel;
import tai.mengzhu.circle.storage.DownloadListener;
import tai.mengzhu.circle.storage.VideoCache;

public class ImgDetailActivity extends AdActivity {
    @BindView(R.id.rvImage)
    ImageView rvImage;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ivDownload)
    QMUIAlphaImageButton ivDownload;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * A denied permission does nothing. Both download outcomes call hideLoading, and only a
     * success also refreshes the gallery and shows a toast.
     */
    private void onDownloadClick(DongTuModel t, View view) {
        PermissionRequester.request(activity, "保存GIF动图", new PermissionRequester.Callback() {
            @Override
            public void onDenied() {

            }

            @Override
            public void onGranted() {
                VideoCache.instance.startDownload(activity, t.url, new DownloadListener() {
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        // The path returned by the download is passed on so the gallery can pick
                        // up the new file.
                        MediaUtils.refreshGallery(activity, s);
                        Toast.makeText(activity, "下载成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure() {
                        hideLoading();
                    }
                });
            }
        }, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public static void launch(Context context, DongTuModel model) {
        Intent intent = new Intent(context, ImgDetailActivity.class);
        // The key must match the one initView reads with getSerializableExtra, or the screen gets
        // no item.
        intent.putExtra("item", model);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img;
    }

    @Override
    protected void initView() {
        showBannerAd(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));
        back.setOnClickListener(view -> onBackClick(view));
        // Relies on the screen being started through launch, which puts the model under this key;
        // the next lines use t directly.
        DongTuModel t = (DongTuModel) getIntent().getSerializableExtra("item");
        Glide.with(context).load(t.dongtu).placeholder(R.mipmap.img_default).into(rvImage);
        ivDownload.setOnClickListener(view -> onDownloadClick(t, view));
    }
}
