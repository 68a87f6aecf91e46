package net.duohuo.magappx.main.user.fragment;

import net.duohuo.magappx.common.base.BaseFragment;

/**
 * Base of the pages shown in the user photo and gallery pagers.
 */
public class UserBaseFragment extends BaseFragment {
}
