/*
 * Wires MainActivity's three view fields and the tts_play click to the activity, and unbind undoes
 * both. The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any root it is given.
 */
package net.duohuo.magappx;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.player.aliyunplayer.widget.MagVideoView;

import net.duohuo.magapp.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View ttsPlayView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.blankForStatueV = Utils.findRequiredView(source, R.id.blank_for_statue, "field 'blankForStatueV'");
    target.videoviewBoxV = Utils.findRequiredViewAsType(source, R.id.videoview_box, "field 'videoviewBoxV'", ViewGroup.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoView'", MagVideoView.class);
    view = Utils.findRequiredView(source, R.id.tts_play, "method 'ttsPlayClick'");
    ttsPlayView = view;
    // The debouncing listener drops clicks that arrive too soon after one it has handled, so a
    // fast double tap calls ttsPlayClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ttsPlayClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blankForStatueV = null;
    target.videoviewBoxV = null;
    target.videoView = null;

    ttsPlayView.setOnClickListener(null);
    ttsPlayView = null;
  }
}
