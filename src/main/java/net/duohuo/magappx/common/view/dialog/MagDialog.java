package net.duohuo.magappx.common.view.dialog;

public class MagDialog {
}
