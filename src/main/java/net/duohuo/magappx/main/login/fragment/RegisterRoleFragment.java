/*
 * Reuses the sex step's layout and option handling, but fills the options from the role JSON in
 * the page config and stores the picked text as the role. The birthday field is hidden.
 */
package net.duohuo.magappx.main.login.fragment;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import net.duohuo.core.util.SafeJsonUtil;

/**
 * Registration step: pick one of the roles the page config lists.
 */
public class RegisterRoleFragment extends RegisterSexFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        birthdayV.setVisibility(View.GONE);
    }

    @Override
    List<String> options() {
        return SafeJsonUtil.parseList(pageItem == null ? null : pageItem.getRole(), String.class);
    }

    @Override
    void onChoose(int index, String option) {
        viewModel.getRole().setValue(option);
    }

    @Override
    boolean isChosen(int index, String option) {
        // Matched by text rather than index, so two equal role strings would both show as chosen.
        return option.equals(viewModel.getRole().getValue());
    }
}
