/*
 * Shows one centered text banner that opens the member purchase URL of the bound MemberAuthorItem,
 * and hides itself when there is no data or the URL is empty.
 */
package net.duohuo.magappx.membermakefriends.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.membermakefriends.model.MemberAuthorItem;

/**
 * 喜欢我列表顶部的开通会员入口，没有开通链接时不显示
 */
public class BuyMemberDataView extends DataView<MemberAuthorItem> {

    public BuyMemberDataView(Context context) {
        super(context);
        TextView textView = new TextView(context);
        textView.setText("开通会员，查看所有喜欢你的人");
        textView.setGravity(Gravity.CENTER);
        int padding = IUtil.dip2px(context, 12);
        textView.setPadding(padding, padding, padding, padding);
        // getData() is read when the tap happens, so the link follows the item bound most
        // recently.
        textView.setOnClickListener(v -> UrlScheme.toUrl(context, getData().getBuyMemberUrl()));
        setView(textView);
    }

    @Override
    public void bindView(MemberAuthorItem data) {
        // GONE rather than INVISIBLE, so a hidden banner takes up no space in the list header.
        getRootView().setVisibility(data == null || TextUtils.isEmpty(data.getBuyMemberUrl()) ? View.GONE : View.VISIBLE);
    }
}
