package net.duohuo.magappx.chat.bean;

import net.duohuo.magappx.common.dataview.model.User;

/**
 * 群黑名单用户
 */
public class GroupBlackBean extends User {
}
