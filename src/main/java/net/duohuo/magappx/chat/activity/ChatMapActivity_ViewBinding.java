/*
 * Binds ChatMapActivity's six view fields to layout views by id, throwing when a view is missing
 * or has the wrong type, and sets them back to null on unbind.
 */
package net.duohuo.magappx.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import net.duohuo.magapp.R;

public class ChatMapActivity_ViewBinding implements Unbinder {
  private ChatMapActivity target;

  public ChatMapActivity_ViewBinding(ChatMapActivity target) {
    // With no explicit root, views are found under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChatMapActivity_ViewBinding(ChatMapActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.mapTips = Utils.findRequiredViewAsType(source, R.id.map_tips, "field 'mapTips'", TextView.class);
    target.mapTitle = Utils.findRequiredViewAsType(source, R.id.map_title, "field 'mapTitle'", TextView.class);
    target.mapNavigation = Utils.findRequiredViewAsType(source, R.id.map_navigation, "field 'mapNavigation'", ImageView.class);
    target.mapLocationV = Utils.findRequiredViewAsType(source, R.id.map_location, "field 'mapLocationV'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.map_bottom, "field 'layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChatMapActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.mapTips = null;
    target.mapTitle = null;
    target.mapNavigation = null;
    target.mapLocationV = null;
    target.layout = null;
  }
}
