package net.duohuo.magappx.common.view.refreshview;

public class MagRefreshHeader {
}
