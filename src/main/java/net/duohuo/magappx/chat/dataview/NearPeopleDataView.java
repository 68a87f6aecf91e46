/*
 * Shows one nearby user as a list row with the same parts and the same bindView rules as
 * NearByDataView, but built from the near_people_item layout. Opening the user's home page is
 * handled by an annotated method bound to the user layout, not by a listener set in the
 * constructor. That method first checks that an item is bound, so a click before any bindView does
 * nothing.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.NearByUserInfo;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class NearPeopleDataView extends DataView<NearByUserInfo> {

    @BindView(R.id.near_by_avatar)
    FrescoImageView nearByAvatar;
    @BindView(R.id.near_by_name_tv)
    TextView nearByNameTv;

    @BindView(R.id.head_tag)
    FrescoImageView headTag;

    @BindView(R.id.near_by_distance_time_tv)
    TextView nearByDistanceTimeTv;

    @BindView(R.id.near_by_sex_img)
    ImageView nearBySexImg;

    @BindView(R.id.near_by_year_tv)
    TextView nearByYearTv;

    @BindView(R.id.near_by_sign_tv)
    TextView nearBySignTv;

    @BindView(R.id.near_by_sex_year_layout)
    LinearLayout nearBySexYearLayout;

    @BindView(R.id.near_by_level)
    FrescoImageView nearByLevel;
    @BindView(R.id.medal)
    FrescoImageView medalV;

    public NearPeopleDataView(Context context) {
        super(context);
        View containerView = LayoutInflater.from(context).inflate(R.layout.near_people_item, null);
        setView(containerView);
    }

    @Override
    public void bindView(NearByUserInfo data) {
        nearByAvatar.loadView(data.getHead(),R.drawable.default_avatar,true);

        // Both visibility states are set, so a reused row never keeps a certification badge from
        // the previous user.
        if (TextUtils.isEmpty(data.getCertPicUrl())){
            headTag.setVisibility(View.GONE);
        }else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(), R.color.image_def);
        }

        nearByNameTv.setText(data.getName());
        nearByDistanceTimeTv.setText(data.getDistance_info());
        // Sex 1 gives the male icon and sex 2 the female icon. Any other value hides the icon and
        // falls back to the male background.
        if (data.getSex() == 1) {
            nearBySexImg.setVisibility(View.VISIBLE);
            nearBySexImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_male_new));
            nearBySexYearLayout.setBackgroundResource(R.drawable.shape_near_by_male);
        } else if (data.getSex() == 2) {
            nearBySexImg.setVisibility(View.VISIBLE);
            nearBySexImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_female_new));
            nearBySexYearLayout.setBackgroundResource(R.drawable.shape_near_by_female);
        } else {
            nearBySexYearLayout.setBackgroundResource(R.drawable.shape_near_by_male);
            nearBySexImg.setVisibility(View.GONE);
        }
        nearByYearTv.setText(data.getBirth_age());
        // The level icon is always loaded and never hidden, whatever the group icon URL holds.
        FrescoResizeUtil.loadPic(nearByLevel, data.getGroup_ico_src());
        // The medal is hidden for a null or empty URL and shown with the loaded picture otherwise.
        if (!TextUtils.isEmpty(data.getMedalPicUrl())){
            medalV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(medalV,data.getMedalPicUrl());
        }else{
            medalV.setVisibility(View.GONE);
        }
        nearBySignTv.setText(data.getSign());
    }
    @OnClick(R.id.near_by_user_layout)
    public void nearUserClick() {
        // getData can be null before any item is bound, and the check then skips navigation.
        if (getData() != null){
            UrlSchemeProxy.userHome(getContext()).userId(getData().getUser_id()).go();
        }

    }
}
