/*
 * Shows one attachment, with its type icon, name, size and price, from extras filled by
 * FilePaymentActivity$$Proxy. canLook decides the single action button. A free or bought file
 * opens FileLookActivity. Otherwise, after login, the buyAttach request returns payment data for a
 * PayPopWindow, and a successful payment updates hasPay and redraws through bindPay.
 */
package net.duohuo.magappx.attachment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.circle.dataview.ShowPostAttachMentLayout;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.pay.MagPayer;
import net.duohuo.magappx.common.pay.PayInfo;
import net.duohuo.magappx.common.pay.PayPopWindow;
import net.duohuo.magappx.main.login.UserApi;

/**
 * A post's attachment: its name, size and price. A free or bought file opens in FileLookActivity;
 * a priced one is bought first through the pay sheet.
 */
public class FilePaymentActivity extends MagBaseActivity {
    /**
     * Each extra is "" rather than null when the intent lacks it.
     */
    @Extra
    String url;
    @Extra
    String id;
    @Extra
    String fileName;
    @Extra
    String fileSize;
    @Extra
    String fileType;
    @Extra
    String price;
    @Extra
    String hasPay;

    /**
     * These views are set by FilePaymentActivity_ViewBinding when the content view is set.
     */
    @BindView(R.id.file_logo)
    FrescoImageView fileLogoV;
    @BindView(R.id.file_name)
    TextView fileNameV;
    @BindView(R.id.file_size)
    TextView fileSizeV;
    @BindView(R.id.file_price)
    TextView filePriceV;
    @BindView(R.id.file_action)
    TextView fileActionV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_payment);
        setTitle("附件");
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        fileLogoV.loadView(siteConfig.getFileIcon(fileType), R.color.image_def);
        // The type is appended after a dot: for example, fileName "report" and fileType "pdf" show
        // "report.pdf".
        fileNameV.setText(fileName + "." + fileType);
        // fileSize comes in as text and is turned into a number before it is formatted.
        fileSizeV.setText(ShowPostAttachMentLayout.getNetFileSizeDescription(SafeJsonUtil.getLong(fileSize)));
        bindPay();
    }

    /**
     * Viewing is allowed when the price is zero or less, or when hasPay reads as true. For
     * example, price "5" with hasPay "" means the file must be bought first.
     */
    private boolean canLook() {
        return SafeJsonUtil.getLong(price) <= 0 || SafeJsonUtil.getBoolean(hasPay);
    }

    /**
     * Called again after a payment, so the price line and the button label follow the new hasPay.
     */
    private void bindPay() {
        String virName = Ioc.get(SiteConfig.class).virName;
        if (SafeJsonUtil.getLong(price) <= 0) {
            filePriceV.setText("免费");
        } else {
            // For example, price "5" with a null virName and the file not bought shows "价格：5".
            filePriceV.setText("价格：" + price + (virName == null ? "" : virName) + (SafeJsonUtil.getBoolean(hasPay) ? "（已购买）" : ""));
        }
        fileActionV.setText(canLook() ? "查看" : "购买");
    }

    @OnClick(R.id.file_action)
    public void onActionClick() {
        // A viewable file opens in a new screen, and this screen stays beneath it.
        if (canLook()) {
            Intent intent = new Intent(getActivity(), FileLookActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("fileName", fileName);
            intent.putExtra("fileType", fileType);
            intent.putExtra("id", id);
            startActivity(intent);
            return;
        }
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The attachment id is posted to buyAttach. A failed result does nothing here, so
                // the button stays as "购买".
                Net.url(API.Show.buyAttach).param("id", id).post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            PayInfo info = JSONObject.parseObject(result.getData().toJSONString(), PayInfo.class);
                            // The same response data is parsed a second time as the pay-way part
                            // and attached to the PayInfo.
                            info.setPayWay(JSONObject.parseObject(result.getData().toJSONString(), PayInfo.PayWayBean.class));
                            PayPopWindow payPopWindow = new PayPopWindow(getActivity(), info);
                            payPopWindow.setPayCallBack(new MagPayer.PayCallBack() {
                                @Override
                                public void onSuccess() {
                                    // Marks the file as bought for this screen only, then redraws
                                    // the price line and the button from the new value.
                                    hasPay = "1";
                                    bindPay();
                                }

                                @Override
                                public void onFail(int code, String msg) {
                                }
                            });
                            payPopWindow.show(getActivity());
                        }
                    }
                });
            }
        });
    }
}
