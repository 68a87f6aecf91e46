/*
 * Backs a ListView by turning each item of vaules into a row. A String item is a key into keyViews
 * and returns that fixed view; a TypeBean supplies its own type and its getData() as row data; any
 * other object uses the adapter's viewType and is passed as is. Row views come from a DataView
 * class registered with setDataView, else from TypeBeanRegister, else the "test_empty_view" view,
 * and each row's root view carries its DataView in its tag for reuse. List changes take the lock
 * and then call notifyDataSetChanged.
 */
package net.duohuo.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.dataview.TypeBeanRegister;

public class BeanAdapter extends BaseAdapter {
	// 核心的创建和管理model类与view类的对应关系

	private final Object lock = new Object();

	/**
	 * Order of first sighting defines the view type ids; entries are never removed, so an id stays
	 * stable for the adapter's life.
	 */
	private Stack<String> types = new Stack<>();

	public List vaules = null;

	protected Activity context;

	protected LayoutInflater inflater;

	/**
	 * Keys are type names; a class registered here wins over TypeBeanRegister and is built through
	 * its Context constructor.
	 */
	Map<String, Class<? extends DataView>> dataViews = new HashMap<>();

	Map<String, View> keyViews = new HashMap<>();

	/**
	 * Both this and targetId must be non-zero for registry-built views to be wrapped.
	 */
	int wrapLayoutId = 0;

	int targetId = 0;

	String viewType;

	Fragment fragment;

	/**
	 * Handed to every DataView this adapter builds, and read and written through set and get.
	 */
	Map<String, Object> extras = new HashMap<>();

	private OnItemClickListener onItemClickListener;

	/**
	 * When false, getView does not hand the adapter to its DataViews.
	 */
	boolean inject = true;

	public void setOnItemClickListener(
			OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public BeanAdapter(Activity context) {
		inflater = LayoutInflater.from(context);
		vaules = new ArrayList();
		this.context = context;
		this.viewType = "";
	}

	public BeanAdapter(Activity context, String viewType) {
		inflater = LayoutInflater.from(context);
		vaules = new ArrayList();
		this.context = context;
		this.viewType = viewType;
	}

	public BeanAdapter(Activity context, String viewType,  Fragment fragment) {
		this.fragment = fragment ;
		inflater = LayoutInflater.from(context);
		vaules = new ArrayList();
		this.context = context;
		this.viewType = viewType;
	}

	public List getValues() {
		return vaules;
	}

	public void setDataView(String key, Class<? extends DataView> dataView) {
		this.dataViews.put(key, dataView);
	}

	public void setView(String key, View view) {
		this.keyViews.put(key, view);
	}
	public void setView(String key, int layoutId) {
		this.setView(key, inflater.inflate(layoutId, null));
	}
	public void add(Object object) {
		if(object == null){return;}
		synchronized (lock) {
			vaules.add(object);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int postion) {
		Object tBean = getItem(postion);
		String type = "";
		if (tBean instanceof String) {
			type = "_" + type;
		}
		if (tBean instanceof TypeBean) {
			type = ((TypeBean) tBean).getType();
		}
		// Plain objects, null items and TypeBeans with an empty type land here.
		if (TextUtils.isEmpty(type)) {
			return 0;
		}
		int inedx = types.indexOf(type);
		if (inedx > -1) {
			return inedx + 1;
		} else {
			types.add(type);
			return types.size();
		}

	}

	/**
	 * An exception from reflective construction is logged and the registry path is tried instead.
	 */
	public DataView getItemLayout(int pisition) {
		Object tBean = getItem(pisition);

		String type = viewType;
		if (tBean instanceof TypeBean) {
			type = ((TypeBean) tBean).getType();
			if (TextUtils.isEmpty(type)) {
				type = this.viewType;
			}
		}
		Class<? extends DataView> dataViewClz = dataViews.get(type);
		if (dataViewClz != null) { // 根据配置反射构造view
			try {
				Constructor<? extends DataView> cons = dataViewClz
						.getDeclaredConstructor(Context.class);
				cons.setAccessible(true);
				return cons.newInstance(context);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		DataView dataView = TypeBeanRegister.instance().buildView(context, type);
		// Only registry-built views reach this wrapping, since reflectively built ones were
		// returned above. The view's root goes into the targetId child of a freshly inflated wrap
		// layout, full width and content height, and the wrapper then becomes the DataView's root
		// view and starts INVISIBLE.
		if (dataView != null && dataView.isAddWrapLayoutAble() && wrapLayoutId != 0 && targetId != 0) { //包装 wraper
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) ;
			ViewGroup warpped = (ViewGroup) LayoutInflater.from(context).inflate(wrapLayoutId, null);
			ViewGroup targetGroup = (ViewGroup) warpped.findViewById(targetId);
			dataView.getRootView().setVisibility(View.VISIBLE);
			targetGroup.addView(dataView.getRootView(), params);
			warpped.setVisibility(View.INVISIBLE);
			dataView.setRootView(warpped);
		}

		if (dataView != null) {
			return dataView;
		}
		dataView = TypeBeanRegister.instance().buildView(context, "test_empty_view");

		return dataView;
	}

	public void setWrapLayout(int wrapLayoutId, int targetId) {
		this.wrapLayoutId = wrapLayoutId;
		this.targetId = targetId;
	}

	public int getWrapLayoutId() {
		return wrapLayoutId;
	}

	public void addAll(List object) {
		if(object == null){return;}
		synchronized (lock) {
			vaules.addAll(object);
		}
		this.notifyDataSetChanged();
	}

	/**
	 * A negative position is clamped to 0; a position past the end is passed to the list's add
	 * unchanged.
	 */
	public void insert(int postion, Object vo) {
		if(vo == null){return;}
		synchronized (lock) {
			if (postion < 0) {
				postion = 0;
			}
			vaules.add(postion, vo);
		}
		this.notifyDataSetChanged();
	}

	/**
	 * An out-of-range position is ignored, but observers are still notified.
	 */
	public void remove(int position) {
		synchronized (lock) {
			if (position < vaules.size() && position >= 0) {
				vaules.remove(position);
			}
		}
		this.notifyDataSetChanged();
	}

	public void clear() {
		synchronized (lock) {
			vaules.clear();
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return vaules.size();
	}

	/**
	 * Out-of-range positions give null, which getItemViewType turns into type 0.
	 */
	@Override
	public Object getItem(int postion) {
		if (postion < vaules.size() && postion >= 0) {
			return vaules.get(postion);
		}
		return null;

	}

	/**
	 * Unchecked cast: a wrong T shows up as a ClassCastException where the caller uses the result.
	 */
	public <T> T getTItem(int position) {
		return (T) getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * ListView requires every id from getItemViewType to be below this count, so at most 29
	 * distinct non-empty types can appear.
	 */
	@Override
	public int getViewTypeCount() {
		return 30;
	}

	@Override
	public View getView(int postion, View convertView, ViewGroup parent) {
		DataView tview;
		Object tBean = getItem(postion);
		if (tBean instanceof String) {
			// Bypasses DataView entirely; a key with no registered view returns null.
			String viewkey = tBean.toString();
			return keyViews.get(viewkey);
		}
		if (convertView == null) {
			tview = getItemLayout(postion);
			tview.setExtras(extras);
			tview.setFragment(fragment);
			View rootView = tview.getRootView();
			rootView.setTag(tview);
		} else {
			// A recycled row keeps its DataView and is reset before new data is bound; extras are
			// set only when a DataView is created.
			tview = DataView.fromViewTag(convertView);
			if (tview != null) {
				tview.setFragment(fragment);
			}
			if (tview == null) {
				tview = getItemLayout(postion);
				tview.setExtras(extras);
				tview.setFragment(fragment);
				View rootView = tview.getRootView();
				rootView.setTag(tview);
			} else {
				tview.reset();
			}
		}
		// Position, adapter, click listener and data are set on every bind, whether the DataView
		// is new or reused.
		Object val = null;
		tview.setPosition(postion);
		if (inject) {
			tview.setAdapter(this);
		}
		Object tb = tBean;
		if (tb instanceof TypeBean) {
			val = ((TypeBean) tb).getData();
		} else {
			val = tb;
		}
		tview.setOnItemClickListener(onItemClickListener);
		tview.setData(val);
		return tview.getRootView();
	}

	public <M> void set(String key, M val) {
		extras.put(key, val);
	}

	public <M> M get(String key) {
		return (M) extras.get(key);
	}
	public interface OnItemClickListener {
		void onItemClick(Object object, int position);
	}

	public void notInjetcAdapterToDataview(){
		this.inject = false;
	}
}
