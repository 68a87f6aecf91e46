/*
 * Copies the title and userId intent extras into the friend-activity screen's fields. Each key is
 * first read as given and, only if it is absent, under its camel2Underline form. A missing or
 * empty value becomes an empty string, so neither field is null after inject.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class FriendDynamicActivity$$Proxy implements IProxy<FriendDynamicActivity> {
    @Override
    public void inject(Context context, FriendDynamicActivity t) {
      if (t.getIntent().hasExtra("title")) {
        t.title = t.getIntent().getStringExtra("title");
      } else {
        t.title = t.getIntent().getStringExtra(StrUtil.camel2Underline("title"));
      }
      if (t.title == null || t.title.length()==0) {
        t.title = "";
      }
      if (t.getIntent().hasExtra("userId")) {
        t.userId = t.getIntent().getStringExtra("userId");
      } else {
        t.userId = t.getIntent().getStringExtra(StrUtil.camel2Underline("userId"));
      }
      if (t.userId == null || t.userId.length()==0) {
        t.userId = "";
      }
    }
    @Override
    public void injectEvent(final FriendDynamicActivity t) {
    }
    @Override
    public void unInjectEvent(final FriendDynamicActivity t) {
    }
}
