/*
 * Fills four string fields of GroupShareQRActivity from the intent that started it. For each key,
 * inject first reads the extra under its exact name. If that key is absent, it reads under the
 * name produced by StrUtil.camel2Underline. A null or empty result is replaced with "", so none of
 * the fields stays null. The two event hooks do nothing.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class GroupShareQRActivity$$Proxy implements IProxy<GroupShareQRActivity> {
  public void inject(Context context, GroupShareQRActivity activity) {
    // hasExtra only checks that the key exists. If the value stored there is not a string,
    // getStringExtra gives null, which the check below turns into "".
    if(activity.getIntent().hasExtra("qrcode_url")) {
      activity.qrcodeUrl=activity.getIntent().getStringExtra("qrcode_url");
    }else {
      activity.qrcodeUrl=activity.getIntent().getStringExtra(StrUtil.camel2Underline("qrcode_url"));
    }
    // From here on qrcodeUrl is never null, so the activity can pass it along without a null
    // check.
    if(activity.qrcodeUrl==null||activity.qrcodeUrl.length()==0){
      activity.qrcodeUrl="";
    }
    if(activity.getIntent().hasExtra("fromAddApply")) {
      activity.fromAddApply=activity.getIntent().getStringExtra("fromAddApply");
    }else {
      activity.fromAddApply=activity.getIntent().getStringExtra(StrUtil.camel2Underline("fromAddApply"));
    }
    // If neither spelling of the key is in the intent, the field ends up as "".
    if(activity.fromAddApply==null||activity.fromAddApply.length()==0){
      activity.fromAddApply="";
    }
    if(activity.getIntent().hasExtra("groupid")) {
      activity.group_id=activity.getIntent().getStringExtra("groupid");
    }else {
      activity.group_id=activity.getIntent().getStringExtra(StrUtil.camel2Underline("groupid"));
    }
    if(activity.group_id==null||activity.group_id.length()==0){
      activity.group_id="";
    }
    // Kept as a string; the activity parses it itself in onCreate.
    if(activity.getIntent().hasExtra("posterIsDefault")) {
      activity.posterIsDefault=activity.getIntent().getStringExtra("posterIsDefault");
    }else {
      activity.posterIsDefault=activity.getIntent().getStringExtra(StrUtil.camel2Underline("posterIsDefault"));
    }
    if(activity.posterIsDefault==null||activity.posterIsDefault.length()==0){
      activity.posterIsDefault="";
    }
  }

  public void injectEvent(GroupShareQRActivity activity) {
  }

  /**
   * Empty, just like injectEvent; nothing is registered, so there is nothing to undo.
   */
  public void unInjectEvent(GroupShareQRActivity activity) {
  }
}
