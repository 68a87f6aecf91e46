/*
 * Static fields shared across the app. Nothing in this class sets or resets them.
 */
package net.duohuo.magappx.common.util;

/**
 * 首页配置加载过程的记录, 随首页日志上报
 */
public class MonitorCenter {
    public static String enterConfig;
    public static String loadConfig;
    public static String usedConfig;
    public static boolean isCacheCleared;
}
