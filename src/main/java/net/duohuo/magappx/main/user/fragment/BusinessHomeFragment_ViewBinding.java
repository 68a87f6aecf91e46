/*
 * Fills BusinessHomeFragment's eight view fields from the inflated source view and sends clicks on
 * the shop circle, follow and consultation views to its onClick. unbind nulls the fields, detaches
 * the three listeners and can run only once per binding.
 */
package net.duohuo.magappx.main.user.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class BusinessHomeFragment_ViewBinding implements Unbinder {
    private BusinessHomeFragment target;

    /**
     * Click views are kept only so unbind can remove their listeners.
     */
    private View shopCircleClickView;
    private View guanzhuLayoutView;
    private View consultationView;

    public BusinessHomeFragment_ViewBinding(final BusinessHomeFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
        target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
        target.errorView = Utils.findRequiredViewAsType(source, R.id.pic_error_view, "field 'errorView'", ViewGroup.class);
        target.attentionTextV = Utils.findRequiredViewAsType(source, R.id.attention_text, "field 'attentionTextV'", TextView.class);
        target.attentionImg = Utils.findRequiredViewAsType(source, R.id.attention_img, "field 'attentionImg'", ImageView.class);
        // shop_circle is both a field and a click target, so one lookup serves both.
        View view = Utils.findRequiredView(source, R.id.shop_circle, "field 'shopCircleV' and method 'onClick'");
        target.shopCircleV = view;
        shopCircleClickView = view;
        // Repeat clicks are ignored until a re-enable step posted to the view has run, so a double
        // tap does not fire twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view to the same onClick, which switches on
                // its id.
                target.onClick(p0);
            }
        });
        target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_box, "field 'tabsLayout'", ViewGroup.class);
        target.layoutV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.layout, "field 'layoutV'");
        // guanzhu_layout and consultation have no field on the fragment; only their clicks are
        // bound.
        view = Utils.findRequiredView(source, R.id.guanzhu_layout, "method 'onClick'");
        guanzhuLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.consultation, "method 'onClick'");
        consultationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BusinessHomeFragment target = this.target;
        // Calling unbind a second time finds target already null and throws.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.listView = null;
        target.bottomView = null;
        target.errorView = null;
        target.attentionTextV = null;
        target.attentionImg = null;
        target.shopCircleV = null;
        target.tabsLayout = null;
        target.layoutV = null;

        // Removing the listeners means the views no longer reach the fragment through their click
        // callbacks.
        shopCircleClickView.setOnClickListener(null);
        shopCircleClickView = null;
        guanzhuLayoutView.setOnClickListener(null);
        guanzhuLayoutView = null;
        consultationView.setOnClickListener(null);
        consultationView = null;
    }
}
