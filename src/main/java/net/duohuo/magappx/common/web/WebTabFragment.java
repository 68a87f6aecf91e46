/*
 * Hosts a web page as a home tab, loading the URL of the tab configuration entry chosen by the
 * "homePosition" argument into the bound web view. The base web fragment's loading callbacks drive
 * two indicators that share the fields below: a full-page placeholder image shown once, and a thin
 * progress bar whose width an animator sets through the progressAnim proxy. showProgressView grows
 * the bar to 80% of the screen width and finishProgress completes it, then hides it.
 * Pull-to-refresh is turned on only for URLs that ask for it.
 */
package net.duohuo.magappx.common.web;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BaseWebFragment;
import net.duohuo.magappx.MagBizWebView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.view.NavibarView;

import java.util.List;

public class WebTabFragment extends BaseWebFragment {

    private static final int file_chooser_result_code = 4099;
    public static final int code_qrcode = 4100;

    View view;
    @BindView(com.umeng.R.id.webView)
    MagBizWebView webView;
    @BindView(R.id.navibar)
    NavibarView navibarView;
    @BindView(R.id.navigator_bar)
    View normalNaviV;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    WebObj webObj;
    String  url;
    private ImageView commonWebPlaceHolderV;
    private AnimationDrawable animationDrawable;
    private boolean firstExecute = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and returned again when the fragment's view is recreated, so
        // the back button is removed and ButterKnife binds only once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.web_tab_fragment, null);
            View naviView = view.findViewById(R.id.navi_back);
            ViewGroup parent = (ViewGroup) naviView.getParent();
            // The back button is taken out of the layout entirely rather than hidden, so a tab
            // page has no way to navigate back.
            parent.removeView(naviView);
            ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The WebObj is registered before any page loads, so that it is in place for the first
        // page.
        WebObj web = new WebObj((MagBaseActivity) getActivity(), this);
        addWebObj(web);
        // getInt returns 0 when the argument is absent, so a missing argument selects the first
        // tab's URL.
        int homePosition = getArguments().getInt("homePosition");
        List<TabConfig.TabBean> times = TabConfig.getInstance().getTabs();
        TabConfig.TabBean tabBean = times.get(homePosition);
        url = tabBean.getUrl();
        // Must run after the URL is read, because it decides from the URL whether pull-to-refresh
        // is allowed.
        loadMoreMessage(url);
        TextView title = (TextView) getView().findViewById(R.id.navi_title);
        title.setText(getResources().getString(R.string.tab_web));
        webView.loadFromNet(url);
        // A non-negative position shows the tab navibar filled for that position; otherwise the
        // plain navigation bar is used.
        if (homePosition >= 0) {
            navibarView.setData(homePosition);
            navibarView.setVisibility(View.VISIBLE);
            normalNaviV.setVisibility(View.GONE);
        } else {
            navibarView.setVisibility(View.GONE);
            normalNaviV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Runs on each loading callback, but the placeholder image is looked up only once and made
     * visible only on the first call.
     */
    private void showLoadView() {
        if (commonWebPlaceHolderV == null) {
            commonWebPlaceHolderV = (ImageView) getView().findViewById(R.id.list_empty_image);
            String placeholderCount = getResources().getString(R.string.web_placeholder_count);
            // The animated loading drawable is used only when the resource string is "2" or "3".
            // Any other value leaves the layout's own image without animation.
            if ("2".equals(placeholderCount) || "3".equals(placeholderCount)) {
                commonWebPlaceHolderV.setImageResource("2".equals(placeholderCount) ? R.drawable.loading_2 : R.drawable.loading_3);
                animationDrawable = (AnimationDrawable) commonWebPlaceHolderV.getDrawable();
                animationDrawable.start();
            }
        }
        if (commonWebPlaceHolderV != null && firstExecute) {
            commonWebPlaceHolderV.setVisibility(View.VISIBLE);
            this.firstExecute = false;
        }
    }

    /**
     * Pull-to-refresh stays disabled unless the URL contains "mag_need_refresh=1", for example
     * "…/page?mag_need_refresh=1".
     */
    public void loadMoreMessage(String url){
        swipeRefreshLayout.setEnabled(false);
        if(null == swipeRefreshLayout || null == webView || TextUtils.isEmpty(url)){
            return;
        }
        if(url.indexOf("mag_need_refresh=1") != -1){
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setColorSchemeResources(R.color.link, R.color.blue, R.color.yellow, R.color.red);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    Handler handler = new Handler();
                    // Reloading starts 600 ms after the pull gesture. The web view is resumed
                    // first, then reloaded, and the spinner is stopped right away rather than when
                    // the page finishes.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            webView.onResume();
                            webView.reload();
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    },600);
                }
            });
        }
    }

    public void setTitle(CharSequence title) {
        // A null title becomes an empty string, so the old title is cleared instead of left in
        // place.
        if (title == null) title = "";
        if (getView() == null) return;
        TextView view = getView().findViewById(R.id.navi_title);
        if (view != null) {
            view.setText(title);
        }
    }

    /**
     * Hides the placeholder and then animates the progress bar from its current fraction to the
     * full display width over 100 ms, hiding the bar when the animation ends.
     */
    public void finishProgress() {
        if (commonWebPlaceHolderV != null && commonWebPlaceHolderV.getVisibility() == View.VISIBLE) {
            commonWebPlaceHolderV.setVisibility(View.GONE);
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
        }
        // A hide already in progress is left to finish, and a bar that is missing or already gone
        // needs nothing, so repeated calls (every progress update above 50) start only one hide.
        if (hideAnimator != null) return;
        if (webProgressView == null || webProgressView.getVisibility() == View.GONE)
            return;
        // The grow animation is cancelled so it cannot keep writing widths while the bar is being
        // completed.
        if (showAnimator != null) {
            showAnimator.cancel();
            showAnimator = null;
        }
        hideAnimator = ObjectAnimator.ofFloat(progressAnim, "width", aniWidth, 1).setDuration(100);
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                webProgressView.setVisibility(View.GONE);
                // Clearing the field lets the next page load hide the bar again.
                hideAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        hideAnimator.start();
    }

    private View webProgressView;

    ObjectAnimator showAnimator;
    ObjectAnimator hideAnimator;

    /**
     * The last fraction written by the animators, so finishProgress can continue from wherever
     * showProgressView stopped.
     */
    float aniWidth = 0;
    /**
     * ObjectAnimator drives the "width" property by calling setWidth on this object. The fraction
     * w is scaled to pixels of display width, for example 0.8 × 1080 gives a bar 864 px wide.
     */
    Object progressAnim = new Object() {

        public void setWidth(float w) {
            aniWidth = w;
            ViewGroup.LayoutParams layoutParams = webProgressView.getLayoutParams();
            int num = (int) (IUtil.getDisplayWidth() * w);
            layoutParams.width = num;
            webProgressView.setLayoutParams(layoutParams);
        }
    };

    /**
     * Restarts the bar from zero and grows it to 80% of the display width over one second, a pace
     * that does not depend on real load progress.
     */
    public void showProgressView() {
        aniWidth = 0;
        if (showAnimator != null) {
            showAnimator.cancel();
        }
        if (webProgressView == null) {
            webProgressView = getView().findViewById(R.id.web_progress);
        }
        // Without a progress view in the layout, no animation is started.
        if (webProgressView == null) return;
        webProgressView.setVisibility(View.VISIBLE);
        showAnimator = ObjectAnimator.ofFloat(progressAnim, "width", aniWidth,0.8f).setDuration(1000);
        showAnimator.start();
    }


    @Override
    public void onShowLoading() {
        super.onShowLoading();
        showLoadView();
    }

    @Override
    public void onShowProgress() {
        super.onShowProgress();
        showProgressView();
    }

    @Override
    public void onProgressChanged(int newProgress) {
        super.onProgressChanged(newProgress);
        if (newProgress > 20 && commonWebPlaceHolderV != null
                && commonWebPlaceHolderV.getVisibility() == View.VISIBLE) {
            commonWebPlaceHolderV.setVisibility(View.GONE);
        }
        if (newProgress > 50) {
            finishProgress();
        }
    }

    @Override
    public void onReceivedTitle(String title) {
        super.onReceivedTitle(title);
        if (!webView.getUrl().equals("http://" + title) && !webView.getUrl().equals("https://" + title)) {
            setTitle(title);
        }
    }

    @Override
    public void refresh() {
        webView.loadFromNet(url);

    }
}
