/*
 * Connects UserInfoHeadView's annotated fields and handlers to views found in a source view, and
 * undoes that in unbind. The constructor looks up each required view and assigns it to the target.
 * It attaches debounced click listeners that forward to the handlers, plus a plain long-click
 * listener, and resolves the white color once. unbind must follow the constructor exactly once: it
 * clears the target's view fields and every listener it attached, and a second call throws.
 */
package net.duohuo.magappx.main.user.dataview;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class UserInfoHeadView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private UserInfoHeadView target;

    /**
     * Each of these six fields keeps a view that received a listener, so unbind can detach it
     * later.
     */
    private View view2131231389;
    private View view2131232410;
    private View view2131231756;
    private View view2131230985;
    private View view2131234198;
    private View view2131231034;

    public UserInfoHeadView_ViewBinding(final UserInfoHeadView target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from source or the view has another
        // type; the quoted text names the field in that error.
        target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
        target.tagV = Utils.findRequiredViewAsType(source, R.id.tagv, "field 'tagV'", FrescoImageView.class);
        target.sexV = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexV'", SimpleDraweeView.class);
        target.signatureV = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signatureV'", TextView.class);
        // box1 is bound as a plain View, so any view type is accepted.
        target.box1V = Utils.findRequiredView(source, R.id.box1, "field 'box1V'");
        target.coinNameV = Utils.findRequiredViewAsType(source, R.id.coin_name, "field 'coinNameV'", TextView.class);
        target.coinNumberV = Utils.findRequiredViewAsType(source, R.id.coin_number, "field 'coinNumberV'", TextView.class);
        target.levelNameV = Utils.findRequiredViewAsType(source, R.id.level_name, "field 'levelNameV'", TextView.class);
        target.fansCountV = Utils.findRequiredViewAsType(source, R.id.fans_count, "field 'fansCountV'", TextView.class);
        target.attentionCountV = Utils.findRequiredViewAsType(source, R.id.attention_count, "field 'attentionCountV'", TextView.class);
        target.headPendant = Utils.findRequiredViewAsType(source, R.id.head_pendant, "field 'headPendant'", FrescoImageView.class);
        // A view looked up for a handler only needs to exist; the quoted text names the method in
        // the error if it does not.
        view = Utils.findRequiredView(source, R.id.coin_layout, "method 'scoreLayoutClick'");
        view2131231389 = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the main thread has
        // re-enabled it, so a quick double tap opens a screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is forwarded because scoreLayoutClick and avatarLayoutClick
                // declare a View parameter; the other handlers take none.
                target.scoreLayoutClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.level_layout, "method 'levelLayoutClick'");
        view2131232410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.levelLayoutClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fans_layout, "method 'signLayoutClick'");
        view2131231756 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.signLayoutClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.attention_layout, "method 'attentionLayout'");
        view2131230985 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.attentionLayout();
            }
        });
        view = Utils.findRequiredView(source, R.id.userlayout, "method 'avatarLayoutClick'");
        view2131234198 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.avatarLayoutClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.avatar_layout, "method 'onHeadLongClick'");
        view2131231034 = view;
        // Long presses are not debounced, and the handler's boolean decides whether the press is
        // consumed.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onHeadLongClick();
            }
        });

        // The color is resolved once from the source's context and stored as a plain int.
        target.white = ContextCompat.getColor(source.getContext(), R.color.white);
    }

    @Override
    public void unbind() {
        UserInfoHeadView target = this.target;
        // Calling unbind twice throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headV = null;
        target.tagV = null;
        target.sexV = null;
        target.signatureV = null;
        target.box1V = null;
        target.coinNameV = null;
        target.coinNumberV = null;
        target.levelNameV = null;
        target.fansCountV = null;
        target.attentionCountV = null;
        target.headPendant = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // anonymous listeners that capture target.
        view2131231389.setOnClickListener(null);
        view2131231389 = null;
        view2131232410.setOnClickListener(null);
        view2131232410 = null;
        view2131231756.setOnClickListener(null);
        view2131231756 = null;
        view2131230985.setOnClickListener(null);
        view2131230985 = null;
        view2131234198.setOnClickListener(null);
        view2131234198 = null;
        // The long-press view is cleared with setOnLongClickListener, matching how it was
        // attached.
        view2131231034.setOnLongClickListener(null);
        view2131231034 = null;
    }
}
