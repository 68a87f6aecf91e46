/*
 * Builds a filter screen in code from three inputs: a sex radio row, a distance radio row and a
 * two-thumb age slider. Each input writes its value straight into the MeetInfoScreenPreference
 * taken from Ioc as soon as the user changes it. Only the "完成" action commits the preference,
 * fires "meet_filter" on the EventBus and closes the screen.
 */
package net.duohuo.magappx.membermakefriends;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.membermakefriends.preference.MeetInfoScreenPreference;
import net.duohuo.magappx.membermakefriends.view.BidirectionalSeekBar;

/**
 * 邂逅筛选：性别、距离、年龄，保存到 MeetInfoScreenPreference 并通知列表（meet_filter）
 */
public class ScreenActivity extends MagBaseActivity {
    MeetInfoScreenPreference preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preference = Ioc.get(MeetInfoScreenPreference.class);
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        int padding = IUtil.dip2px(this, 16);
        box.setPadding(padding, padding, padding, padding);
        // Values "0", "1", "2" pair with the three labels by index, and choosing any sex option
        // also sets matchType to 1.
        box.addView(options(new String[]{"不限", "男", "女"}, new String[]{"0", "1", "2"}, preference.sex, v -> {
            preference.matchType = 1;
            preference.sex = v;
        }));
        // "不限" stores an empty string, so a saved distance of "" preselects it.
        box.addView(options(new String[]{"不限", "5km", "20km", "50km"}, new String[]{"", "5", "20", "50"}, preference.distance, v -> preference.distance = v));
        TextView ageV = new TextView(this);
        ageV.setText("年龄 " + preference.min_age + "-" + preference.max_age);
        box.addView(ageV);
        BidirectionalSeekBar ageBar = new BidirectionalSeekBar(this, null);
        ageBar.setTextLeftNum(18);
        ageBar.setTextRightNum(60);
        // The slider spans 18 to 60, and its thumbs start at the saved min_age and max_age; every
        // move updates the preference and the label together.
        ageBar.setInitialize(preference.min_age, preference.max_age);
        ageBar.setOnSeekBarChangeListener((left, right) -> {
            preference.min_age = left;
            preference.max_age = right;
            ageV.setText("年龄 " + left + "-" + right);
        });
        box.addView(ageBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, IUtil.dip2px(this, 30)));
        // The box is built first but attached only after setContentView, because R.id.container
        // exists only once the layout is inflated.
        setContentView(R.layout.activity_info_container);
        ((ViewGroup) findViewById(R.id.container)).addView(box);
        setTitle("筛选");
        getNavigator().setActionText("完成", v -> {
            preference.commit();
            Ioc.get(EventBus.class).fireEvent("meet_filter");
            finish();
        });
    }

    /**
     * Receives the value string of the option that was picked, not its label.
     */
    interface OnPick {
        void pick(String value);
    }

    /**
     * Each button id is i + 1, so id - 1 indexes back into values; picking "20km" (index 2) gives
     * id 3 and passes values[2] = "20". When no value equals current, including a null current, no
     * button starts checked.
     */
    private RadioGroup options(String[] names, String[] values, String current, OnPick onPick) {
        RadioGroup group = new RadioGroup(this);
        group.setOrientation(RadioGroup.HORIZONTAL);
        for (int i = 0; i < names.length; i++) {
            RadioButton button = new RadioButton(this);
            button.setText(names[i]);
            button.setId(i + 1);
            group.addView(button);
            if (values[i].equals(current)) group.check(i + 1);
        }
        // Set after the initial check call, so preselecting the saved option does not fire onPick.
        group.setOnCheckedChangeListener((g, id) -> onPick.pick(values[id - 1]));
        return group;
    }
}
