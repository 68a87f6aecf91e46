/*
 * Shows one card-record entry. The constructor inflates the item layout and sizes its clickable
 * layout to a fixed aspect ratio. bindView fills the name, business name and round icon, and
 * switches the colors and the card picture by record type. A tap on the layout opens the record's
 * link.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.user.model.CardRecordItem;

public class CardRecordItemDataView extends DataView<CardRecordItem> {

    @BindColor(R.color.white)
    int white;

    @BindColor(R.color.grey_dark)
    int greyDark;

    @BindColor(R.color.grey_light)
    int greyLight;

    @BindView(R.id.cardpic)
    FrescoImageView cardPicV;

    @BindView(R.id.cardicon)
    FrescoImageView cardiconV;

    @BindView(R.id.shopname)
    TextView shopNameV;

    @BindView(R.id.carddes)
    TextView carddesV;

    public CardRecordItemDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_record_view, null);
        View layoutV = view.findViewById(R.id.layout);
        ViewGroup.LayoutParams lp = layoutV.getLayoutParams();
        // Width is the display width minus 30dp and height keeps a 600:186 ratio. For a width of
        // 1050px the height is 1050 / 600 * 186 = 325.5, truncated to 325.
        lp.width = IUtil.getDisplayWidth() - IUtil.dip2px(context, 30);
        lp.height = (int) ((float) lp.width / (float) 600 * (float) 186);
        layoutV.setLayoutParams(lp);
        setView(view);
    }

    @Override
    public void bindView(CardRecordItem item) {
        shopNameV.setText(item.name);
        carddesV.setText(item.businessName);
        cardiconV.asCircle();
        cardiconV.loadView(item.businessIconUrl, R.color.image_def);
        // Only type "2" counts as a card: it gets white text and a visible card picture. Every
        // other value gets the grey colors and hides the picture with GONE, so no picture load
        // happens.
        boolean isCard = "2".equals(item.type);
        carddesV.setTextColor(isCard ? white : greyDark);
        shopNameV.setTextColor(isCard ? white : greyLight);
        cardPicV.setVisibility(isCard ? View.VISIBLE : View.GONE);
        if (isCard) {
            cardPicV.loadView(item.cardPicUrl, R.color.image_def);
        }
    }

    @OnClick(R.id.layout)
    public void layoutClick() {
        // Nothing happens before data is bound or when the link is empty. Otherwise the link is
        // passed through API.fixUrl before navigation.
        if (getData() != null && !TextUtils.isEmpty(getData().link)) {
            UrlScheme.toUrl(context, API.fixUrl(getData().link));
        }
    }
}
