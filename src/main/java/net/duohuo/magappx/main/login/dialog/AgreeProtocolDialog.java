/*
 * Builds a consent dialog whose message holds two tappable links, one to the user agreement and
 * one to the privacy policy, each opened through UrlScheme.toUrl. Call setOnAgreeClickListener
 * before show. Only the positive button calls the listener; the negative button just closes the
 * dialog.
 */
package net.duohuo.magappx.main.login.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;

/**
 * Asks for consent to the user agreement and the privacy policy; agreeing runs the listener.
 */
public class AgreeProtocolDialog {

    public interface OnAgreeClickListener {
        void onAgree();
    }

    /**
     * Used both to build the dialog and, later, to open the links when a span is tapped.
     */
    private Context context;
    private OnAgreeClickListener listener;

    public AgreeProtocolDialog(Context context) {
        this.context = context;
    }

    public AgreeProtocolDialog setOnAgreeClickListener(OnAgreeClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        SpannableStringBuilder text = new SpannableStringBuilder("请阅读并同意");
        link(text, "《用户协议》", API.fixUrl("mag/user/v1/user/userAgreement"));
        text.append("和");
        link(text, "《隐私政策》", API.User.privacy);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("服务协议及隐私保护")
                .setMessage(text)
                .setNegativeButton("不同意", null)
                .setPositiveButton("同意", (d, which) -> {
                    // With no listener set, agreeing only dismisses the dialog.
                    if (listener != null) listener.onAgree();
                })
                .show();
        // The message TextView exists only once show() has run, so the movement method is set
        // afterwards. Without LinkMovementMethod the spans are drawn but taps on them do nothing.
        TextView messageV = dialog.findViewById(android.R.id.message);
        if (messageV != null) messageV.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Appends name and makes exactly the appended range clickable. For example, after "请阅读并同意" (6
     * chars), start is 6 and the span covers 6..12. EXCLUSIVE_EXCLUSIVE keeps the "和" that is
     * appended next out of the link.
     */
    private void link(SpannableStringBuilder text, String name, final String url) {
        int start = text.length();
        text.append(name);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UrlScheme.toUrl(context, url);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
