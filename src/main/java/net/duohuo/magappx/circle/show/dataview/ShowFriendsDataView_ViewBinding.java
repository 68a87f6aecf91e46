/*
 * Wires a ShowFriendsDataView to its inflated layout with ButterKnife. The constructor looks up
 * each required child view under source, stores it in the target's fields, and attaches debounced
 * click listeners that forward taps to the target's handler methods. Views that carry a listener
 * are also kept in this binding's own fields so that unbind can detach them later. unbind may run
 * at most once after construction: it clears the target's view fields, removes the listeners, and
 * then drops its own references.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haodanku.sdk.R;

import net.duohuo.core.fresco.FrescoImageView;

public class ShowFriendsDataView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; unbind uses null to detect that bindings were
   * already cleared.
   */
  private ShowFriendsDataView target;

  /**
   * Each of these fields keeps the exact view that got a listener, so unbind can still detach it
   * after the target's own field has been nulled.
   */
  private View topClickView;
  private View headClickView;
  private View bigPicClickView;
  private View pic1ClickView;
  private View pic2ClickView;
  private View pic3ClickView;
  private View thumbsUpClickView;
  private View coverClickView;

  public ShowFriendsDataView_ViewBinding(final ShowFriendsDataView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that names this description when the id is absent
    // from source, so a layout that drops the id fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.top, "field 'topV' and method 'itemClick'");
    // castView checks that the found view really is a LinearLayout and fails with the field
    // description if it is not.
    target.topV = Utils.castView(view, R.id.top, "field 'topV'", LinearLayout.class);
    topClickView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables, so a quick
    // double tap calls itemClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.head, "field 'headV' and method 'headClick'");
    target.headV = Utils.castView(view, net.duohuo.magapp.R.id.head, "field 'headV'", FrescoImageView.class);
    headClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    // Views without a handler are found and cast in one step; nothing is kept here for them
    // because there is no listener to remove.
    target.headTtag = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.head_tag, "field 'headTtag'", FrescoImageView.class);
    target.timeV = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'timeV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
    target.layoutPicBoxV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_box, "field 'layoutPicBoxV'", LinearLayout.class);
    // The large single picture and the three grid pictures all go to picClick with the tapped
    // view, so picClick has to use p0 to tell them apart.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_layout_single_pic, "field 'bigPicV' and method 'picClick'");
    target.bigPicV = Utils.castView(view, net.duohuo.magapp.R.id.pic_layout_single_pic, "field 'bigPicV'", FrescoImageView.class);
    bigPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    target.picBoxV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_layout_picboxs, "field 'picBoxV'", LinearLayout.class);
    target.imageViewV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.video_play, "field 'imageViewV'", ImageView.class);
    target.imageView1V = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_layout_single_play_1, "field 'imageView1V'", ImageView.class);
    target.imageView2V = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_layout_single_play_2, "field 'imageView2V'", ImageView.class);
    target.imageView3V = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_layout_single_play_3, "field 'imageView3V'", ImageView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic1, "field 'pic1V' and method 'picClick'");
    target.pic1V = Utils.castView(view, net.duohuo.magapp.R.id.pic1, "field 'pic1V'", FrescoImageView.class);
    pic1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic2, "field 'pic2V' and method 'picClick'");
    target.pic2V = Utils.castView(view, net.duohuo.magapp.R.id.pic2, "field 'pic2V'", FrescoImageView.class);
    pic2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic3, "field 'pic3V' and method 'picClick'");
    target.pic3V = Utils.castView(view, net.duohuo.magapp.R.id.pic3, "field 'pic3V'", FrescoImageView.class);
    pic3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    target.clickNumberV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.click_number, "field 'clickNumberV'", TextView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.thumbs_up, "field 'thumbsUp' and method 'applaudClick'");
    target.thumbsUp = Utils.castView(view, net.duohuo.magapp.R.id.thumbs_up, "field 'thumbsUp'", LinearLayout.class);
    thumbsUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applaudClick();
      }
    });
    target.zanV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.applaudicon, "field 'zanV'", ImageView.class);
    target.numnberZan = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_zan, "field 'numnberZan'", TextView.class);
    // coverV is stored as a plain View with no type check; toDetail also receives the tapped view.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.cover, "field 'coverV' and method 'toDetail'");
    target.coverV = view;
    coverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDetail(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowFriendsDataView target = this.target;
    // A second call throws here instead of touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor assigned is reset, so the target holds no views after
    // unbind.
    target.topV = null;
    target.headV = null;
    target.headTtag = null;
    target.timeV = null;
    target.titleV = null;
    target.layoutPicBoxV = null;
    target.bigPicV = null;
    target.picBoxV = null;
    target.imageViewV = null;
    target.imageView1V = null;
    target.imageView2V = null;
    target.imageView3V = null;
    target.pic1V = null;
    target.pic2V = null;
    target.pic3V = null;
    target.clickNumberV = null;
    target.thumbsUp = null;
    target.zanV = null;
    target.numnberZan = null;
    target.coverV = null;

    // Listeners are removed before the references are dropped; each of these eight fields was set
    // in the constructor, so none is null on the first unbind.
    topClickView.setOnClickListener(null);
    topClickView = null;
    headClickView.setOnClickListener(null);
    headClickView = null;
    bigPicClickView.setOnClickListener(null);
    bigPicClickView = null;
    pic1ClickView.setOnClickListener(null);
    pic1ClickView = null;
    pic2ClickView.setOnClickListener(null);
    pic2ClickView = null;
    pic3ClickView.setOnClickListener(null);
    pic3ClickView = null;
    thumbsUpClickView.setOnClickListener(null);
    thumbsUpClickView = null;
    coverClickView.setOnClickListener(null);
    coverClickView = null;
  }
}
