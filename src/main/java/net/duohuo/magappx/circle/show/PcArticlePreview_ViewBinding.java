/*
 * Binds PcArticlePreview's web view and mode label, and sends debounced taps on the set-cover view
 * to toSetCover along with the tapped view. The superclass binding is built first from the
 * source's context. unbind clears this class's fields and listener before handing over to
 * super.unbind().
 */
package net.duohuo.magappx.circle.show;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.umeng.R;

import net.duohuo.magappx.MagBizWebView;
import net.duohuo.magappx.common.web.BaseWebActivity_ViewBinding;

public class PcArticlePreview_ViewBinding extends BaseWebActivity_ViewBinding {

    private PcArticlePreview target;

    /**
     * Kept only so that unbind can detach its click listener.
     */
    private View setCoverView;

    public PcArticlePreview_ViewBinding(PcArticlePreview target) {
        this(target, target.getWindow().getDecorView());
    }

    public PcArticlePreview_ViewBinding(final PcArticlePreview target, View source) {
        super(target, source.getContext());

        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MagBizWebView.class);
        target.modeV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.mode, "field 'modeV'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.set_cover, "method 'toSetCover'");
        setCoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSetCover(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PcArticlePreview target = this.target;
        // Clearing target first makes a repeat unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.modeV = null;

        setCoverView.setOnClickListener(null);
        setCoverView = null;

        // The superclass unbinds last, after this level's state is gone.
        super.unbind();
    }
}
