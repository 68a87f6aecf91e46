/*
 * Wraps a list of UserInfo entries, each holding a user id, a name and an avatar string.
 * UserInfo's fields are public and have setters but no getters, so readers use the fields
 * directly. The outer list stays null until it is set.
 */
package net.duohuo.magappx.circle.feeds.bean;

import java.util.List;

/**
 * 关注页顶部最常访问的人
 */
public class MostOftenVisitItem {
    private List<UserInfo> userInfo;

    public List<UserInfo> getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(List<UserInfo> userInfo) {
        this.userInfo = userInfo;
    }

    public static class UserInfo {

        public String userId;
        public String name;
        public String head;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setHead(String head) {
            this.head = head;
        }
    }
}
