/*
 * Connects a ColumnInfoActivity to the views of its layout and routes its button clicks to that
 * activity. The constructor looks up each required view under the given root, stores it in the
 * activity's fields, and attaches click listeners that call the matching activity methods. It also
 * reads one color resource into the activity. unbind() must be called at most once, after binding.
 * It clears the activity's view fields and detaches every listener it set, so the activity and its
 * views stop referring to each other.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.RefreshScollStickyNavLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class ColumnInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind(), which is how a second unbind() call is
   * detected.
   */
  private ColumnInfoActivity target;

  /**
   * Views that received click listeners are kept in fields like this one so that unbind() can
   * remove those listeners later.
   */
  private View collectionClickView;

  private View shareClickView;

  private View memberFreeClickView;

  private View rightBoxClickView;

  private View stickTopViewClickView;

  @UiThread
  public ColumnInfoActivity_ViewBinding(ColumnInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnInfoActivity_ViewBinding(final ColumnInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type. The quoted
    // description names the field in the error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'", ViewPager.class);
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.sticky, "field 'stickyNavLayout'", RefreshScollStickyNavLayout.class);
    target.coverImageV = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverImageV'", FrescoImageView.class);
    target.observerV = Utils.findRequiredView(source, R.id.observer, "field 'observerV'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.simpleDesV = Utils.findRequiredViewAsType(source, R.id.simple_des, "field 'simpleDesV'", TextView.class);
    target.countV = Utils.findRequiredViewAsType(source, R.id.count, "field 'countV'", TextView.class);
    target.onceAgainV = Utils.findRequiredViewAsType(source, R.id.once_again, "field 'onceAgainV'", TextView.class);
    target.studyNumberPeopleV = Utils.findRequiredViewAsType(source, R.id.study_number_people, "field 'studyNumberPeopleV'", TextView.class);
    target.bottomBoxV = Utils.findRequiredView(source, R.id.bottom_box, "field 'bottomBoxV'");
    target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
    target.listViewEmptyV = Utils.findRequiredView(source, R.id.listview_empty, "field 'listViewEmptyV'");
    target.listEmptyImageV = Utils.findRequiredViewAsType(source, R.id.list_empty_image, "field 'listEmptyImageV'", ImageView.class);
    target.listEmptyTextV = Utils.findRequiredViewAsType(source, R.id.list_empty_text, "field 'listEmptyTextV'", TextView.class);
    target.topboxV = Utils.findRequiredViewAsType(source, R.id.topbox, "field 'topboxV'", ViewGroup.class);
    target.priceV = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceV'", TextView.class);
    target.originalPriceV = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPriceV'", TextView.class);
    // A single lookup serves both the field and the click handler, which is why the description
    // names both the field and the method.
    view = Utils.findRequiredView(source, R.id.collection, "field 'collectionV' and method 'collectionClick'");
    target.collectionV = Utils.castView(view, R.id.collection, "field 'collectionV'", TextView.class);
    collectionClickView = view;
    // The debouncing listener drops repeated clicks that arrive before the previous click has been
    // handled. This keeps a quick double tap from running collectionClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'shareV' and method 'shareClick'");
    target.shareV = Utils.castView(view, R.id.share, "field 'shareV'", TextView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    target.btnBoxV = Utils.findRequiredView(source, R.id.btn_box, "field 'btnBoxV'");
    view = Utils.findRequiredView(source, R.id.member_free, "field 'memberFreeV' and method 'memberFreeClick'");
    target.memberFreeV = Utils.castView(view, R.id.member_free, "field 'memberFreeV'", TextView.class);
    memberFreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.memberFreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_box, "field 'rightBoxV' and method 'rightBoxClick'");
    // rightBoxV is kept as a plain View with no cast, so any view type with this id is accepted.
    target.rightBoxV = view;
    rightBoxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightBoxClick();
      }
    });
    target.costV = Utils.findRequiredViewAsType(source, R.id.cost, "field 'costV'", TextView.class);
    target.purchaseV = Utils.findRequiredViewAsType(source, R.id.purchase, "field 'purchaseV'", TextView.class);
    // The sticky top view gets only a click handler and no field. Its view is kept only so its
    // listener can be removed.
    view = Utils.findRequiredView(source, R.id.id_stickynavlayout_topview, "method 'stickTopViewClick'");
    stickTopViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickTopViewClick();
      }
    });

    Context context = source.getContext();
    // The color is resolved once, from the root view's context, at bind time. Because it is an int
    // value, unbind() leaves it as it is.
    target.f86b47 = ContextCompat.getColor(context, R.color.F86B47);
  }

  @CallSuper
  @Override
  public void unbind() {
    ColumnInfoActivity target = this.target;
    // Calling unbind() a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released. A later call therefore sees null even if
    // the clearing below throws.
    this.target = null;

    target.viewPager = null;
    target.stickyNavLayout = null;
    target.coverImageV = null;
    target.observerV = null;
    target.magicIndicator = null;
    target.titleV = null;
    target.simpleDesV = null;
    target.countV = null;
    target.onceAgainV = null;
    target.studyNumberPeopleV = null;
    target.bottomBoxV = null;
    target.lineV = null;
    target.listViewEmptyV = null;
    target.listEmptyImageV = null;
    target.listEmptyTextV = null;
    target.topboxV = null;
    target.priceV = null;
    target.originalPriceV = null;
    target.collectionV = null;
    target.shareV = null;
    target.btnBoxV = null;
    target.memberFreeV = null;
    target.rightBoxV = null;
    target.costV = null;
    target.purchaseV = null;

    // Removing the listeners breaks the link from each view back to the activity, since every
    // anonymous listener captures the target.
    collectionClickView.setOnClickListener(null);
    collectionClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    memberFreeClickView.setOnClickListener(null);
    memberFreeClickView = null;
    rightBoxClickView.setOnClickListener(null);
    rightBoxClickView = null;
    stickTopViewClickView.setOnClickListener(null);
    stickTopViewClickView = null;
  }
}
