/*
 * Fills MysticalPersonActivity's three string fields from its launch intent. For each key, the
 * camelCase extra is read if present, or else the key converted by StrUtil.camel2Underline. A null
 * or empty result is replaced by a default: empty for itemPosition and userId, and "false" for
 * isRemind. No events are wired.
 */
package net.duohuo.magappx.membermakefriends;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class MysticalPersonActivity$$Proxy implements IProxy<MysticalPersonActivity>{
    @Override
    public void inject(Context context, MysticalPersonActivity activity) {
        // hasExtra decides which key form is read, so an extra present under the camelCase key
        // wins even if its value is null.
        if (activity.getIntent().hasExtra("itemPosition")) {
            activity.itemPosition = activity.getIntent().getStringExtra("itemPosition");
        } else {
            activity.itemPosition = activity.getIntent().getStringExtra(StrUtil.camel2Underline("itemPosition"));
        }
        if(activity.itemPosition==null || activity.itemPosition.length()==0)activity.itemPosition = "";
        if (activity.getIntent().hasExtra("isRemind")) {
            activity.isRemind = activity.getIntent().getStringExtra("isRemind");
        } else {
            activity.isRemind = activity.getIntent().getStringExtra(StrUtil.camel2Underline("isRemind"));
        }
        // The default "false" matches the def given in the field's @Extra annotation.
        if(activity.isRemind==null || activity.isRemind.length()==0)activity.isRemind = "false";
        if (activity.getIntent().hasExtra("userId")) {
            activity.userId = activity.getIntent().getStringExtra("userId");
        } else {
            activity.userId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("userId"));
        }
        if(activity.userId==null || activity.userId.length()==0)activity.userId = "";
    }
    /**
     * Both event hooks are empty because the activity declares no event handlers.
     */
    @Override
    public void injectEvent(MysticalPersonActivity activity) {
    }
    @Override
    public void unInjectEvent(MysticalPersonActivity obj) {
    }
}
