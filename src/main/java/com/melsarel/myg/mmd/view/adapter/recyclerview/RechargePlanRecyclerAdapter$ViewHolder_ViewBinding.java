/*
 * Binds the five views of a RechargePlanRecyclerAdapter.ViewHolder by id for ButterKnife, one
 * field each, with no click listeners. unbind nulls those fields and the holder reference.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarel.myg.R;

public class RechargePlanRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RechargePlanRecyclerAdapter.ViewHolder target;

    @UiThread
    public RechargePlanRecyclerAdapter$ViewHolder_ViewBinding(RechargePlanRecyclerAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the offerlist row lacks the id or the view has another type, so a
        // layout mismatch fails when the holder is created rather than later in onBindViewHolder.
        target.amount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'amount'", TextView.class);
        target.linear_offer = Utils.findRequiredViewAsType(source, R.id.linear_offer, "field 'linear_offer'", LinearLayout.class);
        target.rechargetype = Utils.findRequiredViewAsType(source, R.id.txt_rechargetype, "field 'rechargetype'", TextView.class);
        target.validity = Utils.findRequiredViewAsType(source, R.id.txt_validity, "field 'validity'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'description'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargePlanRecyclerAdapter.ViewHolder target = this.target;
        // Because target is nulled below, calling unbind twice throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.amount = null;
        target.linear_offer = null;
        target.rechargetype = null;
        target.validity = null;
        target.description = null;
    }
}
