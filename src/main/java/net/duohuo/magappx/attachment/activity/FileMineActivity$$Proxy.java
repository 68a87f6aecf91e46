/*
 * Copies the itemType and title intent extras into a FileMineActivity. Each extra is read under
 * its own key first, then under the key produced by StrUtil.camel2Underline. A missing or empty
 * itemType becomes an empty string, and a missing or empty title becomes "其他". No event wiring is
 * done.
 */
package net.duohuo.magappx.attachment.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class FileMineActivity$$Proxy implements IProxy<FileMineActivity> {

  @Override
  public void inject(Context context, FileMineActivity target) {
    {
      // The camelCase key wins only when present; otherwise the converted key is read, and it may
      // also be absent, which yields null.
      String v;
      if (target.getIntent().hasExtra("itemType")) {
        v = target.getIntent().getStringExtra("itemType");
      } else {
        v = target.getIntent().getStringExtra(StrUtil.camel2Underline("itemType"));
      }

      // 将从intent中获取的数据赋值给目标属性
      target.itemType = v;

      // The null and empty checks make sure later code never sees null here, since getScanFile
      // treats an empty itemType as "scan nothing".
      if (null == target.itemType || target.itemType.length() == 0) {
        target.itemType = "";
      }
    }

    {
      String v;
      if (target.getIntent().hasExtra("title")) {
        v = target.getIntent().getStringExtra("title");
      } else {
        v = target.getIntent().getStringExtra(StrUtil.camel2Underline("title"));
      }

      // 将从intent中获取的数据赋值给目标属性
      target.title = v;

      if (null == target.title || target.title.length() == 0) {
        target.title = "其他";
      }
    }
  }

  @Override
  public void injectEvent(FileMineActivity target) {
    
  }

  @Override
  public void unInjectEvent(FileMineActivity target) {
    
  }
}
