/*
 * Shows and changes who may see one homepage item, whose type and name arrive as extras. On create
 * it fetches the current setting for that type. "is_open" sets the switch, "user_can_close" shows
 * or hides the switch row, and "privacy" picks which of five check icons is visible. Flipping the
 * switch or picking an option sends the new is_open and privacy values through setting(). The save
 * response is ignored, so the screen never rolls back after a failed save.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class UserhomeManagerPolicyActivity extends MagBaseActivity {

    @Extra
    String type;
    @Extra
    String name;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.toggle)
    ToggleButton toggleV;

    /**
     * images and items are listed in the same order, all, self, fans, attention, each other, so an
     * index found in items selects the matching icon in images.
     */
    @BindViews({R.id.all_see_icon, R.id.self_see_icon, R.id.fans_see_icon, R.id.attention_see_icon, R.id.eachother_see_icon})
    ImageView[] images;
    @BindViews({R.id.all_see_layout, R.id.self_see_layout, R.id.fans_see_layout, R.id.attention_see_layout, R.id.eachother_see_layout})
    View[] items;

    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.tips)
    TextView tipsV;

    /**
     * These fields point to the same icon views as the images array; only the array is used in
     * setSeeClick.
     */
    @BindView(R.id.all_see_icon)
    ImageView allSeeIcon;
    @BindView(R.id.self_see_icon)
    ImageView selfSeeIcon;
    @BindView(R.id.fans_see_icon)
    ImageView fansSeeIcon;
    @BindView(R.id.attention_see_icon)
    ImageView attentionSeeIcon;
    @BindView(R.id.eachother_see_icon)
    ImageView eachotherSeeIcon;

    /**
     * Current visibility code: -1 for everyone, or 1 to 4 for self, fans, followed and mutual. It
     * stays 0 until the fetch succeeds.
     */
    int privacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userhome_manager_policy_activity);
        getNavigator().setTitle("管理" + name);
        nameV.setText(name);
        tipsV.setText("哪些人能看到" + name + "信息");

        Net request = Net.url(API.User.getUsePrivacy);
        request.param("type", type);
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result res) {
                if (res.success()) {
                    // The switch is set before its listener is attached, so loading the saved
                    // state does not send a save request back.
                    toggleV.setChecked(SafeJsonUtil.getInteger(res.getData(), "is_open") == 1);
                    boolean userCanClose = SafeJsonUtil.getInteger(res.getData(), "user_can_close") == 1;
                    // The options block is hidden only when the user may close the item and it is
                    // currently closed; for example user_can_close 0 keeps it visible whatever
                    // is_open says.
                    layout.setVisibility(userCanClose && SafeJsonUtil.getInteger(res.getData(), "is_open") != 1 ? View.GONE : View.VISIBLE);
                    findViewById(R.id.toggle_layout).setVisibility(userCanClose ? View.VISIBLE : View.GONE);

                    toggleV.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            // Turning the switch on shows the tips and options and sends is_open
                            // 1; turning it off hides them and sends -1. In both cases the current
                            // privacy code is kept.
                            tipsV.setVisibility(b ? View.VISIBLE : View.GONE);
                            layout.setVisibility(!b ? View.GONE : View.VISIBLE);

                            setting(b ? 1 : -1, privacy);
                        }
                    });

                    privacy = SafeJsonUtil.getInteger(res.getData(), "privacy");

                    // Only the matching icon is made visible; a value outside -1 and 1 to 4 leaves
                    // every icon as the layout set it.
                    if (privacy == -1) {
                        findViewById(R.id.all_see_icon).setVisibility(View.VISIBLE);
                    } else if (privacy == 1) {
                        findViewById(R.id.self_see_icon).setVisibility(View.VISIBLE);
                    } else if (privacy == 2) {
                        findViewById(R.id.fans_see_icon).setVisibility(View.VISIBLE);
                    } else if (privacy == 3) {
                        findViewById(R.id.attention_see_icon).setVisibility(View.VISIBLE);
                    } else if (privacy == 4) {
                        findViewById(R.id.eachother_see_icon).setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @OnClick({R.id.all_see_layout, R.id.self_see_layout, R.id.fans_see_layout, R.id.attention_see_layout, R.id.eachother_see_layout})
    public void setSeeClick(View view) {
        // Finds the tapped row's position by id; if no id matches, index stays -1 and every icon
        // is hidden.
        int index = -1;
        for (int i = 0; i < items.length; i++) {
            if (view.getId() == items[i].getId()) {
                index = i;
            }
        }

        for (int j = 0; j < images.length; j++) {
            images[j].setVisibility(j == index ? View.VISIBLE : View.INVISIBLE);
        }

        // Maps the same five ids to the privacy codes used in the fetch above, for example
        // fans_see_layout gives 2.
        switch (view.getId()) {
            case R.id.all_see_layout:
                privacy = -1;
                break;
            case R.id.self_see_layout:
                privacy = 1;
                break;
            case R.id.fans_see_layout:
                privacy = 2;
                break;
            case R.id.attention_see_layout:
                privacy = 3;
                break;
            case R.id.eachother_see_layout:
                privacy = 4;
                break;
        }

        // Picking an option always saves with is_open 1, whatever the switch shows.
        setting(1, privacy);
    }

    /**
     * Sends is_open, privacy and the screen's type extra as query values; the empty callback means
     * neither success nor failure changes the screen.
     */
    public void setting(int is_open, int privacy) {
        Net request = Net.url(API.User.userPrivacySet);
        request.param("is_open", is_open);
        request.param("privacy", privacy);
        request.param("type", type);
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result res) {
            }
        });
    }

}
