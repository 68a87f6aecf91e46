package net.duohuo.magappx.circle.show.dataview;

public class ShowDetailSecondEmptyDataView {
}
