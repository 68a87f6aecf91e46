package net.duohuo.magappx.main.user.fragment;

import net.duohuo.magappx.main.indextab.TabFragment;

public class UserBaseFragment extends TabFragment {
}
