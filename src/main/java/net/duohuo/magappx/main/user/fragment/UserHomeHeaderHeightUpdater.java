/*
 * Reads the measured height of the fragment's top box, so it must run after layout. It passes that
 * height to the sticky layout, sizes the background picture from it, and stores the result in
 * pigPicHeight.
 */
package net.duohuo.magappx.main.user.fragment;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

class UserHomeHeaderHeightUpdater implements Runnable {
   final UserHomeFragment fragment;
   UserHomeHeaderHeightUpdater(UserHomeFragment fragment) {
      this.fragment = fragment;
   }

   public void run() {
      this.fragment.stickyNavLayout.setTopHeight(this.fragment.getView().findViewById(R.id.topbox).getHeight());
      ViewGroup.LayoutParams params = this.fragment.picBgV.getLayoutParams();
      // Top box plus 48dp plus the status bar; for example, a 600px box, 144px for 48dp at scale 3
      // and a 72px status bar give 816px.
      int standardPicHeight = this.fragment.getView().findViewById(R.id.topbox).getHeight() + IUtil.dip2px(this.fragment.getActivity(), 48.0f)+ IUtil.getStatusHeight();
      if (this.fragment.isFindPeopleStyle){
         // In this style the picture is at least as tall as the pager, and the dot is moved 10px
         // below the status bar.
         this.fragment.pigPicHeight = params.height = Math.max(this.fragment.indexViewpager.getHeight(),standardPicHeight);
         ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.fragment.normalDot.getLayoutParams();
         layoutParams.topMargin =  IUtil.getStatusHeight()+10;
         this.fragment.normalDot.setLayoutParams(layoutParams);

      }else{
         this.fragment.pigPicHeight = params.height = standardPicHeight;
      }
      this.fragment.picBgV.setLayoutParams(params);
   }
}
