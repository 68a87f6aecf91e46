/*
 * Base class for a module that shows one data item. A subclass supplies bindView, and the root
 * view comes from a layout id, a ready View, or a later setView call. setView also runs
 * ButterKnife and ProxyTool.inject on the subclass. setData stores the item and registers with a
 * DataObservable bean, so a later notifyChange on that bean rebinds the stored item here.
 * Position, adapter, fragment and an extras map are kept for subclasses and callers.
 */
package net.duohuo.core.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.BeanAdapter;

/**
 * 列表项及页面模块的视图：setView 绑定根视图（ButterKnife 和 $$Proxy），setData 交给 bindView 显示
 */
public abstract class DataView<T> {

    public Context context;

    protected View rootView;

    protected T data;

    int position;

    BeanAdapter adapter;

    Fragment fragment;

    Map<String, Object> extras = new HashMap<>();

    protected BeanAdapter.OnItemClickListener onItemClickListener;

    public DataView(Context context) {
        this.context = context;
    }

    public DataView(Context context, int layoutId) {
        // Inflates with a null parent, so the layout root's own layout_ parameters are not applied
        // at this point.
        this(context, LayoutInflater.from(context).inflate(layoutId, null));
    }

    public DataView(Context context, View view) {
        this(context);
        setView(view);
    }

    public abstract void bindView(T data);

    public void setView(View view) {
        this.rootView = view;
        ButterKnife.bind(this, view);
        ProxyTool.inject(this);
    }

    /**
     * Only swaps the root view; unlike setView, no field binding or injection runs.
     */
    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public View getRootView() {
        return rootView;
    }

    public Context getContext() {
        return context;
    }

    public void setData(T data) {
        this.data = data;
        // BeanAdapter 的包装层以 INVISIBLE 加入, 绑定数据时显示
        if (rootView != null && rootView.getVisibility() == View.INVISIBLE) {
            rootView.setVisibility(View.VISIBLE);
        }
        // addView skips a view that is already listed, so calling setData again with the same bean
        // does not register it twice.
        if (data instanceof DataObservable) ((DataObservable) data).addView(this);
        bindView(data);
    }

    /**
     * 数据改动后重新显示
     */
    public void notifyChange() {
        // Rebinds whatever setData last stored, which is null if setData has not run yet.
        bindView(data);
    }

    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public T getData() {
        return data;
    }

    public void addToView(ViewGroup viewGroup) {
        viewGroup.addView(rootView);
    }

    public static DataView fromViewTag(View view) {
        Object tag = view == null ? null : view.getTag();
        // A null view, or a tag that is not a DataView, gives null.
        return tag instanceof DataView ? (DataView) tag : null;
    }

    public void reset() {
    }

    public boolean isAddWrapLayoutAble() {
        return true;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setAdapter(BeanAdapter adapter) {
        this.adapter = adapter;
    }

    public BeanAdapter getAdapter() {
        return adapter;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * Keeps the given map itself, so later set calls write into it; a null map makes get and set
     * throw.
     */
    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public <M> M get(String key) {
        return (M) extras.get(key);
    }

    public <M> void set(String key, M val) {
        extras.put(key, val);
    }

    public void setOnItemClickListener(BeanAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
