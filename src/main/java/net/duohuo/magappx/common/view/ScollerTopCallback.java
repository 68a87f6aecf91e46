package net.duohuo.magappx.common.view;

public interface ScollerTopCallback {
}
