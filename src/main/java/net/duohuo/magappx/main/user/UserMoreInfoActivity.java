package net.duohuo.magappx.main.user;

import net.duohuo.magappx.common.base.MagBaseActivity;

public class UserMoreInfoActivity extends MagBaseActivity {
}
