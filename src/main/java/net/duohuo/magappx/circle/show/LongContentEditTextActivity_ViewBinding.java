/*
 * Connects LongContentEditTextActivity to its layout using ButterKnife. The constructor fills the
 * EditText and FaceLayout fields and wires five clicks (at, face, topic, link and navi_back) to
 * the activity's handlers; unbind undoes all of it. When only the activity is given, views are
 * searched in its window's decor view.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.FaceLayout;

public class LongContentEditTextActivity_ViewBinding implements Unbinder {
    private LongContentEditTextActivity target;

    /**
     * The clicked views are kept so that unbind can remove their listeners.
     */
    private View atView;
    private View faceView;
    private View topicView;
    private View linkView;
    private View backView;

    public LongContentEditTextActivity_ViewBinding(LongContentEditTextActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LongContentEditTextActivity_ViewBinding(final LongContentEditTextActivity target,
                                       View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, so a
        // layout without these views fails here.
        target.editTextV = Utils.findRequiredViewAsType(source,
                R.id.edit, "field 'editTextV'", EditText.class);
        target.facelayout = Utils.findRequiredViewAsType(source,
                R.id.facelayout, "field 'facelayout'", FaceLayout.class);

        View at = Utils.findRequiredView(source,R.id.at,"method 'onAt'");
        atView = at;
        // DebouncingOnClickListener ignores a further click posted before the first one is
        // handled, so a quick double tap calls the handler once.
        at.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAt();
            }
        });

        View face = Utils.findRequiredView(source,R.id.face,"method 'onFace'");
        faceView = face;
        face.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFace(clickedView);
            }
        });

        View topic = Utils.findRequiredView(source,R.id.topic,"method 'toTopicSelect'");
        topicView = topic;
        topic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.toTopicSelect(clickedView);
            }
        });

        View link = Utils.findRequiredView(source,R.id.link,"method 'toLink'");
        linkView = link;
        link.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.toLink(clickedView);
            }
        });


        View back = Utils.findRequiredView(source,R.id.navi_back,"method 'back'");
        backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        LongContentEditTextActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.editTextV = null;
        target.facelayout = null;
        // Listeners are detached so the views no longer call into the activity after unbinding.
        atView.setOnClickListener(null);
        atView = null;
        faceView.setOnClickListener(null);
        faceView = null;
        topicView.setOnClickListener(null);
        topicView = null;
        linkView.setOnClickListener(null);
        linkView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
