/*
 * Overrides the adapter hook of SelectCardActivity so the list pages through the coupon endpoint.
 * Each row is a Ticket drawn by TicketView.
 */
package net.duohuo.magappx.main.user.tool;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magappx.API;
import net.duohuo.magappx.main.user.model.Ticket;
import net.duohuo.magappx.main.user.view.TicketView;

/**
 * Picks a coupon to send into the chat.
 */
public class SelectTicketActivity extends SelectCardActivity {

    @Override
    DataPageAdapter buildAdapter() {
        return new DataPageAdapter(this, API.fixUrl("mag/user/v1/Card/couponPage"), Ticket.class, TicketView.class);
    }
}
