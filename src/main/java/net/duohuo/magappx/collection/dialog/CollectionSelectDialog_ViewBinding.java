/*
 * Connects the collection dialog's layout and list fields, plus the click handler for its
 * add-collection button, to views in the dialog window, and detaches them on unbind.
 */
package net.duohuo.magappx.collection.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haodanku.sdk.R;

import net.duohuo.magappx.common.view.MagListView;

public class CollectionSelectDialog_ViewBinding implements Unbinder {
  private CollectionSelectDialog target;

  private View addCollectionBoxView;

  public CollectionSelectDialog_ViewBinding(CollectionSelectDialog target) {
    // With no source view given, it looks up views in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionSelectDialog_ViewBinding(final CollectionSelectDialog target, View source) {
    this.target = target;

    View view;
    target.layoutV = Utils.findRequiredView(source, R.id.layout, "field 'layoutV'");
    target.listView = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.listview, "field 'listView'", MagListView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.add_collection_box, "method 'onAddCollectionBox'");
    addCollectionBoxView = view;
    // A debounced listener is used so that fast repeated taps do not start the creation screen
    // more than once at a time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCollectionBox();
      }
    });
  }

  @Override
  public void unbind() {
    CollectionSelectDialog target = this.target;
    // Unbinding twice throws. The button's listener is removed so the view stops calling back into
    // the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutV = null;
    target.listView = null;

    addCollectionBoxView.setOnClickListener(null);
    addCollectionBoxView = null;
  }
}
