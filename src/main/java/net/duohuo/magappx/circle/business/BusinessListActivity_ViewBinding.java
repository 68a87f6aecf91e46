/*
 * Binds BusinessListActivity's views and resources from a root view. The list, the navigation bar
 * pieces and the tab box go into fields. Four navigation and float buttons get click listeners
 * that call the activity's handlers, and a color and a drawable are resolved from the view's
 * context. Every view lookup is required, so a missing id or a wrong view class fails in the
 * constructor. unbind clears the view fields and listeners and may be called only once.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class BusinessListActivity_ViewBinding implements Unbinder {
    private BusinessListActivity target;
    /**
     * Views that hold click listeners, kept so unbind can detach them.
     */
    private View view7f0807bb;
    private View view7f0807c0;
    private View view7f080449;
    private View view7f0807c3;

    public BusinessListActivity_ViewBinding(BusinessListActivity target) {
        // Binds against the decor view, so call it after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public BusinessListActivity_ViewBinding(final BusinessListActivity target, View source) {
        this.target = target;

        View view;
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
        target.iconNaviBack = Utils.findRequiredViewAsType(source, R.id.icon_navi_back, "field 'iconNaviBack'", ImageView.class);
        target.naviBackText = Utils.findRequiredViewAsType(source, R.id.navi_back_text, "field 'naviBackText'", TextView.class);
        // navi_action is both the searchV field and the selectClick target. The lookup returns a
        // plain View, and castView checks it against ImageView.
        view = Utils.findRequiredView(source, R.id.navi_action, "field 'searchV' and method 'selectClick'");
        target.searchV = Utils.castView(view, R.id.navi_action, "field 'searchV'", ImageView.class);
        view7f0807bb = view;
        // Debouncing drops repeat clicks until the main thread has handled the pending one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.navi_action_second, "field 'shareV' and method 'shareClick'");
        target.shareV = Utils.castView(view, R.id.navi_action_second, "field 'shareV'", ImageView.class);
        view7f0807c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareClick();
            }
        });
        target.naviBar = Utils.findRequiredViewAsType(source, R.id.navi_bar, "field 'naviBar'", RelativeLayout.class);
        target.naviLine = Utils.findRequiredView(source, R.id.navi_line, "field 'naviLine'");
        target.navigatorBar = Utils.findRequiredViewAsType(source, R.id.navigator_bar, "field 'navigatorBar'", LinearLayout.class);
        // The floatButton view goes into floatAdV, and its clicks call floatButtonClick.
        view = Utils.findRequiredView(source, R.id.floatButton, "field 'floatAdV' and method 'floatButtonClick'");
        target.floatAdV = Utils.castView(view, R.id.floatButton, "field 'floatAdV'", ImageView.class);
        view7f080449 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.floatButtonClick();
            }
        });
        target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_box, "field 'tabsLayout'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.navi_action_third, "field 'detailV' and method 'detailsClick'");
        target.detailV = Utils.castView(view, R.id.navi_action_third, "field 'detailV'", ImageView.class);
        view7f0807c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.detailsClick();
            }
        });

        // The color and drawable come from the source view's context. ContextCompat resolves them
        // in a way that works across platform versions.
        Context context = source.getContext();
        target.navigator_action = ContextCompat.getColor(context, R.color.navigator_action);
        target.navi_fade_bg = ContextCompat.getDrawable(context, R.drawable.navi_fade_bg);
    }

    @Override
    public void unbind() {
        BusinessListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw before any field is touched.
        this.target = null;

        // Only the view fields are cleared; navigator_action and navi_fade_bg keep their values.
        target.listView = null;
        target.iconNaviBack = null;
        target.naviBackText = null;
        target.searchV = null;
        target.shareV = null;
        target.naviBar = null;
        target.naviLine = null;
        target.navigatorBar = null;
        target.floatAdV = null;
        target.tabsLayout = null;
        target.detailV = null;

        // Removing the listeners breaks the link from the views to the anonymous listeners that
        // hold the activity.
        view7f0807bb.setOnClickListener(null);
        view7f0807bb = null;
        view7f0807c0.setOnClickListener(null);
        view7f0807c0 = null;
        view7f080449.setOnClickListener(null);
        view7f080449 = null;
        view7f0807c3.setOnClickListener(null);
        view7f0807c3 = null;
    }
}
