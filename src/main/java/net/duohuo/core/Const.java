package net.duohuo.core;

public class Const {

    /**
     * When false, errors in handling a net result or the cache are rethrown.
     */
    public static boolean net_error_try = false;

    /**
     * 请求地址是否追加 magdev=magapp
     */
    public static boolean add_mag_dev = false;
}
