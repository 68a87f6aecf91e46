/*
 * Looks up a fragment for the url extra through UrlScheme.urlToFragment and places it in the
 * container, closing at once when no fragment matches.
 */
package net.duohuo.magappx.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Shows the fragment that a scheme link ("url" extra) names.
 */
public class FragmentDisplayActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_display);
        Fragment fragment = UrlScheme.urlToFragment(getIntent().getStringExtra("url"));
        if (fragment == null) {
            finish();
            return;
        }
        // 单独显示即可见，lazyLoad 的页面要靠它加载
        fragment.setUserVisibleHint(true);
        // commitAllowingStateLoss lets the transaction go through even after the activity's state
        // was saved, where commit would throw.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }
}
