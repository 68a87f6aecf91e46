/*
 * Renders one service-chat message as either the user's own row or the other side's row, each
 * showing either text or a picture. bindView picks the side from the message type. A picture is
 * sized to a fixed width that keeps its aspect ratio, and text gets faces parsed and links added.
 * One shared touch listener makes links in the text clickable, and tapping either picture opens it
 * full screen.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.content.Intent;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ServiceChatBean;
import net.duohuo.magappx.chat.util.DimenUtils;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class ServiceChatDataView extends DataView<ServiceChatBean> {

	@BindView(R.id.chat_avatar_other)
	SimpleDraweeView chatAvatarOther;

	@BindView(R.id.chat_tv_other)
	TextView chatTvOther;

	@BindView(R.id.chat_ll_other)
	LinearLayout chatLlOther;

	@BindView(R.id.mail_other_ll)
	LinearLayout mailOtherLl;

	@BindView(R.id.chat_tv_me)
	TextView chatTvMe;

	@BindView(R.id.chat_ll_me)
	LinearLayout chatLlMe;

	@BindView(R.id.chat_avatar_me)
	SimpleDraweeView chatAvatarMe;

	@BindView(R.id.mail_me_ll)
	LinearLayout mailMeLl;

	@BindView(R.id.chat_pic_other)
	FrescoImageView chatPicOtherV;

	@BindView(R.id.chat_pic_me)
	FrescoImageView chatPicMeV;

	public ServiceChatDataView(Context context) {
		super(context);
		setView(LayoutInflater.from(context).inflate(R.layout.dataview_service_chat, null));
	}

	@Override
	public void bindView(ServiceChatBean data) {
		if (data == null) {
			return;
		}
		// Type 1 selects the user's own row, and any other value, 0 included, draws the other
		// side's row. Only the matching outer container is VISIBLE, so a reused row never shows
		// both sides.
		boolean isMe = data.getType() == 1;
		mailMeLl.setVisibility(isMe ? View.VISIBLE : View.GONE);
		mailOtherLl.setVisibility(isMe ? View.GONE : View.VISIBLE);
		// A picture message needs a pic object with a non-empty url. A thumbnail url alone does
		// not count, and such a message falls back to the text branch.
		boolean is_pic = (data.getPic() != null && !TextUtils.isEmpty(data.getPic().getUrl()));
		if(isMe){
			chatPicMeV.setVisibility(is_pic?View.VISIBLE:View.GONE);
			chatLlMe.setVisibility(is_pic?View.GONE:View.VISIBLE);
			chatAvatarMe.setImageURI(data.getHead());
			if(is_pic){
				// Width is fixed at 120dp. Height starts at 120dp and stays square unless both
				// stored dimensions are positive.
				int w = DimenUtils.dip2px(context, 120);
				int h = DimenUtils.dip2px(context, 120);
				if(data.getPic().getWidth()>0 && data.getPic().getHeight()>0){
					// Height keeps the aspect ratio, and the integer math multiplies before it
					// divides. For example, a 400x300 picture with w=360 gives h = 300*360/400 =
					// 270. A very wide picture can round to 0, and the check below then falls back
					// to 120dp.
					h=data.getPic().getHeight()*w/data.getPic().getWidth();
					if(h<1){
						h=DimenUtils.dip2px(context, 120);
					}
					// Layout params are changed only when real dimensions exist. Otherwise the
					// view keeps whatever size its params already had, while setWidthAndHeight
					// still receives the 120dp square.
					ViewGroup.LayoutParams layoutParams = chatPicMeV.getLayoutParams();
					layoutParams.width = w;
					layoutParams.height = h;
					chatPicMeV.setLayoutParams(layoutParams);
				}
				chatPicMeV.setWidthAndHeight(w, h);
				chatPicMeV.loadView(data.getPic().getTburl(),data.getPic().getUrl(),R.color.grey_light);
			}else{
				chatTvMe.setText(TextFaceUtil.parseFaceLink(data.getContent()));

				TextFaceUtil.addLinks(chatTvMe);
				TextFaceUtil.stripUnderlines(chatTvMe);
				// Every text view gets the same listener instance, which is fine because it keeps
				// no per-view state. It is set as a touch listener, so no movement method is
				// needed for links to respond.
				chatTvMe.setOnTouchListener(ClickMovementMethod.getInstance());
			}
		}else{
			// Mirrors the branch above for the other side's views, with the same 120dp width and
			// aspect-ratio height rule.
			chatPicOtherV.setVisibility(is_pic?View.VISIBLE:View.GONE);
			chatLlOther.setVisibility(is_pic?View.GONE:View.VISIBLE);
			chatAvatarOther.setImageURI(data.getHead());
			if(is_pic){
				int w = DimenUtils.dip2px(context, 120);
				int h = DimenUtils.dip2px(context, 120);
				if(data.getPic().getWidth()>0 && data.getPic().getHeight()>0){
					h=data.getPic().getHeight()*w/data.getPic().getWidth();
					if(h<1){
						h=DimenUtils.dip2px(context, 120);
					}
					ViewGroup.LayoutParams layoutParams = chatPicOtherV.getLayoutParams();
					layoutParams.width = w;
					layoutParams.height = h;
					chatPicOtherV.setLayoutParams(layoutParams);
				}

				chatPicOtherV.setWidthAndHeight(w, h);
				chatPicOtherV.loadView(data.getPic().getTburl(),data.getPic().getUrl(),R.color.grey_light);
			}else{
				chatTvOther.setText(TextFaceUtil.parseFaceLink(data.getContent()));
				TextFaceUtil.addLinks(chatTvOther);
				TextFaceUtil.stripUnderlines(chatTvOther);
				chatTvOther.setOnTouchListener(ClickMovementMethod.getInstance());
			}
		}
	}

	/**
	 * Touch listener that forwards taps to ClickableSpans. It maps the touch point to a character
	 * offset in the laid-out text. If a span covers that offset, it consumes both DOWN and UP but
	 * clicks only on UP.
	 */
	static class ClickMovementMethod implements View.OnTouchListener {
		private static ClickMovementMethod sInstance;

		/**
		 * Created lazily on the first call and reused for every text view after that.
		 */
		public static ClickMovementMethod getInstance() {
			if (sInstance == null) {
				sInstance = new ClickMovementMethod();
			}
			return sInstance;
		}

		@Override
		public boolean onTouch(View widget, MotionEvent event) {
			TextView textView = ((TextView) widget);
			CharSequence charSequence = textView.getText();
			// Wrapping the text in a Spannable lets getSpans work even when the TextView holds
			// plain text. The spans from the parsed face and link text are carried over into the
			// copy.
			Spannable text = Spannable.Factory.getInstance().newSpannable(charSequence);
			int action = event.getAction();
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
				int x = (int) event.getX();
				int y = (int) event.getY();
				// Converts view coordinates to layout coordinates by subtracting padding and
				// adding scroll. For example, a touch at x=50 with 12px total left padding and no
				// scroll gives x=38 in the layout.
				x -= textView.getTotalPaddingLeft();
				y -= textView.getTotalPaddingTop();
				x += textView.getScrollX();
				y += textView.getScrollY();
				Layout layout = textView.getLayout();
				int line = layout.getLineForVertical( y);
				int off = layout.getOffsetForHorizontal(line, x);
				ClickableSpan[] link = text.getSpans(off, off, ClickableSpan.class);
				// Returning true for DOWN on a link is what lets the following UP arrive here.
				// Touches off any link return false, so the TextView's own touch handling runs.
				if (link.length != 0) {
					if (action == MotionEvent.ACTION_UP) {
						link[0].onClick(textView);
					}
					return true;
				}
			}
			return false;
		}
	}

	@OnClick({R.id.chat_pic_other,R.id.chat_pic_me})
	public void picClick(){
		if(getData() == null || getData().getPic() == null){
			return;
		}
		String url = getData().getPic().getUrl();
		if(TextUtils.isEmpty(url)){
			return;
		}
		Intent intent = new Intent(context, PhotoPagerActivity.class);
		intent.putExtra("pics", new String[]{url});
		context.startActivity(intent);
	}

}
