/*
 * Renders a list row holding two cards, each showing an entry's cover picture, author, text and
 * applaud count. The constructor sizes both cover images and attaches GIF listeners. bindView
 * fills at most the first two entries of the item's flow list, with card index 0 or 1 matching
 * list index. Each card's click handlers open the entry or its author's page. Toggling the applaud
 * sends a request and then redraws only that card's applaud views from the updated bean.
 */
package net.duohuo.magappx.circle.show.dataview;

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
import net.duohuo.magappx.circle.show.model.ShowCircleVideoItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ShowCircleVideoDataView extends DataView<ShowCircleVideoItem> {
    View v = null;
    Context contextV;
    MagBaseActivity activity;
    @BindViews({R.id.applaudicon , R.id.applaudicon_two})
    ImageView[] applaudiconVs;
    @BindViews({R.id.applauds_count , R.id.applauds_count_two})
    TextView[] applaudsCountVs;
    @BindView(R.id.big_pic_list_two)
    View bigPicListTwoV;
    @BindViews({R.id.cover_one , R.id.cover_two})
    View[] covers;
    @BindViews({R.id.des , R.id.des2})
    TextView[] des;
    @BindViews({R.id.head_tag , R.id.head_tag_two})
    FrescoImageView[] headTag;
    @BindViews({R.id.head , R.id.head_two})
    FrescoImageView[] headVs;
    @BindViews({R.id.icon_play1 , R.id.icon_play2})
    ImageView[] iconPlays;
    @BindViews({R.id.pic_number , R.id.pic_number_two})
    TextView[] picNumberVs;
    @BindViews({R.id.covermap , R.id.covermap_two})
    FrescoImageView[] picVs;
    @BindViews({R.id.user_name , R.id.user_name_two})
    TextView[] userNameVs;
    /**
     * The last item passed to bindView; the click handlers read getData() instead.
     */
    ShowCircleVideoItem showCircleVideoItem;
    private int width;
    UserPreference preference;
    public ShowCircleVideoDataView(Context context) {
        super(context);
        contextV=context;
        // This cast means the view must be built with a MagBaseActivity context, or it throws
        // ClassCastException.
        activity = (MagBaseActivity) context;
        v = LayoutInflater.from(context).inflate(R.layout.item_waterfall_dataview, null);
        setView(v);
        // Each cover is 44% of the screen wide with a 165:220 aspect. On a 1080px screen, 1080 *
        // 0.44 = 475.2 truncates to 475, and 475 * 220 / 165 gives 633 after integer division.
        width = (int) (IUtil.getDisplayWidth() * 0.44f);
        for (FrescoImageView imgV: picVs) {
            imgV.setWidthAndHeight(width, width * 220 / 165);
            imgV.setControllerListener(new GifsControllerListener(imgV, context));
        }

    }

    @Override
    public void bindView(ShowCircleVideoItem item) {
        this.showCircleVideoItem = item;
        // A null or empty item returns before any view is touched, so the row keeps whatever the
        // previous bind showed.
        if(showCircleVideoItem == null || showCircleVideoItem.getFlowItem() == null || showCircleVideoItem.getFlowItem().size() == 0){
            return;
        }
        List<ShowCircleVideoItem.ShowCircleVideoBean> flowItem = item.getFlowItem();
        // Only two cards exist, so extra entries are ignored: five entries give len 2, and one
        // entry gives 1.
        int len =  flowItem.size()>2?2:flowItem.size();
        // With one entry the second card turns INVISIBLE but keeps its space; with two or more it
        // is shown.
        if(flowItem.size() == 1){
            bigPicListTwoV.setVisibility(View.INVISIBLE);
        }else{
            bigPicListTwoV.setVisibility(View.VISIBLE);
        }
        for(int i =  0; i < len ; i++){
            ShowCircleVideoItem.ShowCircleVideoBean bean = flowItem.get(i);
            //是否显示视频播放按钮
            iconPlays[i].setVisibility(TextUtils.isEmpty(bean.getVideoUrl()) ? View.GONE:View.VISIBLE);
            // Each bean must carry a user, because its head, badge and name are read from it.
            headVs[i].loadView(bean.getUser().getHead(), R.drawable.default_avatar, true);
            covers[i].setVisibility(bean.getPcircle() ? View.VISIBLE : View.GONE );

            if (TextUtils.isEmpty(bean.getUser().getCertPicUrl())) {
                headTag[i].setVisibility(View.GONE);
            } else {
                headTag[i].setVisibility(View.VISIBLE);
                headTag[i].loadView(bean.getUser().getCertPicUrl(), R.color.image_def);
            }

            userNameVs[i].setText(bean.getUser().getName());
            String content = bean.getContent();
            des[i].setText(TextFaceUtil.parseTopicLink(content));
            bindApplaudView(bean, i);
            // The count badge shows for any count other than one, as the size followed by a
            // suffix; three pictures give 3 plus the suffix.
            if (bean.getPicsArrs().size() == 1) {
                picNumberVs[i].setVisibility(View.GONE);
            } else {
                picNumberVs[i].setVisibility(View.VISIBLE);
                picNumberVs[i].setText(bean.getPicsArrs().size() + "图");
            }
            // Only the first picture is loaded as the cover, and it is forced static, so an
            // animated first picture shows as a still frame.
            if (bean.getPicsArrs().size() > 0) {
                picVs[i].setForceStaticImage(true);
                picVs[i].loadView(bean.getPicsArrs().get(0).getUrl(), R.color.image_def);
            }
        }
    }

    @OnClick({R.id.content_one, R.id.head_info_box, R.id.cover_one})
    public void itemClick(){
        itemToDetail(0);
    }

    @OnClick({R.id.content_two, R.id.head_info_box_two, R.id.cover_two})
    public void itemTwoClick(){
        itemToDetail(1);
    }

    /**
     * Opens the entry's own link when it has one, otherwise the in-app view for its id. Either way
     * the visit is recorded with the entry's text as title, or a fixed fallback title when the
     * text is empty.
     */
    private void itemToDetail(int index){
        if(getData() == null){
            return;
        }
        // Index must be inside the flow list, so card 1 needs at least two entries.
        ShowCircleVideoItem.ShowCircleVideoBean bean = getData().getFlowItem().get(index);
        if (!TextUtils.isEmpty(bean.getLink())) {
            UrlScheme.toUrl(context, bean.getLink());
            BrowseRecords.browseRecords(!TextUtils.isEmpty(bean.getContent()) ? bean.getContent() : "视频",
                    bean.getLink());
        }else{
            UrlSchemeProxy.showView(context).id(bean.getId()).go();
            BrowseRecords.browseRecords(!TextUtils.isEmpty(bean.getContent()) ? bean.getContent() : "视频",
                    UrlScheme.appcode + "://showView?id=" + bean.getId());
        }
    }

    @OnClick({R.id.head, R.id.user_name , R.id.head_tag})
    public void headClick(){
        headToHome(0);
    }

    @OnClick({R.id.head_two, R.id.user_name_two , R.id.head_tag_two})
    public void headTwoClick(){
        headToHome(1);
    }

    private void headToHome(int index){
        if(getData() == null){
            return;
        }
        // Opens the home page of the author of the card at this index.
        UrlSchemeProxy.userHome(context).userId(getData().getFlowItem().get(index).getUser().getId()).go();
    }

    @OnClick({R.id.applauds_count , R.id.applaudicon})
    public void applaudboxClick(){
        applaudForNet(0);
    }

    @OnClick({R.id.applauds_count_two , R.id.applaudicon_two})
    public void applaudboxTwoClick(){
        applaudForNet(1);
    }

    public void applaudForNet(final int index){
        if(getData() == null || getData().getFlowItem() == null || getData().getFlowItem().size() == 0){
            return;
        }

        final ShowCircleVideoItem.ShowCircleVideoBean bean = getData().getFlowItem().get(index);
        // The state is read before login and picks the request: cancel when already applauded, add
        // otherwise.
        final boolean isApplaudOne = bean.isApplaud();
        // The callback runs once a user is logged in. context must be an Activity for this cast.
        UserApi.afterLogin(((Activity) context), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Net net = Net.url(isApplaudOne ? "https://api.example/mag/circle/v1/show/contentCancelApplaud" : "https://api.example/mag/circle/v1/show/contentAddApplaud");
                net.param("content_id", bean.getId());
                net.showProgress(false);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result res) {
                        // When the reply arrives, the bean's flag flips and its count moves by
                        // one, so applauded with 5 becomes not applauded with 4. Then only this
                        // card's applaud views are redrawn.
                        bean.setApplaudCount(bean.getApplaudCount() + (isApplaudOne ? -1 : 1 ));
                        bean.setApplaud(!isApplaudOne);
                        bindApplaudView(bean, index);
                    }
                });
            }
        });
    }

    /**
     * Draws one card's applaud icon and count from the bean. A count of zero shows a fixed label
     * instead of the digit, and a count of 12 shows 12.
     */
    public void bindApplaudView(ShowCircleVideoItem.ShowCircleVideoBean bean, int index){
        applaudiconVs[index].setImageResource(bean.isApplaud() ? R.drawable.list_waterfall_icon_praise_f : R.drawable.list_waterfall_icon_praise_n);
        applaudsCountVs[index].setText(bean.getApplaudCount() == 0 ? "赞" : "" + bean.getApplaudCount());
    }

}
