/*
 * Renders one row of a two-column waterfall feed. Each ForumDataItem carries up to two flow items,
 * drawn into parallel view arrays where index 0 is the left card and index 1 the right. bindView
 * stores the item in threadContent, which the click handlers later read to open the post link or
 * the author's home page, or to toggle a like. A like toggle passes a login check and a
 * double-click guard, then posts to the add or cancel endpoint depending on the current state. On
 * success it flips the flag, adjusts the count and calls notifyChange.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class FroumDataView extends DataView<ForumDataItem> {
    View v = null;
    Context contextV;
    /**
     * Card image width in pixels, computed once in the constructor and shared by both cards.
     */
    private int width;

    /**
     * Each array pairs the left card's view at index 0 with the right card's at index 1; bindView
     * and the click handlers depend on this order.
     */
    @BindViews({R.id.head,R.id.head_two})
    FrescoImageView[] headVs;
    @BindViews({R.id.user_name,R.id.user_name_two})
    TextView[] userNameVs;
    //认证图标
    @BindViews({R.id.head_tag,R.id.head_tag_two})
    FrescoImageView[] headTag;
    @BindViews({R.id.des,R.id.des2})
    TextView[] des;
    @BindViews({R.id.covermap, R.id.covermap_two})
    FrescoImageView[] picVs;
    @BindViews({R.id.pic_number,R.id.pic_number_two})
    TextView[] picNumberVs;

    @BindViews({R.id.applauds_count,R.id.applauds_count_two})
    TextView[] applaudsCountVs;
    @BindViews({R.id.applaudicon, R.id.applaudicon_two})
    ImageView[] applaudiconVs;

    @BindViews({R.id.icon_play1,R.id.icon_play2})
    ImageView[] iconPlays;
    @BindView(R.id.big_pic_list_two)
    View bigPicListTwoV;

    /**
     * Last bound row, assigned even when bindView returns early; every click handler reads items
     * from it.
     */
    ForumDataItem threadContent;


    MagBaseActivity activity;
    UserPreference preference;
    public FroumDataView(Context context) {
        super(context);
        contextV = context;
        // The cast requires a MagBaseActivity context; any other context throws ClassCastException
        // here.
        activity = (MagBaseActivity) context;
        v = LayoutInflater.from(context).inflate(R.layout.item_waterfall_dataview,null);
        this.setView(v);

        // Each card takes 44% of the screen width with a 165:220 aspect ratio. For example, a 1080
        // px display gives a width of 475 and a height of 475*220/165 = 633 after integer
        // division.
        width = (int) (IUtil.getDisplayWidth() * 0.44f);
        for (FrescoImageView picV : picVs) {
            picV.setWidthAndHeight(width, width * 220 / 165);
            picV.setControllerListener(new GifsControllerListener(picV, context));
        }
    }
    @Override
    public void bindView(ForumDataItem data) {
        threadContent = data;
        // Null or empty rows return before any view is touched, so the cards keep whatever the
        // previous bind drew.
        if (data == null || data.getFlowItem() == null || data.getFlowItem().size() == 0){
            return;
        }

        List<ForumDataItem.FlowItemBean> ItemList = data.getFlowItem();
        // At most the first two flow items are drawn; any further items are ignored.
        int count = ItemList.size() > 2 ? 2 : ItemList.size();

        // A lone item makes the right card INVISIBLE rather than GONE, so it still takes its space
        // in the layout.
        if(ItemList.size() == 1){
            bigPicListTwoV.setVisibility(View.INVISIBLE);
            picNumberVs[1].setVisibility(View.GONE);
        } else{
            bigPicListTwoV.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < count; i++) {
            ForumDataItem.FlowItemBean item = ItemList.get(i);

            headVs[i].loadView(item.getUserHead(),R.drawable.default_avatar,true);
            userNameVs[i].setText(item.getUserName());

            // getUser() is dereferenced without a null check; only the certification URL is tested
            // for emptiness.
            if (TextUtils.isEmpty(item.getUser().getCertPicUrl())) {
                headTag[i].setVisibility(View.GONE);
            }else {
                headTag[i].setVisibility(View.VISIBLE);
                headTag[i].loadView(item.getUser().getCertPicUrl(),R.color.image_def);
            }

            des[i].setText(item.getTitleSpannable());
            // A zero count shows the word for like instead of the number 0.
            if (item.getApplaudCount() == 0) {
                applaudsCountVs[i].setText("赞");
            } else {
                applaudsCountVs[i].setText(item.getApplaudCount()+"");
            }
            if (item.isApplaud()) {
                applaudiconVs[i].setImageResource(R.drawable.list_waterfall_icon_praise_f);
            } else {
                applaudiconVs[i].setImageResource(R.drawable.list_waterfall_icon_praise_n);
            }

            // Exactly one picture hides the count badge. Any other size shows it: 3 pictures
            // display "3图", and an empty list displays "0图".
            if(item.getPics().size() == 1){
                picNumberVs[i].setVisibility(View.GONE);
            } else {
                picNumberVs[i].setVisibility(View.VISIBLE);
                picNumberVs[i].setText(item.getPics().size() + "图");
            }


            // picCount clamps the picture count to 0, 1 or 2. Both non-zero branches load the
            // first picture's thumbnail as a static image and show the play icon only when that
            // picture has a video URL.
            int picCount = data.getFlowItem().get(i).getPics().size() > 1 ? 2 : data.getFlowItem().get(i).getPics().size();

            if (picCount > 1) {
                picVs[i].setForceStaticImage(true);
                picVs[i].loadView(data.getFlowItem().get(i).getPics().get(0).getTburl(), R.color.image_def);
                iconPlays[i].setVisibility(TextUtils.isEmpty(data.getFlowItem().get(i).getPics().get(0).getVideoUrl()) ? View.GONE : View.VISIBLE);

            } else if (picCount == 1) {
                picVs[i].setForceStaticImage(true);
                picVs[i].loadView(data.getFlowItem().get(i).getPics().get(0).getTburl(), R.color.image_def);
                iconPlays[i].setVisibility(TextUtils.isEmpty(data.getFlowItem().get(i).getPics().get(0).getVideoUrl()) ? View.GONE : View.VISIBLE);
            } else {
                // With no pictures, an empty URL is loaded with the placeholder colour and the
                // play icon is hidden.
                picVs[i].loadView("", R.color.image_def);
                iconPlays[i].setVisibility(View.GONE);
            }
        }


    }

    /**
     * Taps on the left card open flow item 0; the right card's handler passes 1.
     */
    @OnClick({R.id.big_pic,R.id.big_pic_one_item})
    public void itemClick() {
        itemToDetail(0);
    }

    @OnClick({R.id.big_pic_two,R.id.big_pic_item_two})
    public void itemTwoClick() {
        itemToDetail(1);
    }

    private void itemToDetail(int itemIndex) {
        // Returns when getData() is null. Otherwise it reads the item from threadContent, records
        // the browse and routes to the item's link; the concatenation turns the title into a
        // non-null string.
        if (getData() == null) {
            return;
        }

        ForumDataItem.FlowItemBean item = threadContent.getFlowItem().get(itemIndex);
        BrowseRecords.browseRecords(item.getTitle()+"",item.getLink());
        UrlScheme.toUrl(context,item.getLink());
    }

    @OnClick({R.id.head,R.id.user_name,R.id.head_and_name})
    public void headClick() {
        headToHome(0);
    }

    @OnClick({R.id.head_two,R.id.user_name_two,R.id.head_and_name_two})
    public void headTwoClick() {
        headToHome(1);
    }

    private void headToHome(int index) {
        if (getData() == null) {
            return;
        }
        // Opens the author's home page through the URL scheme proxy, using the user id of the card
        // at that index.
        UrlSchemeProxy.userHome(context)
                .userId(threadContent.getFlowItem().get(index).getUserId())
                .go();
    }

    @OnClick({R.id.applaudicon, R.id.applauds_count})
    public void applaudboxClick() {
        // Login is checked first. The double-click guard runs only once the callback fires, so
        // rapid repeated taps do not send duplicate requests.
        UserApi.afterLogin((Activity) contextV, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if (OnClickUtil.isFastDoubleClick()) {
                    return ;
                }
                addApplaud(0);
            }
        });
    }
    @OnClick({R.id.applaudicon_two, R.id.applauds_count_two})
    public void applaudboxTwoClick() {
        // Same flow as the left card, applied to flow item 1.
        UserApi.afterLogin((Activity) contextV, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if (OnClickUtil.isFastDoubleClick()) {
                    return ;
                }
                addApplaud(1);
            }
        });

    }
    private void addApplaud(int i) {
        // The endpoint depends on the current state: an item already liked posts a cancel,
        // otherwise an add; content_id is the item's tid.
        String url = threadContent.getFlowItem().get(i).isApplaud() ? "https://app.forum-host.example/mag/circle/v1/Forum/contentCancelApplaud" :"https://app.forum-host.example/mag/circle/v1/Forum/contentAddApplaud";
        Net r = Net.url(url);
        r.param("content_id", threadContent.getFlowItem().get(i).getTid());
        r.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // Nothing changes locally on failure. On success the flag is flipped first,
                    // and the count then moves according to the new state. For example, count 5
                    // and not liked becomes liked with count 6, and a cancel from 6 returns to 5.
                    threadContent.getFlowItem().get(i).setApplaud(!threadContent.getFlowItem().get(i).isApplaud());
                    getData().getFlowItem().get(i).setApplaudCount(getData().getFlowItem().get(i).isApplaud() ? getData().getFlowItem().get(i).getApplaudCount() + 1 : getData().getFlowItem().get(i).getApplaudCount() - 1);
                    // Called after the model update so the row can be redrawn from the new state.
                    notifyChange();
                }
            }
        });
    }

}
