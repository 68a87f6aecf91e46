/*
 * Shows the username-change rules and decides how the user reaches the rename screen. onCreate
 * lists the rules from SiteConfig and fetches the pay setting, which labels the button by pay_type
 * and makes it non-clickable when is_end is 1. A tap then routes by pay_type: type 1 opens
 * ChangeNameActivity directly, types 2 and 4 either open a configured link or place an order, and
 * type 3 places an order and requires payment. The direct path and successful orders end in
 * toChangeName().
 */
package net.duohuo.magappx.main.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.pay.MagPayer;
import net.duohuo.magappx.common.pay.PayInfo;
import net.duohuo.magappx.common.pay.PayPopWindow;

public class ChangeNameInstructionActivity extends MagBaseActivity {

    @BindView(com.haodanku.sdk.R.id.layout)
    LinearLayout containerV;
    @BindView(R.id.to_change)
    TextView changeNameV;

    SiteConfig siteConfig;

    /**
     * Holds the pay setting once the request in onCreate succeeds; it stays null until then, and
     * changeClick() does nothing useful while it is null.
     */
    JSONObject settingJo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changename_instruction);
        setTitle("改名须知");
        List<String> instructions = siteConfig.globalUsernameChangeRuleTxt;
        // Each rule row is numbered from 1 and inserted at childCount - 1, just before the
        // container's last child, so the rows keep their order above it. For example, with one
        // existing child the first rule goes to index 0 and the second to index 1.
        for(int i = 0; i < instructions.size(); i +=1){
            LinearLayout layoutV = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_changename_instruction, null);
            ((TextView) layoutV.findViewById(R.id.order)).setText(i + 1 + "");
            ((TextView) layoutV.findViewById(R.id.des)).setText(instructions.get(i));
            containerV.addView(layoutV, containerV.getChildCount() - 1);
        }
        Net.url(API.User.getUsernamePaySetting).showProgress(true).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()) {
                    settingJo = result.getData();
                    int type = SafeJsonUtil.getInteger(settingJo, "pay_type");
                    // A pay_type outside 1 to 4 leaves the button's label unchanged.
                    if(type == 1){
                        changeNameV.setText("立即改名");
                    }else if(type == 2 || type == 4 ){
                        changeNameV.setText(SafeJsonUtil.getString(settingJo, "gold") + " 购买改名卡");
                    } else if(type == 3){
                        changeNameV.setText(SafeJsonUtil.getString(settingJo, "money") + " 购买改名卡");
                    }

                    // This check runs after the label switch, so is_end overrides any pay label
                    // and leaves the button non-clickable.
                    if(SafeJsonUtil.getInteger(settingJo, "is_end") == 1) {
                        changeNameV.setClickable(false);
                        changeNameV.setText("不可改名");
                    }
                }
            }
        });
    }

    @OnClick(R.id.to_change)
    public void changeClick(View view){
        // A tap before the setting has arrived, or after its request failed, only shows a progress
        // message.
        if(settingJo == null){
            showProgress("数据加载中，请稍等...");
            return;
        }
        int type = SafeJsonUtil.getInteger(settingJo, "pay_type");
        if(type == 1){
            toChangeName();
        }else if(type == 2 || type == 4 ){
            // With no link configured, types 2 and 4 place an order directly. With a link, the
            // remark text is shown first, and only the positive button opens the link and closes
            // this screen.
            if(TextUtils.isEmpty(SafeJsonUtil.getString(settingJo, "link"))){
                setOrder();
            }else {
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", SafeJsonUtil.getString(settingJo, "remark"), "取消", "确定", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (DialogInterface.BUTTON_POSITIVE == which) {
                            UrlScheme.toUrl(getActivity(), SafeJsonUtil.getString(settingJo, "link"));
                            finish();
                        }
                    }
                });
            }
        } else if(type == 3){
            setOrder();
        }

    }

    public void setOrder(){
        Net.url(API.User.setOrder).showProgress(true).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    // pay_type is read from settingJo again here. Type 3 needs payment through the
                    // popup, while other types go to the rename screen as soon as the order
                    // succeeds; a failed order request does nothing.
                    if(SafeJsonUtil.getInteger(settingJo, "pay_type") == 3) {
                        // PayInfo and its pay-way bean are both parsed from the same data object.
                        PayInfo payInfo = JSONObject.parseObject(result.getData().toJSONString(), PayInfo.class);
                        payInfo.setPayWay(JSONObject.parseObject(result.getData().toJSONString(), PayInfo.PayWayBean.class));
                        PayPopWindow popWindow = new PayPopWindow(getActivity(), payInfo);
                        popWindow.setPayCallBack(new MagPayer.PayCallBack() {
                            @Override
                            public void onSuccess() {
                                toChangeName();
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                showToast("支付失败");
                            }
                        });
                        popWindow.show(getActivity());
                    } else {
                        toChangeName();
                    }

                }
            }
        });
    }

    /**
     * finish() removes this screen, so leaving the rename screen does not return to these rules.
     */
    private void toChangeName() {
        startActivity(new Intent(getActivity(), ChangeNameActivity.class));
        finish();
    }
}
