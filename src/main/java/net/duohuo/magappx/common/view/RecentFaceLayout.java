/*
 * Shows the recently used faces as a 7-column grid and inserts a tapped face into a bound
 * EditText. The constructor seeds the shared TextFaceUtil.recentFaceNames if it is empty, then
 * snapshots it into face items for the adapter. Each tap writes a {:name:} token at the cursor and
 * moves that name to the front of the shared list. Taps do nothing until bindContentView supplies
 * the EditText.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.common.model.FaceItem;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class RecentFaceLayout extends FrameLayout {

    /**
     * Target for face insertion; it stays null until bindContentView is called, and taps are
     * ignored while it is null.
     */
    EditText contentV;

    /**
     * Stores the field that face taps insert into, so call it before taps are expected to edit
     * text.
     */
    public void bindContentView(EditText contentV){
        this.contentV = contentV;
        contentV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Builds the whole grid when the view is inflated: one RecyclerView filling the width, a
     * 7-column grid, and one type-1 item per recent name. The item list is a snapshot, so later
     * changes to the shared recent list appear only in layouts built afterwards.
     */
    public RecentFaceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor the frame stays empty and the static face tables are not touched.
        if(isInEditMode()){
            return;
        }
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = new RecyclerView(getContext());
        addView(recyclerView,  layoutParams);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 7);
        recyclerView.setLayoutManager(gridLayoutManager);
        List<FaceItem> list = new ArrayList<>(
                TextFaceUtil.facenames.length + TextFaceUtil.faceRecommendMap.size() + 7 + 2);
        // On first use the shared recent list is seeded with faces 0 to 6, so the row is never
        // empty.
        if(TextFaceUtil.recentFaceNames.size() == 0){
            for(int i=0;i<7;i++){
                TextFaceUtil.recentFaceNames.add(TextFaceUtil.getFaceName(i));
            }
        }
        for(int i=0;i<TextFaceUtil.recentFaceNames.size();i++){
            list.add(new FaceItem(1, TextFaceUtil.recentFaceNames.get(i), TextFaceUtil.getFaceAt(TextFaceUtil.recentFaceNames.get(i))));
        }
        RecyclerTitleAdapter adapter = new RecyclerTitleAdapter(list);
        // Titles (type 0) and any unknown type span all 7 columns, while faces (type 1) take one
        // cell each.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adapter.getItemViewType(position)) {
                    case 0: {
                        return 7;
                    }
                    case 1: {
                        return 1;
                    }
                    default:return 7;
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private class RecyclerTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<FaceItem> mDatas;
        public RecyclerTitleAdapter(List<FaceItem> datas) {
            // A null list is treated as empty, so getItemCount returns 0.
            if (datas == null) {
                mDatas = new ArrayList<>();
            } else {
                mDatas = datas;
            }
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh;
            if(viewType == 1){
                vh = new FaceLayout.FaceViewHolder(LayoutInflater.from(getContext()).inflate(net.duohuo.magapp.R.layout.item_image, parent, false));
                ((FaceLayout.FaceViewHolder) vh).imageView.setOnClickListener(view -> {
                    // Taps before bindContentView, or on a cell that has no name tag yet, are
                    // ignored.
                    if(contentV == null){
                        return;
                    }
                    if(view.getTag() == null){
                        return;
                    }
                    try {
                        // Wraps the tag as a {:name:} token and converts it through
                        // TextFaceUtil.getFace before inserting it at the cursor.
                        StringBuilder s = new StringBuilder("{:").append(view.getTag()).append(":}");
                        int cursor = contentV.getSelectionStart();
                        contentV.getText().insert(cursor, TextFaceUtil.getFace(SpannableString.valueOf(s), ""));
                        // Moves the cursor past the token by its raw length. For example, cursor 3
                        // and tag smile give {:smile:}, which is 9 chars, so the cursor goes to
                        // 12. The move is skipped if it would pass the end of the text.
                        if((cursor + s.length()) <= contentV.getText().length()){
                            contentV.setSelection(cursor+s.length());
                        }
                        //更新最近使用表情
                        int index = TextFaceUtil.recentFaceNames.indexOf(view.getTag());
                        // Keeps the list unique, most recent first, with at most 7 entries. With
                        // a..g, tapping e gives e,a,b,c,d,f,g, and tapping a new x gives x,a..f,
                        // dropping g.
                        if(index != -1){
                            TextFaceUtil.recentFaceNames.remove(index);
                        }
                        TextFaceUtil.recentFaceNames.addFirst((String) view.getTag());
                        if(TextFaceUtil.recentFaceNames.size()>7){
                            TextFaceUtil.recentFaceNames.removeLast();
                        }
                    }catch (Exception e){

                    }
                });
            }else{
                vh = new FaceLayout.TitleViewHolder(LayoutInflater.from(getContext()).inflate(net.duohuo.magapp.R.layout.item_title, parent, false));
            }
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The tag set here is the name the click handler reads back and inserts.
            if(getItemViewType(position) == 1) {
                ((FaceLayout.FaceViewHolder) holder).imageView.setTag(mDatas.get(position).getName());
                ((FaceLayout.FaceViewHolder) holder).imageView.setImageResource(mDatas.get(position).getResId());
            }else{
                ((FaceLayout.TitleViewHolder) holder).titleV.setText(mDatas.get(position).getName());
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
    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView titleV;

        public TitleViewHolder(View view) {
            super(view);
            titleV = view.findViewById(R.id.title);
        }

    }

    public static class FaceViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public FaceViewHolder(View view) {
            super(view);
            imageView = view.findViewById(net.duohuo.core.R.id.image);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            if (params != null) {
                // Cell height is one seventh of the display width, for example 154 px on a 1080 px
                // display, to match the 7 columns.
                params.height = IUtil.getDisplayWidth() / 7;
                imageView.setLayoutParams(params);
            }
        }

    }
}
