package net.duohuo.magappx.circle.show.postpanle;

public class AddGoodsPanel {
}
