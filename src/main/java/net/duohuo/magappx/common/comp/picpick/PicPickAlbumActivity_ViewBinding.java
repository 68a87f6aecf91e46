/*
 * Binds PicPickAlbumActivity's views and click handlers from its layout with ButterKnife helpers
 * and undoes that in unbind. The constructor looks up each required view, stores it in the
 * activity's field and attaches a debouncing listener that calls the matching activity method.
 * Each clicked view is also kept here so unbind can detach its listener after nulling the
 * activity's fields.
 */
package net.duohuo.magappx.common.comp.picpick;

import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.DhCheckBox;

public class PicPickAlbumActivity_ViewBinding implements Unbinder {
  private PicPickAlbumActivity target;

  /**
   * References to the clicked views, held only so unbind can remove their listeners.
   */
  private View prevClick;
  private View pickClick;
  private View naviTitleClick;
  private View arrowClick;
  private View maleClick;
  private View flashClick;
  private View naviBackClick;

  /**
   * Uses the window's decor view as the search root, so binding works only after the activity's
   * content view is set.
   */
  public PicPickAlbumActivity_ViewBinding(PicPickAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView throws IllegalStateException naming the field or method when an id is
   * not found, so a layout lacking any of these ids fails here rather than later.
   */
  public PicPickAlbumActivity_ViewBinding(final PicPickAlbumActivity target, View source) {
    this.target = target;

    View view;
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.preview_view, "field 'prev' and method 'preView'");
    target.prev = Utils.castView(view, R.id.preview_view, "field 'prev'", TextView.class);
    prevClick = view;
    // DebouncingOnClickListener lets one click through and drops further clicks until the main
    // thread has handled it, so a fast double tap does not run preView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preView();
      }
    });
    view = Utils.findRequiredView(source, R.id.pick, "field 'pickv' and method 'onPickClick'");
    target.pickv = Utils.castView(view, R.id.pick, "field 'pickv'", TextView.class);
    pickClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_title, "field 'naviTitleV' and method 'onClickNaviTitle'");
    target.naviTitleV = Utils.castView(view, R.id.navi_title, "field 'naviTitleV'", TextView.class);
    naviTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNaviTitle();
      }
    });
    // The arrow and the title share onClickNaviTitle, so tapping either runs the same action.
    view = Utils.findRequiredView(source, R.id.arrow, "field 'arrowV' and method 'onClickNaviTitle'");
    target.arrowV = Utils.castView(view, R.id.arrow, "field 'arrowV'", DhCheckBox.class);
    arrowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNaviTitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton_male, "field 'radioButton' and method 'radioButtonCheck'");
    target.radioButton = Utils.castView(view, R.id.radioButton_male, "field 'radioButton'", RadioButton.class);
    maleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.radioButtonCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton_flash, "field 'flashPicradioButton' and method 'flashPicradioButtonCheck'");
    target.flashPicradioButton = Utils.castView(view, R.id.radioButton_flash, "field 'flashPicradioButton'", RadioButton.class);
    flashClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flashPicradioButtonCheck();
      }
    });
    // The back icon gets a listener but no field; naviBackClick is its only reference here.
    view = Utils.findRequiredView(source, R.id.icon_navi_back, "method 'onChangeView'");
    naviBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeView();
      }
    });
  }

  /**
   * Single use: target is cleared on the first call, so a second call throws; the listeners are
   * removed so the views no longer hold the activity through them.
   */
  @Override
  public void unbind() {
    PicPickAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.prev = null;
    target.pickv = null;
    target.naviTitleV = null;
    target.arrowV = null;
    target.radioButton = null;
    target.flashPicradioButton = null;

    prevClick.setOnClickListener(null);
    prevClick = null;
    pickClick.setOnClickListener(null);
    pickClick = null;
    naviTitleClick.setOnClickListener(null);
    naviTitleClick = null;
    arrowClick.setOnClickListener(null);
    arrowClick = null;
    maleClick.setOnClickListener(null);
    maleClick = null;
    flashClick.setOnClickListener(null);
    flashClick = null;
    naviBackClick.setOnClickListener(null);
    naviBackClick = null;
  }
}
