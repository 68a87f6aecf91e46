package net.duohuo.magappx.common.recyclerbase;

public class RecyclerCommonAdapter {
}
