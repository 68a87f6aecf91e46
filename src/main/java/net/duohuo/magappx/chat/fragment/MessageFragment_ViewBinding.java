/*
 * Connects MessageFragment to its inflated layout. The constructor looks up each view by ID, casts
 * it into the fragment's field, and attaches click listeners for the action icon and the
 * recovery-banner close button. Both listeners are debouncing, so rapid repeated taps count once.
 * unbind() may run only once; it nulls the fields and detaches both listeners.
 */
package net.duohuo.magappx.chat.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    /**
     * Kept only so unbind() can remove the click listener from this view.
     */
    private View naviActionView;

    private View chatRecoveryCloseView;

    public MessageFragment_ViewBinding(final MessageFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails if the ID is missing from the layout, so every view bound here
        // must exist in it.
        target.pageView = Utils.findRequiredViewAsType(source, R.id.page, "field 'pageView'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.navi_action, "field 'naviActionV' and method 'onNavActionClick'");
        target.naviActionV = Utils.castView(view, R.id.navi_action, "field 'naviActionV'", ImageView.class);
        naviActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNavActionClick(v);
            }
        });
        target.navigatorBarV = Utils.findRequiredViewAsType(source, R.id.navigator_bar, "field 'navigatorBarV'", LinearLayout.class);
        target.leftBoxV = Utils.findRequiredViewAsType(source, R.id.left_box, "field 'leftBoxV'", LinearLayout.class);
        target.leftlogoV = Utils.findRequiredViewAsType(source, R.id.left_logo, "field 'leftlogoV'", ImageView.class);
        target.chatRecoveryBoxV = Utils.findRequiredView(source, R.id.chat_recovery_box, "field 'chatRecoveryBoxV'");
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        view = Utils.findRequiredView(source, R.id.iv_chat_recovery_close, "method 'onClickChatRecoveryClose'");
        chatRecoveryCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickChatRecoveryClose();
            }
        });
    }

    @Override
    public void unbind() {
        MessageFragment target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field assigned in the constructor, in the same set, so the fragment holds no
        // views after unbinding.
        target.pageView = null;
        target.naviActionV = null;
        target.navigatorBarV = null;
        target.leftBoxV = null;
        target.leftlogoV = null;
        target.chatRecoveryBoxV = null;
        target.magicIndicator = null;

        // Listeners are removed so these views no longer call back into the fragment.
        naviActionView.setOnClickListener(null);
        naviActionView = null;
        chatRecoveryCloseView.setOnClickListener(null);
        chatRecoveryCloseView = null;
    }
}
