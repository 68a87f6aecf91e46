package net.duohuo.magappx.common.util.timerewad;

public class SingleTimeRewardHelper {
}
