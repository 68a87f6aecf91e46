/*
 * Connects GoodsRecommendDataView's annotated fields to views in an inflated layout and clears
 * them again. The constructor looks up each id under source and writes the view into the target.
 * unbind releases the target and nulls those same fields, and after that this object can no longer
 * serve the target.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class GoodsRecommendDataView_ViewBinding implements Unbinder {
  private GoodsRecommendDataView target;

  public GoodsRecommendDataView_ViewBinding(GoodsRecommendDataView target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from source or its view has a different
    // type, so the layout must contain all nine ids.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerview'", RecyclerView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    target.picTitle = Utils.findRequiredViewAsType(source, R.id.pictitle, "field 'picTitle'", FrescoImageView.class);
    target.titleLayoutV = Utils.findRequiredView(source, R.id.titlelayout, "field 'titleLayoutV'");
    target.moreTextV = Utils.findRequiredViewAsType(source, R.id.more_text, "field 'moreTextV'", TextView.class);
    target.more_icon = Utils.findRequiredViewAsType(source, R.id.more_icon, "field 'more_icon'", ImageView.class);
    target.timeTipsV = Utils.findRequiredViewAsType(source, R.id.time_tips, "field 'timeTipsV'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdownView'", CountdownView.class);
  }

  @Override
  public void unbind() {
    GoodsRecommendDataView target = this.target;
    // A second unbind throws because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.titleV = null;
    target.desV = null;
    target.picTitle = null;
    target.titleLayoutV = null;
    target.moreTextV = null;
    target.more_icon = null;
    target.timeTipsV = null;
    target.countdownView = null;
  }
}
