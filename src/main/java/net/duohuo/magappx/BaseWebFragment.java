package net.duohuo.magappx;

import android.net.Uri;
import android.view.View;

import net.duohuo.magapp.R;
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

    protected WebObj webobj;

    @Override
    public MagBizWebView getWebView() {
        return getView() == null ? null : (MagBizWebView) getView().findViewById(R.id.webView);
    }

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

    @Override
    public void getLocation() {
    }

    @Override
    public void setRefreshAble(boolean refreshAble) {
    }

    @Override
    public void onShowErrorPage() {
    }

    @Override
    public void onShowFileChooser(ValueCallbackWrapper<Uri[]> uploadMsg, FileChooserParamsWrapper fileChooserParams) {
        uploadMsg.onReceiveValue(null);
    }

    @Override
    public void openFileChooser(ValueCallbackWrapper<Uri> uploadMsg, String acceptType, String capture) {
        uploadMsg.onReceiveValue(null);
    }

    @Override
    public void onReceivedTitle(String title) {
    }

    @Override
    public void onHideCustomView() {
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallbackWrapper callback) {
        callback.onCustomViewHidden();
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
