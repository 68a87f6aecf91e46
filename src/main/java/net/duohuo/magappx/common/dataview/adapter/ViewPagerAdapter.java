package net.duohuo.magappx.common.dataview.adapter;

public class ViewPagerAdapter {
}
