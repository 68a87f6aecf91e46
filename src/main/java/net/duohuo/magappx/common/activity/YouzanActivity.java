package net.duohuo.magappx.common.activity;

public class YouzanActivity extends net.duohuo.magappx.common.base.MagBaseActivity {
}
