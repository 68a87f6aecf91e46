package net.duohuo.magappx.main.login.model;

public class LabelListItem {
}
