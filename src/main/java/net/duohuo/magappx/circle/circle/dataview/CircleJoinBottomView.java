/*
 * Drives the join button at the bottom of a circle or forum page from a JoinInfo. bindView and
 * each successful request go through reset(), which sets the button text and background and
 * records the shown state in isjoined. joinClick() waits for login, then posts either an attention
 * or a cancel request. Leaving first needs a confirm dialog, while joining posts at once. After
 * either reply it fires "circle_join_change" with the circle id and the current state.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.JoinInfo;
import net.duohuo.magappx.main.login.UserApi;

public class CircleJoinBottomView extends DataView<JoinInfo> {
    @BindView(R.id.join)
    TextView joinV;
    /**
     * Holds the membership state last drawn on the button. reset() is the only code that writes
     * it, and joinClick() reads it to choose the request.
     */
    private boolean isjoined;

    /**
     * Uses an existing view instead of inflating include_join.
     */
    public CircleJoinBottomView(Context context, View view) {
        super(context, view);
    }

    public CircleJoinBottomView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.include_join, null));
    }

    @Override
    public void bindView(JoinInfo data) {
        // The button state comes only from the bound JoinInfo's isJoined value.
        reset(data.isJoined);
    }

    @OnClick(R.id.join)
    public void joinClick(){
        if (getData() == null) {
            return;
        }
        // context must be an Activity for this cast, and the request is built only after UserApi
        // reports a login.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                String url;
                if (isjoined) {
                    url = "https://api.circle-app.example/mag/circle/v1/show/circleCancleAttention";
                } else {
                    url = "https://api.circle-app.example/mag/circle/v1/show/circleAttention";
                }
                Net net = Net.url(url);
                net.param("circle_id", getData().circle_id);
                // Leaving asks for confirmation first, while joining posts right away.
                if (isjoined) {
                    Ioc.get(IDialog.class).showDialog(context, "提示", "确定退出圈子？", new DialogCallBack() {

                        @Override
                        public void onClick(int which) {
                            // Only a which value of -1 sends the leave request, and any other
                            // choice closes the dialog without leaving.
                            if (which == -1) {
                                net.post(new Task<Result>() {
                                    @Override
                                    public void onResult(Result result) {
                                        if (result.success()) {
                                            reset(false);
                                        }
                                        // isjoined is read after reset(), so the event carries the
                                        // new state on success and the unchanged state on failure,
                                        // with the circle id as a string.
                                        Ioc.get(EventBus.class).fireEvent("circle_join_change",""+getData().circle_id,isjoined);
                                    }
                                });
                            }
                        }
                    });
                } else {
                    net.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if (result.success()) {
                                reset(true);
                            }
                            Ioc.get(EventBus.class).fireEvent("circle_join_change",""+getData().circle_id,isjoined);
                        }
                    });
                }
            }
        });
    }

    public void reset(boolean isJoined) {
        if (isJoined) {
            // A type of 1 selects forum wording, and any other value selects circle wording.
            joinV.setText(getData().type== 1?R.string.forum_info_button_joined:R.string.circle_info_button_joined);
        } else {
            joinV.setText(getData().type== 1?R.string.forum_info_button_join:R.string.circle_info_button_join);
        }
        // Joined uses the disabled-look background, and not joined uses the link-style background.
        int res = isJoined ? R.drawable.btn_round_disable_n : R.drawable.btn_round_link_n;
        joinV.setBackgroundResource(res);
        // Stored last, so joinClick() always sees the state that is drawn on the button.
        isjoined = isJoined;
    }
}
