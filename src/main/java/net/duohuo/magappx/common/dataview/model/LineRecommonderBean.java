package net.duohuo.magappx.common.dataview.model;

public class LineRecommonderBean extends BaseModuleItem {
}
