/*
 * Shows a 神秘人 screen with one button that asks the server to remind a user to complete their
 * profile. The button label comes from isRemind. A tap posts target_user_id, and on success the
 * screen marks itself reminded and returns RESULT_OK to its caller.
 */
package net.duohuo.magappx.membermakefriends;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.ShapeUtil;

public class MysticalPersonActivity extends MagBaseActivity {
  
  @BindView(R.id.tv_operate)
  TextView tvOperateV;
  /**
   * Stored as a string and read through SafeJsonUtil.getBoolean, both for the label and for the
   * tap guard.
   */
  @Extra(def = "false")
  String isRemind;
  @Extra
  String userId;
  @Extra
  String itemPosition;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mystical_person);
    // Draws the button as a rounded rectangle with a 17dp radius and a #ebebeb fill.
    ShapeUtil.shapeRect(tvOperateV, IUtil.dip2px(getActivity(), 17f), "#ebebeb");
    setTitle("神秘人");
    tvOperateV.setText(SafeJsonUtil.getBoolean(isRemind) ? "已提醒" : "提醒Ta");
  }

  @OnClick(R.id.tv_operate)
  public void operateClick(View v){
    // Ignores quick repeat taps and any tap once the user already counts as reminded.
    if(OnClickUtil.isFastDoubleClick() || SafeJsonUtil.getBoolean(isRemind)){
      return;
    }
    Net net = Net.url(API.MemberMakeFriends.remindUserPerfectInfo);
    // No toast is shown for this request; only the button label changes.
    net.showToast(false);
    net.param("target_user_id", userId);
    net.post(new Task<Result>() {
      @Override
      public void onResult(Result result) {
        if (result.success()) {
          // After a successful post, the flag, label and result are updated together so the screen
          // and its caller agree.
          isRemind = "1";
          tvOperateV.setText("已提醒");
          // Returns the launch intent itself, so the caller gets back the same userId and
          // itemPosition extras it sent.
          setResult(RESULT_OK, getIntent());
        }
      }
    });
  }
  
}
