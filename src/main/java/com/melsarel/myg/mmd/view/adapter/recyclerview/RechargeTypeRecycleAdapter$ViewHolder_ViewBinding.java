/*
 * Binds the single txt_recharge_type TextView of a RechargeTypeRecycleAdapter.ViewHolder for
 * ButterKnife; unbind clears that field and the holder reference.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarel.myg.R;

public class RechargeTypeRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RechargeTypeRecycleAdapter.ViewHolder target;

    @UiThread
    public RechargeTypeRecycleAdapter$ViewHolder_ViewBinding(RechargeTypeRecycleAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws when the holder is created if the recharge_type layout lacks this id or the view
        // is not a TextView.
        target.txt_recharge_type = Utils.findRequiredViewAsType(source, R.id.txt_recharge_type, "field 'txt_recharge_type'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeTypeRecycleAdapter.ViewHolder target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_recharge_type = null;
    }
}
