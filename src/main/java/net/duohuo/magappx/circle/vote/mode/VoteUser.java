package net.duohuo.magappx.circle.vote.mode;

import net.duohuo.magappx.common.dataview.model.User;

/**
 * 投了某一项的用户
 */
public class VoteUser extends User {
}
