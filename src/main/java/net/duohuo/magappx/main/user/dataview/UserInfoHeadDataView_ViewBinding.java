/*
 * Binds the user info header to its layout. The constructor finds each widget, stores most of them
 * on the target, hooks thirteen tappable rows to the target's handler methods through debounced
 * listeners, and reads a color and two strings from resources. The binding keeps its own reference
 * to every clickable view, including five the target never stores, so unbind can detach all
 * listeners after the target's fields are nulled. unbind is allowed once; a second call throws.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class UserInfoHeadDataView_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; null marks the bindings as cleared.
   */
  private UserInfoHeadDataView target;

  /**
   * Each of these thirteen fields holds a clickable view only so that unbind can remove its
   * listener.
   */
  private View sexLineV;

  private View avatarAuthenticLayout;

  private View realNameAuthenticLayout;

  private View userBgUploadV;

  private View displayAlbumBox;

  private View userheightLayout;

  private View userweightLayout;

  private View areaLayout;

  private View signatureLayoutV;

  private View avatarLayoutV;

  private View qrCodeBoxV;

  private View nameLayoutV;

  private View birthLayoutV;

  /**
   * Lookups run in a fixed order, and the first missing or mistyped id stops construction with an
   * error naming its field, so the layout must contain every id used here.
   */
  public UserInfoHeadDataView_ViewBinding(final UserInfoHeadDataView target, View source) {
    this.target = target;

    View view;
    // Display-only views; none of these get click handling.
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.birthDateV = Utils.findRequiredViewAsType(source, R.id.birth_date, "field 'birthDateV'", TextView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.signatureV = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signatureV'", TextView.class);
    target.sexV = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexV'", TextView.class);
    target.paddingV = Utils.findRequiredView(source, R.id.padding, "field 'paddingV'");
    target.changeNameArrowV = Utils.findRequiredView(source, R.id.change_name_arrow, "field 'changeNameArrowV'");
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.tvUploadPicTipV = Utils.findRequiredViewAsType(source, R.id.tv_upload_pic_tip, "field 'tvUploadPicTipV'", TextView.class);
    target.heightV = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'heightV'", TextView.class);
    target.weightV = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'weightV'", TextView.class);
    // Each clickable row follows the same steps: find it, store it on the target and in the
    // binding, then attach a debounced listener that calls one target method.
    view = Utils.findRequiredView(source, R.id.sex_line, "field 'sexLineV' and method 'onClickSexLine'");
    target.sexLineV = view;
    sexLineV = view;
    // Debouncing drops a second tap that arrives in quick succession, so handlers such as
    // onClickSexLine do not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSexLine();
      }
    });
    target.sexTitleV = Utils.findRequiredViewAsType(source, R.id.sex_title, "field 'sexTitleV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avatar_authentic_layout, "field 'avatarAuthenticLayout' and method 'onClickAvatarAuthenticLayout'");
    target.avatarAuthenticLayout = view;
    avatarAuthenticLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAvatarAuthenticLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.real_name_authentic_layout, "field 'realNameAuthenticLayout' and method 'onClickRealNameAuthenticLayout'");
    target.realNameAuthenticLayout = view;
    realNameAuthenticLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRealNameAuthenticLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_bg_upload, "field 'userBgUploadV' and method 'onClickBgUpload'");
    // castView checks that the found view is a TextView before the target gets it, while the
    // binding keeps the plain View because it needs it only for the listener.
    target.userBgUploadV = Utils.castView(view, R.id.tv_user_bg_upload, "field 'userBgUploadV'", TextView.class);
    userBgUploadV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBgUpload();
      }
    });
    view = Utils.findRequiredView(source, R.id.display_album_box, "field 'displayAlbumBox' and method 'onClickDisplayAlbumBox'");
    target.displayAlbumBox = view;
    displayAlbumBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDisplayAlbumBox();
      }
    });
    target.realNameAuthenticTipV = Utils.findRequiredViewAsType(source, R.id.tv_real_name_authentic_tip, "field 'realNameAuthenticTipV'", TextView.class);
    target.avatarAuthenticTipV = Utils.findRequiredViewAsType(source, R.id.tv_avatar_authentic_tip, "field 'avatarAuthenticTipV'", TextView.class);
    // The height and weight rows each pair with a separate line view found just after them,
    // heightLine and weightLine.
    view = Utils.findRequiredView(source, R.id.user_height_layout, "field 'userheightLayout' and method 'heightBoxClick'");
    target.userheightLayout = view;
    userheightLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.heightBoxClick();
      }
    });
    target.heightLine = Utils.findRequiredView(source, R.id.height_line, "field 'heightLine'");
    view = Utils.findRequiredView(source, R.id.user_weight_layout, "field 'userweightLayout' and method 'weightBoxClick'");
    target.userweightLayout = view;
    userweightLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weightBoxClick();
      }
    });
    target.weightLine = Utils.findRequiredView(source, R.id.weight_line, "field 'weightLine'");
    view = Utils.findRequiredView(source, R.id.area_layout, "field 'areaLayout' and method 'onClickArealayout'");
    target.areaLayout = view;
    areaLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArealayout();
      }
    });
    target.areaLine = Utils.findRequiredView(source, R.id.area_line, "field 'areaLine'");
    target.areatitleV = Utils.findRequiredViewAsType(source, R.id.area_title, "field 'areatitleV'", TextView.class);
    target.areaV = Utils.findRequiredViewAsType(source, R.id.area, "field 'areaV'", TextView.class);
    // From here on, rows reach only the binding: the target has no field for them and just
    // receives the click calls.
    view = Utils.findRequiredView(source, R.id.signature_layout, "method 'onClickSignatureLayout'");
    signatureLayoutV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignatureLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_layout, "method 'onClickAvatarLayout'");
    avatarLayoutV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAvatarLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_code_box, "method 'qrCodeBoxClick'");
    qrCodeBoxV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qrCodeBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.name_layout, "method 'toChangeName'");
    nameLayoutV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChangeName();
      }
    });
    view = Utils.findRequiredView(source, R.id.birth_layout, "method 'onClickBirthLayout'");
    birthLayoutV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBirthLayout();
      }
    });
    // Resource values are read once, at bind time, from the source view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor resolves the color against the context's theme on every API level.
    target.white = ContextCompat.getColor(context, R.color.white);
    target.boy = res.getString(R.string.user_sex_boy);
    target.girl = res.getString(R.string.user_sex_girl);
  }

  /**
   * unbind clears the view fields but leaves white, boy and girl set on the target.
   */
  @Override
  public void unbind() {
    // Reading target into a local before nulling this.target lets the clears below still reach it.
    UserInfoHeadDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set on the target in the constructor is nulled here, so the target must not
    // touch them after unbind.
    target.headV = null;
    target.birthDateV = null;
    target.nameV = null;
    target.signatureV = null;
    target.sexV = null;
    target.paddingV = null;
    target.changeNameArrowV = null;
    target.mRecyclerview = null;
    target.tvUploadPicTipV = null;
    target.heightV = null;
    target.weightV = null;
    target.sexLineV = null;
    target.sexTitleV = null;
    target.avatarAuthenticLayout = null;
    target.realNameAuthenticLayout = null;
    target.userBgUploadV = null;
    target.displayAlbumBox = null;
    target.realNameAuthenticTipV = null;
    target.avatarAuthenticTipV = null;
    target.userheightLayout = null;
    target.heightLine = null;
    target.userweightLayout = null;
    target.weightLine = null;
    target.areaLayout = null;
    target.areaLine = null;
    target.areatitleV = null;
    target.areaV = null;

    // Listeners are removed last, through the binding's own references, because the target fields
    // above are already null; all thirteen clickable views are released this way.
    sexLineV.setOnClickListener(null);
    sexLineV = null;
    avatarAuthenticLayout.setOnClickListener(null);
    avatarAuthenticLayout = null;
    realNameAuthenticLayout.setOnClickListener(null);
    realNameAuthenticLayout = null;
    userBgUploadV.setOnClickListener(null);
    userBgUploadV = null;
    displayAlbumBox.setOnClickListener(null);
    displayAlbumBox = null;
    userheightLayout.setOnClickListener(null);
    userheightLayout = null;
    userweightLayout.setOnClickListener(null);
    userweightLayout = null;
    areaLayout.setOnClickListener(null);
    areaLayout = null;
    // These five rows were never stored on the target, so this is the only place their listeners
    // are removed.
    signatureLayoutV.setOnClickListener(null);
    signatureLayoutV = null;
    avatarLayoutV.setOnClickListener(null);
    avatarLayoutV = null;
    qrCodeBoxV.setOnClickListener(null);
    qrCodeBoxV = null;
    nameLayoutV.setOnClickListener(null);
    nameLayoutV = null;
    birthLayoutV.setOnClickListener(null);
    birthLayoutV = null;
  }
}
