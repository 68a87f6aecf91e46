/*
 * Card package screen with entries for cards, tickets and, when configured, a shopping-mall coupon
 * page. With type "select", the card and ticket entries open picker screens and pass along from;
 * otherwise they open the list pages through UrlSchemeProxy. In either mode, a "send_card_success"
 * event on the shared EventBus returns the card as JSON to the caller and closes this screen.
 */
package net.duohuo.magappx.main.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.user.tool.SelectCardActivity;
import net.duohuo.magappx.main.user.tool.SelectTicketActivity;

public class CardPackageActivity extends MagBaseActivity {
    @BindView(R.id.shopping_mall_ticket)
    View shoppingMallTicketV;
    EventBus bus;
    @Extra(def = "", name = "type")
    String type;

    //类型区分来自那个页面
    @Extra(def = "", name = "from")
    String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_package);
        setTitle("我的卡包");
        bus = Ioc.get(EventBus.class);
        bus.clearEvents("send_card_success");
        // The listener is keyed by class name, the same key used to unregister it in onDestroy.
        // The event's first parameter must be a JSONObject; it is returned under the extra
        // "cardinfor" with RESULT_OK.
        bus.registerListener("send_card_success", getClass().getName(), new OnEventListener() {

            @Override
            public boolean doInUI(Event event) {
                Intent intent = new Intent();
                intent.putExtra("cardinfor", ((JSONObject) event.getParams()[0]).toJSONString());
                CardPackageActivity.this.setResult(Activity.RESULT_OK, intent);
                CardPackageActivity.this.finish();
                return false;
            }
        });
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        // The coupon entry is hidden in select mode, and also when the site config has no coupon
        // URL.
        shoppingMallTicketV.setVisibility(("select".equals(type) || TextUtils.isEmpty(siteConfig.mag_shop_coupon_url)) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.card)
    public void toCardList() {
        if ("select".equals(type)) {
            Intent intent = new Intent(getActivity(), SelectCardActivity.class);
            intent.putExtra("from", from);
            startActivity(intent);
        } else {
            UrlSchemeProxy.cardlist(getActivity()).go();
        }
    }

    @OnClick(R.id.ticket)
    public void toTicket() {
        if ("select".equals(type)) {
            Intent intent = new Intent(getActivity(), SelectTicketActivity.class);
            intent.putExtra("from", from);
            startActivity(intent);
        } else {
            UrlSchemeProxy.ticketlist(getActivity()).go();
        }
    }

    @OnClick(R.id.shopping_mall_ticket)
    public void shoppingMallTicketClick() {
        // The config is read again on each click rather than kept from onCreate.
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        UrlScheme.toUrl(getActivity(), siteConfig.mag_shop_coupon_url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bus.unregisterListener("send_card_success", getClass().getName());
    }
}
