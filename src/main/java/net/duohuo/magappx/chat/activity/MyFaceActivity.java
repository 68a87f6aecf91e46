/*
 * Lists the current user's stored face entries, read as a JSON array from SharedPreferencesUtil
 * and keyed by user id, with one inflated row per entry in a DragLinearLayout. Each row carries
 * its JSON object as its tag, so saveFace rebuilds the stored array from the on-screen child
 * order. isOrder switches between normal mode, which shows a statue control that deletes the row,
 * and sort mode, which shows a move handle and enables dragging. A FACH_Add_CHANGE event triggers
 * a rebuild, and each save fires FACH_ORDER_CHANGE.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.DragLinearLayout;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

public class MyFaceActivity  extends MagBaseActivity{

    @BindView(R.id.pic_box)
    DragLinearLayout dragLinearLayoutV;
    @BindView(R.id.navi_action_text)
    TextView naviActionTextV;
    /**
     * buildView reads this too, so rows rebuilt during sort mode still show the move handle.
     */
    boolean isOrder = false;
    SharedPreferencesUtil preferencesUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myface);
        preferencesUtil = new SharedPreferencesUtil();
        setTitle("我的表情");
        // The first tap sets isOrder true, changes the label, swaps each row's statue view for
        // move and enables dragging. The second tap reverses all of that and saves.
        getNavigator().setActionText("排序", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOrder = !isOrder;
                naviActionTextV.setText(isOrder?"完成":"排序");
                // Rows are updated in place rather than rebuilt, so the order the user dragged
                // survives until saveFace reads it.
                for(int i=0;i<dragLinearLayoutV.getChildCount();i++){
                    View view = dragLinearLayoutV.getChildAt(i);
                    view.findViewById(R.id.statue).setVisibility(isOrder?View.GONE:View.VISIBLE);
                    view.findViewById(R.id.move).setVisibility(isOrder?View.VISIBLE:View.GONE);
                }
                dragLinearLayoutV.setMoveable(isOrder);
                // Leaving sort mode persists the new order
                if(!isOrder){
                    saveFace();
                }
            }
        });
        findViewById(R.id.blank_for_statue).setBackgroundResource(R.color.grey_bg);
        dragLinearLayoutV.setMoveable(false);

        buildView();

        // The listener is registered under the class's simple name, and onDestroy unregisters with
        // the same event and name pair.
        Ioc.get(EventBus.class).registerListener("FACH_Add_CHANGE",getClass().getSimpleName(),new OnEventListener(){
            @Override
            public boolean doInUI(Event event) {
                buildView();
                return super.doInUI(event);
            }
        });
    }

    public void buildView(){
        // The key is the user id as a string. An empty array hides the tips view and leaves the
        // box with no rows.
        JSONArray ja = preferencesUtil.getAllFace(Ioc.get(UserPreference.class).userId + "");
        findViewById(R.id.tips).setVisibility(ja.size()>0?View.VISIBLE:View.GONE);
        // Clearing first makes repeated calls, such as from the add event, replace the rows
        // instead of appending to them.
        dragLinearLayoutV.removeAllViews();
        for(int i=0;i<ja.size();i++){
            JSONObject jo = SafeJsonUtil.getJSONObjectFromArray(ja,i);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_myface,null);
            view.findViewById(R.id.statue).setVisibility(isOrder?View.GONE:View.VISIBLE);
            view.findViewById(R.id.move).setVisibility(isOrder?View.VISIBLE:View.GONE);
            // saveFace collects these tags, so every child of the box must carry one.
            view.setTag(jo);
            FrescoImageView imageView = (FrescoImageView)view.findViewById(R.id.pic);
            imageView.loadView(SafeJsonUtil.getString(jo,"cover_tburl"), R.color.image_def);
            TextView textView = (TextView) view.findViewById(butterknife.R.id.title);
            textView.setText(SafeJsonUtil.getString(jo,"name"));
            // jo and view are new for each iteration, so every listener captures its own row and
            // entry.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlScheme.toUrl(getActivity(), SafeJsonUtil.getString(jo,"link"));
                }
            });
            // The deletion is saved at once. The statue control is only visible outside sort mode.
            view.findViewById(R.id.statue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dragLinearLayoutV.removeView(view);
                    saveFace();
                }
            });
            dragLinearLayoutV.addView(view);
        }
    }

    @OnClick(R.id.face_record)
    public void toFaceRecord(View view){
        startActivity(new Intent(getActivity(),FaceAddRecordActivity.class));
    }

    @OnClick(R.id.moreface)
    public void toMoreFace(View view){
        UrlScheme.toUrl(getActivity(),Ioc.get(SiteConfig.class).getMallHomeLink());
    }

    /**
     * The array follows the current child order: rows A, B, C dragged to C, A, B are stored as [C,
     * A, B]. Deleted rows are simply absent.
     */
    public void saveFace() {
        JSONArray array = new JSONArray();
        for(int i=0;i<dragLinearLayoutV.getChildCount();i++){
            array.add(dragLinearLayoutV.getChildAt(i).getTag());
        }
        preferencesUtil.saveAllFace(Ioc.get(UserPreference.class).userId +"",array);

        Ioc.get(EventBus.class).fireEvent("FACH_ORDER_CHANGE");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event name and the simple-name tag must match the registration in onCreate, or the
        // listener stays registered.
        Ioc.get(EventBus.class).unregisterListener("FACH_Add_CHANGE",getClass().getSimpleName());
    }
}
