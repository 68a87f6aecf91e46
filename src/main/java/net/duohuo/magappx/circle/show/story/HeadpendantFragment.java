/*
 * Shows a three-column grid of avatar pendant images fetched from the role avatar list endpoint,
 * and passes the user's pick to the enclosing EditRoleFragment. onCreateView inflates and binds
 * the view, then onViewCreated sends the request. The grid's layout manager and adapter are
 * attached only once the response arrives, so the grid stays empty while it loads. selectIndex
 * holds the tapped position and decides which cell gets the selected background, so every tap
 * redraws all cells.
 */
package net.duohuo.magappx.circle.show.story;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.main.indextab.TabFragment;

public class HeadpendantFragment extends TabFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * -1 means nothing is selected yet, so at first every cell shows the unselected box.
     */
    int selectIndex = -1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_editrole_childview, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Net.url(API.Show.dictRoleAvatarList).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
                recyclerView.setLayoutManager(layoutManager);
                // The items are the response list parsed into JSONObjects; each item supplies
                // pic_tburl for the thumbnail and pic for the full image.
                RecyclerCommonAdapter<JSONObject> adapter = new RecyclerCommonAdapter<JSONObject>(getContext(),R.layout.item_story_set_headpendant, SafeJsonUtil.parseList(result.getList(), JSONObject.class)) {
                    @Override
                    protected void convert(RecyclerViewHolder holder, JSONObject jo, int position) {
                        View box = holder.getConvertView().findViewById(R.id.box);
                        // Example: after a tap on position 2, selectIndex is 2, and only that
                        // cell's box gets the selected drawable on the next bind.
                        box.setBackgroundResource(selectIndex==position?R.drawable.bg_story_box_select:R.drawable.bg_story_box_unselect);
                        holder.loadView(R.id.head_pendant, SafeJsonUtil.getString(jo,"pic_tburl"), R.color.image_def, false);
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This fragment must be hosted as a child of EditRoleFragment;
                                // otherwise this cast throws. Both the thumbnail url and the full
                                // picture url are handed over.
                                EditRoleFragment parentFragment = ((EditRoleFragment)getParentFragment());
                                parentFragment.setUrlPendant(SafeJsonUtil.getString(jo,"pic_tburl"),SafeJsonUtil.getString(jo,"pic"));
                                selectIndex = position;
                                // A full refresh is needed so the old cell loses its highlight as
                                // well as the new cell gaining it.
                                notifyDataSetChanged();
                            }
                        });
                    }
                };
                recyclerView.setAdapter(adapter);
            }
        });
    }


}
