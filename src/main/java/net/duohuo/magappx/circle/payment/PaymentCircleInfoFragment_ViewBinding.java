/*
 * Connects PaymentCircleInfoFragment's annotated fields and click handlers to views found under
 * the given root view, and undoes all of it in unbind. The name and head views both send clicks to
 * toUserHome, and the join view sends them to toPay. The three clickable views are also kept in
 * private fields, because unbind needs them to remove their listeners after the fragment's own
 * fields are cleared.
 */
package net.duohuo.magappx.circle.payment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class PaymentCircleInfoFragment_ViewBinding implements Unbinder {
  private PaymentCircleInfoFragment target;

  private View view7f0807a2;

  private View view7f08051b;

  private View view7f080658;

  public PaymentCircleInfoFragment_ViewBinding(final PaymentCircleInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, using the description string in its
    // message; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.name, "field 'nameV' and method 'toUserHome'");
    target.nameV = Utils.castView(view, R.id.name, "field 'nameV'", TextView.class);
    view7f0807a2 = view;
    // A DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a fast double tap reaches toUserHome once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUserHome(p0);
      }
    });
    target.ownerV = Utils.findRequiredViewAsType(source, R.id.owner, "field 'ownerV'", TextView.class);
    target.countV = Utils.findRequiredViewAsType(source, R.id.count, "field 'countV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head, "field 'headV' and method 'toUserHome'");
    target.headV = Utils.castView(view, R.id.head, "field 'headV'", FrescoImageView.class);
    view7f08051b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUserHome(p0);
      }
    });
    target.createDayV = Utils.findRequiredViewAsType(source, R.id.create_days, "field 'createDayV'", TextView.class);
    target.coverV = Utils.findRequiredViewAsType(source, R.id.cover, "field 'coverV'", FrescoImageView.class);
    target.circle_pay_notice = Utils.findRequiredViewAsType(source, R.id.circle_pay_notice, "field 'circle_pay_notice'", TextView.class);
    target.circle_pay_notice_title = Utils.findRequiredViewAsType(source, R.id.circle_pay_notice_title, "field 'circle_pay_notice_title'", TextView.class);
    target.simple_des = Utils.findRequiredViewAsType(source, R.id.simple_des, "field 'simple_des'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    target.des_title = Utils.findRequiredViewAsType(source, R.id.des_title, "field 'des_title'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.join, "field 'joinV' and method 'toPay'");
    target.joinV = Utils.castView(view, R.id.join, "field 'joinV'", TextView.class);
    view7f080658 = view;
    // The join view's listener is debounced the same way, which keeps a quick double tap from
    // starting the login and payment flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPay(p0);
      }
    });
    target.validity_time = Utils.findRequiredViewAsType(source, R.id.validity_time, "field 'validity_time'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    // paylayoutV is declared as a plain View, so no type cast is applied.
    target.paylayoutV = Utils.findRequiredView(source, R.id.paylayout, "field 'paylayoutV'");
  }

  @Override
  public void unbind() {
    PaymentCircleInfoFragment target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameV = null;
    target.ownerV = null;
    target.countV = null;
    target.headV = null;
    target.createDayV = null;
    target.coverV = null;
    target.circle_pay_notice = null;
    target.circle_pay_notice_title = null;
    target.simple_des = null;
    target.desV = null;
    target.des_title = null;
    target.money = null;
    target.joinV = null;
    target.validity_time = null;
    target.scrollView = null;
    target.paylayoutV = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable or call into it after unbinding.
    view7f0807a2.setOnClickListener(null);
    view7f0807a2 = null;
    view7f08051b.setOnClickListener(null);
    view7f08051b = null;
    view7f080658.setOnClickListener(null);
    view7f080658 = null;
  }
}
