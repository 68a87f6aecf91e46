/*
 * Connects BusinessHomepageActivity to its layout. The constructor looks up each view by id inside
 * a root view, stores it in the activity's fields and attaches click listeners that call back into
 * the activity; unbind reverses all of it. Every lookup is required, so a missing id or a view of
 * the wrong class fails during construction. The binding keeps the activity and each clickable
 * view in its own fields because unbind needs them to detach listeners, and unbind may run only
 * once.
 */
package net.duohuo.magappx.circle.business;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haodanku.sdk.R;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magappx.MagBizWebView;
import net.duohuo.magappx.common.view.FlowLayout;

public class BusinessHomepageActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets this to null, and that null is what makes a second unbind
     * call throw.
     */
    private BusinessHomepageActivity target;
    /**
     * Each of these fields holds a view that got a click listener. They are kept so unbind can
     * remove the listener, including on views such as like_view or consultation that have no field
     * on the activity.
     */
    private View view7f0808c0;
    private View view7f080086;
    private View view7f0808b6;
    private View view7f080ae2;
    private View view7f0806a1;
    private View view7f0808b1;
    private View view7f0804f5;
    private View view7f080e6b;
    private View view7f0802da;

    public BusinessHomepageActivity_ViewBinding(BusinessHomepageActivity target) {
        // Binds against the window's decor view, so it must be called after the activity's content
        // view is set; before that the required lookups find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    public BusinessHomepageActivity_ViewBinding(final BusinessHomepageActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws IllegalStateException naming the field when the id is absent.
        // The AsType variants also throw when the found view is not of the given class.
        target.layoutV = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layoutV'", ViewGroup.class);
        target.bottomWebView = Utils.findRequiredViewAsType(source, com.umeng.R.id.webView, "field 'bottomWebView'", MagBizWebView.class);
        // The pic view is both a field and a click target, so it is looked up once as a plain
        // View, cast for the field, and then kept for listener removal.
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic, "field 'picV' and method 'clickPic'");
        target.picV = Utils.castView(view, net.duohuo.magapp.R.id.pic, "field 'picV'", FrescoImageView.class);
        view7f0808c0 = view;
        // The debouncing listener drops further clicks until the main thread has handled the
        // pending one, so a quick double tap calls clickPic only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPic();
            }
        });
        target.storeName = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.store_name, "field 'storeName'", TextView.class);
        target.leavPic = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.leav, "field 'leavPic'", FrescoImageView.class);
        target.likePic = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.like_pic, "field 'likePic'", ImageView.class);
        target.clickCount = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.click_count, "field 'clickCount'", TextView.class);
        target.shopTime = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.shop_time, "field 'shopTime'", TextView.class);
        target.youhuiView = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.youhui_layout, "field 'youhuiView'", LinearLayout.class);
        target.youhuiCardView = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.youhui_card, "field 'youhuiCardView'", LinearLayout.class);
        target.pivView = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_view, "field 'pivView'", LinearLayout.class);
        target.phoneTextView = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.phone, "field 'phoneTextView'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleText'", TextView.class);
        target.contentV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
        target.shopCount = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.shop_count, "field 'shopCount'", TextView.class);
        // bottomView and shopCircle are stored as plain View, so any view class in the layout
        // satisfies them.
        target.bottomView = Utils.findRequiredView(source, net.duohuo.magapp.R.id.bottom_view, "field 'bottomView'");
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.shop_circle, "field 'shopCircle' and method 'onClick'");
        target.shopCircle = view;
        view7f080ae2 = view;
        // Passes the clicked view to onClick. shop_circle, photo_layout, phone_layout,
        // address_layout, guanzhu_layout and consultation all share this handler, which can tell
        // them apart only by that argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.attentionTextV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.attention_text, "field 'attentionTextV'", TextView.class);
        target.attentionImg = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.attention_img, "field 'attentionImg'", ImageView.class);
        target.topicFlowLayoutV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.topic_flow_layout, "field 'topicFlowLayoutV'", FlowLayout.class);
        // like_view is bound for its click only; no activity field receives it, so view7f0806a1 is
        // the only reference the binding keeps for unbind.
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.like_view, "method 'lickClick'");
        view7f0806a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lickClick();
            }
        });
        // youhui_text likewise gets only a listener, which calls YouhuiClick with no argument.
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.youhui_text, "method 'YouhuiClick'");
        view7f080e6b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.YouhuiClick();
            }
        });
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.photo_layout, "method 'onClick'");
        view7f0808b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.phone_layout, "method 'onClick'");
        view7f0808b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.address_layout, "method 'onClick'");
        view7f080086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.guanzhu_layout, "method 'onClick'");
        view7f0804f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.consultation, "method 'onClick'");
        view7f0802da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads and clears target before touching anything else, so a second call stops at the
        // exception instead of nulling fields on an activity that was already released.
        BusinessHomepageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to the old view tree; activity
        // code that runs after unbind sees null in them.
        target.layoutV = null;
        target.bottomWebView = null;
        target.picV = null;
        target.storeName = null;
        target.leavPic = null;
        target.likePic = null;
        target.clickCount = null;
        target.shopTime = null;
        target.youhuiView = null;
        target.youhuiCardView = null;
        target.pivView = null;
        target.phoneTextView = null;
        target.titleText = null;
        target.contentV = null;
        target.shopCount = null;
        target.bottomView = null;
        target.shopCircle = null;
        target.attentionTextV = null;
        target.attentionImg = null;
        target.topicFlowLayoutV = null;

        // Each stored view loses its listener and then the binding drops the view. The listeners
        // are anonymous classes holding the activity, so this breaks the path from the views back
        // to it.
        view7f0808c0.setOnClickListener(null);
        view7f0808c0 = null;
        view7f080ae2.setOnClickListener(null);
        view7f080ae2 = null;
        view7f0806a1.setOnClickListener(null);
        view7f0806a1 = null;
        view7f080e6b.setOnClickListener(null);
        view7f080e6b = null;
        view7f0808b6.setOnClickListener(null);
        view7f0808b6 = null;
        view7f0808b1.setOnClickListener(null);
        view7f0808b1 = null;
        view7f080086.setOnClickListener(null);
        view7f080086 = null;
        view7f0804f5.setOnClickListener(null);
        view7f0804f5 = null;
        view7f0802da.setOnClickListener(null);
        view7f0802da = null;
    }
}
