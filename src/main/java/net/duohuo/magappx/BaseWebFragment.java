/*
 * A tab fragment that hosts a MagBizWebView found by id in its own view, receives that view's
 * events and serves the WebObj bridge that the page's script calls. addWebObj wires both
 * directions at once: it keeps the bridge, registers this fragment for events and exposes the
 * bridge to the page. Most events are left empty for subclasses to fill. The base class handles
 * full-screen video by laying it over the window's decor view, answers file choosers with null,
 * and clears share info whenever a new page starts.
 */
package net.duohuo.magappx;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.common.web.WebObj;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.webview.CustomViewCallbackWrapper;
import net.duohuo.webview.FileChooserParamsWrapper;
import net.duohuo.webview.ValueCallbackWrapper;

/**
 * A tab page holding a MagBizWebView (id webView in its layout): it takes the web view's events
 * and lends the page bridge what it asks for. Subclasses override the events they show.
 */
public class BaseWebFragment extends TabFragment implements MagBizWebView.WebViewEventCallback, WebObj.WebObjCapable {

    /**
     * Stays null until addWebObj is called, and getLocation and onPageStarted check it, so those
     * events do nothing before then.
     */
    protected WebObj webobj;

    @Override
    public MagBizWebView getWebView() {
        // Returns null while the fragment has no view, so callers that use the result directly
        // need the view to exist.
        return getView() == null ? null : (MagBizWebView) getView().findViewById(R.id.webView);
    }

    /**
     * The fragment's view must already exist, because the web view is used without a null check.
     * The page's script reaches webObj under the name MagAndroidClient.
     */
    public void addWebObj(WebObj webObj) {
        this.webobj = webObj;
        MagBizWebView webView = getWebView();
        webView.setWebViewEventCallback(this);
        webView.addJavascriptInterface(webObj, "MagAndroidClient");
    }

    @Override
    public String getBaseUrl() {
        return getWebView().getBaseUrl();
    }

    /**
     * With the location permission held, the page's location request is answered.
     */
    @Override
    public void getLocation() {
        if (webobj != null && new PermissionChecker(getActivity()).hasLocationPermission(4000)) {
            webobj.setLocation(true);
        }
    }

    @Override
    public void setRefreshAble(boolean refreshAble) {
    }

    @Override
    public void onShowErrorPage() {
    }

    @Override
    public void onShowFileChooser(ValueCallbackWrapper<Uri[]> uploadMsg, FileChooserParamsWrapper fileChooserParams) {
        // Answers at once with null, so the page's chooser ends with no file picked. Subclasses
        // replace this to let the user choose files.
        uploadMsg.onReceiveValue(null);
    }

    @Override
    public void openFileChooser(ValueCallbackWrapper<Uri> uploadMsg, String acceptType, String capture) {
        uploadMsg.onReceiveValue(null);
    }

    @Override
    public void onReceivedTitle(String title) {
    }

    /**
     * customView is non-null exactly while a full-screen view is on the window, and
     * customViewCallback is the callback that came with it.
     */
    View customView;
    CustomViewCallbackWrapper customViewCallback;

    /**
     * The page's full-screen video leaves the screen.
     */
    @Override
    public void onHideCustomView() {
        if (customView == null) {
            return;
        }
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((FrameLayout) getActivity().getWindow().getDecorView()).removeView(customView);
        // customView is cleared before the page is told, so that a later onShowCustomView is
        // accepted.
        customView = null;
        customViewCallback.onCustomViewHidden();
    }

    /**
     * The page's video goes full screen over the whole window, as on the web screens.
     */
    @Override
    public void onShowCustomView(View view, CustomViewCallbackWrapper callback) {
        // Only one full-screen view is shown at a time: a second one is refused by telling its
        // callback that it is already hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // Sensor orientation lets the video turn with the device until onHideCustomView sets
        // portrait again.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        ((FrameLayout) getActivity().getWindow().getDecorView()).addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        view.setBackgroundResource(android.R.color.black);
        customView = view;
        customViewCallback = callback;
    }

    @Override
    public void onProgressChanged(int newProgress) {
    }

    @Override
    public void onPageFinished() {
    }

    @Override
    public void onPageStarted(String url) {
        if (webobj != null) {
            // Drops the previous page's share data, so a new page does not share the old one.
            webobj.clearShareInfo();
        }
    }

    @Override
    public void onShowLoading() {
    }

    @Override
    public void onShowProgress() {
    }
}
