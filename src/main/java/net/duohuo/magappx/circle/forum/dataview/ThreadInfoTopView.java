/*
 * Fills the header of a circle page from a ThreadInfoModel: a rounded icon, the name, one tappable
 * line per group, the description and the fan count. ThreadInfoTopView_ViewBinding fills the view
 * fields and routes taps on the member and share views to forumMemberClick and shareClick. A
 * member tap opens a business or a regular member list, depending on the bound data. A share tap
 * builds a Share from the first share entry, stores it in cardShare and shows a SharePopWindow
 * whose card callback later reads that same field. The type value only chooses the label text of
 * that share.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.ThreadInfoModel;
import net.duohuo.magappx.circle.show.model.ShowInfo;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;

public class ThreadInfoTopView extends DataView<ThreadInfoModel> {

    @BindView(R.id.icon)
    FrescoImageView iconV;

    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.group)
    TextView groupV;

    @BindView(R.id.des)
    TextView desV;

    @BindView(R.id.count)
    TextView countV;

    @BindView(R.id.member)
    View memberV;

    @BindView(R.id.share_view)
    View shareView;
    int type; //2:商圈，其他:圈子

    public ThreadInfoTopView(Context context, View convertView,int type) {
        super(context, convertView);
        this.type = type;
    }

    /**
     * The Share given here is kept in cardShare until the next shareClick call, which replaces it
     * with a newly built one before the popup opens.
     */
    public ThreadInfoTopView(Context context,View convertView, int type, final Share share) {
        super(context, convertView);
        this.type = type;
        cardShare = share;
    }

    /**
     * Inflates circle_info_top itself instead of reusing a convertView passed in by the caller.
     */
    public ThreadInfoTopView(Context context, int type) {
        super(context);
        this.setView(LayoutInflater.from(context).inflate(R.layout.circle_info_top, null));
    }

    @Override
    public void bindView(ThreadInfoModel data) {
        iconV.asCircle(IUtil.dip2px(context, 5));
        iconV.loadView(data.getIcon(), R.color.grey_bg);
        nameV.setText(data.getName());
        //处理群组文字
        String topName = "";
        // Group names are joined with a newline between them and none before the first; for
        // example, groups "Tea" and "Cars" give "Tea\nCars".
        List<ShowInfo.GroupsBean> groups = data.getGroups();
        for (ShowInfo.GroupsBean group : groups) {
            if (!TextUtils.isEmpty(topName)) {
                topName += "\n";
            }
            topName += group.getName();
        }

        SpannableString style = new SpannableString(topName);
        int curIndex = 0;
        for (final ShowInfo.GroupsBean group : groups) {
            style.setSpan(new ClickableSpan() {
                // This empty override skips ClickableSpan's default link colour and underline, so
                // group names keep the TextView's own text style.
                @Override
                public void updateDrawState(TextPaint ds) {

                }

                @Override
                public void onClick(View v) {
                    // Opens the group list for the tapped group, passing its id as text and its
                    // name as the page title.
                    UrlSchemeProxy.grouplist(context)
                            .cateId(group.getId()+"")
                            .title(group.getName())
                            .go();
                }
            }, curIndex, curIndex + group.getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Advances past the name plus its one newline separator; for "Tea\nCars" the first
            // span covers 0 to 3, curIndex becomes 4 and the second span covers 4 to 8.
            curIndex += group.getName().length() + 1;
        }
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        groupV.setMovementMethod(LinkMovementMethod.getInstance());
        groupV.setText(style);
        desV.setText(data.getDes());
        countV.setText(data.getFansCount()+"");
    }

    @OnClick(R.id.member)
    public void forumMemberClick(View view) {
        // A tap can arrive before any data has been bound, and in that case nothing happens.
        if(getData()==null){
            return;
        }
        // isBusiness chooses between the business member list and the thread member list; both
        // receive the same circle id and fid.
        if(getData().isBusiness()){
            UrlSchemeProxy.businessMember(context)
                    .circle_id(getData().getId())
                    .fid(getData().getFid())
                    .go();
        }else {
            UrlSchemeProxy.threadMember(context)
                    .circle_id(getData().getId())
                    .fid(getData().getFid())
                    .go();
        }
    }


    Share cardShare;


    @OnClick(R.id.share_view)
    public void shareClick() {
        // Only the first share entry is read below, so an empty list is skipped as well.
        if(getData() == null||getData().getShareInfo()==null||getData().getShareInfo().isEmpty()){
            return;
        }
        // Every field comes from the first share entry; a type of 2 labels the card as a business
        // circle, and any other value labels it as a circle.
        Share share = new Share();
        share.platforms = "ALL";
        share.pic = getData().getShareInfo().get(0).getSharePic();
        share.title = getData().getShareInfo().get(0).getTitle();
        share.description = getData().getShareInfo().get(0).getDes();
        share.url = getData().getShareInfo().get(0).getShareUrl();
        share.type = 0;
        share.shareType = share.shareChatCard;
        if (type == 2) {
            share.typeText = share.bussinessCircle;
        }else {
            share.typeText = share.circle;
        }

        share.toChatUrl = getData().getShareInfo().get(0).getLink();
        share.originalUrl = getData().getShareInfo().get(0).getLink();
        // Stored in the field so that onCard, which runs later from the popup, reads this latest
        // share.
        cardShare = share;
        // The cast requires the view to have been created with an Activity context; any other
        // Context throws ClassCastException here and again in show.
        SharePopWindow sharePopWindow = new SharePopWindow((Activity)context);
        sharePopWindow.setShare(share);
        sharePopWindow.setTopicStyle();
        sharePopWindow.showWordOfCommand();
        sharePopWindow.setCallBack(new SharePopWindow.CallBack() {
            @Override
            public void onShareSuccess(String platformName) {

            }

            @Override
            public void onCard() {
                if (cardShare == null) {
                    return;
                }
                // A null cover URL or description becomes an empty string before it reaches the
                // share-card builder.
                if (cardShare.coverPicUrl == null) {
                    cardShare.coverPicUrl = "";
                }
                if (cardShare.description == null) {
                    cardShare.description = "";
                }

                UrlSchemeProxy.shareCard(context)
                        .linkUrl(cardShare.url)
                        .topicHeadBgUrl(cardShare.coverPicUrl)
                        .topicHeadUrl(cardShare.pic)
                        .topicTitle(cardShare.title)
                        .des(cardShare.description)
                        .go();
            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onReport() {

            }

        });
        sharePopWindow.show((Activity) context);
    }


    @Override
    public void showToast(String msg) {
        // Toasts go through the IDialog instance obtained from Ioc, using the short duration.
        Ioc.get(IDialog.class).showToastShort(context, msg);
    }

}
