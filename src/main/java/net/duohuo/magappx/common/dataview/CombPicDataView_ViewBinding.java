/*
 * Wires the views of a CombPicDataView layout into the target's fields and sends clicks on six
 * picture views to its picClick method. The constructor finds each required view in source by id
 * and stores it on the target. For the clickable views it also keeps the view in a private field
 * and attaches a debouncing listener. unbind undoes this once: it clears the target's view fields,
 * detaches every stored listener and drops the stored views, and a second call throws.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class CombPicDataView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null here is how a repeated unbind is
   * detected.
   */
  private CombPicDataView target;

  /**
   * Each ...ClickView field holds a view that got a listener, so unbind can remove the listener
   * without looking the view up again.
   */
  private View firstPicClickView;

  private View secondPicClickView;

  private View thirdPicClickView;

  private View fourthPicClickView;

  private View rlSecondPicClickView;

  private View rlFirstPicClickView;

  public CombPicDataView_ViewBinding(final CombPicDataView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id and puts the description string
    // in the message; castView then fails if the view is not a FrescoImageView.
    view = Utils.findRequiredView(source, R.id.firstPic, "field 'firstPicV' and method 'picClick'");
    target.firstPicV = Utils.castView(view, R.id.firstPic, "field 'firstPicV'", FrescoImageView.class);
    firstPicClickView = view;
    // The listener passes on the clicked view itself, so all six pictures share picClick and the
    // target can tell them apart by the view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.secondPic, "field 'secondPicV' and method 'picClick'");
    target.secondPicV = Utils.castView(view, R.id.secondPic, "field 'secondPicV'", FrescoImageView.class);
    secondPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thirdPic, "field 'thirdPicV' and method 'picClick'");
    target.thirdPicV = Utils.castView(view, R.id.thirdPic, "field 'thirdPicV'", FrescoImageView.class);
    thirdPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    // The id is fourthPic while the target field is forthPicV; both spellings must stay as they
    // are to match the layout and CombPicDataView.
    view = Utils.findRequiredView(source, R.id.fourthPic, "field 'forthPicV' and method 'picClick'");
    target.forthPicV = Utils.castView(view, R.id.fourthPic, "field 'forthPicV'", FrescoImageView.class);
    fourthPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    // The two RelativeLayout containers, and the item and box views at the end, are bound with no
    // click handling.
    target.rlFirstV = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rlFirstV'", RelativeLayout.class);
    target.rlSeondV = Utils.findRequiredViewAsType(source, R.id.rl_second, "field 'rlSeondV'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_second_pic, "field 'rlSecondPic' and method 'picClick'");
    target.rlSecondPic = Utils.castView(view, R.id.rl_second_pic, "field 'rlSecondPic'", FrescoImageView.class);
    rlSecondPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_first_pic, "field 'rlFirstPic' and method 'picClick'");
    target.rlFirstPic = Utils.castView(view, R.id.rl_first_pic, "field 'rlFirstPic'", FrescoImageView.class);
    rlFirstPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    target.combPicItemV = Utils.findRequiredView(source, R.id.comb_pic_item, "field 'combPicItemV'");
    target.combPicBoxV = Utils.findRequiredViewAsType(source, R.id.comb_pic_box, "field 'combPicBoxV'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CombPicDataView target = this.target;
    // Nulling this.target before clearing fields makes any later unbind fail at once instead of
    // clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstPicV = null;
    target.secondPicV = null;
    target.thirdPicV = null;
    target.forthPicV = null;
    target.rlFirstV = null;
    target.rlSeondV = null;
    target.rlSecondPic = null;
    target.rlFirstPic = null;
    target.combPicItemV = null;
    target.combPicBoxV = null;

    // Removing the listeners releases the anonymous classes, which hold the target captured by the
    // constructor.
    firstPicClickView.setOnClickListener(null);
    firstPicClickView = null;
    secondPicClickView.setOnClickListener(null);
    secondPicClickView = null;
    thirdPicClickView.setOnClickListener(null);
    thirdPicClickView = null;
    fourthPicClickView.setOnClickListener(null);
    fourthPicClickView = null;
    rlSecondPicClickView.setOnClickListener(null);
    rlSecondPicClickView = null;
    rlFirstPicClickView.setOnClickListener(null);
    rlFirstPicClickView = null;
  }
}
