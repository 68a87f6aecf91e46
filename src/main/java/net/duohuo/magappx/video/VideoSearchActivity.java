/*
 * Screen for searching videos, where a paged list adapter loads results from API.Video.videoSearch
 * using a keywords parameter. The first page loads at once, using the edit text's initial
 * contents. A search is started by the keyboard search action, the search button, or clearing the
 * field, and each search resets keywords and refreshes the list. Typing alone only shows or hides
 * the clear button. The title above the list switches between a fixed text for empty input and a
 * text quoting the typed keyword.
 */
package net.duohuo.magappx.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.video.dataview.VideoSearchDataView;
import net.duohuo.magappx.video.model.VideoSearchItem;

public class VideoSearchActivity extends MagBaseActivity {

    @BindView(R.id.short_search_edit)
    EditText shortSearchEdit;
    @BindView(R.id.search_clear)
    View searchClearV;
    @BindView(R.id.reecommend_title)
    TextView reecommendTitleV;
    @BindView(R.id.listview)
    MagListView listView;
    @BindView(R.id.empty_box)
    ViewStub stub;

    /**
     * Holds the keywords parameter between searches, and each refresh uses whatever value search
     * last set.
     */
    DataPageAdapter adapter;
    private String edInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_search_activity);
        // Starts hidden, and onTextChanged shows it once the field contains text.
        searchClearV.setVisibility(View.GONE);

        // The stub is inflated here, and the inflated layout becomes the list's empty view, shown
        // when no results load.
        View view = stub.inflate();
        ImageView emptyImage = (ImageView) view.findViewById(R.id.list_empty_image);
        TextView emptyText = (TextView) view.findViewById(R.id.list_empty_text);
        emptyImage.setImageResource(R.drawable.exception_no_search_results);
        emptyText.setText("暂无内容");
        listView.setEmptyView(view);

        adapter = new DataPageAdapter(this, API.Video.videoSearch, VideoSearchItem.class, VideoSearchDataView.class);
        // Uses the field's initial text as the keyword, so the next call loads the first page at
        // once.
        adapter.param("keywords",shortSearchEdit.getText().toString());
        listView.setAdapter(adapter);
        adapter.next();
        shortSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false leaves the editor's own handling of the action in place after
                // search has run.
                return false;
            }
        });
    }

    @OnClick(R.id.icon_navi_back)
    public void cancel(){
        finish();
    }

    @OnTextChanged(R.id.short_search_edit)
    public void onTextChanged(){
        // Also runs for the setText("") in onClear, which hides the button again.
        searchClearV.setVisibility(TextUtils.isEmpty(shortSearchEdit.getText().toString()) ? View.GONE : View.VISIBLE);
    }
    @OnClick(R.id.search_clear)
    public void onClear(View view){
        shortSearchEdit.setText("");
        search();
    }

    @OnClick(R.id.short_search_cancel)
    public void onSearch(View view) {
        search();
    }

    public void search() {
        // With empty input, the keyword is sent as an empty string and the title shows the fixed
        // text.
        if(TextUtils.isEmpty(shortSearchEdit.getText().toString())){
            adapter.param("keywords", "");
            reecommendTitleV.setText("推荐视频");
        }else{
            reecommendTitleV.setText("与“" + shortSearchEdit.getText().toString() + "”相关的");
            edInput=shortSearchEdit.getText().toString().trim();
            adapter.param("keywords", shortSearchEdit.getText().toString());

        }
        // Runs in both branches, so the list reloads every time the keyword is reset.
        adapter.refresh();
    }
}
