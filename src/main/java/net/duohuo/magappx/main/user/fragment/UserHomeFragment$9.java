package net.duohuo.magappx.main.user.fragment;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

class UserHomeFragment$9 implements Runnable {
   final UserHomeFragment this$0;
   UserHomeFragment$9(UserHomeFragment fragment) {
      this.this$0 = fragment;
   }

   /**
    * Runs after layout, so topbox and the pager already have measured heights; before that
    * getHeight() returns 0.
    */
   public void run() {
      this.this$0.stickyNavLayout.setTopHeight(this.this$0.getView().findViewById(R.id.topbox).getHeight());
      ViewGroup.LayoutParams params = this.this$0.picBgV.getLayoutParams();
      int standardPicHeight = this.this$0.getView().findViewById(R.id.topbox).getHeight() + IUtil.dip2px(this.this$0.getActivity(), 48.0f)+ IUtil.getStatusHeight();
      if (this.this$0.isFindPeopleStyle){
         // Find-people style lets the background grow to the pager height but never below the
         // standard height; the result is also kept in pigPicHeight.
         this.this$0.pigPicHeight = params.height = Math.max(this.this$0.indexViewpager.getHeight(),standardPicHeight);
         ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.this$0.normalDot.getLayoutParams();
         // Pushes the dot view 10px below the status bar.
         layoutParams.topMargin =  IUtil.getStatusHeight()+10;
         this.this$0.normalDot.setLayoutParams(layoutParams);

      }else{
         // Standard height = topbox height + 48dp + status bar height, e.g. 300 + 144 + 72 = 516
         // px on a 3x screen.
         this.this$0.pigPicHeight = params.height = standardPicHeight;
      }
      this.this$0.picBgV.setLayoutParams(params);
   }
}
