/*
 * Implements IProxy for FindNearByFragment: inject applies IUtil.touchAlpha to the fragment's
 * unlock text view, and both event hooks do nothing.
 */
package net.duohuo.magappx.findpeople;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class FindNearByFragment$$Proxy implements IProxy<FindNearByFragment> {				@Override			public void inject(Context context, FindNearByFragment view) {				IUtil.touchAlpha(view.unlockV);			}    @Override
    public void injectEvent(FindNearByFragment view) {
    }

    @Override
    public void unInjectEvent(FindNearByFragment view) {
    }
    }
