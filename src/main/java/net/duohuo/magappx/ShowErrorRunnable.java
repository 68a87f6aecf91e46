/*
 * Blanks the task's web view, using finalUrl as its history URL, then asks the listener to show
 * the error page.
 */
package net.duohuo.magappx;

class ShowErrorRunnable implements  Runnable{

    final WebDataTask task;

    ShowErrorRunnable(WebDataTask task){
        this.task = task;
    }

    @Override
    public void run() {
        task.webView.loadDataWithBaseURL("about:blank", "", "text/html", "utf-8",  task.finalUrl);
        if (task.webView.mWebViewEventCallback != null) {
            task.webView.mWebViewEventCallback.onShowErrorPage();
        }
    }
}
