/*
 * Connects a UserHomeFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each view under the given source by resource id and casts it where a typed
 * field needs that. It stores each view in the fragment's field and, for clickable views, installs
 * a DebouncingOnClickListener that forwards the click to a fragment method. Views that get a
 * listener are also kept in this object's own fields so unbind can detach their listeners. unbind
 * clears everything once; a second call throws.
 */
package net.duohuo.magappx.main.user.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.PageDotView;
import net.duohuo.magappx.common.view.StickyNavLayout;
import net.duohuo.magappx.main.user.view.PicView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserHomeFragment_ViewBinding implements Unbinder {
   /**
    * The bound fragment; unbind sets it to null, and that null is how a repeated unbind is
    * detected.
    */
   private UserHomeFragment target;
   /**
    * Views that received click listeners, held only so unbind can clear them; each of these fields
    * is written once in the constructor.
    */
   private View view7f080521;
   private View view7f08051b;
   private View view7f080ab6;
   private View view7f0803ce;
   private View view7f080453;
   private View view7f080104;
   private View view7f080d7d;
   private View view7f080d7f;

   /**
    * Every lookup goes through findRequiredView, so a layout that lacks any of these ids fails
    * here with an exception quoting the description string, instead of leaving a null field. The
    * source must be an inflated root that contains all the ids.
    */
   public UserHomeFragment_ViewBinding(final UserHomeFragment target, View source) {
      this.target = target;
      target.tabBox = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabBox'", MagicIndicator.class);
      target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'", ViewPager.class);
      target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.sticky, "field 'stickyNavLayout'", StickyNavLayout.class);
      target.privarcyLayoutV = Utils.findRequiredView(source, R.id.privacy_layout, "field 'privarcyLayoutV'");
      target.privacyDesV = Utils.findRequiredViewAsType(source, R.id.privacy_des, "field 'privacyDesV'", TextView.class);
      target.certDesV =  Utils.findRequiredViewAsType(source, R.id.cert_des, "field 'certDesV'", TextView.class);
      target.signV =  Utils.findRequiredViewAsType(source, R.id.signature, "field 'signV'", TextView.class);
      target.attendV =  Utils.findRequiredViewAsType(source, R.id.attend, "field 'attendV'", TextView.class);
      target.clickV =  Utils.findRequiredViewAsType(source, R.id.click, "field 'clickV'", TextView.class);
      target.followV =  Utils.findRequiredViewAsType(source, R.id.follow, "field 'followV'", TextView.class);
      target.llClickBoxV =  Utils.findRequiredView(source, R.id.ll_click_box, "field 'llClickBoxV'");
      // The head background is both a field and a click target: the view is fetched once, cast to
      // PicView for the field, and the same reference is stored and given the listener.
      View clickable = Utils.findRequiredView(source, R.id.headBg, "field 'picBgV' and method 'headBgClick'");
      target.picBgV = Utils.castView(clickable, R.id.headBg, "field 'picBgV'", PicView.class);
      this.view7f080521 = clickable;
      // DebouncingOnClickListener ignores a repeat click that arrives in quick succession, so a
      // fast double tap reaches headBgClick once.
      clickable.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.headBgClick(v);
         }
      });
      // Reusing the clickable local is harmless because the previous view is already saved in
      // view7f080521.
      clickable = Utils.findRequiredView(source, R.id.head, "field 'headV' and method 'headClick'");
      target.headV = Utils.castView(clickable, R.id.head, "field 'headV'", PicView.class);
      this.view7f08051b = clickable;
      clickable.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            // Unlike headBgClick, headClick takes no argument, so the clicked view is not passed
            // on.
            target.headClick();
         }
      });
      target.headPendantV = Utils.findRequiredViewAsType(source, R.id.head_pendant, "field 'headPendantV'", FrescoImageView.class);
      target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", PicView.class);
      target.observerV = Utils.findRequiredView(source, R.id.observer, "field 'observerV'");
      target.cardlayoutV =  Utils.findRequiredViewAsType(source, R.id.cardlayout, "field 'cardlayoutV'", LinearLayout.class);
      // settingLayoutV is a plain View, so the found view goes into the field with no cast.
      View settingLayout = Utils.findRequiredView(source, R.id.setting_layout, "field 'settingLayoutV' and method 'toSetting'");
      target.settingLayoutV = settingLayout;
      this.view7f080ab6 = settingLayout;
      settingLayout.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.toSetting(v);
         }
      });
      target.settingIconV = Utils.findRequiredViewAsType(source, R.id.setting_icon, "field 'settingIconV'", TextView.class);
      target.editInfoV =  Utils.findRequiredViewAsType(source, R.id.edit_info, "field 'editInfoV'", TextView.class);
      target.gengduoV =  Utils.findRequiredView(source, R.id.icon_gengduo, "field 'gengduoV'");
      clickable = Utils.findRequiredView(source, R.id.edit_info_layout, "field 'editInfoLayout' and method 'onEditInfor'");
      target.editInfoLayout = clickable;
      this.view7f0803ce = clickable;
      clickable.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onEditInfor(v);
         }
      });
      target.time =  Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'time'", TextView.class);
      target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
      target.usersViewpager = Utils.findRequiredViewAsType(source, R.id.users_viewpager, "field 'usersViewpager'", ViewPager.class);
      target.ivHomepageSlideV =  Utils.findRequiredView(source, R.id.iv_homepage_slide, "field 'ivHomepageSlideV'");
      target.topView =  Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_topview, "field 'topView'", ViewGroup.class);
      target.normalDot = Utils.findRequiredViewAsType(source, R.id.normal_dot, "field 'normalDot'", PageDotView.class);
      target.userBottomBoxV =  Utils.findRequiredView(source, R.id.user_bottom_box, "field 'userBottomBoxV'");
      target.userFollowV =  Utils.findRequiredViewAsType(source, R.id.tv_user_follow, "field 'userFollowV'", TextView.class);
      target.clickTitleV =  Utils.findRequiredViewAsType(source, R.id.tv_click_title, "field 'clickTitleV'", TextView.class);
      target.indexViewpager =  Utils.findRequiredViewAsType(source, R.id.index_viewpager, "field 'indexViewpager'", ViewPager.class);
      target.hsCardBoxV =  Utils.findRequiredViewAsType(source, R.id.hs_card_box, "field 'hsCardBoxV'", ViewGroup.class);
      target.ahwsrShowV =  Utils.findRequiredViewAsType(source, R.id.ahwsr_show, "field 'ahwsrShowV'", TextView.class);
      // From here on, views are bound only for their clicks and have no fragment field; the view7f
      // fields are the only references this binding keeps to them, and unbind needs them.
      clickable = Utils.findRequiredView(source, R.id.follow_layout, "method 'toFollow'");
      this.view7f080453 = clickable;
      clickable.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.toFollow(v);
         }
      });
      clickable = Utils.findRequiredView(source, R.id.attend_layout, "method 'toAttendion'");
      this.view7f080104 = clickable;
      clickable.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.toAttendion(v);
         }
      });
      // The chat box reuses toSetting from setting_layout, and user_follow_box below reuses
      // onEditInfor from edit_info_layout, so each of those handlers is reached from two different
      // views.
      clickable = Utils.findRequiredView(source, R.id.user_chat_box, "method 'toSetting'");
      this.view7f080d7d = clickable;
      clickable.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.toSetting(v);
         }
      });
      clickable = Utils.findRequiredView(source, R.id.user_follow_box, "method 'onEditInfor'");
      this.view7f080d7f = clickable;
      clickable.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onEditInfor(v);
         }
      });
      // This is a string resource, not a view, read through the source view's context. unbind does
      // not touch it.
      target.homePopularity = source.getContext().getResources().getString(R.string.home_popularity);

   }

   @Override
   public void unbind() {
      // Copies target to a local so the null check and the clearing use one reference while the
      // field itself is nulled.
      UserHomeFragment target = this.target;
      if(target != null) {
         // Nulling the field first means any later unbind call takes the else branch.
         this.target = null;
         // Clears every view field the constructor set, so the fragment holds no views after
         // unbinding.
         target.tabBox = null;
         target.viewPager = null;
         target.stickyNavLayout = null;
         target.privarcyLayoutV = null;
         target.privacyDesV = null;
         target.certDesV = null;
         target.signV = null;
         target.attendV = null;
         target.clickV = null;
         target.followV = null;
         target.llClickBoxV = null;
         target.picBgV = null;
         target.headV = null;
         target.headPendantV = null;
         target.headTag = null;
         target.observerV = null;
         target.cardlayoutV = null;
         target.settingLayoutV = null;
         target.settingIconV = null;
         target.editInfoV = null;
         target.gengduoV = null;
         target.editInfoLayout = null;
         target.time = null;
         target.distance = null;
         target.usersViewpager = null;
         target.ivHomepageSlideV = null;
         target.topView = null;
         target.normalDot = null;
         target.userBottomBoxV = null;
         target.userFollowV = null;
         target.clickTitleV = null;
         target.indexViewpager = null;
         target.hsCardBoxV = null;
         target.ahwsrShowV=null;
         // Removing each listener drops the anonymous listener, which captures target, from the
         // view; the field is then nulled.
         this.view7f080521.setOnClickListener(null);
         this.view7f080521 = null;
         this.view7f08051b.setOnClickListener(null);
         this.view7f08051b = null;
         this.view7f080ab6.setOnClickListener(null);
         this.view7f080ab6 = null;
         this.view7f0803ce.setOnClickListener(null);
         this.view7f0803ce = null;
         this.view7f080453.setOnClickListener(null);
         this.view7f080453 = null;
         this.view7f080104.setOnClickListener(null);
         this.view7f080104 = null;
         this.view7f080d7d.setOnClickListener(null);
         this.view7f080d7d = null;
         this.view7f080d7f.setOnClickListener(null);
         this.view7f080d7f = null;
      } else {
         // Reached on the second and later unbind calls.
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
