package tai.mengzhu.circle.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every screen. Ads are a stand-in: no ad network is bundled, so showBannerAd leaves both
 * frames empty and showAd calls onAdClosed at once.
 */
public abstract class AdActivity extends AppCompatActivity {
    protected AdActivity activity;
    protected Context context;
    private QMUITipDialog loading;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding needs the content view set first; activity and context are set before initView
        // so subclasses can use them there.
        ButterKnife.bind(this);
        activity = this;
        context = this;
        initView();
    }

    protected void showBannerAd(FrameLayout bannerView, FrameLayout bannerView2) {
    }

    /**
     * Shows an interstitial ad; onAdClosed runs when it is closed.
     */
    protected void showAd() {
        // onAdClosed runs at once, before showAd returns, so its code must not assume it runs
        // later.
        onAdClosed();
    }

    protected void onAdClosed() {
    }

    protected void showTip(View view, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected void showLoading(String message) {
        // Each call builds a new dialog, and hideLoading dismisses only the latest one.
        loading = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loading.show();
    }

    protected void hideLoading() {
        // Calling hideLoading before any showLoading does nothing.
        if (loading != null) {
            loading.dismiss();
        }
    }
}
