package net.duohuo.magappx.video.util;

/**
 * Recording speeds offered by the shot screen, slowest first; index 2 is normal speed.
 */
public class RecordSettings {
    public static final double[] RECORD_SPEED_ARRAY = {0.5, 0.75, 1.0, 1.5, 2.0};
}
