/*
 * Fills a GroupAddApplyActivity with its event bus from the Ioc container and with nine string
 * fields read from the intent that launched it. For each field it reads the camelCase key when the
 * intent has it, and otherwise reads the key produced by StrUtil.camel2Underline. A null result
 * becomes an empty string, so after inject none of the nine fields is null. The activity's intent
 * must be available when inject runs. injectEvent and unInjectEvent do nothing for this class.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class GroupAddApplyActivity$$Proxy implements IProxy<GroupAddApplyActivity> {

  @Override
  public void inject(Context context, GroupAddApplyActivity target) {

    // The bus is resolved with the given context; the activity later registers and unregisters its
    // "apply_add_group" listener on it.
    target.bus = Ioc.get(context, EventBus.class);

    // hasExtra tests only that the key is present, so a camelCase key that carries a null value is
    // still chosen, and the null is then turned into "" below.
    if(target.getIntent().hasExtra("id")){
       target.id = target.getIntent().getStringExtra("id");
    }else{
       target.id = target.getIntent().getStringExtra(StrUtil.camel2Underline("id"));
    }
    // Both a missing value and an empty one end as "", so later code such as string concatenation
    // and request parameters never sees null.
    if (null == target.id || "".equals(target.id)) {
       target.id = "";
    }
    if(target.getIntent().hasExtra("name")){
       target.name = target.getIntent().getStringExtra("name");
    }else{
       target.name = target.getIntent().getStringExtra(StrUtil.camel2Underline("name"));
    }
    if (null == target.name || "".equals(target.name)) {
       target.name = "";
    }
    if(target.getIntent().hasExtra("posterIsDefault")){
       target.posterIsDefault = target.getIntent().getStringExtra("posterIsDefault");
    }else{
       target.posterIsDefault = target.getIntent().getStringExtra(StrUtil.camel2Underline("posterIsDefault"));
    }
    if (null == target.posterIsDefault || "".equals(target.posterIsDefault)) {
       target.posterIsDefault = "";
    }
    if(target.getIntent().hasExtra("groupid")){
       target.groupid = target.getIntent().getStringExtra("groupid");
    }else{
       target.groupid = target.getIntent().getStringExtra(StrUtil.camel2Underline("groupid"));
    }
    if (null == target.groupid || "".equals(target.groupid)) {
       target.groupid = "";
    }
    if(target.getIntent().hasExtra("posterPicUrl")){
       target.posterPicUrl = target.getIntent().getStringExtra("posterPicUrl");
    }else{
       target.posterPicUrl = target.getIntent().getStringExtra(StrUtil.camel2Underline("posterPicUrl"));
    }
    if (null == target.posterPicUrl || "".equals(target.posterPicUrl)) {
       target.posterPicUrl = "";
    }
    // The counts stay strings; the activity puts them straight into its tips text, so a missing
    // count shows as blank rather than zero.
    if(target.getIntent().hasExtra("joinGroupCount")){
       target.joinGroupCount = target.getIntent().getStringExtra("joinGroupCount");
    }else{
       target.joinGroupCount = target.getIntent().getStringExtra(StrUtil.camel2Underline("joinGroupCount"));
    }
    if (null == target.joinGroupCount || "".equals(target.joinGroupCount)) {
       target.joinGroupCount = "";
    }
    if(target.getIntent().hasExtra("userCanJoinMax")){
       target.userCanJoinMax = target.getIntent().getStringExtra("userCanJoinMax");
    }else{
       target.userCanJoinMax = target.getIntent().getStringExtra(StrUtil.camel2Underline("userCanJoinMax"));
    }
    if (null == target.userCanJoinMax || "".equals(target.userCanJoinMax)) {
       target.userCanJoinMax = "";
    }
    if(target.getIntent().hasExtra("needAudit")){
       target.needAudit = target.getIntent().getStringExtra("needAudit");
    }else{
       target.needAudit = target.getIntent().getStringExtra(StrUtil.camel2Underline("needAudit"));
    }
    if (null == target.needAudit || "".equals(target.needAudit)) {
       target.needAudit = "";
    }
    // Kept as a string; the activity later turns it into a flag with SafeJsonUtil.getBoolean.
    if(target.getIntent().hasExtra("isPoster")){
       target.isPoster = target.getIntent().getStringExtra("isPoster");
    }else{
       target.isPoster = target.getIntent().getStringExtra(StrUtil.camel2Underline("isPoster"));
    }
    if (null == target.isPoster || "".equals(target.isPoster)) {
       target.isPoster = "";
    }
  }

  /**
   * The activity's own listener is registered in onResume instead, so there is nothing to attach
   * here.
   */
  @Override
  public void injectEvent(GroupAddApplyActivity target) {
  }

  @Override
  public void unInjectEvent(GroupAddApplyActivity target) {

  }

}
