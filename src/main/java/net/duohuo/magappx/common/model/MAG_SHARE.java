package net.duohuo.magappx.common.model;

public class MAG_SHARE {
}
