/*
 * Shows a paywall overlay for paid content. bindView reads a PurchaseItem to decide whether the
 * overlay box is shown, which prompt text it carries, and which of the play, trial, VIP and
 * purchase buttons are visible. Click handlers are attached through Butter Knife. Play and trial
 * hide the overlay and report their button id to the optional OnPurchaseClickListener. Purchase
 * first requires login and a confirmation dialog, then requests the order link and reports only on
 * success. The VIP button reports and then opens the join link. Both link handlers read from
 * getData(), so an item must have been set before they are clicked.
 */
package net.duohuo.magappx.common.dataview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.PurchaseItem;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.video.fragment.OnPurchaseClickListener;

public class PurchaseDataView  extends DataView<PurchaseItem> {

    @BindView(R.id.vip_box)
    View vipBoxV;
    @BindView(R.id.vip_toast_text)
    TextView vipToastTextV;
    @BindView(R.id.vip_play)
    TextView vipPlayV;
    @BindView(R.id.try_see)
    TextView trySeeV;
    @BindView(R.id.vip_opening)
    TextView vipOpeningV;
    @BindView(R.id.purchase)
    TextView purchaseV;



    public PurchaseDataView(Context context, View view) {
        super(context, view);
    }

    @Override
    public void bindView(PurchaseItem data) {
        // Null or free items take the else branch below and hide the whole box, so none of the
        // text or button logic runs for them.
        if (data != null && !data.isFree()) {
            vipBoxV.setVisibility(View.VISIBLE);

            //如果存在免费试看
            if (data.getIsOpenTrySee()) {
                //试看结束状态
                if (data.isHasTry()) {
                    if (data.isOpenJoin() && data.isNeedOrder()) {
                        vipToastTextV.setText("试看结束，本片需购买或开通VIP免费看");
                    } else if (data.isOpenJoin()) {
                        vipToastTextV.setText("试看结束，VIP会员可免费观看");
                    } else if (data.isNeedOrder()) {
                        vipToastTextV.setText("试看结束，本片需购买观看");
                    }

                } else {
                    //尚未试看
                    if (data.isOpenJoin() && data.isNeedOrder()) {
                        vipToastTextV.setText("购买此图集或开通VIP会员可免费观看，点击试看");
                    } else if (data.isOpenJoin()) {
                        vipToastTextV.setText("VIP会员可免费观看，点击试看");
                    } else if (data.isNeedOrder()) {
                        vipToastTextV.setText("本片需购买观看，点击试看");
                    }
                }
            } else {
                //没有免费试看
                if (data.isOpenJoin() && data.isNeedOrder()) {
                    vipToastTextV.setText("此图集需购买或开通VIP会员可免费观看");
                } else if (data.isOpenJoin()) {
                    vipToastTextV.setText("VIP会员可免费观看");
                } else if (data.isNeedOrder()) {
                    vipToastTextV.setText("此图集为付费内容，请购买后查看");
                }
            }

            // Once the viewer can watch, the prompt chosen above is overwritten and only the play
            // button stays visible.
            if (data.isCanView()) {
                vipPlayV.setVisibility(View.VISIBLE);
                trySeeV.setVisibility(View.GONE);
                vipOpeningV.setVisibility(View.GONE);
                purchaseV.setVisibility(View.GONE);
                // An existing order takes precedence over VIP membership when picking the message.
                if (data.isHasOrder()) {
                    vipToastTextV.setText("已购买此付费图集，点击开始观看");
                }else {
                    if (data.isJoin()){
                        vipToastTextV.setText("已是VIP会员，可免费观看此图集");
                    }else {
                        vipToastTextV.setText("已购买此付费图集，点击开始观看.");
                    }
                }
            } else {
                // When the viewer can't watch, each action button follows its own flag. For
                // example, needOrder true, openJoin false, trial enabled but already used gives:
                // purchase shown with getOrderStr(), VIP hidden, trial hidden.
                vipPlayV.setVisibility(View.GONE);

                if (data.isNeedOrder()){
                    purchaseV.setVisibility(View.VISIBLE);
                    purchaseV.setText(data.getOrderStr());
                }else {
                    purchaseV.setVisibility(View.GONE);
                }


                if (data.isOpenJoin()) {
                    vipOpeningV.setVisibility(View.VISIBLE);
                    vipOpeningV.setText(data.getJoinStr());
                } else {
                    vipOpeningV.setVisibility(View.GONE);
                }

                // The trial button appears only while a trial is enabled and not yet used.
                if (data.getIsOpenTrySee() && !data.isHasTry()) {
                    trySeeV.setVisibility(View.VISIBLE);
                } else {
                    trySeeV.setVisibility(View.GONE);
                }

            }
        } else {
            vipBoxV.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.purchase)
    public void purchaseClick(){

        // context is cast to Activity here, so this view must be built with an Activity context or
        // the click throws ClassCastException.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {

                Ioc.get(IDialog.class).showDialog(context, "提示", "确定购买?", new DialogCallBack() {
                    @Override
                    public void onClick(int index) {
                        // Only index -1 starts the order request; any other dialog result does
                        // nothing.
                        if (index == -1) {
                            Net net = Net.url(getData().getOrderLink());
                            net.showProgress(false);
                            net.get(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    // On failure nothing changes: the overlay stays visible and
                                    // the listener is not told.
                                    if (result.success()) {
                                        vipBoxV.setVisibility(View.GONE);
                                        if (onPurchaseClickListener!=null){
                                            onPurchaseClickListener.onPurchaseClick(R.id.purchase);
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * The listener is notified before navigating, and the overlay is left visible.
     */
    @OnClick(R.id.vip_opening)
    public void vipOpeningClcik(){
        if (onPurchaseClickListener!=null){
            onPurchaseClickListener.onPurchaseClick(R.id.vip_opening);
        }
        UrlScheme.toUrl(context,getData().getOrderJoinLink());
    }

    /**
     * An empty handler still makes the box clickable, so taps on it are consumed instead of
     * reaching views beneath it.
     */
    @OnClick(R.id.vip_box)
    public void vipBoxClick(){

    }

    /**
     * Hides the overlay locally; starting the trial itself is left to the listener.
     */
    @OnClick(R.id.try_see)
    public void trySeeClick(){
        vipBoxV.setVisibility(View.GONE);
        if (onPurchaseClickListener!=null){
            onPurchaseClickListener.onPurchaseClick(R.id.try_see);
        }
    }

    @OnClick(R.id.vip_play)
    public void vipPlayClick(){
        vipBoxV.setVisibility(View.GONE);
        if (onPurchaseClickListener!=null){
            onPurchaseClickListener.onPurchaseClick(R.id.vip_play);
        }
    }

    /**
     * Null until setOnPurchaseClickListener is called, which is why every handler checks it first.
     */
    private OnPurchaseClickListener onPurchaseClickListener;

    public void setOnPurchaseClickListener(OnPurchaseClickListener onPurchaseClickListener) {
        this.onPurchaseClickListener = onPurchaseClickListener;
    }
}
