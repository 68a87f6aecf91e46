/*
 * Shows the header of a text course from a JSON object: title, author name and avatar, and a web
 * view loaded from richtext_url. A buy bar with the price appears when has_buy is -1. The avatar
 * and name open the author's home page. Buy either waits for login and then asks the page to
 * refresh, or passes buy_url on. BuyRefreshCallback is declared here and is also used by the voice
 * header.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagWebView;
import net.duohuo.magappx.main.login.UserApi;

public class SpecialColumnTextHeadDataView extends DataView<JSONObject> {

    @BindView(R.id.webview)
    MagWebView webView;

    @BindView(butterknife.R.id.title)
    TextView titleV;

    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.buy_layout)
    View buyLayoutV;

    @BindView(R.id.buy_des)
    TextView buyDesV;

    BuyRefreshCallback buySucessCallback;

    public SpecialColumnTextHeadDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_textcourse_head, null);
        this.setView(view);
        // Runs in the constructor, right after setView, so nested scrolling is already off before
        // bindView loads any content.
        webView.isNestedScrolling(false);
    }

    public void setBuyRefreshCallback( BuyRefreshCallback callback) {
        this.buySucessCallback = callback;
    }

    @Override
    public void bindView(JSONObject data) {
        titleV.setText(SafeJsonUtil.getString(data, "title"));
        nameV.setText(SafeJsonUtil.getString(data, "user.name"));
        headV.loadView(SafeJsonUtil.getString(data,"user.head"),R.color.image_def,true);
        // The params are fetched before the branch. Only a bought course changes the height, to
        // WRAP_CONTENT; an unbought one keeps the layout's height. The same object is set back
        // after loading starts.
        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        //未购买
        if(SafeJsonUtil.getInteger(data, "has_buy")==-1){
            buyLayoutV.setVisibility(View.VISIBLE);
            buyDesV.setText(SafeJsonUtil.getString(data, "price_str"));
        }else{
            buyLayoutV.setVisibility(View.GONE);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        webView.loadFromNet(SafeJsonUtil.getString(data, "richtext_url"));
        webView.setLayoutParams(layoutParams);
    }

    /**
     * Both the avatar and the name open the author's home page, using the user id from the current
     * data.
     */
    @OnClick({R.id.head,R.id.name})
    public void toUserHome() {
        UrlSchemeProxy.userHome(getContext()).userId(SafeJsonUtil.getString(this.getData(), "user.user_id")).go();
    }

    @OnClick(R.id.buy)
    public void onBuy() {
        // When not logged in, a successful login calls onRefresh; when logged in, buy_url goes to
        // onBuyUrl. A null callback makes both cases do nothing, and the context must be an
        // Activity for the cast.
        if (!UserApi.checkLogin()) {
            UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    if (SpecialColumnTextHeadDataView.this.buySucessCallback != null) {
                        SpecialColumnTextHeadDataView.this.buySucessCallback.onRefresh();
                    }
                }
            });
        } else {
            if(buySucessCallback  != null ){
                buySucessCallback.onBuyUrl(SafeJsonUtil.getString(this.getData(), "buy_url"));
            }
        }
    }

    /**
     * Implemented by the page: onRefresh is called after a login started from buy, and onBuyUrl
     * receives buy_url when the user is already logged in.
     */
    public interface BuyRefreshCallback{
        public void onRefresh();
        public void onBuyUrl(String url);

    }

}
