/*
 * Gives a screen of buttons that call the MagappChatCore chat services by hand. Login uses the
 * typed user id and token, the two create buttons pass the typed target id with 1 or 2, and other
 * buttons log out, delete every conversation, open ConversationListActivity or send a ping. Each
 * button makes one service call, and only login reports its outcome, by toast.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.callback.LoginStateCallback;
import net.duohuo.magapp.chat.test.ConversationListActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class ChatTestActivity extends MagBaseActivity{

    @BindView(R.id.userid)
    EditText useridV;
    @BindView(R.id.token)
    EditText tokenV;
    @BindView(R.id.touserid)
    EditText touseridV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_test);
    }


    @OnClick(R.id.login)
    public void onLogin(){
                // onError moves to the UI thread before its toast, while onSuccess shows its toast
                // on whatever thread invokes it.
                MagappChatCore.getInstance().getLoginService().login(useridV.getText().toString(), tokenV.getText().toString(), new LoginStateCallback() {
                    @Override
                    public void onSuccess() {
                        Ioc.get(IDialog.class).showToastLong(getActivity(), "dengluchengong");
                    }

                    @Override
                    public void onError(final int code, final String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Ioc.get(IDialog.class).showToastLong(getActivity(), msg);
                            }
                        });

                    }
                });
    }

    @OnClick(R.id.logout)
    public void onLogout(){
        MagappChatCore.getInstance().logout();
    }

    @OnClick(R.id.extablish)
    public void onExtablish(){
        // The typed id with 1 here, and with 2 in extablishGroup, is the only difference between
        // the two create buttons.
        MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist(touseridV.getText().toString(),1);
    }

    @OnClick(R.id.extablish_group)
    public void extablishGroup(){
        MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist(touseridV.getText().toString(),2);
    }

    @OnClick(R.id.ondeleteAllConversation)
    public void OnDeleteAllConversation(){
       MagappChatCore.getInstance().getConversationService().deleteAllConversation();
    }

    @OnClick(R.id.conversationList)
    public void toConversationList(){
        startActivity(new Intent(getActivity(), ConversationListActivity.class));
    }



    @OnClick(R.id.reconnect)
    public void onReconnect(){
        // The reconnect button only sends a ping through the chat core.
        MagappChatCore.getInstance().sendPing();
    }

    @OnClick(R.id.send)
    public void onSend(){
    }
}
