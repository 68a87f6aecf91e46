/*
 * Shows a rounded white dialog with an optional title, a description and a go button. The
 * constructor only stores the texts, link and callback; onCreate binds the views and fills them.
 * Pressing go opens the link through UrlScheme, runs the callback if one was given, then dismisses
 * the dialog.
 */
package net.duohuo.magappx.common.view.popup;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.ShapeUtil;

public class PushPopupWindow extends AlertDialog {

    String mTitle;
    String mDes;
    String mLink;
    @BindView(R.id.des)
    TextView desV;
    @BindView(butterknife.R.id.title)
    TextView titleV;
    Callback mCallback;
    @BindView(R.id.box)
    View boxV;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_push_popup_window);
        ButterKnife.bind(this);
        titleV.setText(mTitle);
        desV.setText(mDes);
        ShapeUtil.shapeRect(boxV, IUtil.dip2px(getContext(), 12), "#FFFFFF");
        // An empty or null title hides the title view entirely.
        titleV.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
    }

    public PushPopupWindow(Context context, String title, String des, String link, Callback callBack) {
        super(context, R.style.UpdateDialog);
        mTitle = title;
        mDes = des;
        mLink = link;
        mCallback = callBack;
    }

    @OnClick(R.id.go)
    public void go(){
        // The link is opened before the callback runs, and the dialog is dismissed last.
        UrlScheme.toUrl(getContext(), mLink);
        if(mCallback != null){
            mCallback.callBack();
        }
        dismiss();
    }

    public interface Callback{
        void callBack();
    }
}
