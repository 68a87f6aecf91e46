/*
 * Blanks the task's web view on the UI thread, keeping the task's final URL as history entry, then
 * tells any listener to show the error page.
 */
package net.duohuo.magappx.common.view;

class ErrorPageRunnable implements Runnable {
    private final ResultLoadTask task;
    ErrorPageRunnable(ResultLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.webView.loadDataWithBaseURL("about:blank", "", "text/html","utf-8",task.finalUrl);
        if(task.webView.loadingListener!=null){
            task.webView.loadingListener.onShowErrorPage();
        }
    }
}
