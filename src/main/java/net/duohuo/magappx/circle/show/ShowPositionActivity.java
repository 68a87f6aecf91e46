package net.duohuo.magappx.circle.show;

public class ShowPositionActivity {
}
