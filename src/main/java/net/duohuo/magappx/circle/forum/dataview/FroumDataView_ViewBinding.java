/*
 * Binds a two-item forum row onto a FroumDataView: each on-screen item has its own cover,
 * description, avatar, tag, name, applaud icon and count. For click wiring, every view of the
 * first item goes to a first-item handler and every matching "_two" or "2" view goes to a
 * second-item handler. For display, the same views are also grouped into two-element arrays on the
 * target, with index 0 for the first item and index 1 for the second. unbind clears these arrays
 * and removes every listener.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Unbinder for one FroumDataView; after unbind it is spent, and a second call throws.
 */
public class FroumDataView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null to reject a second call.
   */
  private FroumDataView target;

  /**
   * These private View fields hold each view that got a listener, so unbind can detach it;
   * fourteen views are wired this way.
   */
  private View coverMapView;

  private View desView;

  private View coverMapTwoView;

  private View des2View;

  private View headView;

  private View headTagView;

  private View userNameView;

  private View headTwoView;

  private View headTagTwoView;

  private View userNameTwoView;

  private View applaudiconView;

  private View applaudsCountView;

  private View applaudiconTwoView;

  private View applaudsCountTwoView;

  public FroumDataView_ViewBinding(final FroumDataView target, View source) {
    this.target = target;

    View view;
    // Stored as a plain View with no cast and no listener.
    target.bigPicListTwoV = Utils.findRequiredView(source, R.id.big_pic_list_two, "field 'bigPicListTwoV'");
    // Cover image and description of the first item share itemClick, so tapping either opens the
    // same entry.
    view = Utils.findRequiredView(source, R.id.covermap, "method 'itemClick'");
    coverMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.des, "method 'itemClick'");
    desView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    // The second item's cover and description both go to itemTwoClick, mirroring the first pair.
    view = Utils.findRequiredView(source, R.id.covermap_two, "method 'itemTwoClick'");
    coverMapTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.des2, "method 'itemTwoClick'");
    des2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemTwoClick();
      }
    });
    // Avatar, tag badge and user name of the first item all call headClick; the three "_two" views
    // below call headTwoClick.
    view = Utils.findRequiredView(source, R.id.head, "method 'headClick'");
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.head_tag, "method 'headClick'");
    headTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name, "method 'headClick'");
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.head_two, "method 'headTwoClick'");
    headTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.head_tag_two, "method 'headTwoClick'");
    headTagTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name_two, "method 'headTwoClick'");
    userNameTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headTwoClick();
      }
    });
    // Applaud icon and count of each item share one handler per item, so tapping the number acts
    // like tapping the icon.
    view = Utils.findRequiredView(source, R.id.applaudicon, "method 'applaudboxClick'");
    applaudiconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applaudboxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.applauds_count, "method 'applaudboxClick'");
    applaudsCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applaudboxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.applaudicon_two, "method 'applaudboxTwoClick'");
    applaudiconTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applaudboxTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.applauds_count_two, "method 'applaudboxTwoClick'");
    applaudsCountTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applaudboxTwoClick();
      }
    });
    // Each array lists the first item's view, then the second's. Because the typed lookups throw
    // instead of returning null, the null filtering never drops an entry here, so each array has
    // length 2. Several of these views were already found above for their listeners; the same view
    // objects are looked up again.
    target.picVs = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.covermap, "field 'picVs'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.covermap_two, "field 'picVs'", FrescoImageView.class));
    target.picNumberVs = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.pic_number, "field 'picNumberVs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.pic_number_two, "field 'picNumberVs'", TextView.class));
    target.headVs = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.head, "field 'headVs'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.head_two, "field 'headVs'", FrescoImageView.class));
    target.userNameVs = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameVs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.user_name_two, "field 'userNameVs'", TextView.class));
    target.applaudiconVs = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.applaudicon, "field 'applaudiconVs'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.applaudicon_two, "field 'applaudiconVs'", ImageView.class));
    target.applaudsCountVs = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.applauds_count, "field 'applaudsCountVs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.applauds_count_two, "field 'applaudsCountVs'", TextView.class));
    target.des = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class), Utils.findRequiredViewAsType(source, R.id.des2, "field 'des'", TextView.class));
    target.headTag = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.head_tag_two, "field 'headTag'", FrescoImageView.class));
    // The play icons only appear in the arrays and get no click listener.
    target.iconPlays = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.icon_play1, "field 'iconPlays'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.icon_play2, "field 'iconPlays'", ImageView.class));
  }

  @Override
  public void unbind() {
    FroumDataView target = this.target;
    // Fails fast on a second unbind instead of calling setOnClickListener on fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every array and view field the constructor set on the target is cleared here.
    target.bigPicListTwoV = null;
    target.picVs = null;
    target.picNumberVs = null;
    target.headVs = null;
    target.userNameVs = null;
    target.applaudiconVs = null;
    target.applaudsCountVs = null;
    target.des = null;
    target.headTag = null;
    target.iconPlays = null;

    // Each listener set in the constructor is removed before its reference is dropped, so the
    // views stop calling into the target.
    coverMapView.setOnClickListener(null);
    coverMapView = null;
    desView.setOnClickListener(null);
    desView = null;
    coverMapTwoView.setOnClickListener(null);
    coverMapTwoView = null;
    des2View.setOnClickListener(null);
    des2View = null;
    headView.setOnClickListener(null);
    headView = null;
    headTagView.setOnClickListener(null);
    headTagView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    headTwoView.setOnClickListener(null);
    headTwoView = null;
    headTagTwoView.setOnClickListener(null);
    headTagTwoView = null;
    userNameTwoView.setOnClickListener(null);
    userNameTwoView = null;
    applaudiconView.setOnClickListener(null);
    applaudiconView = null;
    applaudsCountView.setOnClickListener(null);
    applaudsCountView = null;
    applaudiconTwoView.setOnClickListener(null);
    applaudiconTwoView = null;
    applaudsCountTwoView.setOnClickListener(null);
    applaudsCountTwoView = null;
  }
}
