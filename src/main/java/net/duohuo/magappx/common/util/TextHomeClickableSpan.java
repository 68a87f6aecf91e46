/*
 * A text span that opens the stored user's home page when tapped, drawn in the app's link color
 * with no underline. The context given at construction is used both for navigation and for looking
 * up the color.
 */
package net.duohuo.magappx.common.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;

/**
 * 评论里的用户名: 链接色无下划线, 点击进入该用户主页
 */
public class TextHomeClickableSpan extends ClickableSpan {

    private final Context context;
    private final String userId;

    public TextHomeClickableSpan(Context context, String userId) {
        this.context = context;
        this.userId = userId;
    }

    @Override
    public void onClick(View widget) {
        // Navigation goes through the URL scheme proxy builder with the user id kept from
        // construction.
        UrlSchemeProxy.userHome(context).userId(userId).go();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ContextCompat.getColor(context, R.color.link));
        ds.setUnderlineText(false);
    }
}
