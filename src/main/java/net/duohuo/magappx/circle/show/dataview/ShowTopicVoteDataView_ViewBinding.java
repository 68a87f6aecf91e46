/*
 * Connects a ShowTopicVoteDataView to its inflated layout. The constructor looks up every needed
 * view in source, attaches click forwarding for both columns, and fills the target's view arrays,
 * and unbind reverses all of it. Each clickable view is also kept in a field here so that unbind
 * can detach its listener. Lookups are strict, so a layout lacking any of these ids fails in the
 * constructor rather than at first use. unbind may run only once, and the target field marks
 * whether the bindings are still live.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowTopicVoteDataView_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null and then refuses a second call.
   */
  private ShowTopicVoteDataView target;

  /**
   * This field and the seven view fields that follow are kept only so that unbind can remove their
   * click listeners.
   */
  private View viewBox1;

  private View helpBox1;

  private View viewBox2;

  private View helpBox2;

  private View userBox1;

  private View name1;

  private View userBox2;

  private View name2;

  public ShowTopicVoteDataView_ViewBinding(ShowTopicVoteDataView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the quoted text names the
    // handler in that error message.
    view = Utils.findRequiredView(source, R.id.view_box1, "method 'viewBo1xClick'");
    viewBox1 = view;
    // The debouncing listener suppresses near-simultaneous repeat clicks and then calls the
    // target's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewBo1xClick();
      }
    });
    // The help box of the first column forwards to the same handler as its cover, so both open
    // item 0.
    view = Utils.findRequiredView(source, R.id.help_box1, "method 'viewBo1xClick'");
    helpBox1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewBo1xClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_box2, "method 'viewBo2xClick'");
    viewBox2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewBo2xClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_box2, "method 'viewBo2xClick'");
    helpBox2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewBo2xClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_box1, "method 'userBox1Click'");
    userBox1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userBox1Click();
      }
    });
    // name1 is looked up twice: here as a click source and below as an element of nameV, so the
    // same view shows the name and opens the user home.
    view = Utils.findRequiredView(source, R.id.name1, "method 'userBox1Click'");
    name1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userBox1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_box2, "method 'userBox2Click'");
    userBox2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userBox2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.name2, "method 'userBox2Click'");
    name2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userBox2Click();
      }
    });
    // view_box1 and view_box2 are fetched again for the array. arrayFilteringNull drops null
    // entries, but the required lookups throw before a null could reach it.
    target.viewBoxV = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.view_box1, "field 'viewBoxV'", ViewGroup.class), Utils.findRequiredViewAsType(source, R.id.view_box2, "field 'viewBoxV'", ViewGroup.class));
    target.piclayoutV = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.piclayout1, "field 'piclayoutV'", ViewGroup.class), Utils.findRequiredViewAsType(source, R.id.piclayout2, "field 'piclayoutV'", ViewGroup.class));
    target.picV = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.pic1, "field 'picV'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.pic2, "field 'picV'", FrescoImageView.class));
    target.iconPlayV = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.icon_play1, "field 'iconPlayV'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.icon_play2, "field 'iconPlayV'", ImageView.class));
    target.numV = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.num1, "field 'numV'", TextView.class), Utils.findRequiredViewAsType(source, R.id.num2, "field 'numV'", TextView.class));
    target.headV = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.head1, "field 'headV'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.head2, "field 'headV'", FrescoImageView.class));
    target.headTagV = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.head_tag1, "field 'headTagV'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.head_tag2, "field 'headTagV'", FrescoImageView.class));
    target.nameV = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.name1, "field 'nameV'", TextView.class), Utils.findRequiredViewAsType(source, R.id.name2, "field 'nameV'", TextView.class));
    target.hotTextV = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.hot_text1, "field 'hotTextV'", TextView.class), Utils.findRequiredViewAsType(source, R.id.hot_text2, "field 'hotTextV'", TextView.class));
    // helpBoxV uses the untyped lookup because the target field is a plain View array.
    target.helpBoxV = Utils.arrayFilteringNull(Utils.findRequiredView(source, R.id.help_box1, "field 'helpBoxV'"), Utils.findRequiredView(source, R.id.help_box2, "field 'helpBoxV'"));
  }

  @Override
  public void unbind() {
    ShowTopicVoteDataView target = this.target;
    // A second call throws instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The arrays are set to null so that the target no longer holds the views after unbinding.
    target.viewBoxV = null;
    target.piclayoutV = null;
    target.picV = null;
    target.iconPlayV = null;
    target.numV = null;
    target.headV = null;
    target.headTagV = null;
    target.nameV = null;
    target.hotTextV = null;
    target.helpBoxV = null;

    // Each listener is removed before its field is cleared, because the field is this class's only
    // handle to that view.
    viewBox1.setOnClickListener(null);
    viewBox1 = null;
    helpBox1.setOnClickListener(null);
    helpBox1 = null;
    viewBox2.setOnClickListener(null);
    viewBox2 = null;
    helpBox2.setOnClickListener(null);
    helpBox2 = null;
    userBox1.setOnClickListener(null);
    userBox1 = null;
    name1.setOnClickListener(null);
    name1 = null;
    userBox2.setOnClickListener(null);
    userBox2 = null;
    name2.setOnClickListener(null);
    name2 = null;
  }
}
