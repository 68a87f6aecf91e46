package net.duohuo.magappx.common.activity;

public class CommentActivity extends net.duohuo.magappx.common.base.MagBaseActivity {
}
