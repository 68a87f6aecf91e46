/*
 * Extends the dynamic share sheet shown after publishing. setConfig reads the "msg" field from the
 * publish result JSON and, when it is present, shows it in the tips text view at the top of the
 * sheet.
 */
package net.duohuo.magappx.common.comp.share;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;

/**
 * The share sheet shown right after publishing; the publish result's message heads it.
 */
public class SharePostPopWindow extends ShareDynamicPopWindow {

    public SharePostPopWindow(Activity activity, ShareConfig config) {
        super(activity, config);
    }

    public void setConfig(JSONObject jo) {
        String msg = SafeJsonUtil.getString(jo, "msg");
        // A missing or empty msg returns before the tips view is touched, so the view keeps
        // whatever text and visibility it already had.
        if (TextUtils.isEmpty(msg)) return;
        TextView tipsV = getContentView().findViewById(R.id.content_share_tips);
        tipsV.setText(msg);
        tipsV.setVisibility(View.VISIBLE);
    }
}
