/*
 * Answers on/off checks for site abilities from a static JSON pack. initConfig loads the stored
 * pack from AppPreference. Until it runs, abilities is null and every check passes. loadConfig
 * refetches the pack only when the SiteConfig time differs from the stored one, and swaps it in
 * place, so later checks see it without another initConfig.
 */
package net.duohuo.magappx;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.common.util.AppPreference;

/**
 * Which abilities the site has switched on: its feature pack (ability or page name to on/off),
 * fetched again whenever the site config's feature_pack_time changes and kept in AppPreference.
 * A name the pack does not list is on.
 */
public class AppAbilitySplit {

    static JSONObject abilities;

    public static void initConfig() {
        AppPreference preference = Ioc.get(AppPreference.class);
        preference.load();
        abilities = SafeJsonUtil.parseJSONObject(preference.feature_pack_str);
    }

    public static void loadConfig() {
        final AppPreference preference = Ioc.get(AppPreference.class);
        final int time = Ioc.get(SiteConfig.class).feature_pack_time;
        // The stored time is updated only on a successful response with data, so a failed or empty
        // response keeps the old time, and the next call fetches again.
        if (time == preference.feature_pack_time) {
            return;
        }
        Net net = Net.url("https://app.site.example/mag/index/v2/index/featurePack");
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success() && result.getData() != null) {
                    preference.feature_pack_str = result.getData().toJSONString();
                    preference.feature_pack_time = time;
                    preference.commit();
                    abilities = result.getData();
                }
            }
        });
    }

    static boolean judge(String name) {
        // Example: with a pack holding only "chat", judge("greyable") is true because the key is
        // absent, while judge("chat") is decided by SafeJsonUtil.getBoolean of the stored value.
        return abilities == null || !abilities.containsKey(name) || SafeJsonUtil.getBoolean(abilities.get(name));
    }

    public static boolean judgeUrl(String pageName) {
        return judge(pageName);
    }

    /**
     * An intent already refused by its link stays refused; otherwise the page that opens its
     * screen decides.
     */
    public static boolean judgeIntent(Intent intent) {
        // A missing extra counts as authorized.
        if (!intent.getBooleanExtra("authorize", true)) {
            return false;
        }
        if (abilities == null || intent.getComponent() == null) {
            return true;
        }
        // Walks every pack key, maps it to an activity class, and refuses if any key whose page
        // matches the intent's component is switched off. A screen reachable under several names
        // is therefore blocked if any one of them is off.
        for (String name : abilities.keySet()) {
            Class page = UrlSchemeProxy.urlToActivity(name);
            if (page != null && page.getName().equals(intent.getComponent().getClassName()) && !judge(name)) {
                return false;
            }
        }
        return true;
    }

    public static boolean judgeChat() {
        return judge("chat");
    }

    public static boolean judgeCustomizeEmotion() {
        return judge("customize_emotion");
    }

    public static boolean judgeGreyable() {
        return judge("greyable");
    }

    public static boolean judgeMaterialDispatch() {
        return judge("material_dispatch");
    }

    public static boolean judgeCirclePostAbility() {
        return judge("circle_post");
    }
}
