/*
 * Keeps one app-wide floating view and moves it between activities. add creates it once, at the
 * bottom start with a 100 dp margin; attach re-hosts it in an activity's content frame; detach
 * takes it out; remove drops it. Each step checks whether the view has a parent before adding or
 * removing it.
 */
package net.duohuo.magappx.specialcolumn.floatingview;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.duohuo.core.util.IUtil;
import net.duohuo.core.ioc.Ioc;

import java.lang.ref.WeakReference;

/**
 * 专栏音频的悬浮窗，随当前 Activity 挂到它的内容区
 */
public class FloatingView {
    private static final FloatingView instance = new FloatingView();
    private EnFloatingView view;
    /**
     * Held weakly so the singleton does not keep a finished activity's content frame alive; it
     * reads as null once that frame is collected.
     */
    private WeakReference<FrameLayout> container;

    public static FloatingView get() {
        return instance;
    }

    public FloatingView add() {
        if (view == null) {
            // Built from the application context, so the same view can move between activities; if
            // no frame is attached yet, it stays unshown until attach.
            view = new EnFloatingView(Ioc.getApplicationContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM | Gravity.START;
            params.bottomMargin = IUtil.dip2px(view.getContext(), 100);
            view.setLayoutParams(params);
            addToContainer();
        }
        return this;
    }

    public FloatingView remove() {
        if (view != null && container != null && container.get() != null) {
            container.get().removeView(view);
        }
        view = null;
        return this;
    }

    public FloatingView attach(Activity activity) {
        if (activity != null) {
            // Takes the view out of the previous frame first, since a view that still has a parent
            // cannot be added to another one.
            detach(getContainer());
            container = new WeakReference<>((FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content));
            addToContainer();
        }
        return this;
    }

    public FloatingView detach(Activity activity) {
        if (activity != null) {
            detach(activity.getWindow().getDecorView().findViewById(android.R.id.content));
        }
        return this;
    }

    private void detach(ViewGroup group) {
        if (view != null && group != null && view.getParent() == group) {
            group.removeView(view);
        }
        // Forgets the frame only when it is the one being detached, so detaching some other
        // activity leaves the current host in place.
        if (container != null && container.get() == group) {
            container = null;
        }
    }

    private FrameLayout getContainer() {
        return container == null ? null : container.get();
    }

    private void addToContainer() {
        FrameLayout group = getContainer();
        if (view != null && group != null && view.getParent() == null) {
            group.addView(view);
        }
    }

    public EnFloatingView getView() {
        return view;
    }

    public FloatingView listener(MagnetViewListener listener) {
        // Has no effect before add or after remove, because there is then no view to hand the
        // listener to.
        if (view != null) view.setMagnetViewListener(listener);
        return this;
    }

    public void updateView() {
        if (view != null) view.requestLayout();
    }
}
