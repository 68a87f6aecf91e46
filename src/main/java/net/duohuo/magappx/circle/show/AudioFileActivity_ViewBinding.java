/*
 * Binds AudioFileActivity's listView field to the R.id.listview view as a plain ListView and
 * clears it on unbind; a second unbind throws IllegalStateException.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class AudioFileActivity_ViewBinding implements Unbinder {
  private AudioFileActivity target;

  public AudioFileActivity_ViewBinding(AudioFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AudioFileActivity_ViewBinding(AudioFileActivity target, View source) {
    this.target = target;

    // The lookup fails if the view is absent or is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    AudioFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
