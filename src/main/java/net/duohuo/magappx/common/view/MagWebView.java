/*
 * A MagBizWebView subclass that forwards the two standard constructors and adds nothing else, so
 * it can be built in code or from XML.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;

import net.duohuo.magappx.MagBizWebView;

/**
 * 页面中嵌入的业务 WebView(支持嵌套滚动, loadFromNet 加载业务页)
 */
public class MagWebView extends MagBizWebView {

    public MagWebView(Context context) {
        super(context);
    }

    public MagWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
