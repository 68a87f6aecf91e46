// Stand-in for youzan SDK YouzanBrowser: the app's web view (the web screens it sits in take the
// view at their webView id as a MagBizWebView), no youzan shop bridge.
package com.youzan.sdk.web.plugin;

import android.content.Context;
import android.util.AttributeSet;

import net.duohuo.magappx.MagBizWebView;

public class YouzanBrowser extends MagBizWebView {
    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
