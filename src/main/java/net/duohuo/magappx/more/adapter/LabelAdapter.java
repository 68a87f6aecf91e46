/*
 * Lists user labels grouped under titles and passes label taps to an OnItemClickListener. Each
 * UserLabelItem's item type picks the row: 1 is a group title and 2 is a label. The title at
 * position 0 also shows how many labels across the whole list have their tag set, out of 15, while
 * other titles show padding views instead. Labels are drawn grey when tagged and white otherwise;
 * the adapter never changes the tag itself, so the listener has to update the item and notify the
 * adapter.
 */
package net.duohuo.magappx.more.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.duohuo.magapp.R;
import net.duohuo.magappx.main.user.model.UserLabelItem;

public class LabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList<UserLabelItem> list;
    LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener;

    public LabelAdapter(Context context,  ArrayList<UserLabelItem> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 2) {
            holder = new ColumnViewHolder(inflater.inflate(R.layout.user_label_item, null));
        } else if(viewType == 1){
            holder = new MoreTitleColumnViewHolder(inflater.inflate(R.layout.title_item, null));
        }
        return holder ;
    }

    @Override
    public int getItemViewType(int position) { return list.get(position).getItemType(); }

    @Override
    public int getItemCount() { return list.size(); }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
           if (getItemViewType(position) == 1) {
               UserLabelItem titleItem = list.get(position) ;
               final MoreTitleColumnViewHolder viewHolder = (MoreTitleColumnViewHolder)holder ;
               viewHolder.titleV.setText(titleItem.getGroupName());
               // Position 0 is the top title: it hides both padding views and shows the counter,
               // and every other title does the reverse.
               viewHolder.paddingView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
               viewHolder.chooseV.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
               viewHolder.paddingWhite.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
               // Each bind of a title scans the whole list, counts the type-2 items that have
               // their tag set, and stores the count back on the title item.
               int count = 0;
               for (int i = 0; i < list.size(); i++) {
                    if(list.get(i).getItemType() == 2) {
                        if (list.get(i).isHasTag()) {
                            count++;
                        }
                    }
               }
               titleItem.setCount(count);
               SpannableString spanString = new SpannableString("已经选择"+count+"/15");
               ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange));
               // The span starts after the four-character prefix and covers the count and the
               // limit; with count 3, "3/15" is four characters long, so characters 4 to 8 turn
               // orange.
               spanString.setSpan(span,4,4+String.valueOf(count+"/15").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
               viewHolder.chooseV.setText(spanString);

            } else if (getItemViewType(position) == 2) {
               final UserLabelItem item = list.get(position);
               final ColumnViewHolder viewHolder = (ColumnViewHolder)holder ;
               viewHolder.nameV.setText(item.getName());
               // Grey marks a tagged label, white an untagged one.
               viewHolder.nameV.setBackgroundResource((item.isHasTag())?R.drawable.bg_column_item_grey:R.drawable.bg_column_item_white);
               viewHolder.nameV.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       // Without a listener a tap does nothing; the id is passed as a string.
                       if (mOnItemClickListener != null) {
                           mOnItemClickListener.onItemClick(position, viewHolder.nameV, ""+item.getId(), item.isHasTag());
                       }
                   }
               });
            }
    }

    public void setOnItemClickListener( OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ColumnViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView nameV;

        public ColumnViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class MoreTitleColumnViewHolder extends RecyclerView.ViewHolder {

        @BindView(butterknife.R.id.title)
        TextView titleV ;

        @BindView(R.id.padding_view)
        View paddingView;

        @BindView(R.id.choose)
        TextView chooseV;

        @BindView(R.id.padding)
        View paddingWhite;


        public MoreTitleColumnViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // All three optional views start hidden, and onBindViewHolder shows the ones that fit
            // the row's position.
            paddingView.setVisibility(View.GONE);
            chooseV.setVisibility(View.GONE);
            paddingWhite.setVisibility(View.GONE);
        }
    }

    /**
     * Gets the position captured at bind time, the label's TextView, its id, and whether it is
     * tagged when tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, TextView text, String id, boolean hasTag);
    }
}
