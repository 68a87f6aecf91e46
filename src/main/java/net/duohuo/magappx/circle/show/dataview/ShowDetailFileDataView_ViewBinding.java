/*
 * Finds the required attachment container by id and assigns it to the file view; unbind clears it
 * and throws IllegalStateException if it is called a second time.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowDetailFileDataView_ViewBinding implements Unbinder {
  private ShowDetailFileDataView target;

  public ShowDetailFileDataView_ViewBinding(ShowDetailFileDataView target, View source) {
    this.target = target;

    target.fileDetailBox = Utils.findRequiredViewAsType(source, R.id.file_detail_box, "field 'fileDetailBox'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ShowDetailFileDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileDetailBox = null;
  }
}
