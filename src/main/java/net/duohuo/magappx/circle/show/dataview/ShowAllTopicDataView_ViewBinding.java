/*
 * Binds ShowAllTopicDataView's single fields and its four three-element view arrays to views
 * inside a root, and wires item_view clicks to target.onClick. Each lookup is by id and required,
 * so a missing or mistyped view fails here. Each array is built from three lookups in listed
 * order, which fixes cell indices 0, 1 and 2. unbind releases everything and detaches the click
 * listener, and calling it twice throws.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowAllTopicDataView_ViewBinding implements Unbinder {
  private ShowAllTopicDataView target;

  /**
   * The target has no field for item_view, so this reference is the only way unbind can remove its
   * click listener.
   */
  private View view7f080618;

  public ShowAllTopicDataView_ViewBinding(ShowAllTopicDataView target, View source) {
    this.target = target;

    View view;
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.infoV = Utils.findRequiredViewAsType(source, butterknife.R.id.info, "field 'infoV'", TextView.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'picLayout'", LinearLayout.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", SimpleDraweeView.class);
    // item_view is looked up only for its click handler, not to fill a field.
    view = Utils.findRequiredView(source, R.id.item_view, "method 'onClick'");
    view7f080618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Array order follows the listed ids, so icon_topic1 becomes iconTopics[0]; the view class
    // indexes this array in step with picLayoutSinglePlays, tags and layouts. arrayFilteringNull
    // drops null entries, but each lookup here is required, so every array ends up with all three
    // elements.
    target.iconTopics = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.icon_topic1, "field 'iconTopics'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icon_topic2, "field 'iconTopics'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icon_topic3, "field 'iconTopics'", FrescoImageView.class));
    target.picLayoutSinglePlays = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play1, "field 'picLayoutSinglePlays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play2, "field 'picLayoutSinglePlays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play3, "field 'picLayoutSinglePlays'", ImageView.class));
    target.tags = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tags'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tags'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tag3, "field 'tags'", TextView.class));
    target.layouts = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layouts'", RelativeLayout.class));
  }

  @Override
  public void unbind() {
    ShowAllTopicDataView target = this.target;
    // The target is nulled before its fields are cleared, so a repeated unbind is caught by this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameV = null;
    target.infoV = null;
    target.picLayout = null;
    target.level = null;
    // After this point, a call to bindView or setWidth on the target would find null arrays.
    target.iconTopics = null;
    target.picLayoutSinglePlays = null;
    target.tags = null;
    target.layouts = null;

    view7f080618.setOnClickListener(null);
    view7f080618 = null;
  }
}
