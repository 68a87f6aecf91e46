package net.duohuo.magappx.common.view;

public class RedPacketPopupWindow {
}
