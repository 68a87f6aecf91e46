/*
 * Holds the meet filter with its defaults: an empty distance and role, sex "0", and ages 18 to 60.
 * Each getter returns its public field unchanged.
 */
package net.duohuo.magappx.membermakefriends.preference;

import net.duohuo.core.util.Preference;

/**
 * 邂逅筛选条件；matchType 1 按性别，2 按角色
 */
public class MeetInfoScreenPreference extends Preference {
    public String distance = "";
    public int matchType = 1;
    public String sex = "0";
    public String roleId = "";
    public int min_age = 18;
    public int max_age = 60;

    public String getDistance() {
        return distance;
    }

    public int getMatchType() {
        return matchType;
    }

    public String getSex() {
        return sex;
    }

    public String getRoleId() {
        return roleId;
    }

    public int getMin_age() {
        return min_age;
    }

    public int getMax_age() {
        return max_age;
    }
}
