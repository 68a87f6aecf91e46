/*
 * Copies the ViewPager and MagicIndicator out of the collection list activity's layout into its
 * fields, and clears them again on unbind. Each lookup fails at once if the view is missing or has
 * the wrong type.
 */
package net.duohuo.magappx.collection;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class CollectListActvity_ViewBinding implements Unbinder {
    private CollectListActvity target;

    /**
     * The window's decor view is the search root, so the activity's layout must already be set.
     */
    public CollectListActvity_ViewBinding(CollectListActvity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CollectListActvity_ViewBinding(CollectListActvity target, View source) {
        this.target = target;

        target.pageView = Utils.findRequiredViewAsType(source, R.id.page, "field 'pageView'", ViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    }

    @Override
    public void unbind() {
        CollectListActvity target = this.target;
        // A second unbind is rejected instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pageView = null;
        target.magicIndicator = null;
    }
}
