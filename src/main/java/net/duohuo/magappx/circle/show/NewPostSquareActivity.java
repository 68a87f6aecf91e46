package net.duohuo.magappx.circle.show;

import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * 新帖广场（动态列表的宿主页，列表项据此隐藏来源信息）
 */
public class NewPostSquareActivity extends MagBaseActivity {
}
