/*
 * Bottom-sheet popup that lets the user pick wallet, WeChat or Alipay for an order, asks the
 * server to create the payment, then runs the chosen provider. The constructor shows only the
 * methods PayInfo allows and picks a default. Tapping pay calls createOrder, whose result goes to
 * MagPayer for WeChat or Alipay, or to walletUse for the wallet, which flips the view to a receipt
 * page. For WeChat, a lifecycle observer on the host activity calls checkOrderPaySuccess on
 * resume. The host must be a FragmentActivity, and setPayCallBack must be called first for
 * outcomes to be reported and the popup to close.
 */
package net.duohuo.magappx.common.pay;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.IntentUtils;

import org.apache.commons.lang3.ArrayUtils;

public class PayPopWindow extends PopupWindow {
    @BindView(butterknife.R.id.title)
    TextView title;
    Activity mContext;
    PayInfo payInfo;
    /**
     * Selected method as an index into payBox.payTypes: 0 is wallet, 1 is WeChat and 2 is Alipay.
     * It stays at 1 when no method is enabled.
     */
    int payType = 1;

    boolean walletUse = false;
    MagPayer.PayCallBack payCallBack;
    /**
     * Wallet payment code returned by createOrder. walletUse sends it back, including on the retry
     * after phone verification.
     */
    private String code;

    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    PaySuccessBox paySuccessBox;

    /**
     * Holder for the receipt page, which is inflated only after a wallet payment succeeds.
     */
    static class PaySuccessBox {
        @BindView(R.id.pay_money)
        TextView payMoney;
        @BindView(R.id.type)
        TextView type;
        @BindView(butterknife.R.id.time)
        TextView time;
        @BindView(R.id.order_num)
        TextView orderNum;
        @BindView(R.id.des)
        TextView des;
        @BindView(R.id.pay_success)
        TextView paySuccess;

        PaySuccessBox(View view) {
            ButterKnife.bind(this, view);
        }

    }


    /**
     * Holder for the method-choice page. Its option rows also get click handlers through the
     * popup's own binding.
     */
    static class PayBox {

        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.mag_wallet)
        LinearLayout magWallet;
        @BindView(R.id.money_left)
        TextView moneyLeft;
        @BindView(R.id.mag_wallet_bottom)
        View magWalletBottom;
        @BindView(R.id.wxpay)
        LinearLayout wxpay;
        @BindView(R.id.wxpay_bottom)
        View wxpayBottom;
        @BindView(R.id.alipay)
        LinearLayout alipay;
        @BindView(R.id.to_pay)
        TextView toPay;
        @BindViews({R.id.mag_wallet, R.id.wxpay, R.id.alipay})
        LinearLayout[] payTypes;

        PayBox(View view) {
            ButterKnife.bind(this, view);
        }
    }

    PayBox payBox;
    @BindView(R.id.box)
    LinearLayout box;

    public PayPopWindow(final Activity mContext, final PayInfo payInfo) {
        // Field initializers run right after this super call, so observer is already set when it
        // is added. It is removed again in dismiss.
        super(LayoutInflater.from(mContext).inflate(R.layout.pay_pop_win, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        ((FragmentActivity) mContext).getLifecycle().addObserver(observer);
        this.mContext = mContext;
        this.payInfo = payInfo;
        // Binds title, box and viewFlipper on the popup itself, before PayBox binds the option
        // rows from the same content view.
        ButterKnife.bind(this, getContentView());
        payBox = new PayBox(getContentView());
        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext,
                R.anim.push_right_in));
        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext,
                R.anim.push_left_out));
        setFocusable(true);
        // 设置popWindow的背景
        setBackgroundDrawable(new BitmapDrawable());
        title.setText(payInfo.getTitle());
        payBox.money.setText("¥" + payInfo.getMoney());
        // The wallet row stays only for these two flag values. loadUserAsset then fills in the
        // balance and may select or dim the row.
        if (payInfo.getPayWay().getWallet() == -171 || payInfo.getPayWay().getWallet() == 1) {
            loadUserAsset();
        } else {
            hideMagPay();
        }
        if (payInfo.getPayWay().getAlipay() != 1) {
            hideAlipay();
        }
        if (payInfo.getPayWay().getWeixin() != 1) {
            hideWxpay();
        }

        // Later checks win, so the default goes to wallet, then WeChat, then Alipay. For example,
        // with Alipay and WeChat enabled and the wallet off, payType ends as 1.
        if (payInfo.getPayWay().getAlipay() == 1) {
            payType = 2;
        }
        if (payInfo.getPayWay().getWeixin() == 1) {
            payType = 1;
        }
        if (payInfo.getPayWay().getWallet() == 1) {
            payType = 0;
        }
        bindPayType();
    }

    /**
     * Wraps the caller's callback so the popup dismisses itself after success or failure. A wallet
     * success alone leaves it open on the receipt until the receipt button calls onSuccess.
     */
    public void setPayCallBack(final MagPayer.PayCallBack payCallBack) {
        this.payCallBack = new MagPayer.PayCallBack() {
            @Override
            public void onSuccess() {
                payCallBack.onSuccess();
                PayPopWindow.this.dismiss();
            }

            @Override
            public void onWalletSuccess() {
                payCallBack.onWalletSuccess();
            }

            @Override
            public void onFail(int code, String msg) {
                payCallBack.onFail(code, msg);
                PayPopWindow.this.dismiss();
            }
        };
    }

    public void createOrder() {
        Net net = Net.url("https://api.example/core/pay/pay/payOrder");
        net.param("orderNum", payInfo.getOrderNum());
        net.param("unionOrderNum", payInfo.getUnionOrderNum());
        // The server gets type 5 for the wallet, and the index itself for WeChat (1) or Alipay
        // (2). alipay_version is 2 only for Alipay.
        net.param("type", this.payType == 0 ? 5 : this.payType);
        net.param("alipay_version", this.payType == 2 ? 2 : 1);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On a failed result nothing is reported and the popup stays open.
                if (result.success()) {
                    if (payType == 1) {
                        // WeChat reads the order fields from the data object. Alipay and wallet
                        // read data as a string: the Alipay order string or the wallet payment
                        // code.
                        MagPayer.wxpay(mContext, result.getData(), payCallBack);
                    } else if (payType == 2) {
                        String data = result.json().getString("data");
                        MagPayer.alipay(mContext, data, payCallBack);
                    } else {
                        code = result.json().getString("data");
                        walletUse(false);
                    }
                }
            }
        });
    }

    /**
     * Pays from the wallet with the code from createOrder. withCode adds the phone code stored by
     * the payVerify event, for the attempt after verification.
     */
    public void walletUse(boolean withCode) {
        Net net = Net.url("https://api.example/core/pay/pay/walletPay");
        net.param("code", code);
        if (withCode) {
            net.param("phone_code", phoneCode);
        }
        net.param("type", payInfo.getType());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // This response code opens the phone verification screen. Its result returns as
                // the payVerify event registered in show, which calls this method again with the
                // phone code.
                if ("1011".equals(result.json().getString("code"))) {
                    UrlSchemeProxy.payVerify(mContext).goForResult(IntentUtils.code_magwallet_verify_phonecode);
                }

                if (result.success()) {
                    if (payCallBack != null) {
                        // The callback hears of the wallet success first. onSuccess, and with it
                        // dismissal, waits for the receipt button.
                        payCallBack.onWalletSuccess();
                    }
                    View paySuccessView = LayoutInflater.from(mContext).inflate(R.layout.pay_pop_success, null);
                    paySuccessView.findViewById(R.id.pay_success).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (payCallBack != null) {
                                payCallBack.onSuccess();
                            }
                        }
                    });
                    paySuccessBox = new PaySuccessBox(paySuccessView);
                    JSONObject data = result.getData();
                    paySuccessBox.payMoney.setText(data.getString("amount"));
                    paySuccessBox.type.setText(data.getString("type"));
                    paySuccessBox.orderNum.setText(data.getString("code"));
                    paySuccessBox.des.setText(data.getString("remark"));
                    paySuccessBox.time.setText(data.getString("time"));

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Adding the receipt after the choice page and calling showNext plays the push
                    // animations set in the constructor.
                    viewFlipper.addView(paySuccessView, params);
                    viewFlipper.showNext();
                }
            }
        });
    }


    /**
     * Asks the server whether the order was paid. paycode 1 reports success. Code 2 shows a dialog
     * whose refresh button queries again and whose other button reports failure with code 2. Code
     * 3 or anything else does nothing.
     */
    public void checkOrderPaySuccess() {
        Net net = Net.url("https://api.example/core/pay/pay/checkOrderPaySuccess");
        net.param("unionOrderNum", payInfo.getUnionOrderNum());
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    String paycode = SafeJsonUtil.getString(result.json(), "paycode");
                    String paymsg = SafeJsonUtil.getString(result.json(), "paymsg");
                    if ("1".equals(paycode)) {
                        if (payCallBack != null) {
                            payCallBack.onSuccess();
                        }
                    } else if ("2".equals(paycode)) {
                        Ioc.get(IDialog.class).showDialog(mContext, "提示", paymsg, "取消", "刷新", new DialogCallBack() {
                            @Override
                            public void onClick(int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    checkOrderPaySuccess();
                                } else {
                                    if (payCallBack != null) {
                                        payCallBack.onFail(Integer.parseInt(paycode), paymsg);
                                    }
                                }
                            }
                        });
                    } else if ("3".equals(paycode)) {
                    }
                }
            }
        });
    }


    /**
     * Fetches the wallet balance and compares it with the order amount. With a balance of 5.0 for
     * an order of 8.0, the wallet row is dimmed and disabled, and the choice falls back to WeChat
     * if enabled, else Alipay. A balance of 10.0 selects the wallet, even when its flag was the
     * other allowed value rather than 1.
     */
    public void loadUserAsset() {
        Net net = Net.url("https://api.example/mag/user/v1/userAsset/getUserAsset");
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                float money = result.getData().getFloat("money");
                payBox.moneyLeft.setText("余额" + money + "元");
                if (money < payInfo.getMoney()) {
                    ViewHelper.setAlpha(payBox.magWallet, 0.5f);
                    getContentView().findViewById(R.id.mag_wallet).setClickable(false);
                    if (payInfo.getPayWay().getAlipay() == 1) {
                        payType = 2;
                    }
                    if (payInfo.getPayWay().getWeixin() == 1) {
                        payType = 1;
                    }
                } else {
                    walletUse = true;
                    payType = 0;
                }
                bindPayType();
            }
        });
    }


    /**
     * Shows the marker at child index 2 of the selected row and hides it on the others. INVISIBLE
     * keeps their layout size, so the rows do not shift.
     */
    public void bindPayType() {
        for (int i = 0; i < payBox.payTypes.length; i++) {
            payBox.payTypes[i].getChildAt(2).setVisibility(i == payType ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void hideMagPay() {
        payBox.magWallet.setVisibility(View.GONE);
        payBox.magWalletBottom.setVisibility(View.GONE);
    }

    public void hideWxpay() {
        payBox.wxpay.setVisibility(View.GONE);
        payBox.wxpayBottom.setVisibility(View.GONE);
    }

    public void hideAlipay() {
        payBox.alipay.setVisibility(View.GONE);
        payBox.wxpayBottom.setVisibility(View.GONE);
    }

    /**
     * Registers the payVerify listener keyed by this class's simple name, the same key dismiss
     * uses to remove it. Event parameter 0 is taken as the phone code.
     */
    public void show(Activity context) {
        Ioc.get(EventBus.class).
                registerListener("payVerify", this.getClass().getSimpleName(), new OnEventListener() {
                    @Override
                    public boolean doInUI(Event event) {
                        Object[] params = event.getParams();
                        phoneCode = (String) params[0];
                        walletUse(true);
                        return super.doInUI(event);
                    }
                });
        try {
            // Errors from showing the window are ignored, and the opening animations still start.
            this.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {

        }
        // Slides the box up from 150 dp below while fading it in, both over 200 ms.
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(box, "translationY", IUtil.dip2px(mContext, 150), 0).setDuration(200);
        rotationAnimator.start();
        ObjectAnimator.ofFloat(box, "alpha", 0.0f, 1.0f).setDuration(200).start();
    }

    /**
     * Set when the user taps pay and cleared on dismiss, so a resume checks the order only after a
     * payment was started.
     */
    boolean isClickToPay = false;

    PayObserver observer = new PayObserver();

    public class PayObserver implements LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {

            // Only the WeChat path is checked on resume.
            if (payType == 1 && isClickToPay) {
                checkOrderPaySuccess();
            }
        }
    }


    /**
     * Unhooks the observer and the event listener at once, then plays the reverse slide and fade.
     * The window actually closes only when the slide ends.
     */
    @Override
    public void dismiss() {
        isClickToPay = false;
        if (observer != null) {
            ((FragmentActivity) mContext).getLifecycle().removeObserver(observer);
        }
        Ioc.get(EventBus.class).unregisterListener("payVerify", this.getClass().getSimpleName());
        final ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(box, "translationY", 0, IUtil.dip2px(mContext, 150)).setDuration(200);
        ObjectAnimator.ofFloat(box, "alpha", 1.0f, 0.0f).setDuration(200).start();
        rotationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                superDismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        rotationAnimator.start();
    }

    /**
     * Exceptions from closing the window are swallowed.
     */
    private void superDismiss() {
        try {
            super.dismiss();
        } catch (Exception r) {
        }
    }

    private String phoneCode;

    @OnClick(R.id.to_pay)
    public void toPay() {
        // At least one flag must equal exactly 1. A wallet flag of the other allowed value does
        // not count here.
        if (payInfo.getPayWay().getAlipay() != 1 && payInfo.getPayWay().getWeixin() != 1 && payInfo.getPayWay().getWallet() != 1) {
            Ioc.get(IDialog.class).showToastShort(mContext, "请先开通支付功能");
            return;
        }
        isClickToPay = true;
        createOrder();
    }


    @OnClick({R.id.mag_wallet, R.id.wxpay, R.id.alipay})
    public void payTypeChange(View view) {
        // The clicked row's index in payTypes, 0 to 2, becomes the method. A wallet row made
        // unclickable for a low balance never reaches here.
        payType = ArrayUtils.indexOf(payBox.payTypes, view);
        bindPayType();
    }

    @OnClick(R.id.close)
    public void onClose() {
        dismiss();
    }

}
