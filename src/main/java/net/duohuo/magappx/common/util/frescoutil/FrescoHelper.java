package net.duohuo.magappx.common.util.frescoutil;

public class FrescoHelper {
}
