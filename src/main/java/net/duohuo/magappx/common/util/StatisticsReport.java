package net.duohuo.magappx.common.util;

public class StatisticsReport {
    /**
     * 友盟推送的 device token
     */
    public static String deviceToken;
}
