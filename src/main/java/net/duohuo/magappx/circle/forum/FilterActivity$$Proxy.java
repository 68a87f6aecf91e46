/*
 * Injects FilterActivity's intent extras into its fields and applies touchAlpha to its submit and
 * reset views. Each extra is read by its camel-case key when present, otherwise by the underscored
 * form from camel2Underline. A missing or empty value becomes "", so no injected field is left
 * null. The event hooks are empty.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class FilterActivity$$Proxy implements IProxy<FilterActivity> {

  //注入类
  public void inject(Context context, final FilterActivity t) {
    // Both views are read from the activity here, so they must already be bound when inject runs.
    IUtil.touchAlpha(t.submitV);
    IUtil.touchAlpha(t.resetV);
    // Example: when "secondJsonStr" is absent, the key produced by camel2Underline is tried
    // instead.
    if(t.getIntent().hasExtra("secondJsonStr")){
      t.secondJsonStr = t.getIntent().getStringExtra("secondJsonStr");
    }else{
      t.secondJsonStr = t.getIntent().getStringExtra(StrUtil.camel2Underline("secondJsonStr"));
    }
    // Normalising to "" lets FilterActivity test the string with TextUtils.isEmpty without a null
    // case.
    if(t.secondJsonStr==null ||t.secondJsonStr.length()==0){
      t.secondJsonStr = "";
    }
    if(t.getIntent().hasExtra("sortid")){
      t.sortid = t.getIntent().getStringExtra("sortid");
    }else{
      t.sortid = t.getIntent().getStringExtra(StrUtil.camel2Underline("sortid"));
    }
    if(t.sortid==null ||t.sortid.length()==0){
      t.sortid = "";
    }
    if(t.getIntent().hasExtra("firstJsonStr")){
      t.firstJsonStr = t.getIntent().getStringExtra("firstJsonStr");
    }else{
      t.firstJsonStr = t.getIntent().getStringExtra(StrUtil.camel2Underline("firstJsonStr"));
    }
    if(t.firstJsonStr==null ||t.firstJsonStr.length()==0){
      t.firstJsonStr = "";
    }
    if(t.getIntent().hasExtra("fid")){
      t.fid = t.getIntent().getStringExtra("fid");
    }else{
      t.fid = t.getIntent().getStringExtra(StrUtil.camel2Underline("fid"));
    }
    if(t.fid==null ||t.fid.length()==0){
      t.fid = "";
    }
  }

  /**
   * No events are registered, so injectEvent and unInjectEvent do nothing.
   */
  public void injectEvent(FilterActivity t) {

  }

  //解除注入类
  public void unInjectEvent(FilterActivity t) {
  }
}
