package net.duohuo.magappx.main.user.adapter;

public class UserFragmentAdapter {
}
