/*
 * Prepares a RemoveCollectionActivity before use by fading its remove button on touch and filling
 * its collect_id field from the launching intent; it registers no event hooks.
 */
package net.duohuo.magappx.collection;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class RemoveCollectionActivity$$Proxy implements IProxy<RemoveCollectionActivity> {
    @Override
    public void inject(Context context, RemoveCollectionActivity target){
        IUtil.touchAlpha(target.removeV);
        // The plain key is tried first; the fallback key is whatever StrUtil.camel2Underline
        // yields for it.
        if (target.getIntent().hasExtra("collect_id")) {
            target.collect_id = target.getIntent().getStringExtra("collect_id");
        } else {
            target.collect_id = target.getIntent().getStringExtra(StrUtil.camel2Underline("collect_id"));
        }
        // A missing or empty extra becomes "" so later code never sees null.
        if (target.collect_id == null || target.collect_id.length() == 0) {
        target.collect_id = "";
        }
    }
    @Override
    public void injectEvent(RemoveCollectionActivity target){
    }
    @Override
    public void unInjectEvent(RemoveCollectionActivity target){
    }
}
