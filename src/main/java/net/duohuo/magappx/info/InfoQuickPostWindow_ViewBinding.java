/*
 * Finds the popup's viewpager and dots views by id in a source view and assigns them to mPager and
 * dotView. unbind nulls both fields and throws IllegalStateException if the bindings were already
 * cleared.
 */
package net.duohuo.magappx.info;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.PageDotView;

public class InfoQuickPostWindow_ViewBinding implements Unbinder
{
    private InfoQuickPostWindow target;

    public InfoQuickPostWindow_ViewBinding(InfoQuickPostWindow target, View source)
    {
        this.target = target;


        target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
        target.dotView = Utils.findRequiredViewAsType(source, R.id.dots, "field 'dotView'", PageDotView.class);
    }

    @Override
    public void unbind()
    {
        InfoQuickPostWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mPager = null;
        target.dotView = null;
    }
}
