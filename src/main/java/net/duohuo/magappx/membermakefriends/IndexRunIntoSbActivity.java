/*
 * Hosts IndexRunIntoSbFragment in the container layout under a fixed title.
 */
package net.duohuo.magappx.membermakefriends;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.LocationBean;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.membermakefriends.fragment.IndexRunIntoSbFragment;

/**
 * 邂逅页（路由 meet），内容在 IndexRunIntoSbFragment
 */
public class IndexRunIntoSbActivity extends MagBaseActivity {
    /**
     * 最近一次定位，邂逅的各列表都用它
     */
    public static LocationBean locationBean = new LocationBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_container);
        setTitle("邂逅");
        // The fragment is added only on a fresh start. After recreation, the fragment manager
        // restores the existing one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new IndexRunIntoSbFragment()).commit();
        }
    }
}
