package net.duohuo.magappx.main.user.dataview;

public class InterestSearchUserDataView {
}
