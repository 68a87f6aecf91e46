package net.duohuo.magappx.common.dataview.model;

public class ClassifyBusinessBean extends BaseModuleItem {
}
