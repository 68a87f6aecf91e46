/*
 * Lets the user fill a fixed grid of six picture slots, seeded from an activity-scoped
 * FindPeopleAlbumViewModel, and pick, replace, drag-reorder, delete and upload pictures. Tapping a
 * slot records currentPosition and launches PicPickAlbumActivity, and the result callback writes
 * the chosen paths into slots. Each new picture is then compressed and uploaded through uploadPic,
 * with the slot marked loading until an aid comes back. Deleting, or a failed compression or
 * upload, clears the slot and moves it to the end of the list. The "完成" action blocks while any
 * slot is loading, or while the album is required and no slot has an aid. Otherwise it hands the
 * list to the view model and goes back.
 */
package net.duohuo.magappx.findpeople;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.findpeople.viewmodel.FindPeopleAlbumViewModel;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.membermakefriends.adapter.MeetEditInfoHeardAdapter;
import net.duohuo.magappx.membermakefriends.model.MeetEditInfoHeardItem;
import net.duohuo.magappx.membermakefriends.swipcallback.MeetEditInfoHeardCallback;

import top.zibin.luban.OnCompressListener;

public class FindPeopleDatingAlbumFragment extends TabFragment {


    /**
     * Number of slots in the grid. With three columns this is two full rows, which the fixed
     * height set in onViewCreated is sized for.
     */
    public static final int ITEM_COUNT = 6;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.user_dating_box)
    View userDatingBoxV;


    private MeetEditInfoHeardAdapter adapter;

    /**
     * Holds the slots and is padded to ITEM_COUNT in onViewCreated. The adapter and the drag
     * callback hold this same list instance, so every change made here is followed by a notify
     * call on the adapter.
     */
    private List<MeetEditInfoHeardItem> meetEditInfoHeardItems = new ArrayList<>(ITEM_COUNT);
    private FindPeopleAlbumViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_people_dating_album, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setStatusView(view);


        if (getActivity() == null) {
            return;
        }

        // Scoped to the host activity, so the fragment gets the instance kept for that activity
        // rather than a fresh one.
        viewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(FindPeopleAlbumViewModel.class);

        // Pads the view model's own list up to ITEM_COUNT with empty items. For example, two saved
        // pictures get four blanks appended.
        if (viewModel.getMeetEditPics() != null && viewModel.getMeetEditPics().size() > 0) {
            int viewModelSize = viewModel.getMeetEditPics().size();
            if (viewModelSize < ITEM_COUNT) {
                for (int i = 0; i < ITEM_COUNT - viewModelSize; i++) {
                    viewModel.getMeetEditPics().add(new MeetEditInfoHeardItem());
                }
            }
            // The local list holds item.clone() of each entry. The view model receives the edited
            // list only through getClickComplete when completion is pressed.
            for (MeetEditInfoHeardItem item : viewModel.getMeetEditPics()) {
                meetEditInfoHeardItems.add(item.clone());
            }
        } else {
            for (int i = 0; i < ITEM_COUNT; i++) {
                meetEditInfoHeardItems.add(new MeetEditInfoHeardItem());
            }
        }

        TextView title = (TextView) view.findViewById(R.id.navi_title);
        title.setText("交友相册");
        TextView moreText = (TextView) view.findViewById(R.id.navi_action_text);
        moreText.setText("完成");
        moreText.setVisibility(View.VISIBLE);


        moreText.setOnClickListener(v -> {
            boolean isEmpty = true;
            for (MeetEditInfoHeardItem item : meetEditInfoHeardItems) {
                // Any slot still uploading blocks completion for the whole album.
                if (item.isLoadding()) {
                    showToast("图片正在上传...请稍后");
                    return;
                }
                // Only an uploaded picture has an aid, so a slot that was picked but never
                // uploaded does not count as filled here.
                if (!TextUtils.isEmpty(item.getPicAid())) {
                    isEmpty = false;
                }
            }

            if (isEmpty && viewModel.isAlbumRequired()) {
                showToast("请上传交友相册");
                return;
            }


            // Passes the edited slots to the view model and sets the completion flag to true
            // before leaving the screen.
            viewModel.getClickComplete(meetEditInfoHeardItems).setValue(true);
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        View navi_back = getView().findViewById(R.id.navi_back);
        if (navi_back != null) {
            navi_back.setOnClickListener(v -> {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            });
        }

        //固定显示两行的高度，每行三张图片
        int recyclerViewHeight = ((IUtil.getDisplayWidth() - IUtil.dip2px(getActivity(), 40f)) / 3 * 127 / 98) * 2 + IUtil.dip2px(getActivity(), 20f);
        // The height computed above is two rows of slots plus padding. For example, a 1080px-wide
        // display at density 3 gives (1080-120)/3 = 320. Then 320*127/98 = 414 (integer division),
        // times 2 is 828, plus 60 is 888px.
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.height = recyclerViewHeight;
        recyclerView.setLayoutParams(layoutParams);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        defaultItemAnimator.setMoveDuration(300);
        defaultItemAnimator.setRemoveDuration(0);
        recyclerView.setItemAnimator(defaultItemAnimator);
        adapter = new MeetEditInfoHeardAdapter(getActivity(), meetEditInfoHeardItems, 0, ITEM_COUNT, userId -> {
        });
        adapter.showCoverTag(false);
        recyclerView.setAdapter(adapter);

        // Drag-to-reorder acts on the same list the adapter shows.
        MeetEditInfoHeardCallback callback = new MeetEditInfoHeardCallback(adapter, meetEditInfoHeardItems);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);

        // A tap on a filled slot opens the picker for a single replacement picture. A tap on an
        // empty slot opens it with a limit equal to the number of empty slots. For example, two
        // filled slots give a limit of 4.
        adapter.addPicUpLoadCallback(currentPosition -> {
            if (meetEditInfoHeardItems.get(currentPosition).isLoadding()) {
                showToast("图片正在上传...请稍后");
                return;
            }

            if (!TextUtils.isEmpty(meetEditInfoHeardItems.get(currentPosition).getPicUrl())) {
                // Remembered for the result callback. The value -1 tells the callback to fill
                // empty slots instead of replacing one.
                this.currentPosition = currentPosition;
                LogUtil.d("zexu", "current = " + currentPosition);
                activityResultLauncher.launch(new Intent(getActivity(), PicPickAlbumActivity.class).putExtra("iscamera", 0).putExtra("single", true));
            } else {
                this.currentPosition = -1;
                int emptySize = getEmptyPicNum();
                if (emptySize > 0) {
                    activityResultLauncher.launch(new Intent(getActivity(), PicPickAlbumActivity.class).putExtra("iscamera", 0).putExtra("limit", emptySize));
                }
            }
        });

        // Deleting clears the item's fields and then re-adds it at the end, so the pictures after
        // it each move up one place.
        adapter.setOnPicDeleteCalback(currentPosition -> {
            if (meetEditInfoHeardItems.get(currentPosition).isLoadding()) {
                showToast("图片正在上传...请稍后");
                return;
            }

            MeetEditInfoHeardItem item = meetEditInfoHeardItems.get(currentPosition);
            item.setPicUrl(null);
            item.setLoadding(false);
            item.setId(0);
            item.setPicAid(null);

            meetEditInfoHeardItems.remove(item);
            meetEditInfoHeardItems.add(item);
            adapter.notifyDataSetChanged();
        });


    }

    /**
     * Written just before the picker is launched. The value -1 means fill empty slots, and any
     * other value is the slot to replace.
     */
    private int currentPosition = 0;

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created,
     * which registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null && result.getData().hasExtra("result")) {
                            // The picker returns its selection as a JSON array string under
                            // "result".
                            JSONArray resultArray = JSONArray.parseArray(result.getData().getStringExtra("result"));
                            if (currentPosition > -1) {
                                // In replace mode only the first returned path is used.
                                String newPic = resultArray.get(0).toString();
                                MeetEditInfoHeardItem item = meetEditInfoHeardItems.get(currentPosition);
                                item.setPicUrl(newPic);
                                item.setState(0);
                                item.setLoadding(true);
                                adapter.notifyItemChanged(currentPosition);
                                uploadPic(item, newPic);
                            } else {
                                // Empty slots are filled in list order, each taking the next
                                // returned path, until the array runs out. For example, two paths
                                // and three empty slots fill the first two empty slots and leave
                                // the third empty.
                                for (MeetEditInfoHeardItem item : meetEditInfoHeardItems) {
                                    if (TextUtils.isEmpty(item.getPicUrl()) && resultArray.size() > 0) {
                                        String newPic = resultArray.get(0).toString();
                                        item.setPicUrl(newPic);
                                        item.setState(0);
                                        item.setLoadding(true);
                                        uploadPic(item, newPic);
                                        resultArray.remove(0);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }


                    }
                }
            });

    /**
     * Counts slots with no picture path. A slot that is still uploading already has a path, so it
     * counts as filled.
     */
    public int getEmptyPicNum() {
        int size = 0;
        for (MeetEditInfoHeardItem item : meetEditInfoHeardItems) {
            if (TextUtils.isEmpty(item.getPicUrl())) {
                size++;
            }
        }
        return size;
    }


    /**
     * Compresses the picked image first, then uploads the compressed file. The upload callbacks
     * touch the slot and the adapter only through runOnUiThread.
     */
    private void uploadPic(MeetEditInfoHeardItem item, String url) {
        OperationHelper.compress(getActivity(), url, new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                RichContent.Pic pic = new RichContent.Pic();
                pic.url = file.getAbsolutePath();
                pic.isUpload = false;
                pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
                    @Override
                    public void sucess(RichContent.Pic pic) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                item.setLoadding(false);
                                // This aid is what the completion check looks for. Clearing the
                                // loading flag also lets the slot be tapped or deleted again.
                                item.setPicAid(pic.aid);
                                adapter.notifyDataSetChanged();
                            });
                        }
                    }

                    @Override
                    public void failed(RichContent.Pic pic) {
                        emptySlot(item);
                    }
                });
                FileUploaderUtil.getFileUploader("1", pic).uploadPic(pic);
                //网络请求，上传file文件
            }

            // A compression error empties the slot, the same as a failed upload.
            @Override
            public void onError(Throwable e) {
                emptySlot(item);
            }
        });
    }

    /**
     * A failed upload or compression empties the slot and moves it to the end, the same as a
     * delete.
     */
    private void emptySlot(MeetEditInfoHeardItem item) {
        // When the fragment has no activity, the item is left as it is.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                item.setPicUrl(null);
                item.setLoadding(false);
                item.setId(0);
                item.setPicAid(null);

                meetEditInfoHeardItems.remove(item);
                meetEditInfoHeardItems.add(item);

                adapter.notifyDataSetChanged();
            });
        }
    }


}
