package net.duohuo.magappx.collection.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class CollectionSelectDataView_ViewBinding implements Unbinder {
  private CollectionSelectDataView target;

  public CollectionSelectDataView_ViewBinding(CollectionSelectDataView target, View source) {
    this.target = target;

    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon_collection, "field 'iconV'", FrescoImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title_collection, "field 'titleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des_collection, "field 'desV'", TextView.class);
    target.rejectV = Utils.findRequiredViewAsType(source, R.id.reject, "field 'rejectV'", TextView.class);
    target.ivSelectV = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelectV'", ImageView.class);
    target.boxV = Utils.findRequiredView(source, R.id.box, "field 'boxV'");
  }

  @Override
  public void unbind() {
    CollectionSelectDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconV = null;
    target.titleV = null;
    target.desV = null;
    target.rejectV = null;
    target.ivSelectV = null;
    target.boxV = null;
  }
}
