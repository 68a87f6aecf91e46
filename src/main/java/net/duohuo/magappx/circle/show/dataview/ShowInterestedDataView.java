/*
 * Shows a list of recommended show items as rows inside one container, and hides the whole section
 * when the list is null or empty. Each bindView call clears the container and rebuilds one
 * inflated row per item. Each row's title and body views carry the row's index as a tag, so the
 * shared click listener can find the item through getData() and open its link. The avatar opens
 * the author's home page. The applaud box first waits for login, then flips the item's applaud
 * flag and count in memory, redraws that row's icon and count, and posts the change to the server.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowInterestedItem;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;

/**
 * Bound with the whole list at once rather than one item per view, so a single bindView call draws
 * every row.
 */
public class ShowInterestedDataView extends DataView<List<ShowInterestedItem>> {

    /**
     * Container that receives one inflated row per item; it is emptied at the start of every bind.
     */
    @BindView(R.id.recomments)
    LinearLayout recommentsLine;
    @BindView(R.id.text_interested)
    TextView textInterested;
    /**
     * Shown and hidden together with the container and the heading text.
     */
    @BindView(R.id.layout_3)
    View layout_3;

    /**
     * Kept so that each row can be inflated during binding without looking the inflater up again.
     */
    LayoutInflater inflater;
    public ShowInterestedDataView(Context context) {
        super(context);
        // The root layout is inflated with a null parent and handed to setView.
        setView(LayoutInflater.from(context).inflate(R.layout.interested_data_view, null));
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void bindView(final List<ShowInterestedItem> showInterestedItem) {
        // Clearing first keeps rows from a previous bind from piling up. Binding three items twice
        // still leaves three rows, not six.
        recommentsLine.removeAllViews();
        // Null and empty lists take the same path: all three section views are hidden and no rows
        // are built.
        if (showInterestedItem == null || showInterestedItem.size() <= 0) {
            recommentsLine.setVisibility(View.GONE);
            textInterested.setVisibility(View.GONE);
            layout_3.setVisibility(View.GONE);
            return;
        }
        // Made visible again because an earlier empty bind may have hidden these views.
        recommentsLine.setVisibility(View.VISIBLE);
        textInterested.setVisibility(View.VISIBLE);
        layout_3.setVisibility(View.VISIBLE);
        for (int i = 0; i < showInterestedItem.size(); i++) {
            // Inflated with a null parent; the row is attached later by addView.
            View itemView = inflater.inflate(R.layout.show_detail_interested_item, null);
            FrescoImageView coverView = itemView.findViewById(R.id.covermap);
            TextView picNumber = itemView.findViewById(R.id.pic_number);
            ImageView videoPlay = itemView.findViewById(R.id.video_play);
            TextView titleView = itemView.findViewById(butterknife.R.id.title);
            FrescoImageView headView = itemView.findViewById(R.id.head);
            FrescoImageView headTagView = itemView
                    .findViewById(R.id.head_tag);
            // The certification badge shows only when the author has a non-empty badge URL.
            // Otherwise it is hidden, so a recycled badge cannot linger.
            if (TextUtils.isEmpty(showInterestedItem.get(i).getUser().getCertPicUrl())) {
                headTagView.setVisibility(View.GONE);
            } else {
                headTagView.setVisibility(View.VISIBLE);
                headTagView.loadView(showInterestedItem.get(i).getUser().getCertPicUrl(), R.color.image_def);
            }
            TextView userName = itemView.findViewById(R.id.user_name);
            ImageView applaudiconIcon = itemView.findViewById(R.id.applaudicon);
            TextView applaudsCount = itemView.findViewById(R.id.applauds_count);
            coverView.setControllerListener(new GifsControllerListener(coverView, context));
            // The cover is fixed at 110dp square, converted to pixels for the current screen
            // density.
            coverView.setWidthAndHeight(IUtil.dip2px(Ioc.getApplicationContext(), 110), IUtil.dip2px(Ioc.getApplicationContext(), 110));

            // Only the first picture's thumbnail is used as the cover.
            coverView.loadView(showInterestedItem.get(i).getPics().get(0).getTburl(), R.color.image_def);
            // Article-style items always show the fixed label. Otherwise the count badge shows
            // only for two or more pictures: a count of 3 shows "3" plus the unit, while 0 or 1
            // hides it.
            if (showInterestedItem.get(i).isShowArticleStyle()) {
                picNumber.setText("文章");
                picNumber.setVisibility(View.VISIBLE);
            } else {
                picNumber.setVisibility(showInterestedItem.get(i).getPicsCount() == 0 || showInterestedItem.get(i).getPicsCount() == 1 ? View.GONE : View.VISIBLE);
                picNumber.setText(showInterestedItem.get(i).getPicsCount() + "图");
            }
            videoPlay.setVisibility(showInterestedItem.get(i).isVideo() ? View.VISIBLE : View.GONE);
            titleView.setText(TextFaceUtil.parseFaceLink(showInterestedItem.get(i).getContent()));
            headView.loadView(showInterestedItem.get(i).getUser().getHead(), R.color.image_def, true);
            userName.setText(showInterestedItem.get(i).getUser().getName());
            // A count of zero shows a fixed word in place of the number. A count of 12 shows "12".
            applaudsCount.setText((showInterestedItem.get(i).getApplaud_count() == 0) ? "赞" : showInterestedItem.get(i).getApplaud_count() + "");
            applaudiconIcon.setImageResource(showInterestedItem.get(i).isApplaud() ? R.drawable.recommend_zan_f : R.drawable.recommend_zan_n);
            recommentsLine.addView(itemView);
            // The title and the row body both route to the shared listener, which reads back the
            // index stored as the tag.
            titleView.setOnClickListener(listener);
            titleView.setTag(i);
            // A final copy of the loop index, so the anonymous listeners below capture this row's
            // index rather than the loop variable.
            final int position;
            position = i;
            itemView.findViewById(R.id.headView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UrlSchemeProxy.userHome(getContext())
                            .userId(showInterestedItem.get(position).getUser().getId())
                            .username(showInterestedItem.get(position).getUser().getName())
                            .go();
                }
            });

            itemView.findViewById(R.id.recommend_item).setTag(i);
            itemView.findViewById(R.id.recommend_item).setOnClickListener(listener);
            itemView.findViewById(R.id.applaudbox).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context is cast to Activity, so this view must be created with an
                    // Activity context for the applaud click to work.
                    UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
                        @Override
                        public void onLogin() {
                            // The count moves first, based on the old flag, and then the flag is
                            // flipped. For example, an applauded item with 5 becomes not applauded
                            // with 4.
                            if (showInterestedItem.get(position).isApplaud()) {
                                showInterestedItem.get(position).setApplaud_count(showInterestedItem.get(position).getApplaud_count() - 1);
                            } else {
                                showInterestedItem.get(position).setApplaud_count(showInterestedItem.get(position).getApplaud_count() + 1);
                            }
                            showInterestedItem.get(position).setApplaud(!showInterestedItem.get(position).isApplaud());
                            // Updates this row's own views directly, without rebinding the whole
                            // list.
                            applaudiconIcon.setImageResource(showInterestedItem.get(position).isApplaud() ? R.drawable.recommend_zan_f : R.drawable.recommend_zan_n);
                            applaudsCount.setText(showInterestedItem.get(position).getApplaud_count() == 0 ? "赞" : showInterestedItem.get(position).getApplaud_count() + "");

                            // isApplaud() already holds the new state here
                            Net request = Net.url(!showInterestedItem.get(position).isApplaud()
                                    ? "https://app.example/mag/circle/v1/show/contentCancelApplaud"
                                    : "https://app.example/mag/circle/v1/show/contentAddApplaud");
                            // The request is sent without a progress indicator. Its result
                            // callback is empty, so the row keeps the local change.
                            request.param("content_id", showInterestedItem.get(position).getId());
                            request.showProgress(false);
                            request.post(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    /**
     * Shared by every row's title and body. The tag must be an Integer index that is valid for the
     * list returned by getData().
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position =  (Integer) v.getTag();
            // Items with no link do nothing: no browse record is written and no page is opened.
            if (TextUtils.isEmpty(getData().get(position).getLinkurl())) {
                return;
            }

            String content = getData().get(position).getContent();
            // For an empty content string, a fixed placeholder is used as the record title; which
            // one depends on whether the item is a video.
            if (TextUtils.isEmpty(content)) {
                if (getData().get(position).isVideo()) {
                    content = "[视频]";
                }else{
                    content = "[图片]";
                }
            }
            // The browse record is written before navigating to the item's link.
            BrowseRecords.browseRecords(content, getData().get(position).getLinkurl());
            UrlScheme.toUrl(context, getData().get(position).getLinkurl());
        }
    };

}
