/*
 * Names the four ways a request may use the result cache.
 */
package net.duohuo.core.net.cache;

public enum CachePolicy {
    /** 不使用缓存 */
    POLICY_NOCACHE,
    /** 只用缓存，有缓存时不再请求 */
    POLICY_CACHE_ONLY,
    /** 先给缓存，再请求网络 */
    POLICY_BEFORE_AND_AFTER_NET,
    /** 网络失败时使用缓存 */
    POLICY_ON_NET_ERROR
}
