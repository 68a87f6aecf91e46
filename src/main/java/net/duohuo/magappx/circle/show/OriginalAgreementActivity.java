/*
 * Loads the original-content agreement into a web view, with a checkbox preset from the static
 * isAgreeOriginal flag. When the box is ticked, onStatementClick sets that flag, returns RESULT_OK
 * and closes.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.DhCheckBox;
import net.duohuo.magappx.common.view.MagWebView;

/**
 * 原创声明协议：勾选同意后返回 RESULT_OK
 */
public class OriginalAgreementActivity extends MagBaseActivity {

    /**
     * 本次发布中是否已同意过原创协议，发布页打开时重置
     */
    public static boolean isAgreeOriginal = false;

    @BindView(R.id.iv_check)
    DhCheckBox dhCheckBox;
    @BindView(R.id.bottom_box)
    View bottomBox;
    @BindView(R.id.webview)
    MagWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_original_agreement);
        setTitle("原创声明");
        // Because the checkbox is restored from the static flag, a user who agreed earlier sees it
        // already ticked.
        dhCheckBox.setChecked(isAgreeOriginal);
        webView.loadUrl(API.Show.originalAgreement);
    }

    public void onStatementClick() {
        // If the box is unticked, only a toast is shown: no result is set and the page stays open.
        if (!dhCheckBox.isChecked()) {
            showToast("请先阅读并同意原创声明");
            return;
        }
        isAgreeOriginal = true;
        setResult(RESULT_OK);
        finish();
    }
}
