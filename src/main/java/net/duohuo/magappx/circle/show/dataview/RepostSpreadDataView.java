/*
 * Shows the forwarded post in full inside a repost: text, an optional description, voice, vote,
 * goods card, attachments, a related link, a tag strip, and either a picture grid or an article
 * picture. The constructor builds one child data view per sub-box of the layout and applies fixed
 * styling once. bindView then decides, part by part, whether to show each piece and feeds it the
 * matching data from the nested ShowDetail. RepostHeadDataView picks this view over the compact
 * one only when the site's forward type is "1", and a tap on the box opens the post's link.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ForwardContentBean;
import net.duohuo.magappx.circle.show.model.ShowDetail;
import net.duohuo.magappx.circle.vote.dataview.VoteListDataView;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class RepostSpreadDataView extends DataView<ForwardContentBean> {
    VoteListDataView voteListDataView;
    @BindView(R.id.forward_content)
    TextView forwardContentV;
    @BindView(R.id.voice_padding)
    View voicePaddingV;
    @BindView(R.id.audio_cover_box)
    View audioCoverBoxV;
    @BindView(R.id.goods_content_box)
    LinearLayout goodsContentBoxV;
    @BindView(R.id.forward_content_des)
    TextView forwardContentDesV;
    ShowPicBoxDataView showPicBoxDataView;
    GoodsContentDataView goodsContentDataView;
    AudioCoverDataView audioCoverDataView;
    ShowDetailFileDataView showDetailFileDataView;
    OutSideLinkDataView outSideLinkDataView;
    AssembleScrollDataView assembleScrollDataView;
    LongTextHeadDataView longTextHeadDataView;
    ArticlePicDataView articlePicDataView;
    /**
     * Children wrap existing sub-boxes found from the root. The picture grid is sized to the
     * display width minus 20dp, and the goods and link cards get white rounded backgrounds with a
     * 10dp radius.
     */
    public RepostSpreadDataView(Context context,View view) {
        super(context,view);
        View rootView = getRootView();

        showPicBoxDataView = new ShowPicBoxDataView(context,rootView.findViewById(R.id.pic_box_show));
        voteListDataView = new VoteListDataView(context,rootView.findViewById(R.id.vote_box));
        goodsContentDataView = new GoodsContentDataView(context,rootView.findViewById(R.id.goods_content_box));
        audioCoverDataView = new AudioCoverDataView(context,rootView.findViewById(R.id.audio_cover_box),true);
        showDetailFileDataView = new ShowDetailFileDataView(context,rootView.findViewById(R.id.file_box));
        outSideLinkDataView = new OutSideLinkDataView(context,rootView.findViewById(R.id.outside_link_box));
        assembleScrollDataView = new AssembleScrollDataView(context,rootView.findViewById(R.id.assemble_box));
        longTextHeadDataView = new LongTextHeadDataView(context,rootView.findViewById(R.id.long_text_box));
        articlePicDataView = new ArticlePicDataView(context,rootView.findViewById(R.id.article_pic_box));

        showPicBoxDataView.width(IUtil.getDisplayWidth()- IUtil.dip2px(context,20));

        ShapeUtil.shapeRect(goodsContentBoxV,IUtil.dip2px(getContext(),10),"#ffffff");
        ShapeUtil.shapeRect(outSideLinkDataView.getRootView().findViewById(R.id.file_total_group),IUtil.dip2px(getContext(),10),"#ffffff");


        // Style type 1 is set once here and is not changed by bindView.
        showDetailFileDataView.setStyleType(1);
    }

    @Override
    public void bindView(ForwardContentBean data) {
        ShowDetail showDetail = data.getShowDetail();
        // Voice is shown only for a non-empty voice object, and the audio box and its padding view
        // toggle together.
        if (showDetail.getVoice() != null && showDetail.getVoice().size() > 0) {
            voicePaddingV.setVisibility(View.VISIBLE);
            audioCoverBoxV.setVisibility(View.VISIBLE);
            JSONObject voice = showDetail.getVoice();
            // Adds the post id, as a string, to the voice JSON before handing it to the audio
            // view.
            voice.put("id", "" + showDetail.getId());
            audioCoverDataView.setData(voice);
        } else {
            audioCoverBoxV.setVisibility(View.GONE);
            voicePaddingV.setVisibility(View.GONE);
        }
        if (showDetail.getVoteContent() != null) {
            // The isDetail flag is set before setData so it is in place when the vote data is
            // bound; with no vote content, the view gets null.
            voteListDataView.set("isDetail", "true");
            voteListDataView.setData(showDetail.getVoteContent());
        } else {
            voteListDataView.setData(null);
        }

        // goods_info is parsed with a helper whose result is checked for null; a null or empty
        // object hides the goods box.
        JSONObject goodsInfo = SafeJsonUtil.parseJSONObject(showDetail.getGoods_info());
        if (goodsInfo != null && goodsInfo.size() > 0) {
            goodsContentBoxV.setVisibility(View.VISIBLE);
            goodsContentDataView.setData(goodsInfo);
        } else {
            goodsContentBoxV.setVisibility(View.GONE);
        }

        // The file and link views are updated only when there is data for them. Without data they
        // are hidden.
        showDetailFileDataView.getRootView().setVisibility(showDetail.getIsAttach() ? View.VISIBLE : View.GONE);
        if(showDetail.getIsAttach()) {
            showDetailFileDataView.setData(showDetail.getAttachs());
        }

        outSideLinkDataView.getRootView().setVisibility(showDetail.getRelArtcleInfoBean() != null ? View.VISIBLE : View.GONE);
        if (showDetail.getRelArtcleInfoBean() != null) {
            outSideLinkDataView.setData(showDetail.getRelArtcleInfoBean());
        }
        // The tag strip is restyled on every bind: white background, grey text, and a fade from
        // transparent to light grey.
        assembleScrollDataView.setBackgroundColor(Color.parseColor("#ffffff"));
        assembleScrollDataView.setTextColor(Color.parseColor("#999999"));
        assembleScrollDataView.setShadow("#00f6f6f6","#f6f6f6");
        assembleScrollDataView.setData(showDetail.getAssembleTags());

        // Requires the nested post's user to be non-null, since its name forms the @mention
        // prefix.
        forwardContentV.setText(showDetail.getContentSpannable("@"+showDetail.getUser().getName() + " "));
        forwardContentV.setVisibility(!TextUtils.isEmpty(showDetail.getContent())?View.VISIBLE:View.GONE);
        forwardContentDesV.setText(TextFaceUtil.parseTopicLink(showDetail.getDes()));
        // The description shows only for article-style posts with a non-empty description.
        forwardContentDesV.setVisibility(showDetail.isShowArticleStyle() && !TextUtils.isEmpty(showDetail.getDes()) ? View.VISIBLE:View.GONE);

        // Pintu is read from the forward bean's style type, not from ShowDetail. For example,
        // "pintu" gives fullWidth(false), and any other value or null gives fullWidth(true).
        boolean isPintu = "pintu".equals(getData().getStyleType());
        // Article style hides the picture grid and shows the article picture; other posts hide the
        // article picture and bind the grid.
        if (showDetail.isShowArticleStyle()) {
            showPicBoxDataView.getRootView().setVisibility(View.GONE);
            articlePicDataView.getRootView().setVisibility(View.VISIBLE);
            articlePicDataView.setData(showDetail.getArticlePicBean());
        } else {
            if (showDetail.getPics() != null && showDetail.getPics().size() > 0  ) {
                // The video URL is passed to the first picture's setVideoThumbnail before the grid
                // is bound; the size check keeps get(0) in range.
                showDetail.getPics().get(0).setVideoThumbnail(showDetail.getVideoUrl());
            }
            showPicBoxDataView.fullWidth(!isPintu);
            articlePicDataView.getRootView().setVisibility(View.GONE);
            showPicBoxDataView.setData(showDetail.getPics());
        }

    }

    @OnClick(R.id.repost_spread_box)
    public void onClickRepostItemBox(){
        UrlScheme.toUrl(context,getData().getShowDetail().getLink());
    }
}
