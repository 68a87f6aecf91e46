/*
 * Connects SetContentPayActivity to its layout. It looks up each view field by id, wires the
 * clickable views to the activity's handlers and resolves the link color. The views given
 * listeners are kept in fields so unbind() can detach them later. unbind() nulls every bound view
 * field and removes those listeners, and it can run only once per binding.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class SetContentPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private SetContentPayActivity target;

  private View view2131231443;

  private View view2131231852;

  private View view2131231809;

  private View view2131232796;

  private View view2131233961;

  private View view2131231370;

  private View view2131231371;

  public SetContentPayActivity_ViewBinding(SetContentPayActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SetContentPayActivity_ViewBinding(final SetContentPayActivity target, View source) {
    this.target = target;

    // Each findRequiredView call throws an IllegalStateException naming the field or method when
    // the id is missing from source, so the layout must contain all these ids.
    target.initialGroupV = Utils.findRequiredView(source, R.id.initial_group, "field 'initialGroupV'");
    target.specificGroupV = Utils.findRequiredView(source, R.id.specific_group, "field 'specificGroupV'");
    target.setTrialReadingTextV = Utils.findRequiredViewAsType(source, R.id.set_trial_reading_text, "field 'setTrialReadingTextV'", TextView.class);
    target.scrollviewV = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollviewV'", NestedScrollView.class);
    target.listBoxV = Utils.findRequiredViewAsType(source, R.id.list_box, "field 'listBoxV'", LinearLayout.class);
    target.chargeGroupV = Utils.findRequiredView(source, R.id.charge_group, "field 'chargeGroupV'");
    target.wordsNumV = Utils.findRequiredViewAsType(source, R.id.words_num, "field 'wordsNumV'", TextView.class);
    target.chargeMoneyV = Utils.findRequiredViewAsType(source, R.id.charge_money, "field 'chargeMoneyV'", TextView.class);
    target.trialReadingViewV = Utils.findRequiredView(source, R.id.trial_reading_view, "field 'trialReadingViewV'");
    View view;
    // confirm is both a field and a click target, so the same view is cast to TextView and also
    // given the confirmClick listener.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirmV' and method 'confirmClick'");
    target.confirmV = Utils.castView(view, R.id.confirm, "field 'confirmV'", TextView.class);
    view2131231443 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so one tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
    target.sliderBoxV = Utils.findRequiredView(source, R.id.slider_box, "field 'sliderBoxV'");
    target.paragraphV = Utils.findRequiredViewAsType(source, R.id.paragraph, "field 'paragraphV'", TextView.class);
    target.sliderV = Utils.findRequiredViewAsType(source, R.id.slider, "field 'sliderV'", SeekBar.class);
    target.leftOvlV = Utils.findRequiredView(source, R.id.left_ovl, "field 'leftOvlV'");
    target.rightOvlV = Utils.findRequiredView(source, R.id.right_ovl, "field 'rightOvlV'");
    target.rightTextV = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightTextV'", TextView.class);
    target.seekbarViewV = Utils.findRequiredView(source, R.id.seekbar_view, "field 'seekbarViewV'");
    // free_box, fixed_money_box, number_of_words_box and trial_reading_box are only click targets,
    // so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.free_box, "method 'freeBoxClick'");
    view2131231852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.freeBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fixed_money_box, "method 'fixedMoneyBoxClick'");
    view2131231809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fixedMoneyBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.number_of_words_box, "method 'numberOfWordsBoxClick'");
    view2131232796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.numberOfWordsBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.trial_reading_box, "method 'trialReadingBoxClick'");
    view2131233961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.trialReadingBoxClick();
      }
    });
    // cloce_icon and cloce_view both call cloceIconClick, so either one closes the trial range
    // sheet.
    view = Utils.findRequiredView(source, R.id.cloce_icon, "method 'cloceIconClick'");
    view2131231370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cloceIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cloce_view, "method 'cloceIconClick'");
    view2131231371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cloceIconClick();
      }
    });
    // The color is resolved once from the source view's context; onCreate uses it to draw the
    // confirm button.
    target.link = ContextCompat.getColor(source.getContext(), R.color.link);
  }

  @Override
  public void unbind() {
    SetContentPayActivity target = this.target;
    // Must be called at most once; the target reference is cleared first, then every bound field
    // is nulled so the activity no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.initialGroupV = null;
    target.specificGroupV = null;
    target.setTrialReadingTextV = null;
    target.scrollviewV = null;
    target.listBoxV = null;
    target.chargeGroupV = null;
    target.wordsNumV = null;
    target.chargeMoneyV = null;
    target.trialReadingViewV = null;
    target.confirmV = null;
    target.sliderBoxV = null;
    target.paragraphV = null;
    target.sliderV = null;
    target.leftOvlV = null;
    target.rightOvlV = null;
    target.rightTextV = null;
    target.seekbarViewV = null;

    // Listeners are removed from the stored views so they no longer reference the activity.
    view2131231443.setOnClickListener(null);
    view2131231443 = null;
    view2131231852.setOnClickListener(null);
    view2131231852 = null;
    view2131231809.setOnClickListener(null);
    view2131231809 = null;
    view2131232796.setOnClickListener(null);
    view2131232796 = null;
    view2131233961.setOnClickListener(null);
    view2131233961 = null;
    view2131231370.setOnClickListener(null);
    view2131231370 = null;
    view2131231371.setOnClickListener(null);
    view2131231371 = null;
  }
}
