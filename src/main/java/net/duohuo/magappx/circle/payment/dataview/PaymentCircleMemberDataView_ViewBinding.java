/*
 * Connects the member row's fields to views in its layout by id and sends clicks on the user area
 * to toUserHome. Each lookup fails when the view is missing or has the wrong type. unbind nulls
 * the five fields and removes the click listener, and it throws if called a second time.
 */
package net.duohuo.magappx.circle.payment.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class PaymentCircleMemberDataView_ViewBinding implements Unbinder {
	private PaymentCircleMemberDataView target;

	private View userClickView;

	public PaymentCircleMemberDataView_ViewBinding(final PaymentCircleMemberDataView target, View source) {
		this.target = target;

		target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
		target.tagV = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tagV'", TextView.class);
		target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
		target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
		target.headPendant = Utils.findRequiredViewAsType(source, R.id.head_pendant, "field 'headPendant'", FrescoImageView.class);
		View view;
		// The user view is looked up only for its click; no field holds it.
		view = Utils.findRequiredView(source, R.id.user, "method 'toUserHome'");
		userClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) { target.toUserHome(v); }
		});
	}

	@Override
	public void unbind() {
		PaymentCircleMemberDataView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target before anything else is what makes a second unbind call throw.
		this.target = null;

		target.nameV = null;
		target.tagV = null;
		target.headV = null;
		target.headTag = null;
		target.headPendant = null;

		userClickView.setOnClickListener(null);
		userClickView = null;
	}
}
