package net.duohuo.magappx.common.view.span;

public class CenteredImageSpan {
}
