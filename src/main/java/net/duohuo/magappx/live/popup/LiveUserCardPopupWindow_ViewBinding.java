package net.duohuo.magappx.live.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Binds the user card's views to their fields and wires five clickable views (report text, chat,
 * follow, home, avatar box) to the card's handlers, each through a debouncing listener. The five
 * view fields exist only so unbind can clear those listeners.
 */
public class LiveUserCardPopupWindow_ViewBinding implements Unbinder {
    private LiveUserCardPopupWindow target;

    private View view2131233279;
    private View view2131231222;
    private View view2131230981;
    private View view2131232036;
    private View view2131232081;

    public LiveUserCardPopupWindow_ViewBinding(final LiveUserCardPopupWindow target, View source) {
        this.target = target;

        View view;
        // Every lookup here is required: a missing id or a wrong view type throws at bind time,
        // before the card's constructor reads any field.
        target.toolV = Utils.findRequiredView(source, R.id.tool, "field 'toolV'");
        target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
        target.headV = Utils.findRequiredViewAsType(source, R.id.friend_fans_avatar, "field 'headV'", FrescoImageView.class);
        target.headPendantV = Utils.findRequiredViewAsType(source, R.id.head_pendant, "field 'headPendantV'", FrescoImageView.class);
        target.signatureV = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signatureV'", TextView.class);
        target.fansV = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fansV'", TextView.class);
        target.attendV = Utils.findRequiredViewAsType(source, R.id.attend, "field 'attendV'", TextView.class);
        target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
        // The report text is both a field, hidden for one's own card, and the report trigger.
        view = Utils.findRequiredView(source, R.id.report_text, "field 'report_text' and method 'onReport'");
        target.report_text = view;
        view2131233279 = view;
        // A DebouncingOnClickListener drops further clicks that arrive before the current one has
        // been handled, so quick double taps don't report twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReport(p0);
            }
        });
        target.report_icon = Utils.findRequiredView(source, R.id.report_icon, "field 'report_icon'");
        target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", SimpleDraweeView.class);
        target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", SimpleDraweeView.class);
        target.llMemberGroup = Utils.findRequiredViewAsType(source, R.id.ll_member_group, "field 'llMemberGroup'", LinearLayout.class);
        target.addIcon = Utils.findRequiredView(source, net.duohuo.core.R.id.add, "field 'addIcon'");
        target.attentionTextV = Utils.findRequiredViewAsType(source, R.id.attention_text, "field 'attentionTextV'", TextView.class);
        // The chat view is looked up once, then cast to TextView for chatV and used as the click
        // source for toChat.
        view = Utils.findRequiredView(source, R.id.chat, "field 'chatV' and method 'toChat'");
        target.chatV = Utils.castView(view, R.id.chat, "field 'chatV'", TextView.class);
        view2131231222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toChat(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.attention, "method 'onAttention'");
        view2131230981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAttention(p0);
            }
        });
        // The home button and the avatar box below both call toUserHome, each with its own
        // listener and stored view.
        view = Utils.findRequiredView(source, net.duohuo.core.R.id.home, "method 'toUserHome'");
        view2131232036 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toUserHome(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.head_box, "method 'toUserHome'");
        view2131232081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toUserHome(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LiveUserCardPopupWindow target = this.target;
        // Guards against a second unbind; target is nulled first so any later call hits this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the card's view references; the listeners below are removed
        // separately because the views may outlive this binding.
        target.toolV = null;
        target.lineV = null;
        target.headV = null;
        target.headPendantV = null;
        target.signatureV = null;
        target.fansV = null;
        target.attendV = null;
        target.nameV = null;
        target.report_text = null;
        target.report_icon = null;
        target.levelV = null;
        target.medalV = null;
        target.llMemberGroup = null;
        target.addIcon = null;
        target.attentionTextV = null;
        target.chatV = null;

        // Each stored clickable view loses its listener before its reference is dropped, so a
        // click after unbind can't reach the released target.
        view2131233279.setOnClickListener(null);
        view2131233279 = null;
        view2131231222.setOnClickListener(null);
        view2131231222 = null;
        view2131230981.setOnClickListener(null);
        view2131230981 = null;
        view2131232036.setOnClickListener(null);
        view2131232036 = null;
        view2131232081.setOnClickListener(null);
        view2131232081 = null;
    }
}
