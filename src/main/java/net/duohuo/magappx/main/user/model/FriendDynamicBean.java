package net.duohuo.magappx.main.user.model;

public class FriendDynamicBean {
}
