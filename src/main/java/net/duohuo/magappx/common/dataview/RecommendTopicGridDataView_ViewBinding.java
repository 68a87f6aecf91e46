/*
 * Connects a RecommendTopicGridDataView to its layout. The three topic labels and the more button
 * get debounced click listeners that call topicClick with the tapped view or call topicMoreClick.
 * The label and cover arrays are filled from their ids. unbind clears both arrays, detaches all
 * four listeners, and throws if it is called twice.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class RecommendTopicGridDataView_ViewBinding implements Unbinder {
  private RecommendTopicGridDataView target;

  private View topic1View;

  private View topic2View;

  private View topic3View;

  private View topicMoreView;

  public RecommendTopicGridDataView_ViewBinding(final RecommendTopicGridDataView target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing the required lookup throws, and the quoted text names the field or
    // method in the message.
    view = Utils.findRequiredView(source, R.id.topic1, "method 'topicClick'");
    topic1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through so that topicClick can read the topic stored in its
        // tag.
        target.topicClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic2, "method 'topicClick'");
    topic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topicClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic3, "method 'topicClick'");
    topic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topicClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_more, "method 'topicMoreClick'");
    topicMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topicMoreClick();
      }
    });
    // Slot order follows the ids, from topic1 at index 0 to topic3 at index 2, and must match
    // topicImgVs so that a label and its cover share an index.
    target.topicVs = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.topic1, "field 'topicVs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.topic2, "field 'topicVs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.topic3, "field 'topicVs'", TextView.class));
    target.topicImgVs = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.topic1_img, "field 'topicImgVs'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.topic2_img, "field 'topicImgVs'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.topic3_img, "field 'topicImgVs'", FrescoImageView.class));
  }

  @Override
  public void unbind() {
    RecommendTopicGridDataView target = this.target;
    // this.target is set to null right after this check, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicVs = null;
    target.topicImgVs = null;

    topic1View.setOnClickListener(null);
    topic1View = null;
    topic2View.setOnClickListener(null);
    topic2View = null;
    topic3View.setOnClickListener(null);
    topic3View = null;
    topicMoreView.setOnClickListener(null);
    topicMoreView = null;
  }
}
