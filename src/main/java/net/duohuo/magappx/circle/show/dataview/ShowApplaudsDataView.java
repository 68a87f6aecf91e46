/*
 * Shows a ShowDetail's applauds as spannable text that collapses to four lines, with an arrow to
 * expand or collapse it. bindView sets the text and touch handling, then in a posted runnable
 * shows the arrow only when the text needs more than four lines and applies the stored open state.
 * onSwich flips that state on the ShowDetail itself, so it survives rebinding. Both touch helpers
 * map a touch point to a ClickableSpan and click it on release.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.BaseMovementMethod;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowDetail;

public class ShowApplaudsDataView extends DataView<ShowDetail>{

	@BindView(R.id.applauds)
	TextView applaudsV;

	@BindView(R.id.applaud_more_icon)
	ImageView applaudMoreV;

	public ShowApplaudsDataView(Context context) {
		super(context);
		setView(LayoutInflater.from(context).inflate(R.layout.include_showdetail_applauds,null));
	}

	@Override
	public void bindView(final ShowDetail data) {
		if(data == null){return;}

		//点赞
		if(data.getApplaudCount() > 0){
			applaudsV.setVisibility(View.VISIBLE);
			// The touch listener set below consumes only touches that land on links and returns
			// false for others, so the TextView's own handling still receives those.
			applaudsV.setMovementMethod(LinkMovementMethod.getInstance());
			applaudsV.setText(data.getApplaudSpannable());
			applaudsV.setOnTouchListener(new LinkMovementMethodOverride());
		}else{
			applaudsV.setVisibility(View.GONE);
		}


		// Four lines is set before the post, so the first layout pass starts collapsed.
		applaudsV.setMaxLines(4);
		// getLineCount needs a finished layout, so the check is posted to run afterwards. The
		// count covers all lines, not just the visible ones. For example, text that wraps to 6
		// lines shows the arrow, and the open state sets maxLines to 6.
		applaudsV.post(new Runnable() {
			@Override
			public void run() {
				applaudMoreV.setVisibility(applaudsV.getLineCount() > 4 ? View.VISIBLE : View.GONE);
				if(data.isOpen()){
					applaudsV.setMaxLines(applaudsV.getLineCount());
					applaudMoreV.setImageResource(R.drawable.arrow_small_up);
				}else{
					applaudsV.setMaxLines(4);
					applaudMoreV.setImageResource(R.drawable.arrow_small_down);
				}
			}
		});

	}

	@OnClick(R.id.applaud_more_icon)
	public void onSwich(){
		// Applies the opposite of the current state and then stores it. For example, when open is
		// true, the text collapses to four lines with the down arrow and open becomes false.
		if(getData().isOpen()){
			applaudsV.setMaxLines(4);
			applaudMoreV.setImageResource(R.drawable.arrow_small_down);
		}else{
			applaudsV.setMaxLines(applaudsV.getLineCount());
			applaudMoreV.setImageResource(R.drawable.arrow_small_up);
		}
		getData().setOpen(!getData().isOpen());
	}

	/**
	 * A lazily created single instance, built under a class lock. It consumes every touch event
	 * and clicks a ClickableSpan only on release.
	 */
	public static class CustomMovementMethod extends BaseMovementMethod {
		private CustomMovementMethod(){

		}

		private static CustomMovementMethod customMovementMethod;

		public static CustomMovementMethod getInstance() {
			if(null == customMovementMethod){
				synchronized (CustomMovementMethod.class){
					if(null == customMovementMethod){
						customMovementMethod = new CustomMovementMethod();
					}
				}
			}
			return customMovementMethod;
		}

		@Override
		public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
			int action = event.getAction();

			if (action == MotionEvent.ACTION_UP ||
					action == MotionEvent.ACTION_DOWN) {
				// Touch coordinates are converted to layout coordinates by removing padding and
				// adding scroll, and the line and character offset under the point are then found.
				// For example, x=50 with 10px left padding and no scroll gives layout x=40.
				int x = (int) event.getX();
				int y = (int) event.getY();

				x -= widget.getTotalPaddingLeft();
				y -= widget.getTotalPaddingTop();

				x += widget.getScrollX();
				y += widget.getScrollY();

				Layout layout = widget.getLayout();
				int line = layout.getLineForVertical(y);
				int off = layout.getOffsetForHorizontal(line, x);

				ClickableSpan[] links = buffer.getSpans(off, off,
						ClickableSpan.class);

				// True is returned even without a link, so the event stays consumed.
				if (links.length == 0) {
					return true;
				}

				if (action == MotionEvent.ACTION_UP) {
					links[0].onClick(widget);
				}

			}
			return true;
		}
	}


	/**
	 * Returns true only when DOWN or UP lands on a link, so other touches pass through. Consuming
	 * DOWN lets the matching UP arrive here to fire the click.
	 */
	public class LinkMovementMethodOverride implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			TextView widget = (TextView) v;
			Object text = widget.getText();
			if (text instanceof Spanned) {
				Spanned buffer = (Spanned) text;

				int action = event.getAction();

				if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
					int x = (int) event.getX();
					int y = (int) event.getY();

					x -= widget.getTotalPaddingLeft();
					y -= widget.getTotalPaddingTop();
					x += widget.getScrollX();
					y += widget.getScrollY();
					Layout layout = widget.getLayout();
					int line = layout.getLineForVertical(y);
					int off = layout.getOffsetForHorizontal(line, x);
					ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);

					if (links.length != 0) {
						if (action == MotionEvent.ACTION_UP) {
							links[0].onClick(widget);
						}
						return true;
					}
				}
			}

			return false;
		}
	}

}
