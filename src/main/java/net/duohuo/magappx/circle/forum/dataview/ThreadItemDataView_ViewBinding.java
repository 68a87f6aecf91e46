/*
 * Wires ThreadItemDataView to its layout. The constructor finds each required view by id in source
 * and stores it in the matching field, and unbind sets those fields back to null. No click
 * listeners are set here, because the item registers itself as its root view's click listener.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;

public class ThreadItemDataView_ViewBinding implements Unbinder {
    private ThreadItemDataView target;

    public ThreadItemDataView_ViewBinding(ThreadItemDataView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or if the view is not of the
        // requested class; the quoted text names the field in that error.
        target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
        target.picV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic, "field 'picV'", FrescoImageView.class);
        target.pic1V = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic1, "field 'pic1V'", FrescoImageView.class);
        target.pic2V = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic2, "field 'pic2V'", FrescoImageView.class);
        target.pic3V = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic3, "field 'pic3V'", FrescoImageView.class);
        target.headV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.head, "field 'headV'", FrescoImageView.class);
        target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
        target.clickV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.click, "field 'clickV'", TextView.class);
        target.timeV = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeV'", TextView.class);
        target.picBox = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_box, "field 'picBox'", LinearLayout.class);
        // Only a plain View is needed for this field, so it is looked up without a class check.
        target.threadItemLayoutV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.thread_item_layout, "field 'threadItemLayoutV'");
    }

    @Override
    public void unbind() {
        ThreadItemDataView target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleV = null;
        target.picV = null;
        target.pic1V = null;
        target.pic2V = null;
        target.pic3V = null;
        target.headV = null;
        target.nameV = null;
        target.clickV = null;
        target.timeV = null;
        target.picBox = null;
        target.threadItemLayoutV = null;
    }
}
