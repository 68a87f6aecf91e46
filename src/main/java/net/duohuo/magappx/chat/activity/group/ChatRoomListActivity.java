/*
 * Lists chat groups page by page, with a search bar injected into the navigation bar and an
 * empty-state view for no results. onCreate inflates the empty box first, then builds the adapter
 * for API.Chat.chatRoomList, loads the first page and wires the search bar through
 * searchChatGroup. Tapping the bar swaps its icon and label for an edit box. Typing only stores
 * the keyword, while the keyboard's search action reloads. Clearing the text drops the keyword and
 * reloads at once.
 */
package net.duohuo.magappx.chat.activity.group;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.ChatRoomBean;
import net.duohuo.magappx.chat.dataview.ChatRoomDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

public class ChatRoomListActivity extends MagBaseActivity {
    @BindView(R.id.listview) MagListView listV;
    @BindView(R.id.navigator_bar) LinearLayout navigatorBarV;
    @BindColor(R.color.grey_bg) int grey_bg;
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.list_activity);
        // This must run after setContentView, because it inflates a stub and looks up views inside
        // that layout.
        initEmpty();
        setTitle("群聊列表");
        listV.setBackgroundColor(grey_bg);
        View view = LayoutInflater.from(this).inflate(R.layout.search_head_item, null);
        // addView(View, int) takes the int as a child index, not a width; MATCH_PARENT is -1,
        // which appends the view at the end of the bar.
        navigatorBarV.addView(view, LinearLayout.LayoutParams.MATCH_PARENT);
        adapter = new DataPageAdapter(getActivity(), API.Chat.chatRoomList,
                ChatRoomBean.class, ChatRoomDataView.class);
        adapter.next();
        listV.setAdapter(adapter);
        searchChatGroup(view);
    }
    /**
     * 空白页
     */
    public void initEmpty() {
        ((ViewStub) findViewById(R.id.empty_box)).inflate();
        // These views are looked up after the stub is inflated; before inflate() their ids are not
        // in the hierarchy.
        View emptyV = findViewById(R.id.listview_empty);
        ImageView emptyImage =(ImageView)findViewById(R.id.list_empty_image);
        TextView emptyText =(TextView) emptyV.findViewById(R.id.list_empty_text);
        emptyImage.setImageResource(R.drawable.exception_empty);
        emptyText.setText("暂无群聊");

        // The list shows this view in place of its rows when the adapter has no items.
        listV.setEmptyView(emptyV);
    }
    /**
     * 搜索群聊
     * @param view
     */
    private void searchChatGroup(View view) {
        final View iconV = view.findViewById(R.id.icon);
        final View searchV = view.findViewById(R.id.search);
        final EditText serarEditV = (EditText)view.findViewById(R.id.friend_search_edit);

        // The icon is sized at 18 dp square, converted to pixels. setCompoundDrawables uses the
        // bounds as given, so without setBounds the icon would have zero size.
        Drawable drawable = getResources().getDrawable(R.drawable.icon_navi_search);
        drawable.setBounds(0, 0, IUtil.dip2px(getActivity(), 18f), IUtil.dip2px(getActivity(), 18f));
        serarEditV.setCompoundDrawables(drawable , null, null, null);
        serarEditV.setFocusable(true);
        serarEditV.setFocusableInTouchMode(true);
        serarEditV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text only updates keywords and waits for the search action to reload.
                // Emptying the box clears the filter and reloads immediately.
                if (serarEditV.getText().toString().length() > 0){
                    adapter.param("keywords",serarEditV.getText().toString());
                }else {
                    adapter.param("keywords",null);
                    adapter.refresh();
                }
            }
        });

        serarEditV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    adapter.refresh();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        view.findViewById(R.id.friend_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The placeholder icon and label are hidden so that only the edit box remains in
                // the bar.
                iconV.setVisibility(View.GONE);
                searchV.setVisibility(View.GONE);
                serarEditV.setVisibility(View.VISIBLE);

                //延迟弹出输入法
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        IUtil.showSoftInput(serarEditV);
                    }

                }, 500);
            }
        });

    }
}
