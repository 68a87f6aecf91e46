/*
 * Connects IconNavigatorDataView's bound fields to views found under source. unbind nulls those
 * fields and can run only once per binding.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class IconNavigatorDataView_ViewBinding implements Unbinder {
    private IconNavigatorDataView target;

    public IconNavigatorDataView_ViewBinding(IconNavigatorDataView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id or type does not match, and the string names
        // the field in that error.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.icon_grid, "field 'gridView'", GridView.class);
        target.iconNaviBoxV = Utils.findRequiredView(source, R.id.icon_navi_box, "field 'iconNaviBoxV'");
    }

    @Override
    public void unbind() {
        IconNavigatorDataView target = this.target;
        // A second unbind call throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridView = null;
        target.iconNaviBoxV = null;
    }
}
