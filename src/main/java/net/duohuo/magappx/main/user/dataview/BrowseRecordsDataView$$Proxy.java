/*
 * Sets the data view's db field to the DhDB instance that Ioc returns for the given context.
 * Nothing is registered, so both event hooks are empty.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;

/**
 * Fills BrowseRecordsDataView's injected fields from Ioc.
 */
public class BrowseRecordsDataView$$Proxy implements IProxy<BrowseRecordsDataView> {
	public void inject(Context context, final BrowseRecordsDataView target) {
		target.db = Ioc.get(context, DhDB.class);
	}
	public void injectEvent(final BrowseRecordsDataView target) {}
	public void unInjectEvent(final BrowseRecordsDataView target) {}
}
