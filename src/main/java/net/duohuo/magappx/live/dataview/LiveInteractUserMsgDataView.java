/*
 * Renders a viewer's chat message in the live interaction list as one span-decorated line: an
 * optional manager badge, member group icons, the name, a colon and the message text. Messages
 * from the site's live admin go to an outlined text view and all others to a plain one; only one
 * of the two is visible. Tapping the name fetches the user's home data and opens a user card
 * popup. Tapping elsewhere on the line opens an interaction popup whose reply action starts a
 * comment addressed to that user. A custom touch listener decides which of the two taps happened.
 */
package net.duohuo.magappx.live.dataview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.R;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.IconImageGet;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.live.LiveDetailActivity;
import net.duohuo.magappx.live.popup.LiveInteractPopupWindow;
import net.duohuo.magappx.live.popup.LiveUserCardPopupWindow;

public class LiveInteractUserMsgDataView extends DataView<JSONObject> {

    @BindView(R.id.text)
    TextView textV;

    @BindView(R.id.text2)
    TextView textV2;

    public LiveInteractUserMsgDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.item_interact_user_msg, null));

        // Outline for the manager's bubble: 4 dp corners and a 1 dp stroke. Stroke and fill are
        // both the link color string from resources with an alpha prefix, and the stroke (1A) is
        // more opaque than the fill (0D).
        ShapeUtil.shapeRectStroke(textV2, IUtil.dip2px(getContext(), 4), IUtil.dip2px(getContext(), 1), "#1A" + context.getString(net.duohuo.magapp.R.string.link), "#0D" + context.getString(net.duohuo.magapp.R.string.link));
    }


    @Override
    public void bindView(JSONObject item) {
        String userName = SafeJsonUtil.getString(item, "content.user.name");
        // Names longer than 9 characters are cut: a 12-character name keeps its first 9 and gets
        // "..." appended. This shortened form is what is displayed and searched for below.
        if (userName.length() > 9) {
            userName = userName.substring(0, 9) + "...";
        }
        JSONObject user = SafeJsonUtil.getJSONObject(SafeJsonUtil.getJSONObject(item, "content"), "user");

        JSONArray icoList = SafeJsonUtil.getJSONArray(user, "member_group_ico");
        // A message counts as coming from the manager only when the sender id equals live_admin_id
        // in SiteConfig.
        boolean isManager = SafeJsonUtil.getString(user, "id").equals(Ioc.get(SiteConfig.class).live_admin_id);
        StringBuilder stringBuilder = new StringBuilder();
        // Each group icon becomes an img tag, so htmlToSpan can turn it into an inline image
        // through IconImageGet.
        for (int i = 0; i < icoList.size(); i++) {
            stringBuilder.append("<img src=\"");
            stringBuilder.append(SafeJsonUtil.getString(icoList, i + ""));
            stringBuilder.append("\"/>");
        }

        // "M" is a placeholder replaced by the manager icon span below
        String targetString = (isManager ? "M" : "") + stringBuilder.toString() + TextUtils.htmlEncode(userName) + "：" + TextUtils.htmlEncode(SafeJsonUtil.getString(item, "content.value"));

        // The name and message are HTML-escaped before conversion, so characters like < or & in
        // user text show literally instead of being parsed as markup.
        SpannableString spannableString = SpannableString.valueOf(TextFaceUtil.htmlToSpan(targetString, IconImageGet.instance(), null));
        if (isManager) {
            // Covers character 0 to 1, the leading M, with the manager drawable.
            TextFaceUtil.setImageSpan(spannableString, net.duohuo.magapp.R.drawable.live_manager_icon, 0, 1);
        }
        TextFaceUtil.getFace(spannableString, targetString);

        // Position of the displayed name in the rendered text; if the name doesn't appear, this is
        // -1 and no clickable span is added.
        int start = spannableString.toString().indexOf(userName);

        textV.setMovementMethod(LinkMovementMethod.getInstance());
        // Both text views get the custom touch listener, so a tap on the name span is handled by
        // the span alone and doesn't also trigger the row's click handler.
        textV.setOnTouchListener(new LinkMovementMethodOverride());
        textV2.setMovementMethod(LinkMovementMethod.getInstance());
        textV2.setOnTouchListener(new LinkMovementMethodOverride());

        // VIP users' names use their vip_name_color; all other users get #9DAED7.
        ClickableSpan clickableSpan = new UserClickableSpan(getContext(), SafeJsonUtil.getString(user, "id"), SafeJsonUtil.getBoolean(user, "is_vip") ? SafeJsonUtil.getString(user, "vip_name_color") : "#9DAED7");
        if (start >= 0) {
            // The span runs from the name's start to one character past it, so the full-width
            // colon after the name is coloured and clickable too. For example, a 5-character name
            // at offset 3 covers offsets 3 through 8.
            spannableString.setSpan(clickableSpan, start, userName.length() + start + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if (isManager) {
            textV2.setText(spannableString);
            textV2.setVisibility(View.VISIBLE);
            textV.setVisibility(View.GONE);
        } else {
            textV.setText(spannableString);
            textV2.setVisibility(View.GONE);
            textV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Colours the name span and loads the user card when it is tapped.
     */
    public class UserClickableSpan extends ClickableSpan {

        private String id;
        private String nameColor;
        private Context context;

        public UserClickableSpan(Context context, String id, String nameColor) {
            this.context = context;
            this.id = id;
            this.nameColor = nameColor;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // nameColor must be a string that Color.parseColor accepts, otherwise drawing throws
            // IllegalArgumentException.
            ds.setColor(Color.parseColor(nameColor));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Net net = Net.url("https://app.site.example/mag/user/v5/user/userHome");
            // The user_id parameter is read from the bound message's content.user.id.
            net.param("user_id", SafeJsonUtil.getString(getData(), "content.user.id"));
            net.showProgress(false);
            net.get(new Task<Result>() {
                @Override
                public void onResult(Result res) {
                    // The card popup appears only on success; a failed request shows nothing, and
                    // no progress indicator is displayed meanwhile.
                    if (res.success()) {
                        LiveUserCardPopupWindow liveUserCardPopupWindow = new LiveUserCardPopupWindow((Activity) getContext(), res.getData());
                        liveUserCardPopupWindow.show();
                    }
                }
            });
        }
    }

    /**
     * Replaces LinkMovementMethod's touch handling in order to find which span, if any, lies under
     * the finger.
     */
    public class LinkMovementMethodOverride implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView widget = (TextView) v;
            CharSequence text = widget.getText();
            if (text instanceof Spanned) {
                Spanned buffer = (Spanned) text;

                int action = event.getAction();

                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    // Converts the touch point into layout coordinates by removing the padding and
                    // adding the scroll offset, so it can be mapped to a line and character
                    // offset.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    // Passing off as both ends returns the spans that touch that character offset.
                    ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                    // Returning true on both down and up consumes the gesture, so the TextView's
                    // own click listener doesn't fire; the span's onClick runs once, on up.
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }
                        return true;
                    }
                }

            }

            // With no span under the touch, or for any other action, the event falls through to
            // normal handling, so a row click opens the interaction popup.
            return false;
        }

    }

    @OnClick(R.id.text)
    public void toComment() {
        LiveInteractPopupWindow liveInteractPopupWindow = new LiveInteractPopupWindow((Activity) getContext(), SafeJsonUtil.getJSONObject(getData(), "content"), new LiveInteractPopupWindow.OnReplyCallback() {
            @Override
            public void onReply(String userName) {
                ((LiveDetailActivity) getContext()).toComment("@" + userName);
            }
        });
        liveInteractPopupWindow.show();
    }

    /**
     * Same behaviour for the manager's outlined text view.
     */
    @OnClick(R.id.text2)
    public void toComment2() {
        LiveInteractPopupWindow liveInteractPopupWindow = new LiveInteractPopupWindow((Activity) getContext(), SafeJsonUtil.getJSONObject(getData(), "content"), new LiveInteractPopupWindow.OnReplyCallback() {
            @Override
            public void onReply(String userName) {
                ((LiveDetailActivity) getContext()).toComment("@" + userName);
            }
        });
        liveInteractPopupWindow.show();
    }
}
