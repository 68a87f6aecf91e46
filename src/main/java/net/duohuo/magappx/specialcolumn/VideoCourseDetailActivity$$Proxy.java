/*
 * Fills VideoCourseDetailActivity's bus from Ioc, and fills its contentId and comment_id fields
 * from the launching intent.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class VideoCourseDetailActivity$$Proxy implements IProxy<VideoCourseDetailActivity> {

  @Override
  public void inject(Context application, VideoCourseDetailActivity its) {
    its.bus = Ioc.get(application, EventBus.class);
    // Each extra is read under its own name first. If that key is absent, it falls back to the
    // camel2Underline form. A null or empty value ends up as "", so neither field is null after
    // inject.
    if(its.getIntent().hasExtra("contentId")) {
      its.contentId = its.getIntent().getStringExtra("contentId");
    } else {
      its.contentId = its.getIntent().getStringExtra(StrUtil.camel2Underline("contentId"));
    }
    if(its.contentId == null || its.contentId.length() == 0) {
      its.contentId = "";
    }
    if(its.getIntent().hasExtra("comment_id")) {
      its.comment_id = its.getIntent().getStringExtra("comment_id");
    } else {
      its.comment_id = its.getIntent().getStringExtra(StrUtil.camel2Underline("comment_id"));
    }
    if(its.comment_id == null || its.comment_id.length() == 0) {
      its.comment_id = "";
    }
  }

  /**
   * No event hooks are wired, so both injectEvent and unInjectEvent do nothing.
   */
  @Override
  public void injectEvent(VideoCourseDetailActivity its) {

  }

  @Override
  public void unInjectEvent(VideoCourseDetailActivity its) {
  }

}
