package net.duohuo.magappx.main.user.model;

public class UserHomeItem {
}
