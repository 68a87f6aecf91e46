package net.duohuo.core.util;

public class PhotoUtil {
}
