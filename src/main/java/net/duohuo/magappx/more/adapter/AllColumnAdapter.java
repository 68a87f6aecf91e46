/*
 * Shows column tags in a RecyclerView split into a selected section and an unselected section, and
 * lets the user move tags between them. Each ColumnBean's item type picks the row: 1 is a selected
 * tag, 2 an unselected tag, 3 a header with the edit toggle, and anything else a plain header. The
 * shared list and separator hold the state: selected tags end at separator, and every move first
 * changes an item's type, then shifts it across the entry at separator+1 with itemMove and adjusts
 * separator. Outside edit mode a tap reports the tag's uniqid through OnItemSelectCallback.
 */
package net.duohuo.magappx.more.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.more.bean.ColumnBean;

public class AllColumnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<ColumnBean> list;
    Context context;
    LayoutInflater inflater;

    /**
     * Index of the last selected tag; it is raised and lowered as tags move and can be read back
     * through getSeparator.
     */
    public int separator;

    public boolean isEdit = false;

    /**
     * Positions below fix are locked: drawn in the light colour, never showing the delete mark,
     * and ignored by taps in edit mode.
     */
    public int fix = 0;

    OnItemSelectCallback onItemSelectCallback;

    public AllColumnAdapter(Context context,  ArrayList<ColumnBean> list, int fix,int separator,OnItemSelectCallback onItemSelectCallback) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.separator = separator;
        this.fix = fix;
        this.onItemSelectCallback = onItemSelectCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 2 share one layout; the type-2 holder hides its delete view in its
        // constructor.
        if (viewType == 1) { return new ColumnViewHolder(inflater.inflate(R.layout.item_column_view, null));}
        else if (viewType == 2) { return new MoreColumnViewHolder(inflater.inflate(R.layout.item_column_view, null));}
        else if (viewType == 3) { return new MyTitleColumnViewHolder(inflater.inflate(R.layout.item_column_my, null));}
        else { return new MoreTitleColumnViewHolder(inflater.inflate(R.layout.item_column_more, null));}
    }

    @Override
    public int getItemViewType(int position) { return list.get(position).getItemType(); }

    @Override
    public int getItemCount() { return list.size(); }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
           if (getItemViewType(position) == 1) {
                ColumnBean item = list.get(position);
                final ColumnViewHolder viewholder = (ColumnViewHolder) holder;
                viewholder.nameV.setText(item.getName());
                viewholder.nameV.setTextColor((position < fix)?context.getResources().getColor(R.color.grey_light):context.getResources().getColor(R.color.grey_dark));
                viewholder.deleteV.setVisibility(isEdit && position >= fix ? View.VISIBLE : View.GONE);
                viewholder.itemV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isEdit) {
                            // The position is read from the holder at click time because itemMove
                            // shifts rows after they were bound.
                            if(holder.getLayoutPosition() < fix){
                                return ;
                            }
                            // With separator at 1 only one selected tag remains, so it is kept and
                            // a toast explains why.
                            if(separator < 2){
                                Ioc.get(IDialog.class).showToastShort(context, "至少保留一个标签");
                                return ;
                            }
                            // Only rows inside the selected section, at or before separator, can
                            // be dropped.
                            if(holder.getLayoutPosition() < separator + 1){
                                ColumnBean item = list.get(holder.getLayoutPosition());
                                item.setItemType(2);
                                removeFromSelected(holder);
                            }
                        }else{
                            onItemSelectCallback.onSelect(list.get(holder.getLayoutPosition()).getUniqid());
                        }
                    }
                });
            } else if (getItemViewType(position) == 2) {
                ColumnBean item = list.get(position) ;
                final MoreColumnViewHolder viewholder = (MoreColumnViewHolder) holder ;
                viewholder.nameV.setText(item.getName());
                viewholder.itemV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ColumnBean item = list.get(holder.getLayoutPosition());
                        item.setItemType(1);
                        // Example: with list T3,A,B,T4,C,D and separator 2, tapping D at 5 raises
                        // separator to 3 and moves D to 3, pushing T4 to 4 and giving
                        // T3,A,B,D,T4,C.
                        if(holder.getLayoutPosition() > separator){
                            separator ++ ;
                            itemMove(holder.getLayoutPosition() , separator);
                            notifyItemChanged(separator);
                        }
                    }
                });
            } else if(getItemViewType(position) == 3){
               MyTitleColumnViewHolder viewHolder = (MyTitleColumnViewHolder)holder;
               viewHolder.editV.setText(isEdit?"完成":"编辑");
               viewHolder.editV.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       // Flipping the mode rebinds every row so that delete marks, text colours
                       // and the header text follow it.
                       isEdit = !isEdit;
                       notifyDataSetChanged();
                   }
               });
            }
    }

    /**
     * Moves a dropped tag just past the section divider, making it the first unselected tag.
     * Example: from T3,A,B,D,T4,C with separator 3, dropping A at 1 moves it to 4, giving
     * T3,B,D,T4,A,C, and separator becomes 2.
     */
    private void removeFromSelected(RecyclerView.ViewHolder holder){
        itemMove(holder.getLayoutPosition(),separator+1);
        // The change notice uses the old separator+1, where the moved tag now sits, so it rebinds
        // as type 2; separator is lowered only afterwards.
        notifyItemRangeChanged(separator+1,1);
        separator --;
    }

    // Moves an item by swapping neighbours, then reports it as a single move.
    void itemMove(int from, int to){
        // Swapping step by step shifts every item between from and to by one place and keeps their
        // order, which matches what notifyItemMoved(from, to) reports.
        if(from < to){
            for(int i = from ; i< to; i=i+1){
                Collections.swap(list, i, i+1);
            }
        }else{
            for(int i = from ; i > to; i=i-1){
                Collections.swap(list, i, i-1);
            }
        }
        notifyItemMoved(from,to);
    }

    class ColumnViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView nameV;

        @BindView(R.id.delete)
        View deleteV;

        @BindView(R.id.item)
        View itemV;

        public ColumnViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class MoreColumnViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView nameV;

        @BindView(R.id.delete)
        View deleteV;

        @BindView(R.id.item)
        View itemV;

        public MoreColumnViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            deleteV.setVisibility(View.GONE);
        }
    }

    class MyTitleColumnViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.edit)
        TextView editV;


        public MyTitleColumnViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class MoreTitleColumnViewHolder extends RecyclerView.ViewHolder {

        public MoreTitleColumnViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public int getSeparator() {
        return separator;
    }

    /**
     * Receives the uniqid of a tapped tag when not in edit mode.
     */
    public interface OnItemSelectCallback {
        public void onSelect(String uniqid);
    }

}
