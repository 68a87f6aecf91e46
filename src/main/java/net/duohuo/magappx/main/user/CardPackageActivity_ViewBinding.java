/*
 * Wires the three clickable entries of CardPackageActivity. The mall coupon view is both stored in
 * shoppingMallTicketV and bound to shoppingMallTicketClick, while the card and ticket views are
 * only bound to toCardList and toTicket. Clicks go through DebouncingOnClickListener, which drops
 * clicks that arrive in quick succession. The views are kept in fields so that unbind can remove
 * their listeners.
 */
package net.duohuo.magappx.main.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CardPackageActivity_ViewBinding implements Unbinder {
    private CardPackageActivity target;

    private View shoppingMallTicketView;

    private View cardView;

    private View ticketView;

    public CardPackageActivity_ViewBinding(CardPackageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CardPackageActivity_ViewBinding(final CardPackageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when an id is missing, so the layout must contain all three
        // views.
        view = Utils.findRequiredView(source, R.id.shopping_mall_ticket, "field 'shoppingMallTicketV' and method 'shoppingMallTicketClick'");
        target.shoppingMallTicketV = view;
        shoppingMallTicketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shoppingMallTicketClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.card, "method 'toCardList'");
        cardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toCardList();
            }
        });
        view = Utils.findRequiredView(source, R.id.ticket, "method 'toTicket'");
        ticketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toTicket();
            }
        });
    }

    @Override
    public void unbind() {
        CardPackageActivity target = this.target;
        // Unbinding twice throws. After the first call, the target is released and every listener
        // is removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shoppingMallTicketV = null;

        shoppingMallTicketView.setOnClickListener(null);
        shoppingMallTicketView = null;
        cardView.setOnClickListener(null);
        cardView = null;
        ticketView.setOnClickListener(null);
        ticketView = null;
    }
}
