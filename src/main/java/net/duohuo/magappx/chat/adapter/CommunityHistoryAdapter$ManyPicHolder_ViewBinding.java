/*
 * Attaches a title and a chat-time TextView, a FrescoImageView, a plain View and a LinearLayout to
 * the holder, and detaches them on unbind. The constructor must be called with the inflated row
 * before the holder reads these fields; after unbind they are null again, and unbind works once
 * per binding.
 */
package net.duohuo.magappx.chat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;

public class CommunityHistoryAdapter$ManyPicHolder_ViewBinding implements Unbinder {
    private CommunityHistoryAdapter.ManyPicHolder target;

    public CommunityHistoryAdapter$ManyPicHolder_ViewBinding(CommunityHistoryAdapter.ManyPicHolder target, View source) {
        this.target = target;
        target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
        target.picV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_first, "field 'picV'", FrescoImageView.class);
        // findRequiredView checks that the id is present but not its type, so picBoxV accepts any
        // kind of View under pic_box; it still throws if the id is absent.
        target.picBoxV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_box, "field 'picBoxV'");
        target.chatTimeV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.chat_time_tv, "field 'chatTimeV'", TextView.class);
        target.smallPicBoxV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.small_pic_box, "field 'smallPicBoxV'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CommunityHistoryAdapter.ManyPicHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleV = null;
        target.picV = null;
        target.picBoxV = null;
        target.chatTimeV = null;
        target.smallPicBoxV = null;
    }
}
