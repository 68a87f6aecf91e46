/*
 * Shows a live-stream interaction message as "name：text" in a popup, with the sender's name tinted
 * as a clickable span, and offers a reply button. The constructor builds the spanned text from the
 * message JSON ("user.name", "value", and the "user" object's id, VIP flag and colour), and the
 * bound reply click later hands the shown text to the caller's OnReplyCallback.
 */
package net.duohuo.magappx.live.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.R;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.popup.MagBasePopWindow;
import net.duohuo.magappx.main.login.UserApi;

public class LiveInteractPopupWindow extends MagBasePopWindow {
    @BindView(R.id.text)
    TextView textV;
    JSONObject contentJo;
    OnReplyCallback onReplyCallback;

    public LiveInteractPopupWindow(Activity context, JSONObject jo, OnReplyCallback onReplyCallback) {
        super(context, net.duohuo.magapp.R.layout.view_live_interact_popup);
        this.contentJo = jo;
        this.onReplyCallback = onReplyCallback;
        // Names longer than 9 characters are cut to their first 9 plus "...", so a 12-character
        // name becomes 12 characters shown (9 + 3 dots), and the span below covers the shortened
        // form.
        String name = SafeJsonUtil.getString(jo, "user.name");
        if(name.length() > 9) {
            name = name.substring(0,9) + "...";
        }
        JSONObject userJo = SafeJsonUtil.getJSONObject(jo, "user");
        String txt = name + "："+ SafeJsonUtil.getString(jo, "value");
        SpannableString spanString = SpannableString.valueOf(txt);
        TextFaceUtil.getFace(spanString, txt);
        // A SpannableString's characters can't change, so the text still starts with name and idx
        // is always 0 here.
        int idx = spanString.toString().indexOf(name);
        textV.setMovementMethod(LinkMovementMethod.getInstance());
        // The span runs from idx to idx + name.length() + 1, so it also covers the full-width
        // colon: for "Alice" it spans 0..6, "Alice：". VIP users get their own vip_name_color;
        // everyone else gets the fixed blue-grey.
        spanString.setSpan(new UserClickableSpan(context, SafeJsonUtil.getString(userJo, "id"), SafeJsonUtil.getBoolean(userJo, "is_vip")? SafeJsonUtil.getString(userJo, "vip_name_color") : "#9DAED7"), idx, name.length() + idx + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textV.setText(spanString);
    }

    /**
     * Paints the sender's name span in a given colour without the default link underline; it keeps
     * the user id and context but does nothing when tapped.
     */
    public class UserClickableSpan extends ClickableSpan {
        private Context context;
        //用户id
        private String id;
        private String nameColor;

        public UserClickableSpan(Context context, String id, String nameColor) {
            this.context = context;
            this.id = id;
            this.nameColor = nameColor;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Color.parseColor throws IllegalArgumentException for a colour string it can't parse,
            // such as an empty vip_name_color, and that happens at draw time rather than in the
            // constructor.
            ds.setColor(Color.parseColor(nameColor));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
        }

    }

    @OnClick(net.duohuo.magapp.R.id.reply)
    public void onRply() {
        // Stops here when the login check fails, so the callback runs and the popup closes only
        // for a logged-in user.
        if (!UserApi.afterLogin(mActivity, null)) {
            return;
        }
        if(onReplyCallback != null) {
            // The callback gets the whole visible text, name, colon and message, not just the
            // message value.
            onReplyCallback.onReply(textV.getText().toString());
        }
        dismiss();
    }

    public interface OnReplyCallback {
        void onReply(String replyUrl);
    }
}
