/*
 * Binds the four view fields of NearByActivity to views found by id, from the window's decor view
 * when no source is given. Each lookup is required and typed, so a missing or wrongly typed view
 * fails at construction. unbind clears the stored target and nulls the fields, so a second call
 * throws IllegalStateException.
 */
package net.duohuo.magappx.chat.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class NearByActivity_ViewBinding implements Unbinder {
  private NearByActivity target;

  public NearByActivity_ViewBinding(NearByActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NearByActivity_ViewBinding(NearByActivity target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_box, "field 'tabsLayout'", ViewGroup.class);
    target.floatAd = Utils.findRequiredViewAsType(source, R.id.floatButton, "field 'floatAd'", ImageView.class);
    target.floatAdV = Utils.findRequiredViewAsType(source, R.id.float_ad, "field 'floatAdV'", FrescoImageView.class);
  }

  @Override
  public void unbind() {
    NearByActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.tabsLayout = null;
    target.floatAd = null;
    target.floatAdV = null;
  }
}
