/*
 * Shows a searchable list of topics backed by one DataPageAdapter, created in onCreate before any
 * callback can use it. The first page of API.Show.allTopicSearch loads unfiltered. A "keyword"
 * parameter is set and the list refreshed when the user presses the keyboard's search action or
 * the search button. Emptying the box, either through the clear button or by deleting text, sets
 * the keyword to null and refreshes back to the unfiltered list.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import net.duohuo.core.R;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

public class AllTopicSearchActivity extends MagBaseActivity {

    @BindView(net.duohuo.magapp.R.id.listview)
    MagListView listView;
    @BindView(net.duohuo.magapp.R.id.search_clear)
    View searchClearV;

    private DataPageAdapter adapter;

    @BindView(R.id.content)
    EditText contentV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(net.duohuo.magapp.R.layout.activity_search_topic_all);
        listView.setBackgroundResource(net.duohuo.magapp.R.color.white);
        View view = LayoutInflater.from(this).inflate(net.duohuo.magapp.R.layout.common_title_item, null);
        // The shared title item becomes the list's header row, added before the adapter is
        // attached.
        listView.addHeaderView(view);

        adapter = new DataPageAdapter(this, API.Show.allTopicSearch, "icon_name_line");
        listView.setAdapter(adapter);
        // The first request goes out before any keyword exists, so the screen opens on the full
        // list.
        adapter.next();

        contentV.setHint(getString(net.duohuo.magapp.R.string.search_topic_hint));
        contentV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    toNet();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search starts.
                return false;
            }
        });
    }

    @OnTextChanged(R.id.content)
    public void onTextChanged(){
        // The clear button is visible only while the box holds text.
        searchClearV.setVisibility(TextUtils.isEmpty(contentV.getText().toString()) ? View.GONE : View.VISIBLE);
        // This branch is the only path back to the unfiltered list. onClear reaches it by setting
        // empty text, and so does deleting the last character.
        if (TextUtils.isEmpty(contentV.getText().toString())){
            adapter.param("keyword",null);
            adapter.hideProgress();
            adapter.refresh();
        }
    }

    @OnClick(net.duohuo.magapp.R.id.search_clear)
    public void onClear(View view){
        contentV.setText("");
    }

    private void toNet() {
        // Empty input is ignored, so a search request never carries an empty keyword.
        if (TextUtils.isEmpty(contentV.getText().toString())) return;
        adapter.param("keyword",contentV.getText().toString());
        adapter.refresh();
    }

    @OnClick(net.duohuo.magapp.R.id.search)
    public void cacelClick(View view){
        toNet();
    }

    @OnClick(net.duohuo.magapp.R.id.icon_navi_back)
    public void backClick(){
        finish();
    }

}
