/*
 * Task callback that turns a fetched HTML result into a page in the given LyWebView. On success it
 * loads the data field of the JSON; otherwise it loads the plain response body. The request URL,
 * with html_response_json=1 removed, is both the base and the history URL, so relative links
 * resolve against the real page.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;

import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.common.util.UrlUtils;

class ResultLoadTask extends Task<Result> {

    final LyWebView webView;
    final String finalUrl;

    ResultLoadTask(LyWebView webView, String finalUrl) {
        this.webView = webView;
        this.finalUrl = finalUrl;
    }

    @Override
    public void onResult(Result result) {
        String url = result.response.request().url().toString();
        try {
            if(result.success()){
                webView.loadDataWithBaseURL(UrlUtils.deleteGetUrlParameter(url, "html_response_json=1"),
                        result.jo.getString("data"), "text/html", "utf-8", UrlUtils.deleteGetUrlParameter(url, "html_response_json=1"));
            }else{
                webView.loadDataWithBaseURL(UrlUtils.deleteGetUrlParameter(url, "html_response_json=1"),
                        result.plain(), "text/html", "utf-8", UrlUtils.deleteGetUrlParameter(url, "html_response_json=1"));
            }
        } catch (Exception e) {
            // Any exception, such as a missing data field, blanks the view and shows the error
            // page instead.
            webView.loadDataWithBaseURL("about:blank", "", "text/html", "utf-8", UrlUtils.deleteGetUrlParameter(url, "html_response_json=1"));
            if (webView.loadingListener != null) {
                webView.loadingListener.onShowErrorPage();
            }
        }
    }

    @Override
    public void onError() {
        // The failure is posted to the UI thread because WebView must be used there; the web
        // view's context must be an Activity for this cast.
        super.onError();
        ((Activity)webView.getContext()).runOnUiThread(new ErrorPageRunnable(this));

    }

}
