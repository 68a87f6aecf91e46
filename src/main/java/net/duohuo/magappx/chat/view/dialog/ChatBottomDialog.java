/*
 * Bottom sheet for a one-to-one chat partner, offering their home page, clearing the local
 * conversation, restoring chat messages, blacklisting and reporting. The constructor builds the
 * window, binds the views and calls show(), so creating an instance displays it at once. The
 * partner is known by id; its first MagappChatCore.user_prefix.length() characters are removed to
 * get the user id used for navigation, reporting, restoring and the blacklist request, while the
 * conversation is looked up with the full id.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.openimui.adaptre.ChatMsgAdapter;

public class ChatBottomDialog extends Dialog {

    @BindView(R.id.panel_homepage)
    TextView panelHomepage;
    @BindView(R.id.panel_clearMsg)
    TextView panelClearMsg;
    @BindView(R.id.panel_addBlack)
    TextView panelAddBlack;
    @BindView(R.id.panel_cancel)
    TextView panelCancel;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    @BindView(R.id.panel_removeBlack)
    TextView panelRemoveBlack;
    private Activity context;
    /**
     * Prefixed chat id; String.substring throws StringIndexOutOfBoundsException unless it is at
     * least as long as the prefix.
     */
    private String id;
    /**
     * Notified after the conversation is cleared so the message list redraws.
     */
    private ChatMsgAdapter madapter;

    public ChatBottomDialog(Activity context, String id, ChatMsgAdapter madapter) {
        super(context);
        this.context = context;
        this.id = id;
        this.madapter = madapter;
        init();
    }

    /**
     * requestFeature must come before setContentView; because all of this runs in the constructor,
     * the views can be found right after construction, which showRecoverMsg relies on.
     */
    private void init() {
        Window window = this.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.chat_bottom_dialog);
        ButterKnife.bind(this, window.getDecorView());
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.windowAnimations = R.style.AnimBottom;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        show();
    }

    //恢复聊天
    public void showRecoverMsg() {
        // Reveals the restore entry and its divider line on the instance the constructor has
        // already shown.
        findViewById(R.id.recover_chat_msg).setVisibility(View.VISIBLE);
        findViewById(R.id.recover_chat_msg_line).setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.panel_homepage, R.id.panel_addBlack, R.id.panel_clearMsg, R.id.panel_cancel, R.id.panel_removeBlack,R.id.recover_chat_msg,R.id.panel_report})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.panel_addBlack: {
                IUtil.touchAlpha(v);
                addBlackList();
                break;
            }
            case R.id.panel_homepage: {
                IUtil.touchAlpha(v);
                // Opens the home page for the id after the prefix and closes the sheet straight
                // after starting navigation.
                UrlSchemeProxy.userHome(context).userId(id.substring(MagappChatCore.user_prefix.length())).go();
                dismiss();
                break;
            }
            case R.id.panel_clearMsg: {
                IUtil.touchAlpha(v);
                clearMsg();
                break;
            }
            case R.id.panel_removeBlack: {
                IUtil.touchAlpha(v);
                break;
            }
            case R.id.panel_cancel:
                IUtil.touchAlpha(v);
                dismiss();
                break;
            case R.id.panel_report:
                IUtil.touchAlpha(v);
                // Report and restore close the sheet straight after starting their work, without
                // waiting for any result.
                report(id.substring(MagappChatCore.user_prefix.length()));
                dismiss();
                break;
            case R.id.recover_chat_msg:
                IUtil.touchAlpha(v);
                recoverChatMsg();
                dismiss();
                break;
        }
    }

    /**
     * On confirm the conversation for the full id is fetched or created and all its messages
     * cleared before the adapter is notified; either button closes the sheet.
     */
    private void clearMsg() {
        Ioc.get(IDialog.class).showDialog(context, "提示", "是否清空消息？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist(id, 1).clearAllMessage();
                    madapter.notifyDataSetChanged();
                    showToast("消息记录已被清空");
                    dismiss();
                } else {
                    dismiss();
                }
            }
        });
    }

    private void recoverChatMsg(){
        // Passes the id after the prefix to the chat core; nothing is shown to the user here.
        MagappChatCore.getInstance().recoverChatMsg(id.substring(MagappChatCore.user_prefix.length()),"");
    }
    /**
     * Blacklists the partner after confirmation; success shows a toast and closes the sheet,
     * failure shows a toast and leaves it open.
     */
    private void addBlackList() {
        Ioc.get(IDialog.class).showDialog(context, "提示", "是否加入黑名单", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    Net net = Net.url("https://app.community.example/mag/user/v1/User/blackAdd");
                    net.param("black_id",id.substring(MagappChatCore.user_prefix.length()));
                    net.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if (result.success()) {
                                showToast("加入黑名单成功");
                                dismiss();
                            } else  {
                                showToast("加入黑名单失败");
                            }
                        }
                    });
                }
            }
        });

    }

    private void report(String relationId) {
        // ReportComp gets the dialog's getContext() rather than the stored activity, and the same
        // id is passed again to reportUser.
        ReportComp reportComp = new ReportComp(getContext(), relationId);
        reportComp.reportUser(relationId);
    }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
