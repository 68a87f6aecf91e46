package net.duohuo.magappx.common.view;

public interface ScrollToTopHelper {
}
