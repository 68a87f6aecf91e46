/*
 * Shows a popup with a scrolling wheel for picking a weight in kg or a height in cm. Each
 * constructor builds the list of labels, opens the wheel at the entry for the starting value, and
 * stores the label whenever the wheel reports a selection. Confirm passes the last stored label to
 * the SetCallBack and closes. The first constructor uses fixed ranges and the second a range given
 * by the caller; any type other than TYPE_WEIGHT produces cm labels.
 */
package net.duohuo.magappx.membermakefriends.popuview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.membermakefriends.view.WheelView;

public class WheelViewPopwindow extends PopupWindow {
    public static final int TYPE_WEIGHT = 1;
    public static final int TYPE_HEIGHT = 2;
    @BindView(R.id.view)
    LinearLayout layout;

    @BindView(R.id.title)
    TextView titlevV;

    /**
     * Stays empty until onSelected fires; confirm passes whatever is stored at that moment.
     */
    String selectedText = "";
    Context mContext;

    public WheelViewPopwindow(Context context, String title,int value,int type) {
        super(LayoutInflater.from(context).inflate(R.layout.wheel_view_popwindow, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getContentView());
        //设置能否点击外部关闭
        this.setFocusable(true);
        mContext = context;
        List<String> items = new ArrayList<>();
        items.clear();
        int j = 0;
        // Weight runs from 40 to 150 kg and height from 140 to 250 cm, 111 labels each. j holds
        // the first value, so a label's index is its value minus j.
        if(type == TYPE_WEIGHT){
            j = 40;
            for (int i = j; i < 151; i++) {
                items.add(i +"kg");
            }

        }else {
            j = 140;

            for (int i = j; i < 251; i++) {
                items.add(i +"cm");
            }
        }
        // For example, a height of 170 gives selection 30, which is "170cm". No clamping is done
        // here.
        int selection = value - j;
        layout.removeAllViews();
        titlevV.setText(title);
        View view = LayoutInflater.from(context).inflate(R.layout.wheel_view,null);
        WheelView wheelView = (WheelView)view.findViewById(R.id.wheel_view_wv);
        wheelView.setOffset(2);
        wheelView.setItems(items);  // 加载数据
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectedText = item;
            }
        });
        wheelView.setSeletion(selection);
        layout.addView(view);
    }


    /**
     * Builds labels from min to max inclusive. For example, min 30, max 200 and value 60 give 171
     * labels with selection 30, which is "60kg". If max is below min the list is empty.
     */
    public WheelViewPopwindow(Context context,  String title,int value,int min,int max,int type) {
        super(LayoutInflater.from(context).inflate(R.layout.wheel_view_popwindow, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getContentView());
        //设置能否点击外部关闭
        this.setFocusable(true);
        mContext = context;
        List<String> items = new ArrayList<>();
        items.clear();
        if(type == TYPE_WEIGHT){
            for (int i = min; i < max+1; i++) {
                items.add(i +"kg");
            }
        }else {
            for (int i = min; i < max + 1; i++) {
                items.add(i +"cm");
            }
        }
        int selection = value - min;
        layout.removeAllViews();
        titlevV.setText(title);
        View view = LayoutInflater.from(context).inflate(R.layout.wheel_view,null);
        WheelView wheelView = (WheelView)view.findViewById(R.id.wheel_view_wv);
        wheelView.setOffset(2);
        wheelView.setItems(items);  // 加载数据
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectedText = item;
            }
        });
        wheelView.setSeletion(selection);
        layout.addView(view);
    }

    public WheelView getWheelView(){
        // Looks up the wheel in the content view on each call, returning the one the constructor
        // added.
        return getContentView().findViewById(R.id.wheel_view_wv);

    }

    @OnClick(R.id.confirm)
    public void confirmClikc(){
        if(setCallBack!=null){
            setCallBack.setCallBack(selectedText);
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    SetCallBack setCallBack;

    /**
     * Replaces any earlier callback.
     */
    public void addSetCallBack(SetCallBack setCallBack) {
        this.setCallBack = setCallBack;
    }

    public interface SetCallBack{
        void  setCallBack(String text);
    }
}
