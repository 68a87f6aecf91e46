package net.duohuo.magappx.main.user.dataview;

public class UserHomeSecondEmptyDataView {
}
