/*
 * Row view for a Ticket that reuses the user_card_item layout. It shows the ticket's name and
 * description. A tap on the row passes the row's data and position to the item click listener, if
 * one is set.
 */
package net.duohuo.magappx.main.user.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.user.model.Ticket;

public class TicketView extends DataView<Ticket> {
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.des)
    TextView desV;

    public TicketView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.user_card_item, null));
        getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap is ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getData(), getPosition());
                }
            }
        });
    }

    @Override
    public void bindView(Ticket data) {
        nameV.setText(data.getName());
        desV.setText(data.getDes());
    }
}
