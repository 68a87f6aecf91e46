/*
 * Connects a ShowCommentChoiceDataView to its layout. Five labels are looked up once each, stored
 * as typed fields on the target and given debounced listeners that call the matching click method.
 * Three colours are then read from the source view's context into the target's int fields. unbind
 * clears the view fields and listeners and may be called only once.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowCommentChoiceDataView_ViewBinding implements Unbinder {
  private ShowCommentChoiceDataView target;

  private View view2131233090;

  private View view2131231423;

  private View view2131232087;

  private View view2131231688;

  private View view2131232759;

  public ShowCommentChoiceDataView_ViewBinding(final ShowCommentChoiceDataView target, View source) {
    this.target = target;

    View view;
    // The same view serves as both field and click source, so one lookup does both;
    // findRequiredView throws, naming the field and the method, if poster is missing.
    view = Utils.findRequiredView(source, R.id.poster, "field 'posterV' and method 'onSelectPoster'");
    // castView throws if the view is not a TextView, so posterV never holds a view of the wrong
    // type.
    target.posterV = Utils.castView(view, R.id.poster, "field 'posterV'", TextView.class);
    view2131233090 = view;
    // Debounced so that a second tap arriving before the main thread releases the listener is
    // dropped instead of calling onSelectPoster twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPoster();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_hint, "field 'allComment' and method 'onUnSelectPoster'");
    target.allComment = Utils.castView(view, R.id.comment_hint, "field 'allComment'", TextView.class);
    view2131231423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnSelectPoster();
      }
    });
    // hot, earliest and newest are bound the same way; each label's listener calls only its own
    // method, and that method recolours all three labels.
    view = Utils.findRequiredView(source, R.id.hot, "field 'hotV' and method 'onSelectHot'");
    target.hotV = Utils.castView(view, R.id.hot, "field 'hotV'", TextView.class);
    view2131232087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectHot();
      }
    });
    view = Utils.findRequiredView(source, R.id.earliest, "field 'earliestV' and method 'onSelectearliest'");
    target.earliestV = Utils.castView(view, R.id.earliest, "field 'earliestV'", TextView.class);
    view2131231688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectearliest();
      }
    });
    view = Utils.findRequiredView(source, R.id.newest, "field 'newestV' and method 'onSelectnewest'");
    target.newestV = Utils.castView(view, R.id.newest, "field 'newestV'", TextView.class);
    view2131232759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectnewest();
      }
    });
    // Colours are read once here from the source view's context and stored as plain ints, so the
    // click methods can recolour labels without looking them up again.
    Context context = source.getContext();
    target.link = ContextCompat.getColor(context, R.color.link);
    target.grey_light = ContextCompat.getColor(context, R.color.grey_light);
    target.grey_dark = ContextCompat.getColor(context, R.color.grey_dark);
  }

  @Override
  public void unbind() {
    ShowCommentChoiceDataView target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posterV = null;
    target.allComment = null;
    target.hotV = null;
    target.earliestV = null;
    target.newestV = null;

    // The listeners capture target, so removing them stops these views from keeping the data view
    // reachable.
    view2131233090.setOnClickListener(null);
    view2131233090 = null;
    view2131231423.setOnClickListener(null);
    view2131231423 = null;
    view2131232087.setOnClickListener(null);
    view2131232087 = null;
    view2131231688.setOnClickListener(null);
    view2131231688 = null;
    view2131232759.setOnClickListener(null);
    view2131232759 = null;
  }
}
