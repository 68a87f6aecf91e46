/*
 * Builds its layout in code: a translucent full-screen root that closes the activity when tapped,
 * holding a container whose top edge sits a quarter of the display height down. The fragment that
 * UrlScheme.urlToFragment returns for the url extra is placed in that container. When no fragment
 * comes back, the activity closes at once.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * 以底部弹层的形式显示 url 对应的页面（Fragment），结果由页面自行 setResult；点上方空白处关闭
 */
public class BottomSheetFragmentDisplayActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0x80000000);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        FrameLayout box = new FrameLayout(this);
        box.setId(View.generateViewId());
        // Clickable so that taps inside the sheet are consumed here and never reach the root's
        // close listener.
        box.setClickable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // With a 2000-pixel display the sheet starts 500 pixels down, which leaves the top quarter
        // as the tap-to-close area.
        params.topMargin = IUtil.getDisplayHeight() / 4;
        root.addView(box, params);
        setContentView(root);
        Fragment fragment = UrlScheme.urlToFragment(getIntent().getStringExtra("url"));
        if (fragment == null) {
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(box.getId(), fragment).commitAllowingStateLoss();
    }
}
