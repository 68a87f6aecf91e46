/*
 * Renders a picture navigation section: an optional title bar, shown either as text with a "more"
 * link or as a title picture, above a row of pictures that each open their own link. The
 * constructor sizes the title picture once from the screen width. bindView sets the title style
 * and hides the whole view when there are no items. Otherwise it rebuilds the row, sizing each
 * picture either for a row that scrolls sideways or so that all pictures share the screen width.
 * The more text, more icon and title picture all open the model's more link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.NewPicNavigatorModel;
import net.duohuo.magappx.common.util.PicSetUitl;

public class NewPicNavigatiorDataView extends DataView<NewPicNavigatorModel> {

    @BindView(R.id.pictitle)
    FrescoImageView pictitle;

    @BindView(R.id.titlelayout)
    View titlelayout;

    @BindView(R.id.title_text_box)
    View title_text_box;

    @BindView(R.id.title)
    TextView titleV;

    @BindView(R.id.more_text)
    TextView moreTextV;

    @BindView(R.id.more_icon)
    ImageView more_icon;

    @BindView(R.id.container)
    LinearLayout containerV;

    public NewPicNavigatiorDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_new_pic_navigatior, null));
        // The title picture keeps a 355:50 ratio over the screen width minus 20dp; at density 1 on
        // a 375 px screen that is 355*50/355 = 50 px high.
        pictitle.getLayoutParams().height = (int) ((IUtil.getDisplayWidth() - IUtil.dip2px(context, 20)) * 50 / 355.0);
    }

    @Override
    public void bindView(final NewPicNavigatorModel model) {
        titlelayout.setVisibility(model.isTitle_show() ? View.VISIBLE : View.GONE);
        moreTextV.setVisibility(model.isMore_show() ? View.VISIBLE : View.GONE);
        more_icon.setVisibility(model.isMore_show() ? View.VISIBLE : View.GONE);

        moreTextV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UrlScheme.toUrl(getContext(), model.getMore_link());
            }
        });

        more_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UrlScheme.toUrl(getContext(), model.getMore_link());
            }
        });

        pictitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UrlScheme.toUrl(getContext(), model.getMore_link());
            }
        });

        // Title type "1" selects the text title, and title color "1" picks grey text with a grey
        // icon, while any other color gives white; any other type shows the title picture instead.
        if ("1".equals(model.getTitle_type())) {
            titleV.setText(model.getTitle());
            titleV.setTextColor(ContextCompat.getColor(getContext(), "1".equals(model.getTitle_color()) ? R.color.grey_dark : R.color.white));
            moreTextV.setTextColor(ContextCompat.getColor(getContext(), "1".equals(model.getTitle_color()) ? R.color.grey_light : R.color.white));
            more_icon.setImageResource("1".equals(model.getTitle_color()) ? R.drawable.pic_navi_grey_more_icon : R.drawable.pic_navi_white_more_icon);
            title_text_box.setVisibility(View.VISIBLE);
            pictitle.setVisibility(View.GONE);
        } else {
            pictitle.loadView(model.getTitle_pic(), R.color.image_def);
            title_text_box.setVisibility(View.GONE);
            pictitle.setVisibility(View.VISIBLE);
        }

        int margin_right = IUtil.dip2px(getContext(), 10);

        // With no items the whole root is hidden; otherwise it is shown again.
        if (model.getItems() == null || model.getItems().size() == 0) {
            this.getRootView().setVisibility(View.GONE);
            return;
        }
        this.getRootView().setVisibility(View.VISIBLE);

        int width;
        if (model.isPic_scroll()) {
            // In scroll mode, single_pic_num pictures fill the screen after a 10dp edge plus one
            // padding per picture; at density 1 with a width of 360, three pictures and a padding
            // of 5, that gives (360 - 25) / 3 = 111 px.
            width = (int) ((IUtil.getDisplayWidth() - IUtil.dip2px(getContext(), (float) (10 + Math.floor(model.getSingle_pic_num()) * model.getAround_padding()))) / model.getSingle_pic_num());
        } else {
            // Without scrolling, all items share the width after 20dp of edges and one padding
            // between each pair; four items with a padding of 5 and a width of 360 at density 1
            // give (360 - 35) / 4 = 81 px.
            width = (IUtil.getDisplayWidth() - IUtil.dip2px(getContext(), 20 + (model.getItems().size() - 1) * model.getAround_padding())) / model.getItems().size();
            margin_right = IUtil.dip2px(getContext(), 10);//最后一张 靠右展示10dp
        }

        // 重新绑定时清除旧的图片项
        containerV.removeAllViews();
        for (int index = 0; index < model.getItems().size(); index++) {
            final NewPicNavigatorModel.ItemsBean itemsBean = model.getItems().get(index);
            //外层
            LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dataview_new_pic_navigatior_item, null);
            containerV.addView(layout);

            FrescoImageView view = layout.findViewById(R.id.pic);
            LinearLayout.LayoutParams linearParam = (LinearLayout.LayoutParams) view.getLayoutParams();
            linearParam.width = width;
            // Height divides the width by pic_ratio, so 81 px at ratio 1.5 becomes 54 px.
            linearParam.height = (int) (width / model.getPic_ratio());
            if (model.isPic_scroll()) {  //如果可以左右滑动 直接设置中间间隔
                linearParam.setMargins(0, 0, IUtil.dip2px(context, model.getAround_padding()), 0);
            } else {
                // The last picture gets margin_right instead of the gap used between pictures.
                linearParam.setMargins(0, 0, index == model.getItems().size() - 1 ? margin_right : IUtil.dip2px(context, model.getAround_padding()), 0);
            }

            // Rounded corners are applied only when the model asks for them.
            if (model.isCorner()) {
                PicSetUitl.assemblyPicWithRadius(view);
            }

            view.loadView(itemsBean.getPic(), R.color.image_def);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // itemsBean is a new final local on each pass, so each picture opens its own
                    // item's link.
                    UrlScheme.toUrl(getContext(), itemsBean.getLink());
                }
            });
        }
    }
}
