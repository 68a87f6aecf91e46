/*
 * Binds VideoPicActivity's videoPicView field from its layout, routing taps to onClick and long
 * presses to onLongClick. The view is also held here so unbind can remove both listeners. unbind
 * may run once, and it nulls the activity's field.
 */
package net.duohuo.magappx.video.videoplay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.video.videoplay.view.VideoPicView;

public class VideoPicActivity_ViewBinding implements Unbinder {
    private VideoPicActivity target;

    private View view2131234214;

    public VideoPicActivity_ViewBinding(VideoPicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoPicActivity_ViewBinding(final VideoPicActivity target, View source) {
        this.target = target;

        View view;
        // One required lookup serves the field and both handlers, so the error text names all
        // three.
        view = Utils.findRequiredView(source, R.id.videoPicView, "field 'videoPicView', method 'onClick', and method 'onLongClick'");
        target.videoPicView = Utils.castView(view, R.id.videoPicView, "field 'videoPicView'", VideoPicView.class);
        view2131234214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // Long presses use a plain listener that returns the activity's result, so a true result
        // from onLongClick consumes the press.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onLongClick();
            }
        });
    }

    @Override
    public void unbind() {
        VideoPicActivity target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoPicView = null;

        view2131234214.setOnClickListener(null);
        view2131234214.setOnLongClickListener(null);
        view2131234214 = null;
    }
}
