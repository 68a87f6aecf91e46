package net.duohuo.magappx;

import android.content.Intent;

/**
 * Which abilities this build has. The tree carries no ability list, so each one is open.
 */
public class AppAbilitySplit {

    public static void initConfig() {
    }

    public static void loadConfig() {
    }

    public static boolean judgeUrl(String pageName) {
        return true;
    }

    public static boolean judgeIntent(Intent intent) {
        return true;
    }

    public static boolean judgeChat() {
        return true;
    }

    public static boolean judgeCustomizeEmotion() {
        return true;
    }

    public static boolean judgeGreyable() {
        return true;
    }

    public static boolean judgeMaterialDispatch() {
        return true;
    }

    public static boolean judgeCirclePostAbility() {
        return true;
    }
}
