/*
 * Receives a single string result from an asynchronous file operation.
 */
package net.duohuo.webview;

public interface IFileCallback {
    void onReceiveValue(String s);
}
