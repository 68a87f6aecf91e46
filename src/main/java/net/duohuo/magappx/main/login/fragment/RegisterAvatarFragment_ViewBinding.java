/*
 * Connects RegisterAvatarFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and assigns it to the fragment's package-visible
 * fields. It also wires the register and add-photo-box views to onClickRegister and
 * onClickAddPhotoBox through debouncing listeners. unbind reverses this by nulling the fields and
 * clearing both listeners, and it may run only once per binding.
 */
package net.duohuo.magappx.main.login.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class RegisterAvatarFragment_ViewBinding implements Unbinder {
  private RegisterAvatarFragment target;

  /**
   * Both click views are kept so unbind can detach their listeners. add_photo_box has no field on
   * the fragment, so addPhotoBoxView is the only reference to it.
   */
  private View registerView;

  private View addPhotoBoxView;

  public RegisterAvatarFragment_ViewBinding(final RegisterAvatarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted description
    // names the field in the error message.
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.ivAddPhotoV = Utils.findRequiredView(source, R.id.iv_add_photo, "field 'ivAddPhotoV'");
    target.titleV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'desV'", TextView.class);
    target.iconIsFaceV = Utils.findRequiredViewAsType(source, R.id.icon_is_face, "field 'iconIsFaceV'", FrescoImageView.class);
    target.iconFigureV = Utils.findRequiredViewAsType(source, R.id.icon_figure, "field 'iconFigureV'", FrescoImageView.class);
    target.iconPersonBackV = Utils.findRequiredViewAsType(source, R.id.icon_person_back, "field 'iconPersonBackV'", FrescoImageView.class);
    target.iconNotFigureV = Utils.findRequiredViewAsType(source, R.id.icon_not_figure, "field 'iconNotFigureV'", FrescoImageView.class);
    target.tv_is_face = Utils.findRequiredViewAsType(source, R.id.tv_is_face, "field 'tv_is_face'", TextView.class);
    target.tv_figure = Utils.findRequiredViewAsType(source, R.id.tv_figure, "field 'tv_figure'", TextView.class);
    target.tv_person_back = Utils.findRequiredViewAsType(source, R.id.tv_person_back, "field 'tv_person_back'", TextView.class);
    target.tv_not_figure = Utils.findRequiredViewAsType(source, R.id.tv_not_figure, "field 'tv_not_figure'", TextView.class);
    target.loadingV = Utils.findRequiredView(source, R.id.loading, "field 'loadingV'");
    // The register view is looked up once and serves both the field and the click method, which is
    // why its description names both.
    view = Utils.findRequiredView(source, R.id.register, "field 'registerV' and method 'onClickRegister'");
    target.registerV = Utils.castView(view, R.id.register, "field 'registerV'", TextView.class);
    registerView = view;
    // The debouncing listener ignores a rapid repeat click, so a double tap cannot run
    // onClickRegister twice in one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_photo_box, "method 'onClickAddPhotoBox'");
    addPhotoBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddPhotoBox();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterAvatarFragment target = this.target;
    // A second call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headV = null;
    target.ivAddPhotoV = null;
    target.titleV = null;
    target.desV = null;
    target.iconIsFaceV = null;
    target.iconFigureV = null;
    target.iconPersonBackV = null;
    target.iconNotFigureV = null;
    target.tv_is_face = null;
    target.tv_figure = null;
    target.tv_person_back = null;
    target.tv_not_figure = null;
    target.loadingV = null;
    target.registerV = null;

    registerView.setOnClickListener(null);
    registerView = null;
    addPhotoBoxView.setOnClickListener(null);
    addPhotoBoxView = null;
  }
}
