/*
 * Binds the fragment's listview and channelRelativeLayout fields to the views with ids listview
 * and channel_box in a source view, and clears them in unbind. Each view is required and must have
 * the declared type. A second unbind call throws.
 */
package net.duohuo.magappx.info;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.ChannelRelativeLayout;
import net.duohuo.magappx.common.view.MagListView;

public class InfoListFragment_ViewBinding implements Unbinder
{
    private InfoListFragment target;

    public InfoListFragment_ViewBinding(InfoListFragment target, View source)
    {
        this.target = target;


        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
        target.channelRelativeLayout = Utils.findRequiredViewAsType(source, R.id.channel_box, "field 'channelRelativeLayout'", ChannelRelativeLayout.class);
    }

    @Override
    public void unbind()
    {
        InfoListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.listview = null;
        target.channelRelativeLayout = null;
    }
}
