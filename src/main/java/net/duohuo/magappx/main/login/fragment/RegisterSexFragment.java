package net.duohuo.magappx.main.login.fragment;

import net.duohuo.magappx.main.indextab.TabFragment;

public class RegisterSexFragment extends TabFragment {
}
