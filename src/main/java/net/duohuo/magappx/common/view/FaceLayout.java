/*
 * Provides the built-in emoticon picker: a single-page ViewPager holding a 7-column grid of
 * recent, recommended and all faces, plus a delete button. Tapping a face inserts its converted
 * "{:name:}" token at the cursor of the bound EditText. It also moves that name to the front of
 * TextFaceUtil's shared recent list, capped at SPAN_COUNT entries. The delete button sends a
 * backspace key to the same field, and its icon follows whether the field is empty. The recent
 * list is written to the cache, joined by commas, when the view leaves the window.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.model.FaceItem;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class FaceLayout extends FrameLayout {
    ViewPager viewPager;
    /**
     * Page views cached by page index. The array has length 1, so the pager has a single page, and
     * createFaceBox is only ever called with index 0.
     */
    ViewGroup[] faceLayouts;
    /**
     * Number of grid columns. It is also the cap on recent faces and the divisor of the cell
     * height.
     */
    public static final int SPAN_COUNT = 7;
    EditText contentV;
    private ImageView iconDeleteV;
    boolean isShowPost = false;



    public FaceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.view_face_layout, null);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        viewPager = view.findViewById(R.id.face_view_page);
        // Must be sized before setAdapter, because getCount reads its length.
        faceLayouts = new ViewGroup[1];
        viewPager.setAdapter(new SamplePagerAdapter());
        addView(view, lp);

        // Asks the parent chain not to intercept touches so an enclosing pager does not take the
        // gesture. Returning false lets this pager still handle it.
        viewPager.setOnTouchListener((touchedView, event) -> {
            touchedView.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
        iconDeleteV = view.findViewById(R.id.icon_delete);
        iconDeleteV.setOnClickListener(view1 -> {
            if (contentV != null) {
                // Sends only ACTION_DOWN with KEYCODE_DEL, so the field handles it as one
                // backspace. Nothing happens when no field is bound.
                contentV.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
    }

    /**
     * Also replaces the field's touch listener so that touching the field hides this panel. Each
     * call adds another text watcher to the field.
     */
    public void bindContentView(EditText editText) {
        this.contentV = editText;
        this.contentV.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hide();
                return false;
            }
        });
        this.contentV.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Shows the _f delete drawable when the field has text and the _n drawable when it
                // is empty.
                iconDeleteV.setImageResource(!TextUtils.isEmpty(editText.getText().toString()) ? R.drawable.chat_tool_btn_delete_f : R.drawable.chat_tool_btn_delete_n);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Same as bindContentView but leaves the field's touch listener alone. FaceGroupLayout uses
     * this overload and installs its own listener that hides the panel.
     */
    public void bindContentViewWithoutHide(EditText editText) {
        this.contentV = editText;
        this.contentV.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                iconDeleteV.setImageResource(!TextUtils.isEmpty(editText.getText().toString()) ? R.drawable.chat_tool_btn_delete_f : R.drawable.chat_tool_btn_delete_n);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    public void setShowPost(boolean isShowPost) {
        this.isShowPost = isShowPost;
    }



    /**
     * Builds the grid list in a fixed order. On page 0 that is an optional recent title with up to
     * SPAN_COUNT recent faces, then an "all" title. Next come the recommended faces, then every
     * face in TextFaceUtil.facenames, then two blank title rows that end the grid. For example,
     * with 3 recent faces the recent title is item 0, faces are items 1-3 and the second title is
     * item 4. The result is stored in faceLayouts[index].
     */
    public View createFaceBox(final int index) {
        RecyclerView recyclerV = new RecyclerView(getContext());
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        recyclerV.setLayoutManager(gridLayoutManager);
        faceLayouts[index] = recyclerV;
        // The argument only sets the starting capacity, and the list grows past it if needed.
        List<FaceItem> faceList = new ArrayList<>(TextFaceUtil.facenames.length + TextFaceUtil.faceRecommendMap.size() + SPAN_COUNT + 2);
        if (index == 0) {
            if (TextFaceUtil.recentFaceNames.size() > 0) {
                faceList.add(new FaceItem(RecyclerTitleAdapter.TITLE_TYPE, "最近使用", -1));
                // Shows at most one row of recent faces; for example, 10 names give 7 cells.
                int i = 0, height = Math.min(TextFaceUtil.recentFaceNames.size(), SPAN_COUNT);
                for (; i < height; i++) {
                    faceList.add(new FaceItem(RecyclerTitleAdapter.FACE_TYPE, TextFaceUtil.recentFaceNames.get(i), TextFaceUtil.getFaceAt(TextFaceUtil.recentFaceNames.get(i))));
                }
            }
            faceList.add(new FaceItem(RecyclerTitleAdapter.TITLE_TYPE, "全部表情", -1));
        }
        for (String face : TextFaceUtil.faceRecommendMap.keySet()) {
            faceList.add(new FaceItem(RecyclerTitleAdapter.FACE_TYPE, face, TextFaceUtil.getFaceAt(face)));
        }
        for (int i = 0, height = TextFaceUtil.facenames.length; i < height; i++) {
            faceList.add(new FaceItem(RecyclerTitleAdapter.FACE_TYPE, TextFaceUtil.getFaceName(i), TextFaceUtil.getFaceAt(i)));
        }
        faceList.add(new FaceItem(RecyclerTitleAdapter.TITLE_TYPE, "", -1));
        faceList.add(new FaceItem(RecyclerTitleAdapter.TITLE_TYPE, "", -1));
        final RecyclerTitleAdapter adapter = new RecyclerTitleAdapter(faceList);
        // A face takes one column and a title takes all SPAN_COUNT columns. Every title therefore
        // fills a row of its own, even after a partial row of recent faces.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItemViewType(position);
                if (type == RecyclerTitleAdapter.FACE_TYPE) {
                    return 1;
                } else {
                    return SPAN_COUNT;
                }
            }
        });
        recyclerV.setAdapter(adapter);
        return faceLayouts[index];
    }


    /**
     * Chooses between two view types using each FaceItem's type.
     */
    private class RecyclerTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final int TITLE_TYPE = 2;
        public static final int FACE_TYPE = 1;
        private List<FaceItem> mDatas;

        public RecyclerTitleAdapter(List<FaceItem> mDatas) {
            if (mDatas == null) {
                mDatas = new ArrayList<>();
            }
            this.mDatas = mDatas;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == FACE_TYPE) {
                FaceViewHolder holder = new FaceViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_image, parent, false));
                holder.imageView.setOnClickListener(view -> {
                    // The tag holds the face name set in onBindViewHolder; a cell with a null tag
                    // is ignored.
                    if (contentV != null && view.getTag() != null) {
                        try {
                            StringBuilder sb = new StringBuilder("{:");
                            sb.append(view.getTag());
                            sb.append(":}");
                            int start = contentV.getSelectionStart();
                            Editable et = contentV.getText();
                            // Inserts at the selection start whatever TextFaceUtil.getFace makes
                            // from the "{:name:}" token.
                            et.insert(start, TextFaceUtil.getFace(SpannableString.valueOf(sb), ""));
                            // The cursor moves past the token's raw length only if that position
                            // lies within the new text. For example, the name "smile" gives
                            // "{:smile:}" of 9 chars, so inserting at 4 moves the cursor to 13
                            // when the text is at least 13 long.
                            if ((start + sb.length()) <= contentV.getText().length()) {
                                contentV.setSelection(start + sb.length());
                            }
                            //最近使用
                            int icon = TextFaceUtil.recentFaceNames.indexOf(view.getTag());
                            if (icon != -1) {
                                TextFaceUtil.recentFaceNames.remove(icon);
                            }
                            TextFaceUtil.recentFaceNames.addFirst((String) view.getTag());
                            if (TextFaceUtil.recentFaceNames.size() > SPAN_COUNT) {
                                TextFaceUtil.recentFaceNames.removeLast();
                            }
                        } catch (Exception ex) {

                        }
                    }
                });
                return holder;
            } else {
                TitleViewHolder holder = new TitleViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_title, parent, false));
                return holder;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int type = getItemViewType(position);
            if (type == FACE_TYPE) {
                FaceViewHolder faceHolder = (FaceViewHolder) holder;
                // The name is stored as the tag so the click handler above knows which face was
                // tapped.
                faceHolder.imageView.setTag(mDatas.get(position).getName());
                faceHolder.imageView.setImageResource(mDatas.get(position).getResId());
            } else {
                TitleViewHolder titleHolder = (TitleViewHolder) holder;
                titleHolder.titleV.setText(mDatas.get(position).getName());
            }
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public int getItemViewType(int position) {
            return mDatas.get(position).getType();
        }

    }

    public static class FaceViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public FaceViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(net.duohuo.core.R.id.image);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            if (params != null) {
                // The cell height is the display width divided by SPAN_COUNT; for example, a 1080
                // px width gives 154 px. It is changed only when the inflated image already has
                // layout params.
                params.height = IUtil.getDisplayWidth() / SPAN_COUNT;
                imageView.setLayoutParams(params);
            }
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleV;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleV = itemView.findViewById(butterknife.R.id.title);
        }
    }

    /**
     * Returns the cached page view when one exists; otherwise createFaceBox builds the page and
     * caches it, so the grid is created once per FaceLayout.
     */
    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return faceLayouts.length;
        }

        /**
         * Create the page for the given position. The adapter is responsible
         * for adding the view to the container given here, although it only
         * must ensure this is done by the time it returns from
         * {@link #finishUpdate(ViewGroup)}.
         *
         * @param container The containing View in which the page will be shown.
         * @param position  The page position to be instantiated.
         * @return Returns an Object representing the new page. This does not
         * need to be a View, but can be some other container of the page.
         */
        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            View view;
            if (faceLayouts[position] != null) {
                view = faceLayouts[position];
            } else {
                view = createFaceBox(position);
            }
            container.addView(view);
            return view;
        }

        /**
         * Remove a page for the given position. The adapter is responsible
         * for removing the view from its container, although it only must ensure
         * this is done by the time it returns from {@link #finishUpdate(ViewGroup)}.
         *
         * @param container The containing View from which the page will be removed.
         * @param position  The page position to be removed.
         * @param object    The same object that was returned by
         *                  {@link #instantiateItem(ViewGroup, int)}.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Determines whether a page View is associated with a specific key object
         * as returned by {@link #instantiateItem(ViewGroup, int)}. This method is
         * required for a PagerAdapter to function properly.
         *
         * @param view   Page View to check for association with <code>object</code>
         * @param object Object to check for association with <code>view</code>
         * @return true if <code>view</code> is associated with the key object <code>object</code>
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    public void show() {
        this.setVisibility(VISIBLE);
    }

    /**
     * Saves the shared recent names to the cache under CacheUtils.recentFaces, joined by commas;
     * for example, ["a","b"] becomes "a,b".
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CacheUtils.putString(getContext(), CacheUtils.recentFaces, StrUtil.join(TextFaceUtil.recentFaceNames, ","));
    }

    public void hide() {
        this.setVisibility(GONE);
    }


    public boolean isShow() {
        return this.getVisibility() == VISIBLE;
    }

}
