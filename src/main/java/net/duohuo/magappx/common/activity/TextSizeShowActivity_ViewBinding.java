/*
 * Binds TextSizeShowActivity's slider, preview texts, avatar and navigation texts from a root
 * view, which defaults to the window's decor view, and resolves the link color from that view's
 * context. Each lookup throws if its id is missing or the view has the wrong type. unbind clears
 * the view fields and throws if it runs a second time.
 */
package net.duohuo.magappx.common.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.FontSliderBar;

public class TextSizeShowActivity_ViewBinding implements Unbinder {
  private TextSizeShowActivity target;

  public TextSizeShowActivity_ViewBinding(TextSizeShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TextSizeShowActivity_ViewBinding(TextSizeShowActivity target, View source) {
    this.target = target;

    target.fontSliderBar = Utils.findRequiredViewAsType(source, R.id.fontSliderBar, "field 'fontSliderBar'", FontSliderBar.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_chatcontent1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_chatcontent, "field 'tvContent2'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_chatcontent3, "field 'tvContent3'", TextView.class);
    target.ivUserhead = Utils.findRequiredViewAsType(source, R.id.iv_userhead, "field 'ivUserhead'", FrescoImageView.class);
    target.naviTitleV = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'naviTitleV'", TextView.class);
    target.naviActionTextV = Utils.findRequiredViewAsType(source, R.id.navi_action_text, "field 'naviActionTextV'", TextView.class);
    Context context = source.getContext();
    // The color is read once at bind time through ContextCompat and stored as a plain int, so
    // unbind leaves it in place.
    target.link = ContextCompat.getColor(context, R.color.link);
  }

  @Override
  public void unbind() {
    TextSizeShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fontSliderBar = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvContent3 = null;
    target.ivUserhead = null;
    target.naviTitleV = null;
    target.naviActionTextV = null;
  }
}
