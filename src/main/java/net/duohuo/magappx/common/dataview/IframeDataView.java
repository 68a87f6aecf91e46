/*
 * Embeds a web page in the feed. When the context is a MagBaseActivity, the constructor registers
 * a WebObj bridge under the name MagAndroidClient, and its base URL is the bound data's pageLink.
 * bindView sizes the web view to the display width divided by the data's proportion, then loads
 * pageLink.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.umeng.R;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.MagBizWebView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.IframeBean;
import net.duohuo.magappx.common.web.WebObj;

public class IframeDataView extends DataView<IframeBean> {
    @BindView(R.id.webView)
    MagBizWebView webView;
    private TopBlankDataView topBlankDataView;

    public IframeDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.dataview_iframe_layout, null));
        topBlankDataView = new TopBlankDataView(context,getRootView().findViewById(net.duohuo.magapp.R.id.top_blank));
        if(context instanceof MagBaseActivity){
            webView.addJavascriptInterface(new WebObj(((MagBaseActivity) context), new WebObj.WebObjCapable() {
                @Override
                public MagBizWebView getWebView() {
                    return webView;
                }

                @Override
                public String getBaseUrl() {
                    // Read through getData() at call time, so it follows whichever bean was bound
                    // last.
                    return getData().pageLink;
                }

                // Location and refresh requests from the page are accepted and do nothing.
                @Override
                public void getLocation() {

                }

                @Override
                public void setRefreshAble(boolean refreshAble) {

                }
            }), "MagAndroidClient");
        }
    }

    @Override
    public void bindView(IframeBean data) {
        // Null data or a proportion of zero or less returns before any layout change, which keeps
        // the divisor below positive.
        if(data == null || data.getProportion() <= 0){
            return;
        }
        topBlankDataView.setData(data.topBlank);
        ViewGroup.LayoutParams params = webView.getLayoutParams();
        // The height is width divided by proportion: a 1080 px wide display with proportion 2
        // gives 540 px.
        params.height = (int) (IUtil.getDisplayWidth()/data.getProportion());
        webView.setLayoutParams(params);
        webView.loadFromNet(data.pageLink);

        if(TextUtils.isEmpty(data.pageLink)){
            getRootView().setVisibility(View.GONE);
        }
    }

}
