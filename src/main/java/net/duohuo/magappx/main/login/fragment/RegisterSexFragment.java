/*
 * One step of a multi-page registration flow; each step shares the activity-scoped
 * RegisterViewModel. The page index argument picks the config page that supplies the title and
 * description. options() builds one row per option, onChoose writes the pick into the view model,
 * and isChosen decides which row is drawn at full opacity. Subclasses override those three methods
 * to reuse the layout. The register button pushes the view model's fragment for the next index.
 */
package net.duohuo.magappx.main.login.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.model.RegisterPageItem;
import net.duohuo.magappx.main.login.viewmodel.RegisterViewModel;

/**
 * Registration step: pick the sex (1 man, 2 woman) and the birthday.
 */
public class RegisterSexFragment extends TabFragment {
    @BindView(R.id.tv_title)
    TextView titleV;
    @BindView(R.id.tv_des)
    TextView desV;
    @BindView(R.id.options)
    LinearLayout optionsV;
    @BindView(R.id.birthday)
    TextView birthdayV;

    /**
     * Scoped to the activity, so values picked here survive while the user moves between steps.
     */
    RegisterViewModel viewModel;
    /**
     * Zero-based position of this step in the config list; stays 0 when there are no arguments.
     */
    int index;
    /**
     * Null when the config list is missing or too short for index.
     */
    RegisterPageItem pageItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_choice, null);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            index = getArguments().getInt("register_page_index");
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusView(view);
        // Passing the activity as owner makes every step fragment receive the same
        // RegisterViewModel instance.
        viewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(RegisterViewModel.class);
        List<RegisterPageItem> pages = viewModel.getRegisterConfigList().getValue();
        // Bounds check: with 3 pages and index 3, the title and description are left unset.
        if (pages != null && pages.size() > index) {
            pageItem = pages.get(index);
            titleV.setText(pageItem.getPageName());
            desV.setText(pageItem.getDes());
        }
        // Called after pageItem is set, so subclasses can read the config in options().
        List<String> options = options();
        for (int i = 0; options != null && i < options.size(); i++) {
            TextView optionV = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.register_choice_item, optionsV, false);
            optionV.setText(options.get(i));
            // Copied to an effectively final local so each click listener keeps its own position.
            final int n = i;
            optionV.setOnClickListener(v -> {
                onChoose(n, options.get(n));
                showChosen();
            });
            optionsV.addView(optionV);
        }
        // Applies opacity to an existing value, for example when the user comes back to this step.
        showChosen();
        // Observer is tied to the view lifecycle; it formats the stored millis as yyyy-MM-dd, and
        // null clears the text.
        viewModel.getBirthday().observe(getViewLifecycleOwner(), time ->
                birthdayV.setText(time == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(time)));
    }

    List<String> options() {
        return Arrays.asList("男", "女");
    }

    void onChoose(int index, String option) {
        // Stored one-based: index 0 ("男") becomes 1 and index 1 ("女") becomes 2.
        viewModel.getSex().setValue(index + 1);
    }

    boolean isChosen(int index, String option) {
        Integer sex = viewModel.getSex().getValue();
        // Null check comes first so the Integer is never unboxed when nothing has been picked.
        return sex != null && sex == index + 1;
    }

    /**
     * Relies on the child order matching the option order; chosen rows get alpha 1, the rest 0.4.
     */
    private void showChosen() {
        for (int i = 0; i < optionsV.getChildCount(); i++) {
            TextView optionV = (TextView) optionsV.getChildAt(i);
            optionV.setAlpha(isChosen(i, optionV.getText().toString()) ? 1f : 0.4f);
        }
    }

    @OnClick(R.id.birthday)
    public void onClickBirthday() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the stored birthday, or on today when none is stored.
        if (viewModel.getBirthday().getValue() != null) {
            calendar.setTimeInMillis(viewModel.getBirthday().getValue());
        }
        new DatePickerDialog(getContext(), (picker, year, month, day) -> {
            Calendar chosen = Calendar.getInstance();
            // Only year, month and day are replaced; the time of day stays that of the moment of
            // picking. Month is zero-based in both DatePickerDialog and Calendar, so it passes
            // straight through.
            chosen.set(year, month, day);
            viewModel.getBirthday().setValue(chosen.getTimeInMillis());
            // Records that the user explicitly picked a date.
            viewModel.isSetBirthday().setValue(true);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.register)
    public void onClickRegister() {
        // A null fragment, such as past the last page, leaves the click without effect.
        Fragment fragment = viewModel.getFragmentPage(index + 1);
        if (getActivity() != null && fragment != null) {
            // add with addToBackStack keeps this step underneath, so Back returns to it.
            // commitAllowingStateLoss lets the commit go through even after the state has been
            // saved.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                    .add(R.id.fragment_container_view, fragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }
}
