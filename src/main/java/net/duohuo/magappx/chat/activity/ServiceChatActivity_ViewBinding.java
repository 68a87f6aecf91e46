/*
 * Binds ServiceChatActivity's list, input, bottom bar, face, send and more views and the emoji
 * panel from a root view. It attaches debouncing listeners that call onFaceClick, onSendClick and
 * onChatMoreClick. unbind() nulls every field and detaches the three listeners it stored.
 */
package net.duohuo.magappx.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.MagListView;

public class ServiceChatActivity_ViewBinding implements Unbinder {
    private ServiceChatActivity target;

    /**
     * These hold the clickable views so that unbind can remove their listeners after the activity
     * fields have been cleared.
     */
    private View chatFaceView;
    private View chatBottomSendView;
    private View chatMoreView;

    public ServiceChatActivity_ViewBinding(ServiceChatActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public ServiceChatActivity_ViewBinding(final ServiceChatActivity target, View source) {
        this.target = target;

        View view;
        target.mailChatLv = Utils.findRequiredViewAsType(source, R.id.mail_chat_lv, "field 'mailChatLv'", MagListView.class);
        target.mailChatEt = Utils.findRequiredViewAsType(source, R.id.mail_chat_et, "field 'mailChatEt'", EditText.class);
        target.chatLlBottom = Utils.findRequiredViewAsType(source, R.id.chat_ll_bottom, "field 'chatLlBottom'", LinearLayout.class);
        // Each clickable view is looked up once and used both for the field and for the listener.
        // The description string names both, so an error message says which binding failed.
        view = Utils.findRequiredView(source, R.id.chat_face, "field 'chatFace' and method 'onFaceClick'");
        // castView checks that the found view is an ImageView and fails with the field description
        // if it is not.
        target.chatFace = Utils.castView(view, R.id.chat_face, "field 'chatFace'", ImageView.class);
        chatFaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFaceClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_bottom_send, "field 'chatBottomSend' and method 'onSendClick'");
        target.chatBottomSend = Utils.castView(view, R.id.chat_bottom_send, "field 'chatBottomSend'", TextView.class);
        chatBottomSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_more, "field 'chatMoreV' and method 'onChatMoreClick'");
        target.chatMoreV = Utils.castView(view, R.id.chat_more, "field 'chatMoreV'", ImageView.class);
        chatMoreView = view;
        // Debounced like the other two, so a fast double tap starts the picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChatMoreClick();
            }
        });
        // The emoji panel is bound last. The click handlers that use it can only run after this
        // constructor has finished.
        target.facelayout = Utils.findRequiredViewAsType(source, R.id.facelayout, "field 'facelayout'", FaceLayout.class);
    }

    @Override
    public void unbind() {
        ServiceChatActivity target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mailChatLv = null;
        target.mailChatEt = null;
        target.chatLlBottom = null;
        target.chatFace = null;
        target.chatBottomSend = null;
        target.chatMoreV = null;
        target.facelayout = null;

        // Detaching the listeners drops the anonymous classes that capture the activity, so the
        // views no longer call into it.
        chatFaceView.setOnClickListener(null);
        chatFaceView = null;
        chatBottomSendView.setOnClickListener(null);
        chatBottomSendView = null;
        chatMoreView.setOnClickListener(null);
        chatMoreView = null;
    }
}
