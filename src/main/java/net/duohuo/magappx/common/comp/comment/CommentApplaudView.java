/*
 * Drives a bottom comment bar bound to a CommentInfo. bindView paints the hint text, praise icon,
 * praise and comment counts and red-packet markers from the data, while the generated binder
 * routes clicks here. A praise tap requires login, then posts to the add or cancel URL chosen by
 * the current isApplaud flag. On a successful result it flips that flag, moves the count by one
 * and calls notifyChange. Share taps are forwarded to an optional listener set through
 * setShareListen.
 */
package net.duohuo.magappx.common.comp.comment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.common.activity.CommentActivity;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;

public class CommentApplaudView extends DataView<CommentInfo> {

    @BindView(R.id.comment)
    TextView commentV;
    @BindView(R.id.page)
    TextView pageV;

    @BindView(R.id.applauds_icon)
    ImageView applaudsIconV;

    @BindView(R.id.icon_share)
    ImageView iconShareV;

    @BindView(R.id.page_icon)
    ImageView pageIcon;

    @BindView(R.id.zan_number)
    TextView applaudCount;

    @BindView(R.id.comment_number)
    TextView commentCount;

    @BindView(R.id.share_icon_red)
    ImageView shareIconRedV;
    @BindView(R.id.reply_icon_red)
    ImageView replyIconRedV;

    /**
     * Snapshot of the data's praise flag, taken on each bind.
     */
    private boolean isApplaudComment;


    /**
     * Optional, and called with true only after a successful praise request, never on failure.
     */
    ApplaudCallBck applaudCallback;
    CommentActivity.CommentCallBack commentCallBack;

    public CommentApplaudView(Context context) {
        super(context);
        // Inflated with a null parent, so the root's XML layout params are ignored until the view
        // is attached somewhere.
        View view = LayoutInflater.from(context).inflate(R.layout.include_comment_bar, null);
        setView(view);
    }

    public CommentApplaudView(Context context, View view) {
        super(context, view);
    }

    public void setCommentCallBack(CommentActivity.CommentCallBack commentCallBack) {
        this.commentCallBack = commentCallBack;
    }

    public void setApplaudCallback(ApplaudCallBck applaudCallback) {
        this.applaudCallback = applaudCallback;
    }

    @OnClick({R.id.applauds_icon})
    public void setApplaudIconVClick(View v) {
        // Rapid repeat taps are dropped before any data check or network call.
        if (OnClickUtil.isFastDoubleClick()) {
            return;
        }
        // Without bound data there is no URL or key to send, so the tap is ignored.
        if(getData() == null){
            return;
        }
        // The context is cast to Activity, so this view must be built with an Activity context;
        // the request runs only once the login callback fires.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                //进行点赞操作

                Net request = Net.url(getData().isApplaud ? getData().applaudCancelUrl : getData().applaudAddUrl);
                // The URL choice makes one tap a toggle: with isApplaud true it posts to
                // applaudCancelUrl, and applaudKey=applaudValue is the single form field either
                // way.
                request.param(getData().applaudKey, getData().applaudValue);
                request.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            // The count is adjusted from the old flag before the flag flips; for
                            // example, isApplaud false with count 4 gives 5, and the flag becomes
                            // true.
                            getData().setApplaudCount(getData().isApplaud() ? getData().getApplaudCount() - 1 : getData().getApplaudCount() + 1);
                            getData().isApplaud = !getData().isApplaud;
                            // Runs after both fields change, so any refresh sees the new count and
                            // flag together.
                            notifyChange();
                            if (applaudCallback != null) {
                                applaudCallback.onApplaudCallBck(true);
                            }
                        }
                    }
                });

            }
        });

    }

    /**
     * 对公共视图的数据进行绑定并操作显示状态
     */
    @Override
    public void bindView(CommentInfo data) {
        // Null data leaves every widget as it was.
        if (data == null) {
            return;
        }
        TextUtils.isEmpty(data.getCommentText());

        //回复有红包
        if("1".equals(SafeJsonUtil.getString(data.replyRedPacket, "has_reply_red_packet"))){
            // The reply marker and server prompt are used only when has_reply_red_packet equals
            // the string "1".
            replyIconRedV.setVisibility(View.VISIBLE);
            commentV.setText(SafeJsonUtil.getString(data.replyRedPacket, "comment_prompt"));
        }else {
            // The default hint is the bound string resource, prefixed with "C " and passed through
            // TextFaceUtil.parseCommentHint.
            commentV.setText(TextFaceUtil.parseCommentHint("C " + contentHint));
        }

        //显示页码按钮
        pageIcon.setVisibility(data.showPage ? View.VISIBLE : View.GONE);
        data.isShowShare();
        iconShareV.setVisibility(View.GONE);
        isApplaudComment = data.isApplaud();
        applaudsIconV.setVisibility(data.isShowApplaud() ? View.VISIBLE : View.GONE);//如果服务器配置底部点赞功能
        // An unpraised item gets the _n drawable and a praised one the _f drawable.
        applaudsIconV.setImageResource(!data.isApplaud() ? R.drawable.toolbar_icon_praise_n : R.drawable.toolbar_icon_praise_f);

        //点赞数、评论数为0时隐藏
        applaudCount.setVisibility(data.getApplaudCount() == 0 ? View.GONE : View.VISIBLE);
        // The text is set even when hidden; for example, a count of 0 gives GONE with text "0".
        applaudCount.setText(data.getApplaudCount() + "");
        commentCount.setVisibility(data.getCommentCount() == 0 ? View.GONE : View.VISIBLE);
        commentCount.setText("" + data.getCommentCount());

        // 有红包的显示小红点
        boolean hasRedPacket = SafeJsonUtil.getBoolean(data.redPacket, "has_red_packet");
        // The marker shows only when has_red_packet reads true from redPacket.
        shareIconRedV.setVisibility(hasRedPacket ? View.VISIBLE : View.GONE);

    }

    @OnClick({R.id.page, R.id.icon_share})
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Bound to share_icon, a different id from icon_share, and does nothing when no listener is
     * set.
     */
    @OnClick({R.id.share_icon})
    public void onShare(){
        if(this.shareListenClick != null){
            this.shareListenClick.shareClick();
        }
    }

    /**
     * Reports the outcome of a praise toggle; this class only ever passes true.
     */
    public interface ApplaudCallBck {
        void onApplaudCallBck(Boolean isSuucess);
    }

    /**
     * Filled by the binder from content_bottom_comment and used as the default hint.
     */
    @BindString(R.string.content_bottom_comment)
    String contentHint;

    private shareListenClick shareListenClick;
    public void setShareListen(shareListenClick shareListen){
        this.shareListenClick = shareListen;
    }
    public interface shareListenClick{
        void shareClick();
    }
}
