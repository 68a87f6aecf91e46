/*
 * Full-screen popup with a tinted backdrop and one "start group chat" entry. Tapping the backdrop
 * closes it. Tapping the entry closes it, asks the server whether a group may be created, and on
 * success opens the group-create page with the createMax and groupsCount values the server
 * returned.
 */
package net.duohuo.magappx.chat.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.util.DimenUtils;

/**
 * 消息页"+"弹窗:发起群聊
 */
public class ChatPopupView extends PopupWindow {
    TextView setupV;

    public ChatPopupView(final Activity activity) {
        // The content view is created here and fetched back on the next line, so the cast always
        // sees this LinearLayout.
        super(new LinearLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout root = (LinearLayout) getContentView();
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(0x80000000);
        // Clicks that reach the root outside the entry dismiss the popup.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setupV = new TextView(activity);
        setupV.setText("发起群聊");
        setupV.setBackgroundColor(0xFFFFFFFF);
        int pad = DimenUtils.dip2px(activity, 16);
        setupV.setPadding(pad * 2, pad, pad * 2, pad);
        setupV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Net net = Net.url(API.Chat.checkCreateGroup);
                // No progress dialog shows during the check.
                net.showProgress(false);
                net.get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // On failure nothing happens, because the popup is already closed.
                        if (result.success()) {
                            UrlSchemeProxy.groupChatCreate(activity)
                                    .createMax(result.getData().getString("createMax"))
                                    .groupsCount(result.getData().getString("groupsCount")).go();
                        }
                    }
                });
            }
        });
        root.addView(setupV);
        // Focusable, so the back key reaches the popup and closes it.
        setFocusable(true);
        // A transparent background drawable, which PopupWindow needs on older Android versions
        // before outside touches and back will dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Hiding the entry leaves only the backdrop.
     */
    public void setSetupLayoutVisible(boolean visible) {
        setupV.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
