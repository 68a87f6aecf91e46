package net.duohuo.magappx.common.dataview.model;

public class MixNavigationItem extends BaseModuleItem {
}
