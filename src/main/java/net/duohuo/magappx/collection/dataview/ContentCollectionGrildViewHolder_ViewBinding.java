/*
 * Connects the grid holder's view fields to views in its inflated item layout, and clears them
 * again on unbind.
 */
package net.duohuo.magappx.collection.dataview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ContentCollectionGrildViewHolder_ViewBinding implements Unbinder {
  private ContentCollectionGrildViewHolder target;

  public ContentCollectionGrildViewHolder_ViewBinding(ContentCollectionGrildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has a different type, so
    // a layout change surfaces here at construction time.
    target.itemmBoxV = Utils.findRequiredViewAsType(source, R.id.itemm_box, "field 'itemmBoxV'", ViewGroup.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.iconPlayV = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'iconPlayV'", ImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    target.picNumV = Utils.findRequiredViewAsType(source, R.id.pic_num, "field 'picNumV'", TextView.class);
  }

  @Override
  public void unbind() {
    ContentCollectionGrildViewHolder target = this.target;
    // A second unbind is rejected, and target is cleared before the fields so that repeated calls
    // are detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemmBoxV = null;
    target.picV = null;
    target.iconPlayV = null;
    target.titleV = null;
    target.desV = null;
    target.picNumV = null;
  }
}
