/*
 * Renders one reply entry: who replied, the reply text, the parent content with inline faces and
 * links, pictures, publish time and forum name. Pictures go to a nested PicBoxDataView built once
 * over the layout's pic box and reused on every bind. Links inside the content respond through a
 * custom touch listener. A tap elsewhere on the row opens the entry's link through UrlScheme.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.PicBoxDataView;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.user.model.ReplyModel;

public class ReplyDataView extends DataView<ReplyModel>{

    @BindView(net.duohuo.magapp.R.id.reply_info)
    TextView replyInfoV;

    @BindView(net.duohuo.magapp.R.id.reply_content)
    TextView replyContentV;

    @BindView(R.id.content)
    TextView contentV;

    @BindView(net.duohuo.magapp.R.id.timeTips)
    TextView timeTipsV;

    @BindView(net.duohuo.magapp.R.id.fromName)
    TextView fromNameV;

    /**
     * Created once per row view. Its width is fixed at the screen width minus 110dp; for example,
     * a 1080px screen at density 3 gives 1080 - 330 = 750px.
     */
    private final PicBoxDataView picBoxDataView;


    public ReplyDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.reply_item,null);
        setView(view);
        picBoxDataView = new PicBoxDataView(context,view.findViewById(net.duohuo.magapp.R.id.pic_box));
        picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context,110));
    }

    @Override
    public void bindView(ReplyModel data) {
        // Null data returns early without resetting anything, so the views keep whatever was bound
        // before.
        if (data == null) {
            return;
        }
        replyInfoV.setText(data.replyInfo);
        replyContentV.setText(data.replyContent);
        contentV.setText(TextFaceUtil.parseImgFaceLink(data.getContent()));
        // No movement method is kept: the custom touch listener set after this takes over link
        // taps, so only a tap that lands on a link is consumed and other taps reach the row.
        contentV.setMovementMethod(null);
        contentV.setOnTouchListener(new LinkMovementMethodOverride());
        // Visibility is judged on the raw content, not on the parsed text, so null or empty
        // content hides the view.
        contentV.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
        picBoxDataView.setData(data.pics);
        timeTipsV.setText(data.pubdateStr);
        fromNameV.setText(data.forumName);
    }

    @OnClick(net.duohuo.magapp.R.id.reply_layout)
    public void replyLayoutClick() {
        // Needs bound data, since the target link comes from the current model.
        UrlScheme.toUrl(context, getData().getLink());
    }

    /**
     * Lets ClickableSpans respond without a movement method: it maps the touch point to a
     * character offset and fires the first span found at that offset.
     */
    public class LinkMovementMethodOverride implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView widget = (TextView) v;
            Object text = widget.getText();
            if (text instanceof Spanned) {
                Spanned buffer = (Spanned) text;
                int action = event.getAction();
                // DOWN is consumed on a link so the matching UP also reaches this listener. Only
                // UP runs the span's onClick, so one press fires once.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // Converts from view coordinates to text layout coordinates by removing
                    // padding, then adding scroll. For example, a touch at x=60 with 16px total
                    // left padding and no scroll gives x=44.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();
                    x += widget.getScrollX();
                    y += widget.getScrollY();
                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);
                    // A zero-length range returns the spans covering that offset; if several
                    // overlap, only the first is clicked.
                    ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
                    if (links.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            links[0].onClick(widget);
                        }
                        return true;
                    }
                }
            }
            // Returning false passes non-link touches, and actions such as MOVE, on to the
            // TextView's normal touch handling.
            return false;
        }
    }
}
