package net.duohuo.magappx.common.activity;

public class CommonCommentActivity extends net.duohuo.magappx.common.base.MagBaseActivity {
}
