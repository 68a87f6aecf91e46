/*
 * Shows a searchable list of circles inside a bottom sheet over a transparent, translucent window.
 * onCreate expands the sheet, prepares the empty view and starts the first page load through a
 * DataPageAdapter. The search key and the text watcher change the shared "keywords" parameter and
 * refresh the list. The empty view's wording follows whether a search was made. When the sheet is
 * collapsed or hidden, the page closes without a transition animation.
 */
package net.duohuo.magappx.circle.circle;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import me.imid.swipebacklayout.lib.Utils;

import net.duohuo.core.R;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.magappx.circle.show.dataview.CircleSearchDataView;
import net.duohuo.magappx.circle.show.model.CircleSearchItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

public class AllCircleActivity extends MagBaseActivity {

    @BindView(com.haodanku.sdk.R.id.coordinator)
    View coordinatorV;
    @BindView(net.duohuo.magapp.R.id.listview)
    MagListView listView;
    @BindView(com.haodanku.sdk.R.id.layout)
    View layoutV;
    @BindView(R.id.content)
    EditText contentV;
    @BindView(net.duohuo.magapp.R.id.empty_box)
    ViewStub stub;
    private ImageView imageView;
    private TextView textView;

    /**
     * Filled by AllCircleActivity$$Proxy, which turns an absent extra into an empty string.
     */
    @Extra
    String linkType;
    /**
     * 适配器
     */
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent decor, the clear status strip and the translucent conversion in
        // onPostCreate let the previous screen show around the sheet.
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        setContentView(net.duohuo.magapp.R.layout.show_allcircle_activity);
        findViewById(net.duohuo.magapp.R.id.blank_for_statue).setBackgroundColor(Color.parseColor("#00000000"));
        setSwipeBackEnable(false);
        // 打开时直接展开底部弹层，收起或隐藏时关闭页面
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(layoutV);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                //注册一个监听器
                bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(View bottomSheet, int newState) {
                        //在这个方法中监听弹层状态的变化
                        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                            // The backdrop is dimmed only once the sheet is fully expanded.
                            coordinatorV.setBackgroundColor(getResources().getColor(net.duohuo.magapp.R.color.mark));
                        }
                        // Dragging the sheet down to collapsed or hidden goes through finish(), so
                        // it also gets the no-animation exit.
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                            finish();
                        }
                    }

                    @Override
                    public void onSlide(View bottomSheet, float slideOffset) {

                    }
                });
            }
            //这个方法第二个参数是，延迟多久启动这个工作。
        }, 0);
        // A ViewStub can be inflated only once. imageView and textView stay null until this line,
        // which is why setemptyView checks them.
        View inflated = stub.inflate();
        imageView = inflated.findViewById(net.duohuo.magapp.R.id.list_empty_image);
        textView = inflated.findViewById(net.duohuo.magapp.R.id.list_empty_text);
        // Starts in the not-searched state, so an empty first load reads "暂无圈子".
        setemptyView(false);
        listView.setEmptyView(inflated);
        listView.setBackgroundResource(net.duohuo.magapp.R.color.white);
        // Each refresh re-reads the search box into "keywords", after the base refresh has run.
        adapter = new DataPageAdapter(this, "https://app.magsite.example/mag/circle/v1/circle/circleSearch", CircleSearchItem.class, CircleSearchDataView.class) {
            @Override
            public void refresh() {
                super.refresh();
                adapter.param("keywords", contentV.getText());
            }
        };
        // All parameters are set before setAdapter and next(); next() starts the first page load.
        adapter.set("linkType", linkType);
        adapter.set("allCircle", "true");
        adapter.param("type", 2);
        listView.setAdapter(adapter);
        adapter.next();
        contentV.requestFocus();
        contentV.setFocusable(true);
        contentV.setFocusableInTouchMode(true);
        // The search action stores the current text, reloads, and switches the empty view to the
        // no-results wording. Returning false leaves the default IME handling in place.
        contentV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        adapter.param("keywords", contentV.getText());
                        adapter.refresh();
                        setemptyView(true);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Runs on every edit, through the TextWatcher that the view binding installs. It only acts
     * when the box becomes empty: it clears "keywords", reloads the unfiltered list and restores
     * the default empty view. adapter stays null until onCreate builds it, so earlier edits are
     * ignored.
     */
    @OnTextChanged(R.id.content)
    public void onTextChanged() {
        if (TextUtils.isEmpty(contentV.getText().toString())) {
            if (adapter != null) {
                adapter.param("keywords", "");
                adapter.refresh();
                setemptyView(false);

            }
        }
    }

    /**
     * Picks the image and text for an empty list. For a search of "abc", the text names "abc" as
     * having no results. It does nothing before the stub is inflated.
     */
    private void setemptyView(boolean isSearched) {
        if (imageView != null && textView != null) {
            imageView.setImageResource(isSearched ? net.duohuo.magapp.R.drawable.exception_no_search_results : net.duohuo.magapp.R.drawable.exception_empty);
            textView.setText(isSearched ? "暂时没有与“" + contentV.getText() + "”相关的搜索结果" : "暂无圈子");
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Utils.convertActivityToTranslucent(this);
    }

    /**
     * Also bound to the back button. Overriding the transition with (0, 0) removes the exit
     * animation for every path that closes the page.
     */
    @OnClick(net.duohuo.magapp.R.id.navi_back)
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

}
