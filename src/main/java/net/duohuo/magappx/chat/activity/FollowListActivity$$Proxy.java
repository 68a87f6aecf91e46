package net.duohuo.magappx.chat.activity;

/**
 * The extras are FansFollowsActivity's.
 */
public class FollowListActivity$$Proxy extends FansFollowsActivity$$Proxy {
}
