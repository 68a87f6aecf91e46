package net.duohuo.magappx.main.login.dialog;

public class AgreeProtocolDialog {
}
