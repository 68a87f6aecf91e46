/*
 * Shows one incoming chat application, with avatar, certification badge, medal, name and message,
 * and lets the user accept it, delete it or open the applicant's profile. Status 0 shows the agree
 * button; any other status shows the agreed label. Accepting posts to the server, marks the bean
 * status 1 and sends a greeting text into the conversation obtained for the user prefix plus the
 * friend id. A long press confirms deletion, fires "agreeOrdelApply" on success and calls
 * notifyChange either way. All listeners are reattached on every bind and capture the current
 * bean, so a recycled row acts on its latest item.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magappx.chat.bean.ChatApplicationBean;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class ChatApplicationDataView extends DataView<ChatApplicationBean> {
    @BindView(R.id.iv_avatar)
    FrescoImageView ivAvatar;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.medal)
    SimpleDraweeView medalV;
    @BindView(R.id.re_avatar)
    RelativeLayout reAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_agree)
    Button tvAgree;
    @BindView(R.id.tv_agreed)
    TextView tvAgreed;
    @BindView(R.id.re_parent)
    RelativeLayout reParent;

    public ChatApplicationDataView(final Context context) {
        super(context);
        // Inflated with a null root, so the layout's own root layout params are not applied
        // against a parent here.
        setView(View.inflate(context, R.layout.chatapplication_item, null));

    }

    @Override
    public void bindView(final ChatApplicationBean data) {
        ivAvatar.loadView(data.getHead(), R.drawable.default_avatar, true);
        if (TextUtils.isEmpty(data.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            // The badge is loaded without the third argument that the avatar call passes.
            headTag.loadView(data.getCertPicUrl(), R.color.image_def);
        }
        // The medal is shown only when its URL is non-empty.
        if (!TextUtils.isEmpty(data.getMedalPicUrl())) {
            medalV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(medalV, data.getMedalPicUrl());
        } else {
            medalV.setVisibility(View.GONE);
        }

        tvName.setText(data.getName());
        tvContent.setText(data.getApply_message());
        // Any non-zero status, not only 1, is treated as already agreed.
        if (data.getStatus() == 0) {
            tvAgree.setVisibility(View.VISIBLE);
            tvAgreed.setVisibility(View.GONE);
        } else {
            tvAgree.setVisibility(View.GONE);
            tvAgreed.setVisibility(View.VISIBLE);
        }
        // A new listener is set on each bind, replacing the one captured for the row's previous
        // bean.
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Net net = Net.url("https://app.community.example/mag/user/v1/UserRelation/applyAgree");
                net.param("id", data.getId());
                net.post(new Task<Result>() {

                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            tvAgree.setVisibility(View.GONE);
                            tvAgreed.setVisibility(View.VISIBLE);
                            // The status is written to the bean as well, so a later rebind of this
                            // row still shows the agreed label.
                            data.setStatus(1);
                            // The conversation id is the account's user prefix joined to the
                            // friend id. For example, friend id 42 gives user_prefix + "42".
                            MagappChatConversation conversation = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist(MagappChatAccount.user_prefix + data.getFriend_id(), 1);
                            // Both send callbacks are empty, so a failed greeting is neither shown
                            // nor retried.
                            conversation.sendMessage(conversation.getMessageCreater().createTextMessage("我已同意你的聊天申请，现在开始聊天吧！"), new MagappChatConversation.OnSendCallback() {
                                @Override
                                public void onSucess() {

                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        } else {
                            // A failed agree call restores the pending state.
                            tvAgree.setVisibility(View.VISIBLE);
                            tvAgreed.setVisibility(View.GONE);
                        }
                    }
                });

            }
        });
        reParent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Ioc.get(IDialog.class).showDialog(getContext(), "提示", "删除此条聊天申请？", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == -1) {
                            // The catch only covers exceptions thrown while building or sending
                            // the request. Exceptions are swallowed and no feedback is shown.
                            try {
                                Net net = Net.url("https://app.community.example/mag/user/v1/UserRelation/delFriendApply");
                                net.param("id", data.getId());
                                net.post(new Task<Result>() {
                                    @Override
                                    public void onResult(Result result) {
                                        if (result.success()) {
                                            Ioc.get(EventBus.class).fireEvent("agreeOrdelApply");
                                        }
                                        // Runs after every response, whether or not the delete
                                        // succeeded.
                                        notifyChange();
                                    }
                                });
                            } catch (Exception e) {
                            }
                        }
                    }
                });
                // The long press is not marked as consumed, so Android may also deliver a normal
                // click on release.
                return false;
            }
        });
        reAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the avatar area opens the applicant's profile page through the
                // URL-scheme router.
                UrlSchemeProxy.userHome(context).userId(data.getFriend_id()).go();
            }
        });

    }

}
