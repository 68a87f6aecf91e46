/*
 * Renders one square grid cell of a collection's contents and opens that content when the cell is
 * tapped. The constructor sizes the cell once, so that three cells fit across the screen. Each
 * call to bindValue first hides every optional view and then shows either a cover picture (with a
 * video badge and an extra-picture count) or a text card. The click handler opens the item's own
 * link if it has one and otherwise its show page, and records the visit in browse history either
 * way.
 */
package net.duohuo.magappx.collection.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;

/**
 * 合集内容网格条目
 */
public class ContentCollectionGrildViewHolder extends DataPageRecycleAdapter.MagViewHolder<ShowItem> {
    /**
     * Kept for the click handler, which navigates with it, and for the dp-to-pixel conversions.
     */
    Context context;
    /**
     * Side length in pixels of the square cell. It is computed once per holder and applied to both
     * the box and the picture.
     */
    int width;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(butterknife.R.id.title)
    TextView titleV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.icon_play)
    ImageView iconPlayV;
    @BindView(R.id.pic_num)
    TextView picNumV;
    @BindView(R.id.itemm_box)
    ViewGroup itemmBoxV;

    /**
     * Uses itemmBoxV and picV right after super returns, so the views must already be bound by
     * then.
     */
    public ContentCollectionGrildViewHolder(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_content_collection_grild_dataview, null));
        this.context = context;
        // Takes 34dp of total spacing off the screen width and splits the rest into three columns.
        // For example, a 1080px screen at density 3 loses 102px, which gives (1080-102)/3 = 326px
        // per cell.
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 34)) / 3;
        ViewGroup.LayoutParams layoutParams = itemmBoxV.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        itemmBoxV.setLayoutParams(layoutParams);
        picV.setWidthAndHeight(width, width);
        // Gives the picture-count label a rounded 5dp translucent dark background.
        ShapeUtil.shapeRect(picNumV, IUtil.dip2px(context, 5), "#66000000");
    }

    @Override
    public void bindValue(final ShowItem showItem, int position) {
        // Holders are reused, so every optional view and the card background are cleared first.
        // Without this, a text item could keep a previous item's picture or play badge.
        iconPlayV.setVisibility(View.GONE);
        picV.setVisibility(View.GONE);
        titleV.setVisibility(View.GONE);
        desV.setVisibility(View.GONE);
        picNumV.setVisibility(View.GONE);
        itemmBoxV.setBackground(null);
        if (showItem != null) {
            // Picture branch: the first picture is the cover, and the badge shows only when a
            // video URL is present.
            if (showItem.getPics() != null && showItem.getPics().size() > 0) {
                iconPlayV.setVisibility(TextUtils.isEmpty(showItem.getVideoUrl()) ? View.GONE : View.VISIBLE);
                picV.loadView(showItem.getPics().get(0).getUrl(), R.color.image_def);
                picNumV.setVisibility(showItem.getPics().size() > 1 ? View.VISIBLE : View.GONE);
                // Shows how many pictures lie beyond the cover. For example, 4 pictures gives "3".
                // The label is hidden when there is only one picture.
                picNumV.setText((showItem.getPics().size() - 1) + "");
                picV.setVisibility(View.VISIBLE);
            } else {
                desV.setVisibility(View.VISIBLE);
                // Text-only branch. Article style shows a title plus a description of up to 5
                // lines, while plain posts put the whole content into the description with up to 7
                // lines.
                if (showItem.isShowArticleStyle()) {
                    titleV.setVisibility(View.VISIBLE);
                    desV.setMaxLines(5);
                    titleV.setText(showItem.getContentSpannable());
                    desV.setText(TextFaceUtil.parseFaceLink(showItem.getContentDesc()));
                } else {
                    desV.setMaxLines(7);
                    desV.setText(showItem.getContentSpannable());
                }
                // Makes links in the description clickable and removes their underlines.
                TextFaceUtil.addLinks(desV);
                TextFaceUtil.stripUnderlines(desV);
                // Text cards get a rounded border with a 4dp radius and a 1dp light-grey stroke,
                // in place of the background cleared above.
                ShapeUtil.shapeRectStroke(itemmBoxV, IUtil.dip2px(context, 4), IUtil.dip2px(context, 1), "#ffeaeaea", "#FEFFFE");
            }
            itemmBoxV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The browse-history label falls back to a video or picture tag when the item
                    // has no text. The video tag is chosen when the first picture has a video
                    // thumbnail. With neither text nor pictures, the label is empty.
                    String content = showItem.getContent();
                    if (TextUtils.isEmpty(content)) {
                        if (showItem.getPics() != null && showItem.getPics().size()>0){
                            content = !TextUtils.isEmpty(showItem.getPics().get(0).getVideoThumbnail()) ? "［视频］" : "［图片］";
                        } else {
                            content = "";
                        }
                    }
                    // An explicit link takes priority, and the return skips the show-page
                    // navigation below.
                    if (!TextUtils.isEmpty(showItem.getLink())) {
                        UrlScheme.toUrl(context, showItem.getLink());
                        BrowseRecords.browseRecords(content, showItem.getLink());
                        return;
                    }
                    UrlSchemeProxy.showView(context)
                            .id(showItem.getId())
                            .go();
                    // Records the show page under an app-scheme URL built from the item id,
                    // matching the screen that was just opened.
                    String url = UrlScheme.appcode + "://showView?id=" + showItem.getId();
                    BrowseRecords.browseRecords(content, url);
                }
            });
        }
    }

}
