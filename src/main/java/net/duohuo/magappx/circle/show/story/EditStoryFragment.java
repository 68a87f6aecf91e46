/*
 * Edits a dialogue-style story: an ordered list of lines, each spoken by a role or by the narrator
 * and holding either text or a picture. A role strip is fed by a shared StoryRoleViewModel, and
 * the story rows report insert and modify taps back through the adapter callback. Those taps set
 * the shared sendMode and sendPosition pair, which decides where the next line goes. Typed text
 * and picked pictures both go through doSend, which places the line by the current mode and then
 * resets to normal append mode. The Done action hands the list to the hosting
 * LongContentPostAcitivity.
 */
package net.duohuo.magappx.circle.show.story;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.circle.show.LongContentPostAcitivity;
import net.duohuo.magappx.circle.show.story.adapter.StoryContentAdapter;
import net.duohuo.magappx.circle.show.story.model.RoleModel;
import net.duohuo.magappx.circle.show.story.model.StoryItemModel;
import net.duohuo.magappx.circle.show.story.viewmodel.StoryRoleViewModel;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.indextab.TabFragment;

import top.zibin.luban.OnCompressListener;

public class EditStoryFragment extends TabFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edit)
    EditText editV;
    @BindView(R.id.modify)
    View modifyV;
    @BindView(R.id.mode_text)
    TextView modeText;
    @BindView(R.id.change)
    ImageView changeV;
    @BindView(R.id.list)
    RecyclerView roleListV;
    @BindView(R.id.send)
    ImageView sendV;

    /**
     * The story lines. When a story argument is present the field is replaced before the adapter
     * is built with it; onSend and doSend then change this list in place and notify the adapter by
     * position.
     */
    List<StoryItemModel> list = new ArrayList<>();
    StoryContentAdapter adapter;
    List<RoleModel> roleList = new ArrayList<>();
    RoleModel currentRoleModel;//当前选中的角色
    /**
     * Used only while sendMode is modify (onSend and the picture result). Insert mode uses
     * currentRoleModel, so an inserted line is spoken by whichever role is selected for normal
     * sending.
     */
    RoleModel insertOrModifyRoleModel;//要修改的发言的角色
    LinearLayoutManager linearLayoutManager;
    GridLayoutManager gridLayoutManager;
    RecyclerCommonAdapter recyclerCommonAdapter;
    /**
     * Index into roleList of the highlighted entry. Index 0 is the role-management button and 1 is
     * the narrator, so the default of 1 selects the narrator.
     */
    int selectIndex = 1;
    public static final String AsideId = "-9999"; //旁白固定id
    StoryRoleViewModel storyRoleViewModel;
    /**
     * Stays -1 in normal mode. In insert mode the new line goes at sendPosition + 1; in modify
     * mode the line at sendPosition is replaced.
     */
    int sendPosition = -1;//要插入的位置 或者要修改的位置
    private static final int SEND_MODE_NOMAL = 0;
    private static final int SEND_MODE_MODEIFY = 1;
    private static final int SEND_MODE_INSERT = 2;
    int sendMode = SEND_MODE_NOMAL;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Bound with ButterKnife here, so every @BindView field and @OnClick handler below is
        // usable from onViewCreated on.
        View v = inflater.inflate(R.layout.fragment_story_edit, null);
        ButterKnife.bind(this, v);
        return v;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusView(view);
        getView().findViewById(R.id.blank_for_statue).setVisibility(View.GONE);
        TextView title = (TextView) getView().findViewById(R.id.navi_title);
        title.setVisibility(View.VISIBLE);
        title.setText("编辑对话");
        TextView action = (TextView) getView().findViewById(R.id.navi_action_text);
        action.setText("完成");
        // Done only hands over a non-empty list. The cast means the host activity must be a
        // LongContentPostAcitivity.
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.size() > 0) {
                    ((LongContentPostAcitivity) getActivity()).setStroyContent(list);
                    getActivity().onBackPressed();
                } else {
                    Ioc.get(IDialog.class).showToastShort(getContext(), "请创建对话内容");
                }
            }
        });
        View backV = getView().findViewById(R.id.navi_back);
        if (backV != null) {
            backV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.size() > 0) {
                        // Unsaved lines prompt a dialog first. Only button code -2 leaves the
                        // screen; any other button keeps the editor open.
                        Ioc.get(IDialog.class).showDialog(getContext(), "提示", "退出后将不保留本次编辑或修改的对话内容", "放弃编辑", "继续编辑", new DialogCallBack() {
                            @Override
                            public void onClick(int button) {
                                if (-2 == button && getActivity() != null) {
                                    getActivity().onBackPressed();
                                }
                            }
                        });

                    } else {
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }
                }
            });
        }
        action.setVisibility(View.VISIBLE);
        editV.requestFocus();
        // An existing story comes in as a JSON array under the "story" argument and is parsed into
        // StoryItemModel entries.
        if (getArguments() != null) {
            String story = getArguments().getString("story", "");
            if (!TextUtils.isEmpty(story)) {
                list = SafeJsonUtil.parseList(story, StoryItemModel.class);
            }
        }
        recyclerView.setAdapter(adapter = new StoryContentAdapter(getContext(), list, new StoryContentAdapter.OnModifyorInsertCallback() {
            @Override
            public void onInsert(int position) {
                // Insert leaves the hint and role selection alone. For example, tapping insert on
                // row 2 makes the next send place its line at index 3.
                sendMode = SEND_MODE_INSERT;
                sendPosition = position;
                IUtil.delayShowSoftInput(editV);
                modifyV.setVisibility(View.VISIBLE);
                modeText.setText("插入");
            }

            @Override
            public void onModify(int position) {
                // Modify puts a text line's text back into the editor with the cursor at its end.
                // A picture line (content type other than 0) leaves the editor empty, so sending
                // text replaces the picture with a text line.
                sendMode = SEND_MODE_MODEIFY;
                sendPosition = position;
                IUtil.delayShowSoftInput(editV);
                modifyV.setVisibility(View.VISIBLE);
                modeText.setText("修改");
                StoryItemModel model = list.get(position);
                editV.setHint(model.getRoleModel().name + ":");
                if (0 == model.getContentType()) {
                    editV.setText(model.getText());
                    editV.requestFocus();
                    editV.setSelection(model.getText().length());
                } else {
                    editV.setText("");
                }
                insertOrModifyRoleModel = model.getRoleModel();
                // Role entries are matched by name, so the strip highlights the entry carrying the
                // edited line's speaker name.
                for (int i = 0; i < roleList.size(); i++) {
                    if (TextUtils.equals(roleList.get(i).name, model.getRoleModel().name)) {
                        selectIndex = i;
                        recyclerCommonAdapter.notifyDataSetChanged();
                    }
                }
            }
        }));
        // Any touch on the story list cancels a pending insert or modify and hides the keyboard.
        // Returning false lets the list still scroll.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (sendMode != SEND_MODE_NOMAL) {
                    onCloseModiy(null);
                }
                IUtil.hideSoftInput(editV);
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        (recyclerCommonAdapter = new RecyclerCommonAdapter<RoleModel>(getContext(), R.layout.item_story_role_select, roleList) {
            @Override
            public void onViewHolderCreated(RecyclerViewHolder holder, View itemView) {
                View layout = itemView.findViewById(R.id.layout);
                ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                // Sizes each role cell so six fit across the screen, matching the six-column grid
                // used by onChange. For example, a 1080 px wide screen with 35 dp near 105 px at
                // density 3 gives about (1080 - 105) / 6 = 162 px.
                layoutParams.width = (IUtil.getDisplayWidth() - IUtil.dip2px(mContext, 35)) / 6;
                itemView.setLayoutParams(layoutParams);
            }

            @Override
            protected void convert(RecyclerViewHolder holder, RoleModel data, int position) {
                FrescoImageView headView = (FrescoImageView) holder.getView(R.id.head);
                FrescoImageView headPendantView = (FrescoImageView) holder.getView(R.id.head_pendant);
                TextView nameView = (TextView) holder.getView(R.id.name);
                View selectBgView = holder.getView(R.id.select);
                View asideView = holder.getView(R.id.aside_head);
                View rightTagView = holder.getView(R.id.right_tag);
                rightTagView.setVisibility(View.GONE);
                asideView.setVisibility(View.GONE);
                // Position 0 is the management button and position 1 the narrator, shown with its
                // own head view. Every later position is a real role with head, pendant and an
                // optional right tag.
                if (position == 0) {
                    FrescoUtils.loadResPic(getContext(), headView, R.drawable.script_tool_icon_rolemanagement);
                    FrescoUtils.loadGifOnce(headPendantView, "");
                    nameView.setText("角色管理");
                } else if (position == 1) {
                    asideView.setVisibility(View.VISIBLE);
                    FrescoUtils.loadGifOnce(headPendantView, "");
                    nameView.setText(data.name);
                } else {
                    FrescoUtils.loadGifOnce(headPendantView, data.headPendant);
                    headView.loadView(data.head, R.color.image_def, true);
                    nameView.setText(data.name);
                    rightTagView.setVisibility(data.isRightRole() ? View.VISIBLE : View.GONE);
                }
                selectBgView.setBackgroundResource(position == selectIndex ? R.drawable.bg_story_role_select : R.color.transparent);
                nameView.setTextColor(Color.parseColor(position == selectIndex ? "#698DE3" : "#666666"));
            }
        }).setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The management button opens SetRoleFragment with mode 2 in
                // fragment_container_view, on the back stack so Back returns here.
                if (position == 0) {
                    SetRoleFragment roleFragment = new SetRoleFragment();
                    Bundle arguments = roleFragment.getArguments();
                    if (arguments == null) {
                        arguments = new Bundle();
                        arguments.putInt("mode", 2);
                    }
                    roleFragment.setArguments(arguments);
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                            .add(R.id.fragment_container_view, roleFragment)
                            .addToBackStack(null)
                            .commitAllowingStateLoss();
                } else {
                    // In modify mode, picking a role changes only the speaker of the line being
                    // edited. Otherwise it sets the speaker for new lines.
                    RoleModel data = (RoleModel) recyclerCommonAdapter.getDatas().get(position);
                    editV.setHint(data.name + ":");
                    selectIndex = position;
                    if (sendMode == SEND_MODE_MODEIFY) {
                        insertOrModifyRoleModel = data;
                    } else {
                        currentRoleModel = data;
                    }
                    recyclerCommonAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        roleListV.setAdapter(recyclerCommonAdapter);
        // Both managers are kept so onChange can swap between the one-row strip and the six-column
        // grid without rebuilding the adapter.
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        gridLayoutManager = new GridLayoutManager(getContext(), 6);
        roleListV.setLayoutManager(linearLayoutManager);
        ShapeUtil.shapeRect(editV, IUtil.dip2px(getContext(), 12), "#FFFFFF");
        // Scoped to the activity rather than this fragment, so every fragment of that activity
        // that asks for StoryRoleViewModel gets the same instance and sees the same role list.
        storyRoleViewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(StoryRoleViewModel.class);
        storyRoleViewModel.getRoleList().observe(getViewLifecycleOwner(), new Observer<List<RoleModel>>() {
            @Override
            public void onChanged(List<RoleModel> list) {
                // Each role-list update rebuilds the whole strip and resets the selection to the
                // narrator, even in the middle of a modify or insert. sendPosition is shifted past
                // removed lines, and a modify whose line was removed goes back to normal mode.
                roleList.clear();
                // A blank RoleModel only holds position 0 for the management button; convert never
                // reads its fields.
                roleList.add(new RoleModel());//添加表示角色管理按钮
                //添加旁白
                RoleModel one = new RoleModel();
                one.id = AsideId;
                one.roleType = 3;
                one.name = "旁白";
                currentRoleModel = one;
                roleList.add(one);//旁白
                roleList.addAll(list);
                selectIndex = 1;
                editV.setHint("旁白:");
                // Each non-narrator line whose speaker name matches a current role takes that
                // role's fresh RoleModel. Lines with no matching name are collected and then
                // dropped from the story.
                List<StoryItemModel> deleteList = new ArrayList<>();
                for (StoryItemModel model : EditStoryFragment.this.list) {
                    if (3 != model.getRoleModel().roleType) {//旁白不需要检查是否有效
                        boolean isValid = false;
                        for (int i = 0; i < list.size(); i++) {//判断是否应该删除 如果角色管理的name 和list中name不同的将全部删除
                            RoleModel roleModel = list.get(i);
                            if (!TextUtils.isEmpty(roleModel.name) && roleModel.name.equals(model.getRoleModel().name)) {
                                model.setRoleModel(roleModel);
                                isValid = true;
                                break;
                            }
                        }
                        if (!isValid) {
                            deleteList.add(model);
                        }
                    }
                }
                // Counts the dropped lines up to and including sendPosition. For example, with
                // sendPosition 4 and rows 1 and 4 dropped, removedBefore is 2, targetRemoved is
                // true and sendPosition becomes 2. With sendPosition -1 the loop does not run.
                int removedBefore = 0;
                boolean targetRemoved = false;
                for (int i = 0; i <= sendPosition && i < EditStoryFragment.this.list.size(); i++) {
                    if (deleteList.contains(EditStoryFragment.this.list.get(i))) {
                        removedBefore++;
                        targetRemoved = i == sendPosition;
                    }
                }
                EditStoryFragment.this.list.removeAll(deleteList);
                sendPosition -= removedBefore;
                if (sendMode == SEND_MODE_MODEIFY && targetRemoved) {
                    modifyV.setVisibility(View.GONE);
                    sendMode = SEND_MODE_NOMAL;
                    sendPosition = -1;
                }
                adapter.notifyDataSetChanged();
                recyclerCommonAdapter.notifyDataSetChanged();
            }
        });
        // The send icon shows its filled state only while the editor holds text.
        editV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                sendV.setImageResource(TextUtils.isEmpty(editV.getText()) ? R.drawable.script_tool_icon_sendout_n : R.drawable.script_tool_icon_sendout_f);
            }
        });
    }

    @OnClick(R.id.send)
    public void onSend(View v) {
        // Empty input sends nothing. Pictures go through the album launcher instead.
        if (TextUtils.isEmpty(editV.getText().toString())) {
            return;
        }
        // Captures the speaker before doSend resets the mode.
        RoleModel roleModel = sendMode == SEND_MODE_MODEIFY ? insertOrModifyRoleModel : currentRoleModel;
        StoryItemModel model = new StoryItemModel(roleModel, roleModel.roleType);
        model.setText(editV.getText().toString());
        doSend(model);
        editV.setText("");
    }

    /**
     * Applies the mode at call time: modify replaces in place, insert adds after the anchor row,
     * and normal appends. Every branch then clears the mode and position so the next send appends.
     */
    private void doSend(StoryItemModel itemModel) {
        if (sendMode == SEND_MODE_MODEIFY) {
            list.set(sendPosition, itemModel);
            adapter.notifyItemChanged(sendPosition);
            // Scrolls to the row after the edited one, keeping the change in view along with its
            // following context.
            recyclerView.scrollToPosition(sendPosition + 1);
            // Modify may have moved the highlight to another role; this call puts the highlight
            // and hint back on currentRoleModel.
            recoverForModify();
        } else if (sendMode == SEND_MODE_INSERT) {
            list.add(sendPosition + 1, itemModel);
            adapter.notifyItemInserted(sendPosition + 1);
            recyclerView.scrollToPosition(sendPosition + 1);
        } else if (sendMode == SEND_MODE_NOMAL) {
            list.add(itemModel);
            adapter.notifyItemInserted(list.size() - 1);
            recyclerView.scrollToPosition(list.size() - 1);
        }
        modifyV.setVisibility(View.GONE);
        sendMode = SEND_MODE_NOMAL;
        sendPosition = -1;
    }

    @OnClick(R.id.change)
    public void onChange(View v) {
        // Switching to the grid also grows the list to 247 dp; switching back restores the 72 dp
        // strip. The icon and keyboard follow.
        boolean change = roleListV.getLayoutManager() == linearLayoutManager;
        roleListV.setLayoutManager(change ? gridLayoutManager : linearLayoutManager);
        ViewGroup.LayoutParams layoutParams = roleListV.getLayoutParams();
        layoutParams.height = IUtil.dip2px(getContext(), change ? 247 : 72);
        roleListV.setLayoutParams(layoutParams);
        changeV.setImageResource(change ? R.drawable.script_tool_icon_putaway : R.drawable.script_tool_icon_dropdown);
        IUtil.hideSoftInput(editV);
    }

    /**
     * Registered as a field initializer, so it exists before the fragment starts, as
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null && data.hasExtra("result")) {
                    JSONArray jsonArray = SafeJsonUtil.parseJSONArray(data.getStringExtra("result"));
                    // The picker runs in single mode, so only the first returned path is used.
                    String path = jsonArray.getString(0);
                    // The speaker is fixed now, but doSend reads sendMode only after the upload
                    // finishes. If the mode or position changes during the upload, the picture is
                    // placed by the newer state.
                    RoleModel roleModel = (sendMode == SEND_MODE_MODEIFY) ? insertOrModifyRoleModel : currentRoleModel;
                    final StoryItemModel itemModel = new StoryItemModel(roleModel, roleModel.roleType);

                    File file = new File(path);
                    // Only the image bounds are decoded. If the file cannot be read, width and
                    // height stay 0 and are stored as such.
                    int width = 0, height = 0;
                    FileInputStream fis = null;
                    try {
                        fis = new FileInputStream(file);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeStream(fis, null, options);
                        width = options.outWidth;
                        height = options.outHeight;
                    } catch (Exception e) {
                    }
                    itemModel.setPicLocalPath(path, width, height);//本地路径用于本地显示
                    // The compressed copy is uploaded. Only a successful upload adds the line,
                    // with its aid and URL. An upload failure just closes the progress dialog, and
                    // a compression error does nothing, so no line is added in either case.
                    OperationHelper.compress(getContext(), path, new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(final File comFile) {
                            //本地压缩路径上传
                            DialogFragment showProgress = Ioc.get(IDialog.class).showProgress(getContext(), "图片上传中");
                            RichContent.Pic pic = new RichContent.Pic();
                            pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
                                @Override
                                public void sucess(RichContent.Pic media) {
                                    itemModel.setPicAid(media.aid);
                                    itemModel.setPicUrl(media.pic_url);
                                    doSend(itemModel);
                                    showProgress.dismissAllowingStateLoss();
                                }

                                @Override
                                public void failed(RichContent.Pic media) {
                                    showProgress.dismissAllowingStateLoss();
                                }
                            });
                            pic.url = comFile.getAbsolutePath();
                            pic.isUpload = false;
                            FileUploaderUtil.getFileUploader("1", pic).uploadPic(pic);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
                }
            }
        }
    });

    /**
     * Tapping the insert/modify banner cancels the mode and clears the editor, discarding any
     * typed text.
     */
    @OnClick(R.id.modify)
    public void onCloseModiy(View v) {
        modifyV.setVisibility(View.GONE);
        sendMode = SEND_MODE_NOMAL;
        sendPosition = -1;
        recoverForModify();
    }

    @OnClick(R.id.send_pic)
    public void onSendPic(View v) {

        // Asks the album for a single image, with the camera option flag set.
        Intent intent = new Intent(getContext(), PicPickAlbumActivity.class).putExtra("single", true).putExtra("iscamera", 1);
        activityResultLauncher.launch(intent);
    }

    /**
     * Compares names with ==, so an entry matches only when it holds the same String object as
     * currentRoleModel's name. currentRoleModel is itself taken from roleList, either the narrator
     * created in onChanged or a role picked in the strip, so its own entry matches.
     */
    public void recoverForModify() {
        for (int i = 0; i < roleList.size(); i++) {
            if (roleList.get(i).name == currentRoleModel.name) {
                selectIndex = i;
                recyclerCommonAdapter.notifyDataSetChanged();
            }
        }
        // Clearing the text here also clears what the modify flow loaded into the editor.
        editV.setHint(currentRoleModel.name + ":");
        editV.setText("");
    }
}
