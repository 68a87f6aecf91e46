/*
 * Renders a navigation block of up to four tappable cards, each with a title, description and
 * picture, under a header whose top spacer, title bar and bottom spacer are handled by three
 * helper data views. The constructor inflates the layout, wires the helpers and works out the
 * usable width once. bindView fills the header, hides all four cards, then shows, sizes and fills
 * only as many cards as there are items. Tapping a card opens that item's link through UrlScheme.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindViews;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.MixNavigationItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;

public class MixNavigationDataView extends DataView<MixNavigationItem> {
    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private BottomBlankDataView bottomBlankDataView;

    @BindViews({R.id.item_one, R.id.item_two, R.id.item_three, R.id.item_four})
    ViewGroup[] itemViews;

    @BindViews({R.id.title_one, R.id.title_two, R.id.title_three, R.id.title_four})
    TextView[] titleVs;

    @BindViews({R.id.des_one, R.id.des_two, R.id.des_three, R.id.des_four})
    TextView[] desVs;

    @BindViews({R.id.pic_one, R.id.pic_two, R.id.pic_three, R.id.pic_four})
    FrescoImageView[] picVs;
    
    /**
     * Screen width minus 10dp, computed once in the constructor and split among the visible cards
     * in bindView.
     */
    int width;

    public MixNavigationDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.mix_navigation_data_view, null);
        setView(view);
        topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, view.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context, view.findViewById(R.id.bottom_blank));
        width = IUtil.getDisplayWidth() - IUtil.dip2px(context, 10);
    }

    @Override
    public void bindView(MixNavigationItem item) {
        topBlankDataView.setData(item.getTop_blank());
        // The bottom spacer is set only when the hosting adapter reports a wrap layout id of 0.
        if (getAdapter() != null && getAdapter().getWrapLayoutId() == 0) {
            bottomBlankDataView.setData("2");
        }
        titleMoreDataView.setData(new TitleMoreItem(item.getTitle(),item.getMore_link(),item.isMore_show(),item.isTitle_show(),false));

        if (item.getItems() == null || item.getItems().isEmpty()) {
            return;
        }

        // Items past the fourth are ignored, since only four card views exist.
        int length = item.getItems().size() > 4 ? 4 : item.getItems().size();

        // Hiding all four cards first keeps a card left over from an earlier bind hidden when the
        // new item has fewer entries.
        for (int finalIndex1 = 0; finalIndex1 < 4; finalIndex1++) {
            itemViews[finalIndex1].setVisibility(View.GONE);
        }

        // Four items share the width in quarters, while one to three items each take a third, so a
        // short row does not stretch to fill the screen; with a width of 350 px, four items get 87
        // px each and fewer get 116 px.
        int itemWidth;
        if (length == 4) {
            itemWidth = width / 4;
        } else {
            itemWidth = width / 3;
        }

        for (int finalIndex = 0; finalIndex < length; finalIndex++) {
            itemViews[finalIndex].setVisibility(View.VISIBLE);
            itemViews[finalIndex].setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemViews[finalIndex].getLayoutParams();
            layoutParams.width = itemWidth;
            // Height keeps a 78:56 ratio for four-up cards and 106:56 otherwise, in integer math:
            // 87*56/78 = 62 and 116*56/106 = 61.
            if (length == 4) {
                layoutParams.height = itemWidth * 56 / 78;
                titleVs[finalIndex].setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            } else {
                layoutParams.height = itemWidth * 56 / 106;
                titleVs[finalIndex].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
            itemViews[finalIndex].setLayoutParams(layoutParams);
            titleVs[finalIndex].setText(item.getItems().get(finalIndex).getTitle());
            desVs[finalIndex].setText(item.getItems().get(finalIndex).getDes());
            picVs[finalIndex].loadView(item.getItems().get(finalIndex).getPic(), R.color.image_def);
            // Copied into a local because the loop counter changes and cannot be captured by the
            // listener.
            int clickIndex = finalIndex;
            itemViews[finalIndex].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link is read from the item's list at the moment the card is tapped.
                    UrlScheme.toUrl(getContext(), item.getItems().get(clickIndex).getLink());
                }
            });
        }
    }
}
