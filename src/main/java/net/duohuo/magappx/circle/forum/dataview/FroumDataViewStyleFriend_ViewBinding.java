/*
 * Connects FroumDataViewStyleFriend's view fields and click handling to an inflated view,
 * following ButterKnife's Unbinder contract. The constructor looks up each id in source, casts it
 * to the field's type and assigns it on the target. The eight views named in the target's OnClick
 * annotation also get a DebouncingOnClickListener that forwards to target.click. unbind reverses
 * this by clearing the target's view fields and removing those listeners, and it may run only
 * once.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

import net.duohuo.core.fresco.FrescoImageView;

public class FroumDataViewStyleFriend_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the bindings as cleared.
     */
    private FroumDataViewStyleFriend target;

    /**
     * These views are kept only so unbind can detach their click listeners.
     */
    private View topClickView;
    private View headClickView;
    private View picBoxClickView;
    private View bigPicClickView;
    private View pic1ClickView;
    private View pic2ClickView;
    private View pic3ClickView;
    private View thumbsUpClickView;

    /**
     * source must contain every id below; Utils.findRequiredView throws IllegalStateException,
     * naming the field from the description string, when one is missing.
     */
    public FroumDataViewStyleFriend_ViewBinding(final FroumDataViewStyleFriend target, View source) {
        this.target = target;

        View view;
        // For views that are both fields and click targets, the lookup and the cast are split so
        // the raw View can be kept for unbind.
        view = Utils.findRequiredView(source, R.id.top, "field 'topV' and method 'click'");
        // castView throws if the found view is not of the field's type, here LinearLayout.
        target.topV = Utils.castView(view, R.id.top, "field 'topV'", LinearLayout.class);
        topClickView = view;
        // DebouncingOnClickListener filters bursts of rapid clicks before calling doClick; p0 is
        // the tapped view, whose id click switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.head, "field 'headV' and method 'click'");
        target.headV = Utils.castView(view, R.id.head, "field 'headV'", FrescoImageView.class);
        headClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Views without a click handler use the combined find-and-cast call, and nothing extra is
        // stored for them.
        target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
        target.timeV = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeV'", TextView.class);
        target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pic_box, "field 'layoutPicBoxV' and method 'click'");
        target.layoutPicBoxV = Utils.castView(view, R.id.pic_box, "field 'layoutPicBoxV'", LinearLayout.class);
        picBoxClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pic_layout_single_pic, "field 'bigPicV' and method 'click'");
        target.bigPicV = Utils.castView(view, R.id.pic_layout_single_pic, "field 'bigPicV'", FrescoImageView.class);
        bigPicClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.picBoxV = Utils.findRequiredViewAsType(source, R.id.pic_layout_picboxs, "field 'picBoxV'", LinearLayout.class);
        target.imageViewV = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'imageViewV'", ImageView.class);
        target.imageView1V = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_1, "field 'imageView1V'", ImageView.class);
        target.imageView2V = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_2, "field 'imageView2V'", ImageView.class);
        target.imageView3V = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_3, "field 'imageView3V'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.pic1, "field 'pic1V' and method 'click'");
        target.pic1V = Utils.castView(view, R.id.pic1, "field 'pic1V'", FrescoImageView.class);
        pic1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pic2, "field 'pic2V' and method 'click'");
        target.pic2V = Utils.castView(view, R.id.pic2, "field 'pic2V'", FrescoImageView.class);
        pic2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pic3, "field 'pic3V' and method 'click'");
        target.pic3V = Utils.castView(view, R.id.pic3, "field 'pic3V'", FrescoImageView.class);
        pic3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.clickNumberV = Utils.findRequiredViewAsType(source, R.id.click_number, "field 'clickNumberV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.thumbs_up, "field 'thumbsUp' and method 'click'");
        target.thumbsUp = Utils.castView(view, R.id.thumbs_up, "field 'thumbsUp'", LinearLayout.class);
        thumbsUpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.zanV = Utils.findRequiredViewAsType(source, R.id.applaudicon, "field 'zanV'", ImageView.class);
        target.numnberZan = Utils.findRequiredViewAsType(source, R.id.pic_zan, "field 'numnberZan'", TextView.class);
    }

    @Override
    public void unbind() {
        FroumDataViewStyleFriend target = this.target;
        // A second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All nineteen view fields set in the constructor are cleared, so bindView or click on the
        // target after this would hit null views.
        target.topV = null;
        target.headV = null;
        target.headTag = null;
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

        // Removing the listeners stops these views from calling back into the released target.
        topClickView.setOnClickListener(null);
        topClickView = null;
        headClickView.setOnClickListener(null);
        headClickView = null;
        picBoxClickView.setOnClickListener(null);
        picBoxClickView = null;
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
    }
}
