/*
 * Shows a three-column grid of chat-box styles fetched from API.Show.dictRoleboxList and reports
 * the chosen style to the parent fragment. The request starts in onViewCreated. The layout manager
 * and adapter are installed only in the result callback, so the list stays empty until a response
 * arrives. Each cell's text background uses the item's box_color, its text color depends on
 * color_type, and selectIndex decides which box gets the selected background. A tap passes the
 * style to the parent through setTextStyple and then redraws the grid.
 */
package net.duohuo.magappx.circle.show.story;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.main.indextab.TabFragment;

public class StoryBoxFragment extends TabFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * -1 matches no adapter position, so no box is highlighted until the user taps one.
     */
    int selectIndex = -1;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_editrole_childview, null);
        ButterKnife.bind(this, v);
        return  v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Net.url(API.Show.dictRoleboxList)
                .get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // Created inside the callback, so each result replaces the layout manager
                        // and adapter with fresh ones.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
                        recyclerView.setLayoutManager(gridLayoutManager);
                        // Items come from result.getList() parsed as JSONObject, one grid cell
                        // each.
                        RecyclerCommonAdapter recyclerCommonAdapter = new RecyclerCommonAdapter<JSONObject>(getContext(), R.layout.item_story_set_chatbox, SafeJsonUtil.parseList(result.getList(),JSONObject.class)) {
                            @Override
                            protected void convert(RecyclerViewHolder holder, JSONObject jo, int position) {
                                TextView textView = (TextView) holder.getView(R.id.text);
                                float radius= (float) IUtil.dip2px(getContext(), 8);
                                // Eight radius values with the first two zero and the other six at
                                // 8 dp converted to pixels.
                                float[] corners=new float[]{0,0,radius,radius,radius,radius,radius,radius};

                                // The bound position is compared with selectIndex, so after a
                                // redraw only the tapped cell shows bg_story_box_select.
                                holder.getConvertView().findViewById(R.id.box).setBackgroundResource(position == selectIndex ? R.drawable.bg_story_box_select : R.drawable.bg_story_box_unselect);
                                ShapeUtil.shapeRect(textView,corners, SafeJsonUtil.getString(jo,"box_color"));
                                // color_type 1 gives grey_dark text; any other value gives white.
                                textView.setTextColor(ContextCompat.getColor(getContext(),SafeJsonUtil.getInteger(jo,"color_type") == 1 ? R.color.grey_dark : R.color.white));
                                // The click handler casts getParentFragment() to EditRoleFragment,
                                // so this fragment must be a child of EditRoleFragment.
                                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ((EditRoleFragment)getParentFragment()).setTextStyple(SafeJsonUtil.getString(jo,"box_color"),SafeJsonUtil.getInteger(jo,"color_type"));
                                        // The position captured at bind time becomes the
                                        // selection, and notifyDataSetChanged rebinds every cell
                                        // so the old highlight clears and the new one appears.
                                        selectIndex = position;
                                        notifyDataSetChanged();
                                    }
                                });
                            }
                        };
                        recyclerView.setAdapter(recyclerCommonAdapter);
                    }
                });
    }
}
