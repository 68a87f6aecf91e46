/*
 * Builds a paged user list on the userSearch address but leaves it empty until a search. Both the
 * search button and the keyboard's search action run search. search sets the trimmed word as the
 * "keywords" parameter, reloads the list with it and hides the keyboard.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.LabelSearchUserDataView;
import net.duohuo.magappx.main.user.model.LabelSearchUserItem;

/**
 * Finds users by name; an empty word does nothing.
 */
public class UserSearchActivity extends MagBaseActivity {
    @BindView(R.id.short_search_edit)
    EditText shortSearchEdit;
    @BindView(R.id.listview)
    MagListView listView;

    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_search_activity);
        setTitle("搜索用户");
        // Nothing is fetched here; the first load comes from refresh in search.
        adapter = new DataPageAdapter(getActivity(), API.User.userSearch, LabelSearchUserItem.class, LabelSearchUserDataView.class);
        listView.setAdapter(adapter);
        shortSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false leaves the action unconsumed, so the editor's own handling still
                // runs after the search.
                return false;
            }
        });
    }

    @OnClick(R.id.short_search_search)
    public void search() {
        // Trimmed, so "  tom " searches "tom" and a blank field leaves the current results as they
        // are.
        String word = shortSearchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(word)) {
            return;
        }
        // Each search replaces the previous word, and refresh reloads the list from the start with
        // it.
        adapter.param("keywords", word);
        adapter.refresh();
        IUtil.hideSoftInput(shortSearchEdit);
    }
}
