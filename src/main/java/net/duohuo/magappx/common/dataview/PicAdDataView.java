/*
 * Renders one picture-ad row from a PicAdItem. Without data or pictures, the whole row is hidden.
 * Otherwise it shows the optional titles and tag image, scales the first picture to the screen
 * width, and reports an impression event. Clicking the ad opens its link and reports a click
 * event. The ad-tag close callback clears the pictures and calls notifyChange, so the next bind
 * hides the row. setAdapter shows or hides a spacer depending on the type of the row that follows.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.PicAdItem;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.UmengEventUtil;
import net.duohuo.magappx.common.view.popup.AdTagClosePopupWindow;

public class PicAdDataView extends DataView<PicAdItem> {

    @BindView(R.id.tag)
    FrescoImageView tagV;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(butterknife.R.id.title)
    TextView titleV;
    @BindView(R.id.mainTitle)
    TextView mainTitleV;
    @BindView(R.id.pic_ad_layout)
    View picAdLayoutV;

    public PicAdDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.pic_ad_item, null));
    }

    @Override
    public void bindView(PicAdItem data) {

        boolean isTrue = data != null;
        boolean isPic = isTrue && data.getPicArr() != null && data.getPicArr().size() > 0;

        // The ad body is visible only when data exists and the picture list has at least one
        // entry.
        picAdLayoutV.setVisibility(isTrue && isPic == true?View.VISIBLE:View.GONE);
        if (!isTrue || !isPic) {
            // The root view is hidden as well, so an ad without pictures takes up no space in the
            // list.
            getRootView().setVisibility(View.GONE);
            return;
        }
        getRootView().setVisibility(View.VISIBLE);

        mainTitleV.setVisibility(TextUtils.isEmpty(data.getTitle()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(data.getTitle())) {
            mainTitleV.setText(data.getTitle());
        }

        titleV.setVisibility(TextUtils.isEmpty(data.getShowTitle()) ? View.GONE : View.VISIBLE);
        titleV.setText(data.getShowTitle());
        FrescoResizeUtil.loadPic(tagV, API.fixUrl(data.getTag()));
        tagV.setVisibility(!TextUtils.isEmpty(data.getTag()) ? View.VISIBLE : View.GONE);
        List<PicAdItem.PicArrBean> picAdArr = data.getPicArr();
        ViewGroup.LayoutParams params = picV.getLayoutParams();
        // The picture spans the screen width minus 20dp.
        params.width = IUtil.getDisplayWidth() - IUtil.dip2px(getContext(), 20);
        // Height keeps the first picture's aspect ratio, for example width 1060px with a 750x300
        // picture gives 1060*300/750 = 424px; multiplying before dividing avoids integer
        // truncation of the ratio.
        params.height = params.width * picAdArr.get(0).getHeight() / picAdArr.get(0).getWidth();
        picV.setLayoutParams(params);
        picV.setAnim(true);
        picV.loadView(picAdArr.get(0).getUrl(), R.color.image_def);
        // true marks this as an impression event, while the click handler passes false.
        UmengEventUtil.uploadEvent(true, getContext(), data.um_event);

        AdTagClosePopupWindow.setAdTag((ImageView) getRootView().findViewById(R.id.ad_tag)
                , data.showLabel, data.isCanclose, () -> {
                    // Clearing the picture list makes the rebind triggered by notifyChange take
                    // the hide path above.
                    getData().setPicArr(null);
                    notifyChange();
                });
    }

    @Override
    public void setAdapter(BeanAdapter adapter) {
        super.setAdapter(adapter);
        // The spacer view is optional in the layout, so its absence just skips the check.
        View blank = this.getRootView().findViewById(R.id.dataview_blank);
        if (adapter == null || blank == null) {
            return;
        }
        // Only runs when a next row exists; for the last row the spacer keeps whatever visibility
        // it had.
        if (getPosition() + 1 < adapter.getCount()) {
            try {
                TypeBean bean = (TypeBean) adapter.getTItem(getPosition() + 1);
                boolean display = false;
                // The spacer shows only when the next row has a non-empty type that is not one of
                // the four listed below; a next row of type info_item, or one with an empty type,
                // hides it.
                if (!TextUtils.isEmpty(bean.type)) {
                    display = true;
                    switch (bean.type) {
                        case "info_item":
                        case "info_vote":
                        case "gallery_info_item":
                        case "pic_ad":
                            display = false;
                            break;
                    }
                }
                if (display == true) {
                    blank.setVisibility(View.VISIBLE);
                } else {
                    blank.setVisibility(View.GONE);
                }
                return;
            } catch (Exception e) {
            }

        }

    }

    /**
     * 广告点击
     */
    @OnClick(R.id.pic_ad_layout)
    public void picAdLayoutV(View view) {
        // The click opens the ad's link through UrlScheme, then reports a click event.
        UrlScheme.toUrl(getContext(), getData().getLink());
        UmengEventUtil.uploadEvent(false, getContext(), getData().um_event);
    }
}
