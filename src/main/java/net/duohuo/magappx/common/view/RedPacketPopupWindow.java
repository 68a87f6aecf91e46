/*
 * Fills a popup from a red-packet JSON object at construction: sender avatar and name,
 * description, type text and an optional record label. onClick switches from the unopened layout
 * to the opened one and then calls onOpen, a hook that subclasses override. toRecord and toDetail
 * read links from the same JSON, dismiss the popup and navigate; an empty link leaves the popup
 * open.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.view.popup.MagBasePopWindow;

/**
 * 红包弹窗: 未拆时显示发红包人和祝福语, 点“開”后切到已拆样式; 详情和记录走红包的 link / record_link
 */
public class RedPacketPopupWindow extends MagBasePopWindow {

    View openV;
    View unopenLayoutV;
    View openLayoutV;
    TextView explainV;
    TextView recordV;
    FrescoImageView headV;
    TextView nameV;
    ImageView typeV;
    View moneylayoutV;
    TextView money;
    View statusV;
    View endV;
    TextView desV;

    protected JSONObject redPacket;

    public RedPacketPopupWindow(Context context, JSONObject redPacket) {
        super(context, R.layout.popup_red_packet);
        this.redPacket = redPacket;
        // The view fields are used right after super, so the base constructor must already have
        // inflated the layout and filled them.
        headV.loadView(SafeJsonUtil.getString(redPacket, "user_head"), R.color.image_def, true);
        nameV.setText(SafeJsonUtil.getString(redPacket, "user_name"));
        desV.setText(SafeJsonUtil.getString(redPacket, "des"));
        explainV.setText(SafeJsonUtil.getString(redPacket, "type"));
        String recordText = SafeJsonUtil.getString(redPacket, "record_text");
        // Without a record_text, the label keeps the text from the layout.
        if (!TextUtils.isEmpty(recordText)) recordV.setText(recordText);
    }

    /** 拆红包 */
    void onClick() {
        unopenLayoutV.setVisibility(View.GONE);
        openLayoutV.setVisibility(View.VISIBLE);
        ((TextView) statusV).setText(SafeJsonUtil.getString(redPacket, "des"));
        onOpen();
    }

    protected void onOpen() {
    }

    /** 红包卡片本身的点击不关闭弹窗 */
    void onClick(View v) {
    }

    void toRecord() {
        String link = SafeJsonUtil.getString(redPacket, "record_link");
        // When no record_link is given, this falls back to the detail link.
        toUrl(TextUtils.isEmpty(link) ? SafeJsonUtil.getString(redPacket, "link") : link);
    }

    void toDetail() {
        toUrl(SafeJsonUtil.getString(redPacket, "link"));
    }

    private void toUrl(String link) {
        if (TextUtils.isEmpty(link)) return;
        // The popup is dismissed first, and then the link is opened from the popup's activity.
        dismiss();
        UrlScheme.toUrl(mActivity, link);
    }

    void onClosed(View v) {
        dismiss();
    }
}
