/*
 * Connects a ThreadListHeadDataView to its inflated layout. The constructor looks up each
 * annotated view by id, assigns it to the target's field, wires the five clickable views to the
 * matching handler methods, and resolves the three colours and one dimension. It keeps the
 * clickable views so unbind can detach their listeners and clear every field. A binding is meant
 * to be used once: a second unbind throws.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;

public class ThreadListHeadDataView_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. Its being null is how a repeated unbind is
     * detected.
     */
    private ThreadListHeadDataView target;

    /**
     * The five views that got click listeners, held only so unbind can remove those listeners.
     */
    private View view2131232344;
    private View view2131232836;
    private View view2131231781;
    private View view2131231783;
    private View view2131231324;

    public ThreadListHeadDataView_ViewBinding(final ThreadListHeadDataView target, View source) {
        this.target = target;

        View view;
        // Each findRequired lookup throws when the layout lacks the id. For icon, info and
        // right_icon, the id comes from the same R class that the annotations in
        // ThreadListHeadDataView name.
        target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
        target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
        target.infoV = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoV'", TextView.class);
        // The view is looked up once, cast to the field type, remembered for unbind, and given a
        // listener. The same four steps repeat for order_box, filter_box, filter_hot and
        // circle_box.
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.join, "field 'joinV' and method 'joinClick'");
        target.joinV = Utils.castView(view, net.duohuo.magapp.R.id.join, "field 'joinV'", ImageView.class);
        view2131232344 = view;
        // DebouncingOnClickListener drops taps that arrive right after one it has just handled, so
        // a quick double tap calls joinClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.joinClick(p0);
            }
        });
        target.typeBox = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.type_box, "field 'typeBox'", LinearLayout.class);
        target.sortBox = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.sort_box, "field 'sortBox'", LinearLayout.class);
        target.orderTextV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.order_text, "field 'orderTextV'", TextView.class);
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.order_box, "field 'orderBox' and method 'orderClick'");
        target.orderBox = Utils.castView(view, net.duohuo.magapp.R.id.order_box, "field 'orderBox'", LinearLayout.class);
        view2131232836 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.orderClick(p0);
            }
        });
        target.filterTextV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.filter_text, "field 'filterTextV'", TextView.class);
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.filter_box, "field 'filterBox' and method 'onFilterClick'");
        target.filterBox = Utils.castView(view, net.duohuo.magapp.R.id.filter_box, "field 'filterBox'", LinearLayout.class);
        view2131231781 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFilterClick(p0);
            }
        });
        target.filterIconV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.filte_icon, "field 'filterIconV'", ImageView.class);
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.filter_hot, "field 'filterHotV' and method 'hotClick'");
        target.filterHotV = Utils.castView(view, net.duohuo.magapp.R.id.filter_hot, "field 'filterHotV'", TextView.class);
        view2131231783 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hotClick(p0);
            }
        });
        target.topsBox = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.tops_box, "field 'topsBox'", LinearLayout.class);
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.circle_box, "field 'circleBox' and method 'circleBoxClick'");
        target.circleBox = Utils.castView(view, net.duohuo.magapp.R.id.circle_box, "field 'circleBox'", LinearLayout.class);
        view2131231324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.circleBoxClick(p0);
            }
        });
        target.typeScrollView = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.type_scroll_view, "field 'typeScrollView'", HorizontalScrollView.class);
        target.rightIconV = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIconV'");

        Context context = source.getContext();
        Resources res = context.getResources();
        // Colours come through ContextCompat so they resolve against the view's own context and
        // theme. text_content is stored as whole pixels.
        target.grey_dark = ContextCompat.getColor(context, net.duohuo.magapp.R.color.grey_dark);
        target.link = ContextCompat.getColor(context, net.duohuo.magapp.R.color.link);
        target.greyLight = ContextCompat.getColor(context, net.duohuo.magapp.R.color.grey_light);
        target.text_content = res.getDimensionPixelSize(net.duohuo.magapp.R.dimen.text_content);
    }

    @Override
    public void unbind() {
        ThreadListHeadDataView target = this.target;
        // Clearing target before nulling the fields makes a second unbind fail at once instead of
        // running against fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconV = null;
        target.nameV = null;
        target.infoV = null;
        target.joinV = null;
        target.typeBox = null;
        target.sortBox = null;
        target.orderTextV = null;
        target.orderBox = null;
        target.filterTextV = null;
        target.filterBox = null;
        target.filterIconV = null;
        target.filterHotV = null;
        target.topsBox = null;
        target.circleBox = null;
        target.typeScrollView = null;
        target.rightIconV = null;

        // Listeners are removed so the views no longer call back into a target whose fields are
        // now null.
        view2131232344.setOnClickListener(null);
        view2131232344 = null;
        view2131232836.setOnClickListener(null);
        view2131232836 = null;
        view2131231781.setOnClickListener(null);
        view2131231781 = null;
        view2131231783.setOnClickListener(null);
        view2131231783 = null;
        view2131231324.setOnClickListener(null);
        view2131231324 = null;
    }
}
