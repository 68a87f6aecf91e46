/*
 * Holds app-wide flags and values as public fields of a Preference subclass, which callers read
 * and assign directly, with defaults set by the field initializers. weatherPush, isFisrtToConfig,
 * hasShortVideoFilter and needShowPrivacy start true; every other boolean here starts false.
 */
package net.duohuo.magappx.common.util;

import net.duohuo.core.util.Preference;

public class AppPreference extends Preference {

    /**
     * 用于各个模块，类型
     */
    public String type;

    /**
     * 用于各个模块，id
     */
    public String id;

    /**
     * 用于各个模块，key
     */
    public String key;

    public boolean hasShowGuide = false ;
    public boolean isProtectEye = false ;
    public boolean weatherPush = true ;

    public long cache_clear_timestamp = 0;

    /**
     * Has no initializer, so it starts at 0, as the other uninitialized numeric fields do.
     */
    public long requestPermissionTime;

    public boolean hasNear = false;

    public boolean hasNearbyDynamic = false;

    public boolean hasSeeSearchUpdate = false;

    public boolean hasMakeFriends = false;

    public boolean hasTopChat = false;

    public boolean hasOpenIndexAd = false;

    public boolean isFisrtToConfig = true;

    public boolean hasShortVideoFilter = true;

    /**
     * 登录背景视频版本
     */
    public int loginBgVideoVersion;


    public boolean needShowPrivacy = true;

    public boolean agreePrivacy = false;

    public int mapMakers = 0;

    public boolean needCheckAgreeAndPrivacy = false;

    public boolean has_show_not_sync_user_home = false;

    public String feature_pack_str;

    public int feature_pack_time ;


    public String unZipPath;

    public long zipStartTime , zipEndTime;


    //存储云控配置的广告
    public String cloudAdConfig;

    /**
     * Starts at -1, below every valid list index, rather than at the 0 an int field would get by
     * default.
     */
    public int bankupUrlIndex = -1;

    /**
     * 关闭断口续传
     */
    public boolean closeChatRecovery;
    /**
     * 找朋友子类型
     */
    public int find_nearby_fragment_style_type = 0;



}
