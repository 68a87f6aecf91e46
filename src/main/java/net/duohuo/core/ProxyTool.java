/*
 * Injects objects through a companion class named after the object's exact runtime class plus
 * "$$Proxy", created through its no-arg constructor and cast to IProxy. Every exception, including
 * a missing companion, is swallowed, so an object without one is left untouched. A subclass does
 * not pick up its superclass's companion.
 */
package net.duohuo.core;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import net.duohuo.core.dataview.DataView;

public class ProxyTool {

	public static final String SUFFIX = "$$Proxy";

	public static void inject(Object obj) {
		try {
			Class targetClz = Class.forName(obj.getClass().getName() + SUFFIX);
			if (targetClz == null) {
				return;
			}
			IProxy proxy = (IProxy) targetClz.newInstance();
			// Context, View, Fragment and DataView each yield a context; any other object is
			// injected with a null context.
			Context context = null;
			if (obj instanceof Context)
				context = (Context) obj;
			else if (obj instanceof View)
				context = ((View) obj).getContext();
			else if (obj instanceof Fragment) {
				context = ((Fragment) obj).getContext();
			} else if (obj instanceof DataView) {
				context = ((DataView) obj).getContext();
			}

			proxy.inject(context, obj);
		} catch (Exception e) {
		}
	}

	/**
	 * Here the caller supplies the context. A fresh proxy instance is created on each call.
	 */
	public static void inject(Context context, Object obj) {
		try {
			Class targetClz = Class.forName(obj.getClass().getName() + SUFFIX);
			IProxy proxy = (IProxy) targetClz.newInstance();
			proxy.inject(context, obj);
		} catch (Exception e) {
		}
	}

	public static void injectEvent(Object obj) {
		try {
			Class targetClz = Class.forName(obj.getClass().getName() + SUFFIX);
			IProxy proxy = (IProxy) targetClz.newInstance();
			proxy.injectEvent(obj);
		} catch (Exception e) {
		}
	}

	public static void unInjectEvent(Object obj) {
		try {
			Class targetClz = Class.forName(obj.getClass().getName() + SUFFIX);
			IProxy proxy = (IProxy) targetClz.newInstance();
			proxy.unInjectEvent(obj);
		} catch (Exception e) {
		}
	}

}
