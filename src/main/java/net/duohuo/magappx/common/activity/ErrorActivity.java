/*
 * Shows a fixed title and the error tip passed in through the errorTips intent extra.
 */
package net.duohuo.magappx.common.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.annotation.Extra;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class ErrorActivity extends MagBaseActivity {

    @BindView(R.id.tip)
    TextView tipV;

    @Extra
    String errorTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        setTitle("提示");
        // With no tip passed, the tip view keeps the text the layout gives it.
        if (!TextUtils.isEmpty(errorTips)) {
            tipV.setText(errorTips);
        }
    }

}
