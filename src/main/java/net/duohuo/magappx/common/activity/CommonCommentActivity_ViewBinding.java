/*
 * Wires CommonCommentActivity's comment-composer views to its fields and its input events to its
 * handler methods, and undoes all of that in unbind. The constructor looks up each view under the
 * source root by id and casts it to the field's type. For views that carry a handler, it keeps the
 * view in a *Bound field and attaches a listener that forwards to the target. It also fills the
 * link color and the comment hint from resources. unbind clears every field and detaches each
 * stored listener, and can run only once per instance.
 */
package net.duohuo.magappx.common.activity;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.postpanle.PostPanelContainer;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.common.view.FaceGroupLayout;
import net.duohuo.magappx.common.view.VideoUploadView;

public class CommonCommentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CommonCommentActivity target;

  /**
   * Views that got a listener are kept here so unbind can detach those listeners after the
   * target's fields have been cleared.
   */
  private View contentBound;
  /**
   * Held so unbind can remove this exact watcher, since removal needs the same instance that was
   * added.
   */
  private TextWatcher contentTextWatcher;
  private View faceBound;
  private View sendBound;
  private View imgBound;
  private View videoLayoutBound;
  private View headBound;
  private View ivRecordBound;
  private View atBound;
  private View userNameBound;
  private View blankBound;
  private View ivExpandBound;
  private View syncCommentBoxBound;

  /**
   * Searches the window's decor view, so it must run after the activity has set its content view;
   * otherwise the required lookups below fail.
   */
  public CommonCommentActivity_ViewBinding(CommonCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView throws if the id is absent under source, and each castView throws if the
   * view is not of the field's type, so a layout missing any of these ids stops binding at that
   * view. The string argument only names the field and method in that error message.
   */
  public CommonCommentActivity_ViewBinding(final CommonCommentActivity target, View source) {
    this.target = target;

    View view;
    // Fields declared as plain View are assigned directly, with no cast.
    view = Utils.findRequiredView(source, R.id.iv_record_state, "field 'ivRecordImgV'");
    target.ivRecordImgV = view;
    view = Utils.findRequiredView(source, R.id.picuploadlayout, "field 'picUploadLayout'");
    target.picUploadLayout = Utils.castView(view, R.id.picuploadlayout, "field 'picUploadLayout'", PicUploadLayout.class);
    view = Utils.findRequiredView(source, R.id.contentV, "field 'contentV' and method 'onTextChanged'");
    target.contentV = Utils.castView(view, R.id.contentV, "field 'contentV'", EditText.class);
    contentBound = view;
    // Only onTextChanged forwards, and it passes none of the change details, so the activity must
    // read the text itself. The other two callbacks are required by TextWatcher and left empty.
    contentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(contentTextWatcher);
    view = Utils.findRequiredView(source, R.id.faceV, "field 'faceV' and method 'onFace'");
    target.faceV = Utils.castView(view, R.id.faceV, "field 'faceV'", ImageView.class);
    faceBound = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap calls onFace once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFace();
      }
    });
    view = Utils.findRequiredView(source, R.id.facelayout, "field 'faceLayout'");
    target.faceLayout = Utils.castView(view, R.id.facelayout, "field 'faceLayout'", FaceGroupLayout.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onSend'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendBound = view;
    // The debounce keeps a quick double tap on send from calling onSend twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.img, "field 'picV' and method 'onImg'");
    target.picV = Utils.castView(view, R.id.img, "field 'picV'", ImageView.class);
    imgBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_layout, "field 'videoLayoutV' and method 'videoLayoutClick'");
    target.videoLayoutV = view;
    videoLayoutBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.videoLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_thumbnail, "field 'videoThumbnailV'");
    target.videoThumbnailV = Utils.castView(view, R.id.video_thumbnail, "field 'videoThumbnailV'", VideoUploadView.class);
    view = Utils.findRequiredView(source, R.id.pic_count, "field 'picCountV'");
    target.picCountV = Utils.castView(view, R.id.pic_count, "field 'picCountV'", TextView.class);
    // The avatar and the user name (bound further down) share onLongClickHeadName, so both long
    // presses behave the same.
    view = Utils.findRequiredView(source, R.id.head, "field 'headV' and method 'onLongClickHeadName'");
    target.headV = Utils.castView(view, R.id.head, "field 'headV'", FrescoImageView.class);
    headBound = view;
    // The handler's boolean goes straight back to the view: true consumes the long press, false
    // leaves it unconsumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClickHeadName();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_record_box, "field 'rlRecordBoxV'");
    target.rlRecordBoxV = view;
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecordV' and method 'ivRecordClick'");
    target.ivRecordV = Utils.castView(view, R.id.iv_record, "field 'ivRecordV'", ImageView.class);
    ivRecordBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivRecordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.at, "field 'atV' and method 'onAt'");
    target.atV = view;
    atBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAt();
      }
    });
    view = Utils.findRequiredView(source, R.id.reply_name, "field 'replyNameV'");
    target.replyNameV = Utils.castView(view, R.id.reply_name, "field 'replyNameV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.panel_box, "field 'panelBoxV'");
    target.panelBoxV = Utils.castView(view, R.id.panel_box, "field 'panelBoxV'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.record_count, "field 'recordCountV'");
    target.recordCountV = view;
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userNameV' and method 'onLongClickHeadName'");
    target.userNameV = Utils.castView(view, R.id.user_name, "field 'userNameV'", TextView.class);
    userNameBound = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClickHeadName();
      }
    });
    view = Utils.findRequiredView(source, R.id.panel, "field 'panel'");
    target.panel = view;
    view = Utils.findRequiredView(source, R.id.popup_container, "field 'popupContainerV'");
    target.popupContainerV = Utils.castView(view, R.id.popup_container, "field 'popupContainerV'", PostPanelContainer.class);
    // The blank area forwards to the no-argument onClick, not to any of the button handlers.
    view = Utils.findRequiredView(source, R.id.blank, "field 'blankV' and method 'onClick'");
    target.blankV = view;
    blankBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_expand, "field 'ivExpandV' and method 'onClickExpand'");
    target.ivExpandV = Utils.castView(view, R.id.iv_expand, "field 'ivExpandV'", ImageView.class);
    ivExpandBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickExpand();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sync_comment_box, "field 'syncCommentBox' and method 'onClickSyncCommentBox'");
    target.syncCommentBox = view;
    syncCommentBoxBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSyncCommentBox();
      }
    });
    view = Utils.findRequiredView(source, R.id.sync_comment_text, "field 'syncCommentText'");
    target.syncCommentText = Utils.castView(view, R.id.sync_comment_text, "field 'syncCommentText'", TextView.class);
    // Resources come from the source view's context, which for the one-argument constructor
    // belongs to the activity's window.
    Context context = source.getContext();
    Resources res = context.getResources();
    // Resolved once at bind time into a packed color int, so later theme or resource changes are
    // not picked up by this field.
    target.link = ContextCompat.getColor(context, R.color.link);
    target.commentHint = res.getString(R.string.content_bottom_comment);
  }

  @Override
  public void unbind() {
    CommonCommentActivity target = this.target;
    // A second unbind call throws here instead of failing on the already-null Bound fields further
    // down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the instance counts as unbound even if a
    // later step throws.
    this.target = null;

    // After this point the activity must not use any of these view fields, as they are all null.
    target.ivRecordImgV = null;
    target.picUploadLayout = null;
    target.contentV = null;
    target.faceV = null;
    target.faceLayout = null;
    target.send = null;
    target.picV = null;
    target.videoLayoutV = null;
    target.videoThumbnailV = null;
    target.picCountV = null;
    target.headV = null;
    target.rlRecordBoxV = null;
    target.ivRecordV = null;
    target.atV = null;
    target.replyNameV = null;
    target.panelBoxV = null;
    target.recordCountV = null;
    target.userNameV = null;
    target.panel = null;
    target.popupContainerV = null;
    target.blankV = null;
    target.ivExpandV = null;
    target.ivCheck = null;
    target.syncCommentBox = null;
    target.syncCommentText = null;

    ((TextView) contentBound).removeTextChangedListener(contentTextWatcher);
    contentTextWatcher = null;
    contentBound = null;
    // Detaching drops each view's reference to its anonymous listener, which in turn holds the
    // target activity.
    faceBound.setOnClickListener(null);
    faceBound = null;
    sendBound.setOnClickListener(null);
    sendBound = null;
    imgBound.setOnClickListener(null);
    imgBound = null;
    videoLayoutBound.setOnClickListener(null);
    videoLayoutBound = null;
    headBound.setOnLongClickListener(null);
    headBound = null;
    ivRecordBound.setOnClickListener(null);
    ivRecordBound = null;
    atBound.setOnClickListener(null);
    atBound = null;
    userNameBound.setOnLongClickListener(null);
    userNameBound = null;
    blankBound.setOnClickListener(null);
    blankBound = null;
    ivExpandBound.setOnClickListener(null);
    ivExpandBound = null;
    syncCommentBoxBound.setOnClickListener(null);
    syncCommentBoxBound = null;
  }
}
