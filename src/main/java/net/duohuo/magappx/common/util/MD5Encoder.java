package net.duohuo.magappx.common.util;

public class MD5Encoder {
}
