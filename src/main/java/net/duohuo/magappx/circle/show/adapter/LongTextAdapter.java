package net.duohuo.magappx.circle.show.adapter;

public class LongTextAdapter {
}
