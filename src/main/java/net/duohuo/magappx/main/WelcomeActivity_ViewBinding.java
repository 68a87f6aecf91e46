package net.duohuo.magappx.main;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.player.aliyunplayer.widget.AliyunVodPlayerView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View view2131296658;

  private View view2131297981;

  private View view2131298131;

  private View view2131297010;

  private View view2131297124;

  private View view2131300704;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bg, "method 'onClick'");
    target.imageBgV = Utils.castView(view, R.id.bg, "field 'imageBgV'", FrescoImageView.class);
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view2;
    view2131297981 = view2 = Utils.findRequiredView(source, R.id.close, "field 'closeV' and method 'onClick'");
    target.closeV = Utils.castView(view2, R.id.close, "field 'closeV'", TextView.class);
    view2131297981 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.testIconV = Utils.findRequiredView(source, R.id.test_icon, "field 'testIconV'");
    target.webView = Utils.findRequiredViewAsType(source, com.umeng.R.id.webView, "field 'webView'", WebView.class);
    View view4;
    view2131298131 = view4 = Utils.findRequiredView(source, R.id.videoView, "field 'videoView' and method 'onClick'");
    target.videoView = Utils.castView(view4, R.id.videoView, "field 'videoView'", AliyunVodPlayerView.class);
    view2131298131 = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view5;
    view2131297010 = view5 = Utils.findRequiredView(source, R.id.voice, "field 'voiceV' and method 'onVoice'");
    target.voiceV = Utils.castView(view5, R.id.voice, "field 'voiceV'", ImageView.class);
    view2131297010 = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoice(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, com.haodanku.sdk.R.id.container, "field 'container'", ViewGroup.class);
    target.hotWordV = Utils.findRequiredViewAsType(source, R.id.hot_word, "field 'hotWordV'", TextView.class);
    View view6;
    view2131297124 = view6 = Utils.findRequiredView(source, R.id.hot_area, "field 'hotAreaV' and method 'onClick'");
    target.hotAreaV = view6;
    view2131297124 = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view7;
    view2131300704 = view7 = Utils.findRequiredView(source, R.id.ad, "method 'onClick'");
    view2131300704 = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBgV = null;
    target.closeV = null;
    target.testIconV = null;
    target.webView = null;
    target.videoView = null;
    target.voiceV = null;
    target.container = null;
    target.hotWordV = null;
    target.hotAreaV = null;

    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131297981.setOnClickListener(null);
    view2131297981 = null;
    view2131298131.setOnClickListener(null);
    view2131298131 = null;
    view2131297010.setOnClickListener(null);
    view2131297010 = null;
    view2131297124.setOnClickListener(null);
    view2131297124 = null;
    view2131300704.setOnClickListener(null);
    view2131300704 = null;
  }
}
