/*
 * Shows a card popup with an image, a title, a connecting line and an action text, all passed to
 * the constructor. Tapping the action text closes the popup and then calls the registered
 * ClickCallback, if one is set. The close button only closes it.
 */
package net.duohuo.magappx.membermakefriends.popuview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.ShapeUtil;

public class IndexRunIntoSbPopwindow extends PopupWindow {
    @BindView(R.id.layout_popu)
    View layoutPopuV;
    @BindView(R.id.img)
    ImageView picV;

    @BindView(R.id.title)
    TextView titleV;

    @BindView(R.id.connect)
    TextView connectV;

    @BindView(R.id.text)
    TextView textV;

    String memberUrl;
    Context mContext;
    /**
     * Filled in by bind before the constructor uses it for the background.
     */
    @BindColor(R.color.white)
    int white;
    public IndexRunIntoSbPopwindow(Context context,Drawable drawable,String title,String connect,String text) {
        super(LayoutInflater.from(context).inflate(R.layout.index_run_into_sb_popwindow,null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getContentView());
        //设置能否点击外部关闭
        this.setFocusable(true);
        // Must follow bind, since both layoutPopuV and white are set there. It gives the layout a
        // white rectangle shape, passing 10 dp converted to pixels.
        ShapeUtil.shapeRect(layoutPopuV, IUtil.dip2px(context, 10),white);
        mContext = context;
        picV.setImageDrawable(drawable);
        titleV.setText(title);
        connectV.setText(connect);
        textV.setText(text);
    }

    @OnClick(R.id.text)
    public void textClick() {
        dismiss();
        if(clickCallback!=null){
            clickCallback.clickCallback();
        }
    }

    @OnClick(R.id.close)
    public void closeClick() {
        dismiss();
    }

    /**
     * Replaces any earlier callback; passing null stops the call.
     */
    public void addClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    ClickCallback clickCallback;
    public interface ClickCallback{
        void clickCallback();
    }
}
