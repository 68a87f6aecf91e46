/*
 * Butter Knife view binding for PicNavigatorDataView: finds the picture row container and the item
 * view in source and stores them on the target. unbind clears both and throws if called twice.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PicNavigatorDataView_ViewBinding implements Unbinder {
    private PicNavigatorDataView target;

    public PicNavigatorDataView_ViewBinding(PicNavigatorDataView target, View source) {
        this.target = target;

        // Throws if pic_box is missing or is not a LinearLayout.
        target.picBoxV = Utils.findRequiredViewAsType(source, R.id.pic_box, "field 'picBoxV'", LinearLayout.class);
        target.picNaviItemV = Utils.findRequiredView(source, R.id.pic_navi_item, "field 'picNaviItemV'");
    }

    @Override
    public void unbind() {
        PicNavigatorDataView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.picBoxV = null;
        target.picNaviItemV = null;
    }
}
