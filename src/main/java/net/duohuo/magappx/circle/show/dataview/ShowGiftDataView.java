/*
 * Shows the gift panel of a post. bindView styles the panel and fills four fixed giver slots from
 * the bean's gift array. toMore opens the gift record link, and giveGift opens a gift picker after
 * login. Empty slots invite a new gift, while filled slots open the giver's home page.
 * getContext() must be an Activity, because giveGift casts it.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.ShowDetailActivity;
import net.duohuo.magappx.circle.show.model.ShowGiftBean;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.view.GiftPopWindow;
import net.duohuo.magappx.main.login.UserApi;

public class ShowGiftDataView extends DataView<ShowGiftBean> {

    @BindView(R.id.gift)
     View giftV;

    @BindView(R.id.give)
    TextView giveV;

    /**
     * heads and nameV are parallel four-element arrays indexed by the same slot, so their id lists
     * must keep the same length and order.
     */
    @BindViews({R.id.head1,R.id.head2,R.id.head3,R.id.head4})
    FrescoImageView[] heads;
    @BindViews({R.id.name1,R.id.name2,R.id.name3,R.id.name4})
    TextView[] nameV;

    @BindView(com.haodanku.sdk.R.id.layout)
    View layout;

    public ShowGiftDataView(Context context, View view) {
        super(context, view);
    }


    @Override
    public void bindView(ShowGiftBean data) {

        // The gift area is hidden when gifting is off; giveGift checks the flag as well, so taps
        // on empty slots do nothing in that case.
        giftV.setVisibility(data.is_open_gift? View.VISIBLE:View.GONE);

        // Corner radii are converted from dp so they scale with screen density.
        ShapeUtil.shapeRect(layout, IUtil.dip2px(getContext(),8),"#F9FAFC");
        ShapeUtil.shapeRect(giveV, IUtil.dip2px(getContext(),2),"#EE3C2F");


        // Every slot is rewritten on each bind. For example, with two gifts, slots 0 and 1 show
        // givers and slots 2 and 3 show the placeholder, so no slot keeps text or a listener from
        // earlier data.
        for (int i=0;i<4;i++){

            if (i<data.getGift().size()){

                // jo is captured by the listener below, so each avatar opens the home page of its
                // own giver.
                JSONObject jo = SafeJsonUtil.getJSONObjectFromArray(data.getGift(),i);

                heads[i].loadView(SafeJsonUtil.getString(jo,"from_user_head"),R.color.image_def);

                nameV[i].setText(SafeJsonUtil.getString(jo,"from_user_name"));

                heads[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlSchemeProxy.userHome(getContext()).userId(SafeJsonUtil.getString(jo,"from_user_id")).go();
                    }
                });

            }else {

                // A vacant slot gets an empty URL and a transparent placeholder, and tapping it
                // starts a new gift.
                heads[i].loadView("",R.color.transparent);

                nameV[i].setText("虚位以待");

                heads[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        giveGift();

                    }
                });

            }

        }

    }

    @OnClick(R.id.more)
    public void toMore(){
        // Opens the gift record link carried by the bean.
        UrlScheme.toUrl(getContext(),getData().getGift_record_link());
    }

    @OnClick(R.id.give)
    public void toGiveGfit(){
         giveGift();
    }

    public void giveGift(){

        // Returns early when gifting is closed for this item, which also covers taps on vacant
        // slots.
        if (!getData().isIs_open_gift()){
            return;
        }

        // The picker is created only inside the login callback, so it opens only for a logged-in
        // user.
        UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                GiftPopWindow giftPopWindow = new GiftPopWindow((Activity) getContext(),getData().getTo_user_id(),getData().getId(),3);
                giftPopWindow.show((Activity) getContext());
                // The listener is set after show. A successful gift refreshes the header only when
                // this view is hosted by ShowDetailActivity; other hosts get no refresh.
                giftPopWindow.setOnUserGivingGiftListener(new GiftPopWindow.OnUserGivingGiftListener() {
                    @Override
                    public void onUserGivingGiftListener(JSONObject jsonObject) {
                        if (getContext() instanceof ShowDetailActivity){
                            ((ShowDetailActivity) getContext()).initHead();
                        }
                    }

                    @Override
                    public void onGivingGiftListener(JSONObject jsonObject) {

                    }
                });
            }
        });
    }


}
