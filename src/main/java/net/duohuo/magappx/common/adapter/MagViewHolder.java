package net.duohuo.magappx.common.adapter;

public class MagViewHolder {
}
