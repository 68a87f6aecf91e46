/*
 * Shows a paid circle's details and runs the join flow. onViewCreated fetches the circle info,
 * keeps the response in dataJo and fills the views, while a scroll listener switches the host's
 * navigation bar between a transparent and an opaque style. Tapping the owner's head or name opens
 * their home page. Tapping join goes through login, an optional confirmation, then doPay, which
 * either switches straight to the content list or first takes payment through a PayPopWindow. The
 * host must be a PaymentCircleIndexActivity, since doPay casts to it.
 */
package net.duohuo.magappx.circle.payment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.pay.MagPayer;
import net.duohuo.magappx.common.pay.PayInfo;
import net.duohuo.magappx.common.pay.PayPopWindow;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.user.UserHomeActivity;

public class PaymentCircleInfoFragment extends TabFragment {

    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.owner)
    TextView ownerV;
    @BindView(R.id.count)
    TextView countV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.create_days)
    TextView createDayV;
    @BindView(R.id.cover)
    FrescoImageView coverV;
    @BindView(R.id.circle_pay_notice)
    TextView circle_pay_notice;
    @BindView(R.id.circle_pay_notice_title)
    TextView circle_pay_notice_title;
    @BindView(R.id.simple_des)
    TextView simple_des;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.des_title)
    TextView des_title;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.join)
    TextView joinV;
    @BindView(R.id.validity_time)
    TextView validity_time;
    @BindView(R.id.scrollview)
    ScrollView scrollView;
    @BindView(R.id.paylayout)
    View paylayoutV;

    /**
     * Holds the pCircleInfo response; it stays null until that request succeeds, and the click
     * handlers do nothing while it is null.
     */
    JSONObject dataJo;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, then ButterKnife fills the annotated fields from this view.
        View view = inflater.inflate(R.layout.fragment_payment_circle_info, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives the join button rounded corners of 8 dp in the app's link colour.
        ShapeUtil.shapeRect(joinV, IUtil.dip2px(getContext(), 8), "#" + getString(R.string.link));
        // A non-empty info argument, passed only by the host activity's first branch, hides the
        // pay area.
        if(!TextUtils.isEmpty(getArguments().getString("info"))){
            paylayoutV.setVisibility(View.GONE);
        }
        getActivity().findViewById(R.id.blank_for_statue).setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.transparent));
        // Starts with the transparent navigation style, which matches a scroll position of zero.
        changStyle(true);
        Net net = Net.url("https://api.example/mag/circle/v1/circle/pCircleInfo");
        net.param("circle_id", getArguments().getString("circleId"));
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The response may arrive after the fragment is detached; without this check the
                // view updates and the cast below would run with no activity.
                if (getActivity() == null) {
                    return;
                }
                if (result.success()) {
                    dataJo = result.getData();
                    ((MagBaseActivity)getActivity()).setTitle(SafeJsonUtil.getString(result.getData(), "name"));
                    coverV.loadView(SafeJsonUtil.getString(result.getData(), "cover_pic"), R.color.image_def);
                    headV.loadView(SafeJsonUtil.getString(result.getData(), "master.head"), R.color.image_def);
                    nameV.setText(SafeJsonUtil.getString(result.getData(), "name"));
                    ownerV.setText("圈主：" + SafeJsonUtil.getString(result.getData(), "master.name"));
                    countV.setText("已加入 " + SafeJsonUtil.getString(result.getData(), "fans_count") + "人");
                    createDayV.setText("创建" + SafeJsonUtil.getString(result.getData(), "create_days") + "天");
                    // Newlines are turned into <br/> before HTML parsing, since Html.fromHtml
                    // would otherwise collapse them; the movement method then makes the notice's
                    // links tappable.
                    circle_pay_notice.setText(Html.fromHtml(SafeJsonUtil.getString(result.getData(), "circle_pay_notice").replaceAll("\n", "<br/>")));
                    TextFaceUtil.stripUnderlines(circle_pay_notice);
                    circle_pay_notice.setMovementMethod(LinkMovementMethod.getInstance());
                    // The text is set before this emptiness check, so an empty notice hides both
                    // it and its title.
                    if(TextUtils.isEmpty(SafeJsonUtil.getString(result.getData(), "circle_pay_notice"))){
                        circle_pay_notice.setVisibility(View.GONE);
                        circle_pay_notice_title.setVisibility(View.GONE);
                    }
                    // The description title is hidden when either the short or the full
                    // description is empty, not only when both are.
                    if(TextUtils.isEmpty(SafeJsonUtil.getString(result.getData(), "simple_des")) || TextUtils.isEmpty(SafeJsonUtil.getString(result.getData(), "des"))){
                        des_title.setVisibility(View.GONE);
                    }
                    simple_des.setText(SafeJsonUtil.getString(result.getData(), "simple_des"));
                    desV.setText(SafeJsonUtil.getString(result.getData(), "des"));
                    money.setText(SafeJsonUtil.getString(result.getData(), "pay_money"));
                    validity_time.setText("有效期：" +SafeJsonUtil.getString(result.getData(), "validity_time"));
                    if(TextUtils.isEmpty(SafeJsonUtil.getString(result.getData(), "validity_time"))){
                        validity_time.setVisibility(View.GONE);
                    }
                }
            }
        });
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the bar
        // keeps the transparent style.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Past 160 dp of scroll the bar turns opaque, and at or below that point it
                    // turns transparent. The translate check makes changStyle run only when the
                    // state flips, not on every scroll event.
                    if(scrollY > IUtil.dip2px(getActivity(),160)){
                        if(translate){
                            changStyle(false);
                        }
                    }else {
                        if(!translate){
                            changStyle(true);
                        }
                    }
                }
            });
        }
    }

    /**
     * True while the navigation bar uses the transparent style; only changStyle sets it.
     */
    boolean translate  = false;

    /**
     * The transparent style gives white back text and icon, a clear bar and a hidden title. The
     * other style gives dark back text and icon, a white bar and a visible title. The views are
     * looked up in the host activity, so an attached activity is needed.
     */
    public void changStyle(boolean translate){
        this.translate = translate;
        ((TextView)getActivity().findViewById(R.id.navi_back_text)).setTextColor(getResources().getColor(translate?R.color.white:R.color.grey_dark));
        ((ImageView)getActivity().findViewById(R.id.icon_navi_back)).setImageResource(translate?R.drawable.navi_icon__white_back:R.drawable.navi_icon_back);
        getActivity().findViewById(R.id.navigator_bar).setBackgroundColor(ContextCompat.getColor(getActivity(),translate?R.color.transparent:R.color.white));
        getActivity().findViewById(R.id.navi_title).setVisibility(translate?View.GONE:View.VISIBLE);
    }

    @OnClick({R.id.head,R.id.name})
    public void toUserHome(View view) {
        if (dataJo == null) {
            return;
        }
        // Opens the circle owner's home page, using master.user_id from the loaded info.
        Intent intent = new Intent(getActivity(), UserHomeActivity.class);
        intent.putExtra("userId", SafeJsonUtil.getString(dataJo, "master.user_id"));
        startActivity(intent);
    }

    @OnClick({R.id.join})
    public void toPay(View view) {
        // Wraps the join flow in UserApi.afterLogin, whose onLogin callback carries it on.
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if (dataJo == null) {
                    return;
                }
                // For pay_type 2, asks for confirmation with the amount and circle name, and goes
                // on to doPay only when the dialog reports which == -1. Every other type goes
                // straight to doPay.
                if (SafeJsonUtil.getInteger(dataJo, "pay_type") == 2) {
                    Ioc.get(IDialog.class).showDialog(getContext(), "提示", "您将支付" + SafeJsonUtil.getString(dataJo, "pay_money") + "加入“" + SafeJsonUtil.getString(dataJo, "name") + "”圈子", new DialogCallBack() {
                        @Override
                        public void onClick(int which) {
                            if (which == -1) {
                                doPay();
                            }
                        }
                    });
                } else {
                    doPay();
                }
            }
        });
    }

    public void doPay() {
        // Sends the join request. What happens on success depends on pay_type from the earlier
        // info response, not on this response.
        Net net = Net.url("https://api.example/mag/circle/v1/circle/joinPcircle");
        net.param("circle_id", getArguments().getString("circleId"));
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (getActivity() == null) {
                    return;
                }
                if (result.success()) {
                    // Types 2 and 3 join without a payment window: the host switches to the
                    // content list and fires JOIN_PAYMENT_CIRCLE for other listeners.
                    if (SafeJsonUtil.getInteger(dataJo, "pay_type") == 2 || SafeJsonUtil.getInteger(dataJo, "pay_type") == 3 ) {
                        ((PaymentCircleIndexActivity) getActivity()).changeToContentFragment();
                        Ioc.get(EventBus.class).fireEvent("JOIN_PAYMENT_CIRCLE");
                    }
                    if (SafeJsonUtil.getInteger(dataJo, "pay_type") == 1) {
                        // For type 1, the join response data becomes a PayInfo and a payment
                        // window is shown. Only a successful payment switches to the content list
                        // and fires the event; a failed one leaves the info page as it is. Any
                        // other pay_type leaves the screen unchanged.
                        PayInfo info = JSONObject.parseObject(result.getData().toJSONString(), PayInfo.class);
                        PayPopWindow popWindow = new PayPopWindow(getActivity(), info);
                        popWindow.setPayCallBack(new MagPayer.PayCallBack() {
                            @Override
                            public void onSuccess() {
                                ((PaymentCircleIndexActivity) getActivity()).changeToContentFragment();
                                Ioc.get(EventBus.class).fireEvent("JOIN_PAYMENT_CIRCLE");
                            }

                            @Override
                            public void onFail(int errCode, String msg) {
                            }
                        });
                        popWindow.show(getActivity());
                    }
                }
            }
        });
    }
}
