/*
 * Renders a vertical list of recommended posts, each with a title that can hold tappable topic
 * links, a source line, an optional cover and an optional label image. The constructor computes
 * one cover width used by every row. Each bindView removes the rows added before, inflates a new
 * row for each item and sets its click to record the visit and navigate.
 * LinkMovementMethodOverride lets taps on links inside the title fire without blocking the row's
 * own click.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.LineRecommonderBean;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class LinearRecommendDataView extends DataView<LineRecommonderBean> {

    @BindView(R.id.more)
    View moreV;
    @BindView(R.id.title)
    TextView titleV;

    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;

    /**
     * Cover width in pixels: the display width minus 30dp, divided by 3. For example, on a 1080px
     * display at density 3, 30dp is 90px, giving (1080 - 90) / 3 = 330.
     */
    private final int width;

    public LinearRecommendDataView(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dataview_recommend_linear,null);
        setView(contentView);
        topBlankDataView = new TopBlankDataView(context,contentView.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context,contentView.findViewById(R.id.title_more_box));

        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context,30f)) / 3;
    }

    @Override
    public void bindView(LineRecommonderBean data){
        // The top-blank value is passed as a String by concatenating it onto an empty string.
        topBlankDataView.setData("" + data.getTop_blank());
        titleMoreDataView.setData(new TitleMoreItem(data.getTitle(), data.getMore_link(),
                data.isMore_show(), data.isTitle_show(), false));
        LinearLayout contentLayout = getRootView().findViewById(R.id.container);
        // keep the first two fixed children, drop previously added items
        for (int i = contentLayout.getChildCount() - 1; i >= 2; i--) {
            contentLayout.removeView(contentLayout.getChildAt(i));
        }
        // A new row view is inflated for every item on every bind, so getItems() must not be null.
        for (int i = 0; i < data.getItems().size(); i++) {
            LinearLayout itemView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_recommend_linear, null);
            contentLayout.addView(itemView);
            final LineRecommonderBean.ItemsBean item = data.getItems().get(i);
            // uploadUmengEvent is called with true for each item as it is bound, and with false
            // when that item is clicked.
            item.uploadUmengEvent(true);

            TextView contentV = itemView.findViewById(R.id.content);
            // Taps that land on a ClickableSpan are consumed here; all other touches fall through
            // to the row's click listener.
            contentV.setOnTouchListener(new LinkMovementMethodOverride());
            contentV.setText(TextFaceUtil.parseTopicLink(item.getTitle()));
            TextView desV = itemView.findViewById(R.id.des);
            desV.setText(item.getFrom());

            itemView.setTag(item.getLink());

            List<LineRecommonderBean.ItemsBean.PicsArrBean> pics_arr = item.getPics_arr();
            FrescoImageView pic = itemView.findViewById(R.id.pic);
            FrescoImageView leftPic = itemView.findViewById(R.id.pic_left);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pic.getLayoutParams();
            params.width = width;
            // The height is integer-divided before it is multiplied. A width of 330 gives 330 / 4
            // = 82, then 82 * 3 = 246.
            params.height = width / 4 * 3;
            pic.setLayoutParams(params);

            if (pics_arr != null && pics_arr.size() > 0) {
                // coverSet "1" puts the first picture in the left image slot; any other value uses
                // the right slot. Both slots get the same size, and the unused one is hidden.
                if ("1".equals(data.getCoverSet())) {
                    PicSetUitl.picWithRadius(leftPic);
                    leftPic.setWidthAndHeight(params.width, params.height);
                    leftPic.loadView(API.fixUrl(pics_arr.get(0).getUrl()), R.color.image_def);
                    pic.setVisibility(View.GONE);
                    leftPic.setVisibility(View.VISIBLE);
                } else {
                    PicSetUitl.picWithRadius(pic);
                    pic.setWidthAndHeight(params.width, params.height);
                    pic.loadView(API.fixUrl(pics_arr.get(0).getUrl()), R.color.image_def);
                    pic.setVisibility(View.VISIBLE);
                    leftPic.setVisibility(View.GONE);
                }
            } else {
                pic.setVisibility(View.GONE);
                leftPic.setVisibility(View.GONE);
            }
            // The label image loads only when the label is non-empty; rows are freshly inflated,
            // so nothing stale is left in the tag view.
            if(!TextUtils.isEmpty(item.getLabel())){
                FrescoResizeUtil.loadPic((FrescoImageView) itemView.findViewById(R.id.tag),API.fixUrl(item.getLabel()));
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On click, the browse record is written and the event sent before navigating
                    // to the link.
                    BrowseRecords.browseRecords(item.getTitle(),item.getLink());
                    item.uploadUmengEvent(false);
                    UrlScheme.toUrl(getContext(),item.getLink());

                }
            });
        }
    }

    /**
     * Maps a touch point to a character offset in the TextView's text. DOWN and UP over a
     * ClickableSpan are consumed, and the span's onClick runs only on UP. Any other action, or a
     * touch with no span under it, returns false so the parent handling still runs.
     */
    public static class LinkMovementMethodOverride implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView widget = (TextView) v;
            CharSequence text = widget.getText();
            if (text instanceof Spanned) {
                Spanned buffer = (Spanned)text;
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int)event.getX();
                    int y = (int)event.getY();
                    // Converts view coordinates to layout coordinates: subtract the padding, then
                    // add the scroll offset.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();
                    x += widget.getScrollX();
                    y += widget.getScrollY();
                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);
                    // A zero-width range at the offset returns the spans that cover that
                    // character; only the first one found is clicked.
                    ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
