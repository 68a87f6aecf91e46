/*
 * Connects a VideoEditerActivity to its layout. The constructor looks up each required view under
 * the source view and stores it in the activity's fields. It also attaches debounced click
 * listeners that forward taps to the activity's handler methods. Each clicked view is kept in this
 * object's own fields as well, so unbind can detach its listener. unbind may run only once, and
 * afterwards the activity's view fields are null.
 */
package net.duohuo.magappx.video.videoedit;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class VideoEditerActivity_ViewBinding implements Unbinder {
    private VideoEditerActivity target;

    private View view2131230890;

    private View view2131231393;

    private View view2131232299;

    private View view2131230801;

    /**
     * Binds against the window's decor view, so the activity's content must already be set or the
     * required lookups below fail.
     */
    public VideoEditerActivity_ViewBinding(VideoEditerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoEditerActivity_ViewBinding(final VideoEditerActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required; the quoted string names the field or method in the error raised
        // when the view is missing or has the wrong type.
        target.naviLineV = Utils.findRequiredView(source, R.id.navi_line, "field 'naviLineV'");
        target.iconNaviBackV = Utils.findRequiredViewAsType(source, R.id.icon_navi_back, "field 'iconNaviBackV'", ImageView.class);
        target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", VideoView.class);
        // This view both fills a field and gets a click handler, so it is found once and then cast
        // separately for the field.
        view = Utils.findRequiredView(source, R.id.video_play, "field 'videoPlayV' and method 'videoPlayClick'");
        target.videoPlayV = Utils.castView(view, R.id.video_play, "field 'videoPlayV'", ImageView.class);
        view2131232299 = view;
        // The debouncing listener filters rapid repeated taps, so a burst of clicks does not call
        // videoPlayClick several times in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.videoPlayClick();
            }
        });
        target.previewVideoImgV = Utils.findRequiredViewAsType(source, R.id.preview_video_img, "field 'previewVideoImgV'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.radioButton_male, "field 'radioButton' and method 'radioButtonCheck'");
        target.radioButton = Utils.castView(view, R.id.radioButton_male, "field 'radioButton'", RadioButton.class);
        view2131231393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.radioButtonCheck();
            }
        });
        // video_trim and complete have handlers but no field on the activity, so only this binding
        // holds a reference to them.
        view = Utils.findRequiredView(source, R.id.video_trim, "method 'videoTrimClick'");
        view2131230890 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.videoTrimClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.complete, "method 'completeClick'");
        view2131230801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.completeClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field first means a second call hits the
        // exception instead of clearing again.
        VideoEditerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields keeps the views from being reached through the
        // activity after unbinding.
        target.naviLineV = null;
        target.iconNaviBackV = null;
        target.mPreview = null;
        target.videoPlayV = null;
        target.previewVideoImgV = null;
        target.radioButton = null;

        // Each anonymous listener holds the target activity, so it is removed before the view
        // reference is dropped.
        view2131232299.setOnClickListener(null);
        view2131232299 = null;
        view2131231393.setOnClickListener(null);
        view2131231393 = null;
        view2131230890.setOnClickListener(null);
        view2131230890 = null;
        view2131230801.setOnClickListener(null);
        view2131230801 = null;
    }
}
