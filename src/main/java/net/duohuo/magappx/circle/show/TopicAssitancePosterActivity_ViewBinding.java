package net.duohuo.magappx.circle.show;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class TopicAssitancePosterActivity_ViewBinding implements Unbinder {
  private TopicAssitancePosterActivity target;

  private View view7f0801e7;

  private View view7f080aca;

  private View view7f080583;

  private View view7f080a57;

  public TopicAssitancePosterActivity_ViewBinding(TopicAssitancePosterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicAssitancePosterActivity_ViewBinding(final TopicAssitancePosterActivity target,
      View source) {
    this.target = target;

    View view;
    target.shodowV = Utils.findRequiredView(source, R.id.shodow, "field 'shodowV'");
    target.bgV = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bgV'", FrescoImageView.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.contentV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.hotV = Utils.findRequiredViewAsType(source, R.id.hot, "field 'hotV'", TextView.class);
    target.weekV = Utils.findRequiredViewAsType(source, R.id.week, "field 'weekV'", TextView.class);
    target.indexV = Utils.findRequiredViewAsType(source, R.id.index, "field 'indexV'", TextView.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.playV = Utils.findRequiredView(source, R.id.play, "field 'playV'");
    target.qrcodeV = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcodeV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.change, "method 'onChange'");
    view7f0801e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onShare'");
    view7f080aca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_navi_back, "method 'close'");
    view7f080583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'download'");
    view7f080a57 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.download(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicAssitancePosterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shodowV = null;
    target.bgV = null;
    target.headV = null;
    target.nameV = null;
    target.contentV = null;
    target.total = null;
    target.hotV = null;
    target.weekV = null;
    target.indexV = null;
    target.picV = null;
    target.playV = null;
    target.qrcodeV = null;

    view7f0801e7.setOnClickListener(null);
    view7f0801e7 = null;
    view7f080aca.setOnClickListener(null);
    view7f080aca = null;
    view7f080583.setOnClickListener(null);
    view7f080583 = null;
    view7f080a57.setOnClickListener(null);
    view7f080a57 = null;
  }
}
