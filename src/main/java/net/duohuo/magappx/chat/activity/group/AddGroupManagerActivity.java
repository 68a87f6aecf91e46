/*
 * Shows a paged list of group members that can be filtered by keyword, with a search box added as
 * a list header. The adapter is built with two group identifiers, one passed through set() and one
 * as a request parameter, and then loads its first page with next(). Typing stores the current
 * text as the keywords parameter without reloading. Only the keyboard's search action reloads,
 * while clearing the box drops the parameter and reloads at once. Both listeners read the adapter
 * field, which is assigned further down in onCreate, before any user edit can fire them.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.chat.dataview.ChatGroupMemberDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

public class AddGroupManagerActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listV;

    DataPageAdapter adapter;
    EditText searchV;

    @Extra
    String groupId;
    @Extra
    String longGroupId;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_set_manager);
        this.setTitle("添加管理员");
        View v = LayoutInflater.from(this.getActivity()).inflate(R.layout.header_add_manager_search, null);

        searchV = (EditText) v.findViewById(R.id.short_search_edit);

        searchV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (searchV.getText().toString().length() > 0){
                    // Non-empty text only updates the parameter, so the list stays as it is until
                    // the search action in the next listener calls refresh().
                    adapter.param("keywords",searchV.getText().toString());
                }else {
                    // An empty box removes the keyword filter and reloads immediately, without
                    // waiting for the search action.
                    adapter.param("keywords",null);
                    adapter.refresh();
                }
            }
        });

        searchV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    adapter.refresh();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the refresh.
                return false;
            }
        });

        listV.addHeader(v);

        adapter = new DataPageAdapter(getActivity(), "https://app.chatgroup.example/mag/easemob/ChatGroups/pageChatGroupUserv2", GroupMemberBean.class, ChatGroupMemberDataView.class);
        adapter.set("group_id",groupId);
        adapter.param("groupid",longGroupId);
        adapter.next();
        listV.setAdapter(adapter);

    }

}
