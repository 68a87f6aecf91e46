/*
 * Holds one list helper that appends a collection to a list, skipping the call when either one is
 * null.
 */
package net.duohuo.core.util;

import java.util.Collection;
import java.util.List;

public class ListUtil {

    /**
     * 任一为 null 时不做处理
     */
    public static void addAll(List list, Collection items) {
        if (list != null && items != null) {
            list.addAll(items);
        }
    }
}
