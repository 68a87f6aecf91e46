/*
 * Butter Knife binding for VideoGridFragment. The constructor looks up four views by id in the
 * source view, each required to exist with the given type, and assigns them to the fragment; the
 * top layout's id comes from the SDK's R class. unbind nulls all four fields and the target
 * reference, so calling it a second time throws IllegalStateException.
 */
package net.duohuo.magappx.video.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NavibarView;

public class VideoGridFragment_ViewBinding implements Unbinder {
  private VideoGridFragment target;

  public VideoGridFragment_ViewBinding(VideoGridFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.topLinearLayout = Utils.findRequiredViewAsType(source, com.haodanku.sdk.R.id.top, "field 'topLinearLayout'", LinearLayout.class);
    target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'stub'", ViewStub.class);
    target.navibarView = Utils.findRequiredViewAsType(source, R.id.navibar, "field 'navibarView'", NavibarView.class);
  }

  @Override
  public void unbind() {
    VideoGridFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.topLinearLayout = null;
    target.stub = null;
    target.navibarView = null;
  }
}
