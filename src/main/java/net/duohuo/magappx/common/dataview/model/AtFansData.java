/*
 * Makes two instances equal when their user ids match and uses the id as the hash code, so sets
 * and maps hold one entry per user.
 */
package net.duohuo.magappx.common.dataview.model;

/**
 * 可 @ 的用户(最近 @ 过的缓存在本地, 同一用户只记一次)
 */
public class AtFansData extends User {

    @Override
    public boolean equals(Object o) {
        return o instanceof AtFansData && ((AtFansData) o).getUserId() == getUserId();
    }

    @Override
    public int hashCode() {
        return getUserId();
    }
}
