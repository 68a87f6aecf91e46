package net.duohuo.magappx.common.view.textview;

public interface ITouchableSpan {
}
