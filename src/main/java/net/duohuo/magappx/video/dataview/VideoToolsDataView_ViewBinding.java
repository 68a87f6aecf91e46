/*
 * Connects a VideoToolsDataView to its layout by giving the search, history and record views
 * debounced listeners that call toSearch, toHistory and toRecode. No fields on the target are
 * filled. unbind detaches all three listeners and can run only once.
 */
package net.duohuo.magappx.video.dataview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class VideoToolsDataView_ViewBinding implements Unbinder {
  private VideoToolsDataView target;

  private View searchClickView;

  private View historyClickView;

  private View recodeClickView;

  public VideoToolsDataView_ViewBinding(final VideoToolsDataView target, View source) {
    this.target = target;

    // One local variable is reused for all three lookups. Each view is also kept in its own field
    // so that unbind can reach it.
    View view;
    view = Utils.findRequiredView(source, R.id.search, "method 'toSearch'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "method 'toHistory'");
    historyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.recode, "method 'toRecode'");
    recodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRecode();
      }
    });
  }

  @Override
  public void unbind() {
    VideoToolsDataView target = this.target;
    // Clearing target below makes a second unbind throw here rather than detach the listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    searchClickView.setOnClickListener(null);
    searchClickView = null;
    historyClickView.setOnClickListener(null);
    historyClickView = null;
    recodeClickView.setOnClickListener(null);
    recodeClickView = null;
  }
}
