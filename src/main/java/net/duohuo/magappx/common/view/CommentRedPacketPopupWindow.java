/*
 * Red packet popup that passes the parent's open hook on to an optional callback set by the
 * caller.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

/**
 * 聊天(type 0)、评论回复(type 1)、分享(type 2)得到的红包弹窗; 拆开后回调 OnopenCallback
 */
public class CommentRedPacketPopupWindow extends RedPacketPopupWindow {

    public interface OnopenCallback {
        void onOpen();
    }

    private OnopenCallback onopenCallback;

    public CommentRedPacketPopupWindow(Context context, JSONObject redPacket, int type) {
        super(context, redPacket);
    }

    public void setOnopenCallback(OnopenCallback onopenCallback) {
        this.onopenCallback = onopenCallback;
    }

    @Override
    protected void onOpen() {
        // With no callback set, opening does nothing more here.
        if (onopenCallback != null) onopenCallback.onOpen();
    }
}
