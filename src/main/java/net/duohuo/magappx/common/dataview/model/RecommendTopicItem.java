package net.duohuo.magappx.common.dataview.model;

public class RecommendTopicItem extends BaseModuleItem {
}
