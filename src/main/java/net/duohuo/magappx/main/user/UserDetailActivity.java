/*
 * Activity marked deprecated whose onCreate only runs the base class setup and sets no layout of
 * its own.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;

import net.duohuo.magappx.common.base.MagBaseActivity;

@Deprecated
public class UserDetailActivity extends MagBaseActivity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
