/*
 * Handles the in-app push broadcast, whose msg, ummessage and link extras are read here. Pushes
 * whose alertlevel is "notify" ask UserApi for assistant messages and show a two-button dialog
 * over the current activity, one at a time; every other push fires a refresh_msg_count event. A
 * click is tracked through UTrack in three cases: when the dialog's positive button opens the
 * link, when a notify push arrives while a dialog is already up, and right away for other pushes.
 */
package net.duohuo.magappx;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.UserApi;

public class NotifyReceiver extends BroadcastReceiver {
    /**
     * Static, so the flag is shared by every receiver instance; it is set before the dialog is
     * shown and cleared when either of its buttons is clicked.
     */
    public static boolean isDialogShow = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        final Activity currentActivity = Ioc.get(ActivityManager.class).getCurrentActivity();
        JSONObject msg = JSON.parseObject(intent.getStringExtra("msg"));
        // A missing msg extra becomes an empty object, so the title and text lookups below still
        // run.
        if (msg == null) msg = new JSONObject();
        String ummssage = intent.getStringExtra("ummessage");
        // The alert level is read from the raw push payload, not from the forwarded msg, and a
        // payload missing body or extra is handled as a non-notify push.
        JSONObject payload = JSON.parseObject(ummssage);
        JSONObject body = payload == null ? null : payload.getJSONObject("body");
        JSONObject extra = body == null ? null : body.getJSONObject("extra");
        String alertlevel = extra == null ? null : extra.getString("alertlevel");
        if("notify".equals(alertlevel)){
            (new UserApi(currentActivity)).obtainAssistantMsg();
            // While a dialog is open, further notify pushes are only tracked, not shown.
            if (isDialogShow) {

                if(!TextUtils.isEmpty(intent.getStringExtra("ummessage"))){
                    addTrack(intent.getStringExtra("ummessage"));
                }
                return;
            }
            isDialogShow = true;
            String title = msg.getString("title");
            String text = msg.getString("text");
            if (TextUtils.isEmpty(title)) {
                title = "收到一条消息";
            }
            Ioc.get(IDialog.class).showDialog(currentActivity, title, text, "知道了", "查看", new DialogCallBack() {
                @Override
                public void onClick(int which) {
                    // Only the positive button opens the link and tracks the click; the flag is
                    // cleared for any button.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        UrlScheme.toUrl(currentActivity, intent.getStringExtra("link"));
                        if(!TextUtils.isEmpty(intent.getStringExtra("ummessage"))){
                            addTrack(intent.getStringExtra("ummessage"));
                        }
                    }
                    isDialogShow = false;
                }
            });
        }else{
            Ioc.get(EventBus.class).fireEvent("refresh_msg_count");
            if(!TextUtils.isEmpty(intent.getStringExtra("ummessage"))){
                addTrack(intent.getStringExtra("ummessage"));
            }
        }




    }


    /**
     * Rebuilds the push message from its raw JSON and reports it as clicked; malformed JSON is
     * ignored.
     */
    public void addTrack(String ummessage){
        try {
            UMessage msg=new UMessage(new org.json.JSONObject(ummessage));
            UTrack.getInstance(Ioc.getApplicationContext()).trackMsgClick(msg);

        }catch (Exception e){}
    }




}
