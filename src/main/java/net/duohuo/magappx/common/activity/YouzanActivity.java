/*
 * Reuses the shared web screen base: it registers a WebObj built with this activity on top of the
 * base setup, and sends Back through the browser's history before leaving.
 */
package net.duohuo.magappx.common.activity;

import android.os.Bundle;
import android.view.View;

import com.youzan.sdk.web.plugin.YouzanBrowser;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.web.BaseWebActivity;
import net.duohuo.magappx.common.web.WebObj;

/**
 * Youzan shop page: loads the "url" extra in the Youzan browser; the close text leaves at once.
 */
public class YouzanActivity extends BaseWebActivity {
    View closeV;
    YouzanBrowser mView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youzan_activity);
        // Added after setContentView, with this activity passed both as the context and as the
        // owner argument.
        addWebObj(new WebObj(this, this));
        closeV.setOnClickListener(v -> finish());
        mView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history; only when there is no earlier page does the activity
        // close.
        if (mView.canGoBack()) {
            mView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
