package net.duohuo.magappx.membermakefriends.adapter;

/**
 * 排行列表的空数据适配器（列表已改用 IncludeEmptyRecycleAdapter）
 */
public class DynamicEmptyDapter {
}
