/*
 * Shows a combined picture block of three or four images in one of three arrangements, chosen by
 * the item's style. bindView accepts any object and hides the block unless it is a CombPicItem
 * with items. It then loads pictures into the views the style uses, calls uploadUmengEvent(true)
 * on the items it shows, and stores each item as its view's tag. resetVisible switches the two
 * optional rows, and picClick reads a tag back, reports the tap with uploadUmengEvent(false) and
 * opens the item's link, so the view tags are the only link between binding and clicks.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.CombPicItem;

public class CombPicDataView extends DataView<Object> {

    @BindView(R.id.rl_first_pic)
    FrescoImageView rlFirstPic;
    @BindView(R.id.firstPic)
    FrescoImageView firstPicV;
    @BindView(R.id.secondPic)
    FrescoImageView secondPicV;
    @BindView(R.id.rl_second_pic)
    FrescoImageView rlSecondPic;
    @BindView(R.id.thirdPic)
    FrescoImageView thirdPicV;
    @BindView(R.id.fourthPic)
    FrescoImageView forthPicV;
    @BindView(R.id.rl_first)
    RelativeLayout rlFirstV;
    @BindView(R.id.rl_second)
    RelativeLayout rlSeondV;
    @BindView(R.id.comb_pic_box)
    ViewGroup combPicBoxV;
    @BindView(R.id.comb_pic_item)
    View combPicItemV;


    public CombPicDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.comb_pic_layout, null));
        ViewGroup item = (ViewGroup) getRootView();
        topBlankDataView = new TopBlankDataView(context, item.findViewById(R.id.top_blank));
        ViewGroup.LayoutParams layoutParams = combPicBoxV.getLayoutParams();
        // Block height scales with screen width. On a 1080 px wide display it is 1080 × 0.38607594
        // ≈ 416.96, which the int cast truncates to 416 px.
        layoutParams.height = (int) (IUtil.getDisplayWidth() * (0.38607594f));
        combPicBoxV.setLayoutParams(layoutParams);
    }

    TopBlankDataView topBlankDataView;

    @Override
    public void bindView(Object item) {
        CombPicItem combPicItem = null;
        // Anything that is not a CombPicItem, null included, hides the whole block.
        if (item != null && item instanceof CombPicItem) {
            combPicItem = (CombPicItem) item;
        }
        boolean leacy = combPicItem == null;
        combPicItemV.setVisibility(leacy ? View.GONE : View.VISIBLE);
        if (leacy) return;
        List<CombPicItem.ItemsBean> items = combPicItem.getItems();
        // A CombPicItem whose item list is null or empty is hidden the same way.
        leacy = items == null || items.size() == 0;
        combPicItemV.setVisibility(leacy ? View.GONE : View.VISIBLE);
        if (leacy) return;
        // Styles other than 1, 2 or 3 load nothing and leave the previous pictures and tags in
        // place.
        int style = combPicItem.getStyle();
        topBlankDataView.setData(combPicItem.getTopBlank());
        // Style 1 hides both optional rows and shows four pictures. Item 1 goes to thirdPic and
        // item 2 to secondPic, so the list order differs from the view order.
        if (1 == style) {
            items.get(0).uploadUmengEvent(true);
            items.get(1).uploadUmengEvent(true);
            items.get(2).uploadUmengEvent(true);
            items.get(3).uploadUmengEvent(true);
            firstPicV.loadView(items.get(0).getPic(), R.color.image_def);
            secondPicV.loadView(items.get(2).getPic(), R.color.image_def);
            thirdPicV.loadView(items.get(1).getPic(), R.color.image_def);
            forthPicV.loadView(items.get(3).getPic(), R.color.image_def);
            resetVisible(false, false);
            firstPicV.setTag(items.get(0));
            secondPicV.setTag(items.get(2));
            thirdPicV.setTag(items.get(1));
            forthPicV.setTag(items.get(3));
        } else if (2 == style) {
            resetVisible(false, true);
            items.get(0).uploadUmengEvent(true);
            items.get(1).uploadUmengEvent(true);
            firstPicV.loadView(items.get(0).getPic(), R.color.image_def);
            secondPicV.loadView(items.get(1).getPic(), R.color.image_def);
            rlSecondPic.loadView(items.get(2).getPic(), R.color.image_def);
            firstPicV.setTag(items.get(0));
            secondPicV.setTag(items.get(1));
            rlSecondPic.setTag(items.get(2));

        } else if (3 == style) {
            resetVisible(true, false);
            items.get(0).uploadUmengEvent(true);
            items.get(1).uploadUmengEvent(true);
            items.get(2).uploadUmengEvent(true);
            rlFirstPic.loadView(items.get(0).getPic(), R.color.image_def);
            thirdPicV.loadView(items.get(1).getPic(), R.color.image_def);
            forthPicV.loadView(items.get(2).getPic(), R.color.image_def);
            rlFirstPic.setTag(items.get(0));
            thirdPicV.setTag(items.get(1));
            forthPicV.setTag(items.get(2));
        }
    }

    /**
     * 切换 rl_first / rl_second 区域的显示
     */
    public void resetVisible(boolean firstHighlight, boolean mixHighlight) {
        // Each flag controls only its own row; style 1 passes false twice and shows neither.
        rlFirstV.setVisibility(firstHighlight ? View.VISIBLE : View.GONE);
        rlSeondV.setVisibility(mixHighlight ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.firstPic, R.id.secondPic, R.id.thirdPic, R.id.fourthPic, R.id.rl_first_pic, R.id.rl_second_pic})
    public void picClick(View view) {
        // The tag is the ItemsBean stored on this view during bindView.
        CombPicItem.ItemsBean tag = (CombPicItem.ItemsBean) view.getTag();
        tag.uploadUmengEvent(false);
        UrlScheme.toUrl(context, tag.getLink());
    }


}
