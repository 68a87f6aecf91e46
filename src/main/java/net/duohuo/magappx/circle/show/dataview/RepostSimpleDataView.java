/*
 * Shows a compact preview of a forwarded post: its text prefixed with an @mention of its author
 * and, when the post has pictures, a thumbnail of the first one with an optional play icon and
 * article tag. It binds to a sub-box of an existing layout, and a tap on that box opens the post's
 * link.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ForwardContentBean;
import net.duohuo.magappx.circle.show.model.ShowDetail;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.ShapeUtil;

public class RepostSimpleDataView extends DataView<ForwardContentBean> {
    @BindView(R.id.streamline_single_tag)
    TextView streamlineSingleTagV;
    @BindView(R.id.streamline_content_desc)
    TextView forwardContentV;
    @BindView(R.id.streamline_pic)
    FrescoImageView streamlinePicV;
    @BindView(R.id.left_streamline)
    View leftStreamlineV;
    @BindView(R.id.streamline_play)
    View streamlinePlayV;


    public RepostSimpleDataView(Context context,View view) {
        super(context,view);
        // Gives the article tag a rounded, translucent background with a 10dp radius.
        ShapeUtil.shapeRect(streamlineSingleTagV,IUtil.dip2px(context,10),"#66000000");
        setDrawableLeft(streamlineSingleTagV,R.drawable.icon_article_mark);

    }

    /**
     * Bounds must be set because setCompoundDrawables draws the drawable at its bounds; here it is
     * a 10dp square placed at the left.
     */
    public void setDrawableLeft(TextView view, int res) {
        Drawable drawable = ContextCompat.getDrawable(context,res);
        drawable.setBounds(0,0,IUtil.dip2px(context,10),IUtil.dip2px(context,10));
        view.setCompoundDrawables(drawable,null,null,null);
    }


    @Override
    public void bindView(ForwardContentBean data) {
        ShowDetail showDetail = data.getShowDetail();
        // Needs the nested ShowDetail and its user to be non-null, since the user's name forms the
        // @mention prefix.
        forwardContentV.setText(showDetail.getContentSpannable("@"+data.getShowDetail().getUser().getName() + " "));
        forwardContentV.setVisibility(!TextUtils.isEmpty(showDetail.getContent())?View.VISIBLE:View.GONE);
        // With pictures, the text gets 3 lines beside the thumbnail. Without them, the thumbnail
        // column is hidden and the text gets 5 lines.
        if(showDetail.getPics() != null && showDetail.getPics().size() > 0){
            leftStreamlineV.setVisibility(View.VISIBLE);
            forwardContentV.setMaxLines(3);
            // The play icon marks posts with a non-empty video URL.
            if(TextUtils.isEmpty(showDetail.getVideoUrl())){
                streamlinePlayV.setVisibility(View.GONE);
            }else{
                streamlinePlayV.setVisibility(View.VISIBLE);
            }
            streamlineSingleTagV.setVisibility(showDetail.isShowArticleStyle()?View.VISIBLE:View.GONE);
            // Only the first picture is shown, with the image_def colour as placeholder; the size
            // check above keeps get(0) in range.
            streamlinePicV.loadView(data.getShowDetail().getPics().get(0).getUrl(),R.color.image_def);
            PicSetUitl.picWithRadius(streamlinePicV);
        }else{
            leftStreamlineV.setVisibility(View.GONE);
            forwardContentV.setMaxLines(5);
        }
    }

    @OnClick(R.id.repost_simple_box)
    public void onClickRepostItemBox(){
        UrlScheme.toUrl(context,getData().getShowDetail().getLink());
    }
}
