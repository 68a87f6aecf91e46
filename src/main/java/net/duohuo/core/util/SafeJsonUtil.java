package net.duohuo.core.util;

public class SafeJsonUtil {
}
