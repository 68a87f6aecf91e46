/*
 * Screen where the user writes a reason and applies to join a chat group. The proxy injects the
 * group ids, poster details and join counts, and onCreate shows how many groups the user may join
 * and how many they have applied to. On send, an empty reason is rejected. If isPoster is true the
 * user must first go through the group QR share screen, and the application is posted only when
 * that screen returns RESULT_OK; otherwise it is posted at once. After success, a group that needs
 * audit shows a waiting screen, and any other group opens the group chat.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.R;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.openimui.chat.ChatView;

public class GroupAddApplyActivity extends MagBaseActivity {

  @Extra
  String id;

  @Extra
  String name;

  @Extra
  String posterIsDefault;

  @Extra
  String groupid;

  @Extra
  String isPoster;

  @Extra
  String posterPicUrl;


  @Extra
  String joinGroupCount;
  @Extra
  String userCanJoinMax;
  @Extra
  String needAudit;

  @BindView(R.id.content)
  EditText contentV;

  @BindView(net.duohuo.magapp.R.id.tips)
  TextView tipsV;

  EventBus bus;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(net.duohuo.magapp.R.layout.group_add_apply_activity);
    setTitle("申请进群");
    // Both counts are strings and are "" when absent, so the sentence then shows blanks instead of
    // numbers.
    tipsV.setText("您一共可以加入" + userCanJoinMax + "个群组，当前已申请加入" + joinGroupCount + "个");

  }



  @OnClick(net.duohuo.magapp.R.id.send_apply)
  public void onClick() {
    // Only a fully empty reason is rejected; a reason of only spaces is still sent.
    if(TextUtils.isEmpty(contentV.getText().toString())){
      showToast("内容不可为空！");
      return;
    }

    if(SafeJsonUtil.getBoolean(isPoster)){
      Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "分享群聊名片，加入群聊", new DialogCallBack() {
        @Override
        public void onClick(int which) {
          // Only the positive button leads on to the share screen; any other button just closes
          // the dialog without applying.
          if (which == DialogInterface.BUTTON_POSITIVE) {
            // The request code ties the share screen's result back to onActivityResult, which is
            // the only path that posts the application when isPoster is set.
            UrlSchemeProxy.groupShareQRcode(getActivity()).groupid(groupid).qrcode_url(posterPicUrl).posterIsDefault(posterIsDefault).fromAddApply("1").goForResult(IntentUtils.code_chat_qr_share);

          }
        }
      }).show();
    }else {
      applyChat();
    }

  }

  public void applyChat(){
    Net n = Net.url(API.Chat.applyChatGroup);
    n.param("id", id);
    n.param("reason", contentV.getText().toString());
    n.post(new Task<Result>() {
      @Override
      public void onResult(Result result) {
        if (result.success()) {
          if (SafeJsonUtil.getBoolean(needAudit)) {
            UrlSchemeProxy.sendApply(getActivity()).content("入群申请已发送").des("请耐心等待管理员审核通过").go();

          } else {
            Intent intent = new Intent(getActivity(), ChatView.class);
            intent.putExtra("id", groupid);
            intent.putExtra("group", true);
            intent.putExtra("name", name);
            getActivity().startActivity(intent);
            // Listeners registered under this name, including this activity's own from onResume,
            // react to it; here that finishes the apply screen behind the chat.
            Ioc.get(EventBus.class).fireEvent("apply_add_group");
          }
        } else {
          showToast(result.msg());
        }

      }
    });
  }
  @Override
  protected void onResume() {
    super.onResume();
    // Registered on every resume and removed on every stop under the class's simple name, so the
    // activity reacts to the event only while it is between onResume and onStop.
    bus.registerListener("apply_add_group", getClass().getSimpleName(), new OnEventListener() {
      @Override
      public boolean doInUI(Event event) {
        finish();
        return super.doInUI(event);
      }
    });
  }

  @Override
  protected void onStop() {
    super.onStop();
    bus.unregisterListener("apply_add_group", getClass().getSimpleName());
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled or failed share returns early, so no application is posted.
    if (resultCode != RESULT_OK) {
      return;
    }
    if (requestCode == IntentUtils.code_chat_qr_share) {
      applyChat();
    }
  }
}
