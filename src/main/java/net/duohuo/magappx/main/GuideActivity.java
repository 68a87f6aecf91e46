package net.duohuo.magappx.main;

import android.content.Intent;
import android.os.Bundle;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.AppPreference;

/**
 * First-launch guide. The tree holds no guide pages, so it records the guide as shown and goes on
 * to the index.
 */
public class GuideActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreference appPreference = Ioc.get(AppPreference.class);
        appPreference.hasShowGuide = true;
        appPreference.commit();
        startActivity(new Intent(this, IndexTabActivity.class));
        finish();
    }
}
