/*
 * Renders one InfoItem as a list row. The constructor inflates the row layout and wraps its
 * picture area in a BCInfoPicDataView. bindView shows or hides the picture strip, label image,
 * title, publish time and source according to whether each value is present. A tap on the row
 * opens the item's link through UrlScheme, and a null item hides the whole row.
 */
package net.duohuo.magappx.info.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.BCInfoPicDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.info.model.InfoItem;

public class BCInfoDataView extends DataView<InfoItem> {

    @BindView(R.id.box)
    LinearLayout boxV;

    @BindView(R.id.bancheng_pic_box)
    View picBoxV;

    @BindView(R.id.tag)
    FrescoImageView tagV;

    @BindView(butterknife.R.id.title)
    TextView titleV;

    @BindView(R.id.from)
    TextView fromV;

    @BindView(R.id.click)
    TextView clickV;

    /**
     * Created once in the constructor around the picture container of the inflated row, then
     * reused for every item bound afterwards.
     */
    BCInfoPicDataView picBoxDataView;
    public BCInfoDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.bancheng_info_list_item, null);
        setView(view);
        picBoxDataView = new BCInfoPicDataView(context, view.findViewById(R.id.bancheng_pic_box));
    }

    @Override
    public void bindView(InfoItem item) {
        // A null item collapses the row with GONE, and a gone view takes no taps, so infoItemClick
        // cannot run against missing data.
        if (item == null) {
            boxV.setVisibility(View.GONE);
            return;
        }
        boxV.setVisibility(View.VISIBLE);
        
        List<Pic> picList = item.getPicList();
        // A null or empty list counts as no pictures; the strip is then hidden and setData is not
        // called, so the picture view keeps whatever it held before.
        boolean hasPic = picList != null && picList.size() > 0;
        picBoxV.setVisibility(hasPic ? View.VISIBLE : View.GONE);
        if (hasPic) {
            picBoxDataView.setPicType(item.getPicType());
            picBoxDataView.setData(picList);
        }
        boolean hasTag = dealString(item.getLabel());
        tagV.setVisibility(hasTag ? View.VISIBLE : View.GONE);
        if (hasTag) {
            // The label is an image address, passed through API.fixUrl before it is loaded.
            FrescoResizeUtil.loadPic(tagV, API.fixUrl(item.getLabel()));
        }
        boolean hasTitle = dealString(item.getTitle());
        titleV.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        if (hasTitle) {
            titleV.setText(item.getTitle());
        }
        // Publish time and source are hidden when empty, like the other optional parts.
        boolean hasTime = dealString(item.getPublishTime());
        // The publish time goes into the view bound to the click id.
        clickV.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        if (hasTime) {
            clickV.setText(item.getPublishTime());
        }
        boolean hasFrom = dealString(item.getFrom());
        fromV.setVisibility(hasFrom ? View.VISIBLE : View.GONE);
        if (hasFrom) {
            fromV.setText(item.getFrom());
        }

    }
    /**
     * True only for a non-null, non-empty string; text made only of spaces still counts as
     * present.
     */
    public boolean dealString(String str) {
        return !TextUtils.isEmpty(str);
    }

    @OnClick(R.id.box)
    public void infoItemClick(View v) {
        // Opens the link of the item stored by the last bind.
        UrlScheme.toUrl(context, getData().getLink());
    }
}
