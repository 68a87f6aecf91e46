/*
 * Gives WatchVideoRecordDataView its database: inject sets the db field from Ioc for the given
 * context, and both event hooks do nothing.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;

/**
 * Fills WatchVideoRecordDataView's injected fields from Ioc.
 */
public class WatchVideoRecordDataView$$Proxy implements IProxy<WatchVideoRecordDataView> {
	public void inject(Context context, final WatchVideoRecordDataView target) {
		target.db = Ioc.get(context, DhDB.class);
	}
	public void injectEvent(final WatchVideoRecordDataView target) {}
	public void unInjectEvent(final WatchVideoRecordDataView target) {}
}
