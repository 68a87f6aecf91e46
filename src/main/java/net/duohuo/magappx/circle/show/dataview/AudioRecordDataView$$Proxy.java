/*
 * Injection hook for AudioRecordDataView: inject applies IUtil.touchAlpha to the submit button,
 * which must already be bound, and both event hooks are empty.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class AudioRecordDataView$$Proxy implements IProxy<AudioRecordDataView> {

  @Override
  public void inject(Context context, AudioRecordDataView contextView) {
IUtil.touchAlpha(contextView.tvSubmitV);
  }

  @Override
  public void unInjectEvent(AudioRecordDataView contextView) {
  }

  @Override
  public void injectEvent(AudioRecordDataView contextView) {
  }

}
