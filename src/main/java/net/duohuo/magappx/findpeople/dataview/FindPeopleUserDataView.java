/*
 * Binds a FindPeopleUser to a list row with avatar, pendant, certification badge, name,
 * description, signature, last-login time and distance. When is_rule_view is -1, the row is
 * masked: the avatar is blurred, the name box is replaced by the blurring_name view, badge and
 * pendant are hidden, and tapping does nothing. Any other value shows the row normally and lets a
 * tap open the user's home page.
 */
package net.duohuo.magappx.findpeople.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.findpeople.model.FindPeopleUser;

public class FindPeopleUserDataView extends DataView<FindPeopleUser> {
    @BindView(R.id.head)
    FrescoImageView avatar;
    @BindView(R.id.head_pendant)
    FrescoImageView headPendant;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.infor)
    TextView inforV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.distance)
    TextView distanceV;
    @BindView(R.id.time)
    TextView timeV;
    @BindView(R.id.blurring_name)
    View blurringV;
    @BindView(R.id.name_box)
    View nameBoxV;
    UserNameDataView userNameDataView;


    public FindPeopleUserDataView(Context context) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dataview_findpeople_user, null);
        setView(rootView);
        userNameDataView = new UserNameDataView(context, rootView);
    }

    @Override
    public void bindView(FindPeopleUser findPeopleUser) {
        // The badge is hidden when there is no certification URL or when the row is masked.
        if (TextUtils.isEmpty(getData().getCertPicUrl()) || findPeopleUser.is_rule_view == -1) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(getData().getCertPicUrl(), R.color.image_def);
        }

        userNameDataView.setData(findPeopleUser);
        desV.setText(findPeopleUser.mf_desc);
        // Description and signature views are hidden when their text is empty.
        desV.setVisibility(TextUtils.isEmpty(findPeopleUser.mf_desc) ? View.GONE : View.VISIBLE);
        inforV.setText(findPeopleUser.sign);
        inforV.setVisibility(TextUtils.isEmpty(findPeopleUser.sign) ? View.GONE : View.VISIBLE);
        timeV.setText(findPeopleUser.last_login_time_str);

        distanceV.setText(findPeopleUser.distance);
        // The pendant is loaded every time; the branch below then decides whether it is visible.
        FrescoUtils.loadGifOnce(headPendant, findPeopleUser.getHeadPendantUrl());
        if (findPeopleUser.is_rule_view != -1) {
            // The blur is cleared explicitly because a reused row may still carry it from an
            // earlier masked bind.
            avatar.setPostProcessor(null);
            blurringV.setVisibility(View.GONE);
            nameBoxV.setVisibility(View.VISIBLE);
            headPendant.setVisibility(TextUtils.isEmpty(findPeopleUser.getHeadPendantUrl()) ? View.GONE : View.VISIBLE);
        } else {
            // Fresco box blur with 1 iteration and radius 30.
            avatar.setPostProcessor(new IterativeBoxBlurPostProcessor(1, 30));
            blurringV.setVisibility(View.VISIBLE);
            nameBoxV.setVisibility(View.GONE);
            headPendant.setVisibility(View.GONE);
        }
        // The avatar loads last, after this bind has chosen its post processor.
        avatar.loadView(getData().getHead(), R.drawable.default_avatar, true);
    }

    @OnClick(R.id.layout)
    public void toUserHome(View view) {
        // Masked rows ignore taps.
        if (getData().is_rule_view == -1) {
            return;
        }
        UrlSchemeProxy.userHome(getContext())
                .userId(getData().user_id)
                .go();
    }
}
