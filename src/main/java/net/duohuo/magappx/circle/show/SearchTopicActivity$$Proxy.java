/*
 * Fills SearchTopicActivity's four string fields from its launching Intent. For each field it
 * reads the exact extra key first, falls back to that key as converted by StrUtil.camel2Underline,
 * and applies a default when the value is null or empty. The event hooks do nothing.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class SearchTopicActivity$$Proxy implements IProxy<SearchTopicActivity> {

  @Override
  public void inject(Context context, SearchTopicActivity target) {
     // The converted key is tried only when the exact key is absent. A present but empty exact
     // extra still falls through to the default below.
     if (target.getIntent().hasExtra("circle_id")) {
       target.circle_id = target.getIntent().getStringExtra("circle_id");
     } else {
        target.circle_id = target.getIntent().getStringExtra(StrUtil.camel2Underline("circle_id"));
     }
     // An empty circle_id makes the activity skip building its list and search, so "" is its only
     // fallback.
     if (target.circle_id == null || target.circle_id.length() == 0) {
       target.circle_id = "";
     }
     if (target.getIntent().hasExtra("user_id")) {
       target.user_id = target.getIntent().getStringExtra("user_id");
     } else {
        target.user_id = target.getIntent().getStringExtra(StrUtil.camel2Underline("user_id"));
     }
     if (target.user_id == null || target.user_id.length() == 0) {
       target.user_id = "";
     }
     if (target.getIntent().hasExtra("mark")) {
       target.mark = target.getIntent().getStringExtra("mark");
     } else {
        target.mark = target.getIntent().getStringExtra(StrUtil.camel2Underline("mark"));
     }
     // A launch with no mark extra at all ends with mark = "allTopic".
     if (target.mark == null || target.mark.length() == 0) {
       target.mark = "allTopic";
     }
     if (target.getIntent().hasExtra("isInput")) {
       target.isInput = target.getIntent().getStringExtra("isInput");
     } else {
        target.isInput = target.getIntent().getStringExtra(StrUtil.camel2Underline("isInput"));
     }
     if (target.isInput == null || target.isInput.length() == 0) {
       // Any value other than "yes" counts as no when the activity decides whether to add doDeal
       // to its result.
       target.isInput = "no";
     }
     
  }

  @Override
  public void injectEvent(SearchTopicActivity target) {
  }

  @Override
  public void unInjectEvent(SearchTopicActivity target) {
  }
}
