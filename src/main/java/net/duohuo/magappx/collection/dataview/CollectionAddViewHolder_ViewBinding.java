package net.duohuo.magappx.collection.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

import net.duohuo.core.fresco.FrescoImageView;

public class CollectionAddViewHolder_ViewBinding implements Unbinder {
  private CollectionAddViewHolder target;

  public CollectionAddViewHolder_ViewBinding(CollectionAddViewHolder target, View source) {
    this.target = target;

    target.layoutV = Utils.findRequiredView(source, R.id.layout, "field 'layoutV'");
    target.picgroup = Utils.findRequiredViewAsType(source, R.id.pics, "field 'picgroup'", Group.class);
    target.textgroup = Utils.findRequiredViewAsType(source, R.id.text, "field 'textgroup'", Group.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", TextView.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.videoTagV = Utils.findRequiredView(source, R.id.video, "field 'videoTagV'");
    target.countV = Utils.findRequiredViewAsType(source, R.id.count, "field 'countV'", TextView.class);
    target.labelV = Utils.findRequiredViewAsType(source, R.id.label, "field 'labelV'", ImageView.class);
  }

  @Override
  public void unbind() {
    CollectionAddViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutV = null;
    target.picgroup = null;
    target.textgroup = null;
    target.titleV = null;
    target.contentV = null;
    target.picV = null;
    target.videoTagV = null;
    target.countV = null;
    target.labelV = null;
  }
}
