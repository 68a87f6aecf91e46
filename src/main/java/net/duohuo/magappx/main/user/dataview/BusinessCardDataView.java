/*
 * Renders a merchant card from a MerchantUserBean. When the bean has a merchant user id, bindView
 * shows the card area and fills its images and texts. Tapping the card opens that merchant's user
 * home page only when the bean's open-home-page flag is 1.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.MerchantUserBean;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class BusinessCardDataView extends DataView<MerchantUserBean> {

    public BusinessCardDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.business_card_view, null));
    }

    @BindView(R.id.bussiness_layout)
    View bussinessLayoutV;


    @BindView(R.id.cardpic)
    FrescoImageView cardPicV;

    @BindView(R.id.merchant_group_icon)
    FrescoImageView merchantGroupIconV;

    @BindView(R.id.merchant_name)
    TextView merchantNameV;

    @BindView(R.id.merchant_des)
    TextView merchantDesV;

    @BindView(R.id.merchant_phone)
    TextView merchantPhoneV;

    @BindView(R.id.merchant_address)
    TextView merchantAddressV;

    @BindView(R.id.merchantHead)
    FrescoImageView merchantHeadV;

    @Override
    public void bindView(MerchantUserBean data) {
        // With an empty or null merchant user id nothing is changed, so the card keeps the
        // visibility and content it had before.
        if (!TextUtils.isEmpty(data.getMerchantUserId())) {
            bussinessLayoutV.setVisibility(View.VISIBLE);
            cardPicV.loadView(data.getCardPic(), R.color.image_def);
            merchantNameV.setText(data.getMerchantName());

            // The group icon goes through FrescoResizeUtil rather than loadView with a placeholder
            // like the other images.
            FrescoResizeUtil.loadPic(merchantGroupIconV, data.getGroupIcon());
            merchantDesV.setText(data.getDes());
            merchantPhoneV.setText(data.getPhone());
            merchantHeadV.loadView(data.getMerchantHead(), R.color.image_def);
            merchantAddressV.setText(data.getShopAddress());
        }
    }


    @OnClick(R.id.bussiness_layout)
    public void bussinessLayoutClick() {
        // With no bean bound there is no merchant to open.
        if (getData() == null)
            return;
        // Any value other than 1 makes the tap do nothing.
        if (getData().getOpenBusinessHomePage() == 1) {
            UrlSchemeProxy.userHome(context).userId(getData().getMerchantUserId()).go();
        }
    }


}
