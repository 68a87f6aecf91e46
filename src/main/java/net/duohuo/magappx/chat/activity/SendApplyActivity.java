/*
 * Shows a confirmation screen whose two texts come from the "content" and "des" intent extras. The
 * finish button just closes it. A missing extra gives null, which TextView shows as empty text.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * 申请已发送的提示页(content/des由调用方传入)
 */
public class SendApplyActivity extends MagBaseActivity {
    @BindView(R.id.content)
    TextView contentV;
    @BindView(R.id.des)
    TextView desV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_apply);
        contentV.setText(getIntent().getStringExtra("content"));
        desV.setText(getIntent().getStringExtra("des"));
    }

    /**
     * Bound by ButterKnife to R.id.finish.
     */
    @OnClick(R.id.finish)
    public void onClick() {
        finish();
    }
}
