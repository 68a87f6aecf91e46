/*
 * Shows a story being edited as a RecyclerView list of StoryItemModel rows: aside text or picture,
 * and left or right role text or picture, with the kind taken from each model's own view type.
 * Tapping a row's content or its edit button opens a StoryEditToolPopWin and records that row as
 * editPostion, which onBindViewHolder draws with a colored stroke. The popup reports back through
 * a ViewHolderToolCallback tied to the tapped holder. Moves and deletes change the shared list
 * here and notify the RecyclerView, while modify and insert go to the caller's
 * OnModifyorInsertCallback with the row's current position. Dismissing the popup clears the
 * highlight.
 */
package net.duohuo.magappx.circle.show.story.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.DimenUtils;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.circle.show.story.model.StoryItemModel;
import net.duohuo.magappx.circle.show.story.view.StoryEditToolPopWin;
import net.duohuo.magappx.common.util.ShapeUtil;

public class StoryContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the values StoryItemModel.getItemViewType must return; onCreateViewHolder maps
     * each one to its own layout and holder class.
     */
    public static final int TYPE_ASIDE_TEXT = 1;  //独白-文字
    public static final int TYPE_ASIDE_PIC = 2;   //独白-图片
    public static final int TYPE_LEFT_ROLE_TEXT = 3; //左边的聊天-文字
    public static final int TYPE_LEFT_ROLE_PIC = 4;  //左边的聊天-图片
    public static final int TYPE_RIGHT_ROLE_TEXT = 5; //右边的聊天-文字
    public static final int TYPE_RIGHT_ROLE_PIC = 6;  //右边的聊天-图片
    /**
     * Border color drawn only around the row at editPostion.
     */
    private static final String strokeColor = "#45DDEA";

    /**
     * The caller's list itself, not a copy: onUp, onDown and onDelete reorder or remove its
     * elements in place, so the caller sees those changes.
     */
    List<StoryItemModel> list;

    /**
     * Index of the highlighted row; -1 means none, since no adapter position equals it.
     */
    private int editPostion = -1;
    Context context;

    /**
     * May be null, in which case the tool callback drops modify and insert requests.
     */
    OnModifyorInsertCallback onModifyorInsertCallbackl;

    /**
     * Receives the row position for popup actions that this adapter does not carry out itself.
     */
    public interface OnModifyorInsertCallback{

        void onModify(int pos);

        void onInsert(int pos);
    }
    public StoryContentAdapter(Context context,List<StoryItemModel> list,OnModifyorInsertCallback onModifyorInsertCallbackl) {
        this.context = context;
        this.list=list;
        this.onModifyorInsertCallbackl = onModifyorInsertCallbackl;


    }

    public void setEditPostion(int editPostion) {
        this.editPostion = editPostion;
        // A full rebind is used because both the previously highlighted row and the new one must
        // redraw their backgrounds.
        notifyDataSetChanged();
    }

    public void cancleEditPostion(){
        editPostion = -1;
        // Rebinds every row so the stroke on the old edit row is replaced by the plain background.
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type inflates its layout without attaching it to the parent, because RecyclerView
        // attaches rows itself.
        switch (viewType){
            case TYPE_ASIDE_TEXT:
                return new AsideTextHolder(LayoutInflater.from(context).inflate(R.layout.item_story_aside_text,parent,false));
            case TYPE_ASIDE_PIC:
                return new AsidePicHolder(LayoutInflater.from(context).inflate(R.layout.item_story_aside_pic,parent,false));
            case TYPE_LEFT_ROLE_TEXT:
                return new LeftRoleTextHolder(LayoutInflater.from(context).inflate(R.layout.item_story_leftrole_text,parent,false));
            case TYPE_LEFT_ROLE_PIC:
                return new LeftRolePicHolder(LayoutInflater.from(context).inflate(R.layout.item_story_leftrole_pic,parent,false));
            case TYPE_RIGHT_ROLE_TEXT:
                return new RightRoleTextHolder(LayoutInflater.from(context).inflate(R.layout.item_story_righttrole_text,parent,false));
            case TYPE_RIGHT_ROLE_PIC:
                return new RightRolePicHolder(LayoutInflater.from(context).inflate(R.layout.item_story_righttrole_pic,parent,false));
        }
        // Any view type outside 1 to 6 falls back to the right role picture layout.
        return new RightRolePicHolder(LayoutInflater.from(context).inflate(R.layout.item_story_righttrole_pic,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the view type, picks the branch below, so a model whose type
        // fell back still binds as a right role picture row.
        StoryItemModel model =  list.get(position);
        if(holder instanceof AsideTextHolder){
            AsideTextHolder textHolder = (AsideTextHolder) holder;
            textHolder.textView.setText(model.getText());

            if (position == editPostion){
                // The selected aside text gets an 8dp rounded rectangle with a 1dp stroke;
                // otherwise it gets the same shape filled with grey_bg and no stroke. Because both
                // branches set the background, a recycled holder never keeps an old highlight.
                ShapeUtil.shapeRectStroke(textHolder.textView, IUtil.dip2px(context,8), IUtil.dip2px(context,1), strokeColor, "#F1F1F1");
            }else {
                ShapeUtil.shapeRect(textHolder.textView, IUtil.dip2px(context,8), context.getResources().getColor(R.color.grey_bg));
            }

        }else if(holder instanceof AsidePicHolder){
            AsidePicHolder picHolder = (AsidePicHolder) holder;

            float width = model.getWidth();
            float height = model.getHeight();
            // Example: a 1080 by 720 picture gives ratio 1.5 and, being wider than tall, a 255dp
            // size. A 720 by 1080 picture gives about 0.67 and 178dp, and so does a square one,
            // because equal sides fail the width > height test.
            float ratio = width/height;
            FrescoUtils.loadStoryNetImage( picHolder.pic, model.getPicLocalPath(), DimenUtils.dip2px(context, model.getWidth() > model.getHeight() ? 255 : 178),ratio);

            if (position == editPostion){
                ShapeUtil.shapeRectStroke(picHolder.pic, IUtil.dip2px(context,14), IUtil.dip2px(context,1), strokeColor, "#F1F1F1");
            }else {
                ShapeUtil.shapeRect(picHolder.pic, IUtil.dip2px(context,14), context.getResources().getColor(R.color.grey_bg));
            }
        }else if(holder instanceof LeftRoleTextHolder){
            LeftRoleTextHolder textHolder = (LeftRoleTextHolder) holder;
            // Name, avatar and pendant all come from the model's role, so role rows need a role
            // model set.
            textHolder.nameV.setText(model.getRoleModel().name);
            textHolder.headV.loadView(model.getRoleModel().head);
            FrescoUtils.loadGif(textHolder.headPendant, model.getRoleModel().headPendant);

            textHolder.textView.setText(model.getText());
            // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
            textHolder.textView.setTextColor(Color.parseColor(model.getTextColor()));
            float round = IUtil.dip2px(context,8);
            // Eight radii form four corner pairs, all 8dp except the first pair, which leaves that
            // corner square; right role rows zero the second pair instead. Unlike aside rows, the
            // fill is the model's own box color in both states.
            float[] rids = new float[]{0,0, round,round, round,round,round,round};
            if (position == editPostion){
                ShapeUtil.shapeRectStroke(textHolder.textView, rids, IUtil.dip2px(context,1), strokeColor, model.getBoxColor());
            }else {
                ShapeUtil.shapeRect(textHolder.textView, rids, model.getBoxColor());
            }
        }else if(holder instanceof LeftRolePicHolder){
            LeftRolePicHolder textHolder = (LeftRolePicHolder) holder;
            textHolder.nameV.setText(model.getRoleModel().name);
            textHolder.headV.loadView(model.getRoleModel().head);
            FrescoUtils.loadGif(textHolder.headPendant, model.getRoleModel().headPendant);
            // The local path is loaded into pic here through loadView, and then again through
            // loadStoryNetImage with the computed size and ratio.
            textHolder.pic.loadView(model.getPicLocalPath());
            float width = model.getWidth();
            float height = model.getHeight();
            float ratio = width/height;
            FrescoUtils.loadStoryNetImage( textHolder.pic, model.getPicLocalPath(), DimenUtils.dip2px(context, model.getWidth() > model.getHeight() ? 255 : 178),ratio);
            if (position == editPostion){
                ShapeUtil.shapeRectStroke(textHolder.pic, IUtil.dip2px(context,14), IUtil.dip2px(context,1), strokeColor, "#F1F1F1");
            }else {
                ShapeUtil.shapeRect(textHolder.pic, IUtil.dip2px(context,14), context.getResources().getColor(R.color.grey_bg));
            }
        }else if(holder instanceof RightRoleTextHolder){
            RightRoleTextHolder textHolder = (RightRoleTextHolder) holder;
            textHolder.nameV.setText(model.getRoleModel().name);
            textHolder.headV.loadView(model.getRoleModel().head);
            FrescoUtils.loadGif(textHolder.headPendant, model.getRoleModel().headPendant);

            textHolder.textView.setText(model.getText());
            textHolder.textView.setTextColor(Color.parseColor(model.getTextColor()));
            float round = IUtil.dip2px(context,8);
            // This mirrors the left role radii: here the second corner pair is zero and the first
            // is rounded.
            float[] vids = new float[]{round,round, 0,0, round,round,round,round};
            if (position == editPostion){
                ShapeUtil.shapeRectStroke(textHolder.textView, vids, IUtil.dip2px(context,1), strokeColor, model.getBoxColor());
            }else {
                ShapeUtil.shapeRect(textHolder.textView, vids, model.getBoxColor());
            }
        }else if(holder instanceof RightRolePicHolder){
            // Same steps as the left picture row, except that the picture is loaded only through
            // loadStoryNetImage.
            RightRolePicHolder textHolder = (RightRolePicHolder) holder;
            textHolder.nameV.setText(model.getRoleModel().name);
            textHolder.headV.loadView(model.getRoleModel().head);
            FrescoUtils.loadGif(textHolder.headPendant, model.getRoleModel().headPendant);
            float width = model.getWidth();
            float height = model.getHeight();
            float ratio = width/height;
            FrescoUtils.loadStoryNetImage(textHolder.pic,model.getPicLocalPath(),  DimenUtils.dip2px(context,model.getWidth() > model.getHeight() ? 255 : 178),ratio);
            if (position == editPostion){
                ShapeUtil.shapeRectStroke(textHolder.pic, IUtil.dip2px(context,14), IUtil.dip2px(context,1), strokeColor, "#F1F1F1");
            }else {
                ShapeUtil.shapeRect(textHolder.pic, IUtil.dip2px(context,14), context.getResources().getColor(R.color.grey_bg));
            }

        }

    }

    @Override
    public int getItemViewType(int position) {
        // The model's stored type decides the holder; values outside the constants reach the
        // fallback in onCreateViewHolder.
        return list.get(position).getItemViewType();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }



    /**
     * Holder for aside text rows. The tap wiring here is repeated in each holder below, which
     * differ only in which view is tapped and in text width.
     */
    class AsideTextHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView textView;
        @BindView(R.id.edit)
        View  editV;

        AsideTextHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Caps the text width at the display width less 80dp; the role text rows subtract
            // 124dp.
            textView.setMaxWidth(IUtil.getDisplayWidth() - IUtil.dip2px(context, 80));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time. The first flag allows moving up and the
                    // second allows moving down: with 5 rows, row 0 gives false and true, and row
                    // 4 gives true and false because 4 > 4 fails.
                    new StoryEditToolPopWin(context, getAdapterPosition()>0, getItemCount() - 1 > getAdapterPosition() ,new ViewHolderToolCallback(AsideTextHolder.this)).show(v);
                    // Highlights the tapped row after the popup is shown; setEditPostion rebinds
                    // every row.
                    setEditPostion(getAdapterPosition());
                }
            });
            // The edit button is made visible in code, and its click runs the same handler as
            // tapping the text, so both open the same popup.
            editV.setVisibility(View.VISIBLE);
            editV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textView.performClick();
                }
            });
        }
    }

    /**
     * Holder for aside picture rows; the picture is the tap target.
     */
    class AsidePicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        FrescoImageView pic;
        @BindView(R.id.edit)
        View editV;
        AsidePicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new StoryEditToolPopWin(context,  getAdapterPosition()>0, getItemCount() - 1 > getAdapterPosition(),new ViewHolderToolCallback(AsidePicHolder.this)).show(v);
                    setEditPostion(getAdapterPosition());
                }
            });
            editV.setVisibility(View.VISIBLE);
            editV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pic.performClick();
                }
            });

        }
    }




    /**
     * Holder for left role text rows, with text capped at the display width less 124dp.
     */
    class LeftRoleTextHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView textView;
        @BindView(R.id.head)
        FrescoImageView headV;
        @BindView(R.id.head_pendant)
        FrescoImageView headPendant;
        @BindView(R.id.name)
        TextView  nameV;
        @BindView(R.id.edit)
        View  editV;
        LeftRoleTextHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            textView.setMaxWidth(IUtil.getDisplayWidth() - IUtil.dip2px(context, 124));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new StoryEditToolPopWin(context,  getAdapterPosition()>0, getItemCount() - 1 > getAdapterPosition(),new ViewHolderToolCallback(LeftRoleTextHolder.this)).show(v);
                    setEditPostion(getAdapterPosition());
                }
            });
            editV.setVisibility(View.VISIBLE);
            editV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textView.performClick();
                }
            });
        }
    }

    /**
     * Holder for left role picture rows; the picture opens the popup.
     */
    class LeftRolePicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        FrescoImageView pic;
        @BindView(R.id.head)
        FrescoImageView headV;
        @BindView(R.id.head_pendant)
        FrescoImageView headPendant;
        @BindView(R.id.name)
        TextView  nameV;
        @BindView(R.id.edit)
        View editV;
        LeftRolePicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new StoryEditToolPopWin(context,  getAdapterPosition()>0, getItemCount() - 1 > getAdapterPosition(),new ViewHolderToolCallback(LeftRolePicHolder.this)).show(v);
                    setEditPostion(getAdapterPosition());
                }
            });
            editV.setVisibility(View.VISIBLE);
            editV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pic.performClick();
                }
            });
        }
    }


    /**
     * Holder for right role text rows, with the same width cap as the left role text rows.
     */
    class RightRoleTextHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView textView;
        @BindView(R.id.head)
        FrescoImageView headV;
        @BindView(R.id.head_pendant)
        FrescoImageView headPendant;
        @BindView(R.id.name)
        TextView  nameV;
        @BindView(R.id.edit)
        View  editV;
        RightRoleTextHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            textView.setMaxWidth(IUtil.getDisplayWidth() - IUtil.dip2px(context, 124));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new StoryEditToolPopWin(context, getAdapterPosition() > 0, getItemCount() - 1 > getAdapterPosition(), new ViewHolderToolCallback(RightRoleTextHolder.this)).show(v);
                    setEditPostion(getAdapterPosition());
                }
            });
            editV.setVisibility(View.VISIBLE);
            editV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textView.performClick();
                }
            });

        }
    }

    /**
     * Holder for right role picture rows; the picture opens the popup.
     */
    class RightRolePicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        FrescoImageView pic;
        @BindView(R.id.head)
        FrescoImageView headV;
        @BindView(R.id.head_pendant)
        FrescoImageView headPendant;
        @BindView(R.id.name)
        TextView  nameV;
        @BindView(R.id.edit)
        View  editV;
        RightRolePicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new StoryEditToolPopWin(context,  getAdapterPosition()>0, getItemCount() - 1 > getAdapterPosition(),new ViewHolderToolCallback(RightRolePicHolder.this)).show(v);
                    setEditPostion(getAdapterPosition());
                }
            });

            editV.setVisibility(View.VISIBLE);
            editV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pic.performClick();
                }
            });
        }
    }
    /**
     * Bound to one holder rather than to a position, so each action reads the holder's position
     * when it happens, and a row moved by an earlier action is still addressed correctly.
     */
    class ViewHolderToolCallback implements StoryEditToolPopWin.ToolCallback{

        RecyclerView.ViewHolder viewHolder;

        public ViewHolderToolCallback(RecyclerView.ViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        @Override
        public void onModify() {
            // getAdapterPosition() can be NO_POSITION (-1) if the row is no longer bound. Nothing
            // is modified then.
            if (onModifyorInsertCallbackl!=null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION){
                onModifyorInsertCallbackl.onModify(viewHolder.getAdapterPosition());
            }
        }

        @Override
        public void onInsert() {
            if (onModifyorInsertCallbackl!=null){
                // Forwards the current position as is; the caller decides where the new item goes.
                onModifyorInsertCallbackl.onInsert(viewHolder.getAdapterPosition());
            }
        }

        @Override
        public void onUp() {
            // The pos > 0 check skips both the first row and NO_POSITION (-1). Example: at pos 3
            // the element is removed from index 3 and reinserted at 2, and notifyItemMoved(3, 2)
            // animates the swap with the row above.
            int pos = viewHolder.getAdapterPosition();
            if (pos > 0) {
                list.add(pos - 1, list.remove(pos));
                notifyItemMoved(pos,pos-1);
            }
        }

        @Override
        public void onDown() {
            // Example with 5 rows at pos 2: 4 > 2 holds, so the element is removed (leaving 4) and
            // reinserted at index 3, swapping it with the row below. The last row, pos 4, is
            // skipped.
            int pos = viewHolder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && getItemCount() - 1 > pos) {
                list.add(pos + 1, list.remove(pos));
                notifyItemMoved(pos,pos+1);
            }
        }

        @Override
        public void onDelete() {
            int pos = viewHolder.getAdapterPosition();
            // If the holder is unbound, pos is -1 and nothing is removed.
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            list.remove(pos);
            // notifyItemRemoved lets the rows below shift up with the remove animation instead of
            // a full refresh.
            notifyItemRemoved(pos);
        }

        @Override
        public void onDismiss() {
            // Closing the popup removes the highlight from whichever row carries it.
            cancleEditPostion();
        }


    }
}
