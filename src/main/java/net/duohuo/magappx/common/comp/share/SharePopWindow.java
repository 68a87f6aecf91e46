package net.duohuo.magappx.common.comp.share;

public class SharePopWindow {
}
