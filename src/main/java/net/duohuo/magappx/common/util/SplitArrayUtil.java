/*
 * Splits a list round-robin into a fixed number of sublists through a shared singleton.
 */
package net.duohuo.magappx.common.util;

import java.util.ArrayList;
import java.util.List;

public class SplitArrayUtil {

    private static final SplitArrayUtil instance = new SplitArrayUtil();

    public static SplitArrayUtil getInstance() {
        return instance;
    }

    /**
     * 依次轮流分到 count 个列表中
     */
    public <T> List<List<T>> getList(List<T> list, int count) {
        List<List<T>> result = new ArrayList<>();
        // All count buckets are created first, so a null or empty list still yields count empty
        // lists; count must be positive when the list has elements, since it is used as a divisor.
        for (int i = 0; i < count; i++) result.add(new ArrayList<>());
        if (list != null) {
            // Element i goes to bucket i % count: with count 3, indices 0 to 4 land in buckets 0,
            // 1, 2, 0, 1.
            for (int i = 0; i < list.size(); i++) result.get(i % count).add(list.get(i));
        }
        return result;
    }
}
