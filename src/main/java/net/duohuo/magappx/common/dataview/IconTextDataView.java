/*
 * Shows a card with a left and a right slot, each holding an icon, a title and a description, plus
 * a top blank and a title bar. bindView fills at most the first two list entries and skips null
 * entries. The left and right click handlers read the bound data through getData(), report a click
 * event and open the matching entry's link. In the icons, contents and dess arrays, index 0 is the
 * left slot and index 1 the right, matching list positions.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.IconTextItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;

public class IconTextDataView extends DataView<IconTextItem> {
    @BindView(R.id.box)
    View boxV;
    @BindViews({R.id.icon_left,R.id.icon_right})
    FrescoImageView[] icons;
    /**
     * Icon side length in pixels, from 36dp, used for both the width and the height of each icon.
     */
    int width;
    @BindViews({R.id.content_left,R.id.content_right})
    TextView[] contents;

    @BindViews({R.id.des_left,R.id.des_right})
    TextView[] dess;

    int radius;
    private TopBlankDataView topBlankDataView;
    TitleMoreDataView titleMoreDataView;

    public IconTextDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.icon_text_item, null));
        getRootView().setVisibility(View.VISIBLE);
        width = IUtil.dip2px(context,36);
        radius = IUtil.dip2px(context,5);
        topBlankDataView = new TopBlankDataView(context,getRootView().findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context,getRootView().findViewById(R.id.title_more_box));
    }
    @Override
    public void bindView(IconTextItem item) {
        // Visibility first follows isShow, then isEmpty can still force GONE; a present but empty
        // list keeps the isShow result.
        boxV.setVisibility(item.isShow()? View.VISIBLE: View.GONE);
        if(isEmpty(item)){
            boxV.setVisibility(View.GONE);
            return;
        }

        topBlankDataView.setData(item.getTop_blank());
        // The title bar is always built with shadow off here.
        titleMoreDataView.setData(new TitleMoreItem(item.getTitle(),item.getMore_link(),item.isMore_show(),
                item.isTitle_show(),false));

        // Capped at two because there are only two slots: a list of 5 fills slots 0 and 1, while a
        // list of 1 writes only slot 0 and leaves slot 1's views untouched.
        int size = item.getItems().size() > 2 ? 2 : item.getItems().size();
        for (int i = 0; i < size; i++) {
            IconTextItem.ItemsBean itemsBean = item.getItems().get(i);
            if(itemsBean == null){
                continue;
            }
            // Called with true for each entry that is filled in; the click handlers call it with
            // false.
            itemsBean.uploadUmengEvent(true);
            icons[i].setWidthAndHeight(width,width);
            icons[i].loadView(itemsBean.getPic(), R.color.image_def);
            contents[i].setText(itemsBean.getTitle());
            dess[i].setText(itemsBean.getDes());
        }
    }

    /**
     * Only null data or a null list counts as empty; an empty list does not.
     */
    public boolean isEmpty(IconTextItem item) {
        if (item == null || item.getItems() == null) {
            return true;
        }
        return false;
    }

    @OnClick(R.id.left_box)
    public void leftBoxClick(View view) {
        // isEmpty does not check the list size, so the size is checked here before get(0) or
        // get(1).
        if(isEmpty(getData()) || getData().getItems().size() < 1){
            return;
        }
        // A null entry gives a null link, which is still passed to UrlScheme.toUrl.
        String link = getData().getItems().get(0)==null?null:getData().getItems().get(0).getLink();
        if (getData().getItems().get(0) != null) {
            getData().getItems().get(0).uploadUmengEvent(false);
        }
        UrlScheme.toUrl(context,link);
    }
    @OnClick(R.id.right_box)
    public void rightBoxClick(View view) {
        // The right slot needs at least two entries before get(1) is called.
        if(isEmpty(getData()) || getData().getItems().size() < 2){
            return;
        }
        String link = getData().getItems().get(1)==null?null:getData().getItems().get(1).getLink();
        if (getData().getItems().get(1) != null) {
            getData().getItems().get(1).uploadUmengEvent(false);
        }
        UrlScheme.toUrl(context,link);
    }


}
