package net.duohuo.magappx.membermakefriends.fragment;

/**
 * 首页底部的「邂逅」标签页
 */
public class IndexMeetMemberFragment extends IndexRunIntoSbFragment {
}
