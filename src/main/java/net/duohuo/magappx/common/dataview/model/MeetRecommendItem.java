package net.duohuo.magappx.common.dataview.model;

public class MeetRecommendItem extends BaseModuleItem {
}
