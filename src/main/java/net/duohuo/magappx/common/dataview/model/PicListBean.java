package net.duohuo.magappx.common.dataview.model;

public class PicListBean extends BaseModuleItem {
}
