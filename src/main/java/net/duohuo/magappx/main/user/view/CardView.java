package net.duohuo.magappx.main.user.view;

public class CardView {
}
