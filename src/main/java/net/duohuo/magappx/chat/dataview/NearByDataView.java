/*
 * Shows one nearby user as a list row: avatar, optional certification badge, name, distance text,
 * a sex icon over a matching background behind the age, a level icon, an optional medal and a
 * signature. The constructor inflates the layout, sets it, and attaches a listener to the user
 * layout that opens that user's home page. bindView repaints every part on each call and sets
 * visibility in both directions, because the row may be reused for another user.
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

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.NearByUserInfo;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class NearByDataView extends DataView<NearByUserInfo> {

    @BindView(R.id.near_by_avatar)
    FrescoImageView nearByAvatar;

    @BindView(R.id.head_tag)
    FrescoImageView headTag;

    @BindView(R.id.near_by_name_tv)
    TextView nearByNameTv;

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
    @BindView(R.id.near_by_user_layout)
    LinearLayout nearByUserLayout;
    @BindView(R.id.near_by_level)
    FrescoImageView nearByLevel;
    @BindView(R.id.medal)
    FrescoImageView medalV;

    public NearByDataView(final Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_near_by,null);
        setView(view);
        // This relies on setView having already filled the annotated fields; otherwise
        // nearByUserLayout would still be null here.
        nearByUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is read when the click happens, so a reused row opens the profile of
                // the item it currently shows.
                UrlSchemeProxy.userHome(context).userId(getData().getUser_id()).go();
            }
        });
    }

    @Override
    public void bindView(NearByUserInfo data) {
        nearByAvatar.loadView(data.getHead(),R.drawable.default_avatar,true);

        if (TextUtils.isEmpty(data.getCertPicUrl())){
            headTag.setVisibility(View.GONE);
        }else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(), R.color.image_def);
        }

        nearByNameTv.setText(data.getName());
        nearByDistanceTimeTv.setText(data.getDistance_info());
        // Sex 1 shows the male icon and sex 2 the female icon. Any other value hides the icon but
        // still uses the male background, so the age pill is never left with an old user's colour.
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
        // The level icon is loaded with no emptiness check and its visibility is never changed,
        // unlike the badge and medal.
        FrescoResizeUtil.loadPic(nearByLevel, data.getGroup_ico_src());
        // The medal appears only for a non-empty URL, and is hidden otherwise so that a reused row
        // does not keep the previous user's medal.
        if (!TextUtils.isEmpty(data.getMedalPicUrl())){
            medalV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(medalV,data.getMedalPicUrl());
        }else{
            medalV.setVisibility(View.GONE);
        }
        nearBySignTv.setText(data.getSign());
    }
}
