/*
 * Binds the views of a CreateGroupActivity layout to its fields and wires their events. A
 * debounced click on the picture picker calls picUploadClick, and a debounced click on the join
 * view calls sendClick. Every text change in the name and introduction edit texts is forwarded to
 * etGroupNameTextChange or etGroupIntroduceTextChange. Each view that gets a listener, and each
 * watcher, is kept in a field so unbind can detach exactly those listeners, and unbind works once
 * per binding.
 */
package net.duohuo.magappx.chat.activity.group;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CreateGroupActivity_ViewBinding implements Unbinder {
  /**
   * Nulled on the first unbind; that null is how a second unbind call is detected.
   */
  private CreateGroupActivity target;

  private View view2131233038;

  private View view2131231728;

  /**
   * The same watcher instance must be kept, because removeTextChangedListener only removes the
   * exact object that was added.
   */
  private TextWatcher view2131231728TextWatcher;

  private View view2131231730;

  private TextWatcher view2131231730TextWatcher;

  private View view2131232344;

  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error thrown when the id is missing from the layout or
    // the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.pic_upload_pick_pic, "field 'pickV' and method 'picUploadClick'");
    target.pickV = Utils.castView(view, R.id.pic_upload_pick_pic, "field 'pickV'", ImageView.class);
    view2131233038 = view;
    // The debouncing listener suppresses rapid repeated clicks, so picUploadClick runs once per
    // burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picUploadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_group_name, "field 'etGroupNameV' and method 'etGroupNameTextChange'");
    target.etGroupNameV = Utils.castView(view, R.id.et_group_name, "field 'etGroupNameV'", EditText.class);
    view2131231728 = view;
    view2131231728TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards, and it passes the whole current text p0 rather than the
        // changed range given by the int arguments.
        target.etGroupNameTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231728TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_introduce, "field 'etIntroduceV' and method 'etGroupIntroduceTextChange'");
    target.etIntroduceV = Utils.castView(view, R.id.et_introduce, "field 'etIntroduceV'", EditText.class);
    view2131231730 = view;
    view2131231730TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.etGroupIntroduceTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231730TextWatcher);
    // These three views get no listeners, so they are found and cast in one call and are not kept
    // here; unbind only has to clear the target's fields.
    target.tvGroupNameNumberV = Utils.findRequiredViewAsType(source, R.id.tv_group_name_number, "field 'tvGroupNameNumberV'", TextView.class);
    target.tvGroupIntroduceNumberV = Utils.findRequiredViewAsType(source, R.id.tv_introduce_number, "field 'tvGroupIntroduceNumberV'", TextView.class);
    target.tipsV = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tipsV'", TextView.class);
    // The join view has no field on the activity; only its click is bound, so this binding holds
    // the only reference needed to detach it.
    view = Utils.findRequiredView(source, R.id.join, "method 'sendClick'");
    view2131232344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendClick();
      }
    });
  }

  @Override
  public void unbind() {
    CreateGroupActivity target = this.target;
    // A second unbind throws instead of failing later on the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickV = null;
    target.etGroupNameV = null;
    target.etIntroduceV = null;
    target.tvGroupNameNumberV = null;
    target.tvGroupIntroduceNumberV = null;
    target.tipsV = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    view2131233038.setOnClickListener(null);
    view2131233038 = null;
    ((TextView) view2131231728).removeTextChangedListener(view2131231728TextWatcher);
    view2131231728TextWatcher = null;
    view2131231728 = null;
    ((TextView) view2131231730).removeTextChangedListener(view2131231730TextWatcher);
    view2131231730TextWatcher = null;
    view2131231730 = null;
    view2131232344.setOnClickListener(null);
    view2131232344 = null;
  }
}
