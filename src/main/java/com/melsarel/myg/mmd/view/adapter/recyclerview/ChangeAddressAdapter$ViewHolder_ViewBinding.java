/*
 * Connects the views of one address row to its ChangeAddressAdapter.ViewHolder. The constructor
 * finds the radio button and the edit and delete images in the row view, and stores the radio
 * button in the holder. It sends clicks on these three views to the holder's onClick, onClickEdit
 * and onClickDelete. The views are kept in fields so that unbind can later remove their listeners,
 * and unbind works only once per binding.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;

public class ChangeAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeAddressAdapter.ViewHolder target;

  private View rdBtnView;

  private View imgEditItemView;

  private View imgDeleteItemView;

  @UiThread
  public ChangeAddressAdapter$ViewHolder_ViewBinding(final ChangeAddressAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the row layout has no view with this id; the message names the
    // field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.rd_btn, "field 'rd_btn' and method 'onClick'");
    target.rd_btn = Utils.castView(view, R.id.rd_btn, "field 'rd_btn'", RadioButton.class);
    rdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_edit_item, "method 'onClickEdit'");
    imgEditItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_item, "method 'onClickDelete'");
    imgDeleteItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before releasing anything makes a second unbind fail at the check above.
    this.target = null;

    target.rd_btn = null;

    // Each listener is removed before its view reference is dropped, so these views no longer call
    // into the released holder.
    rdBtnView.setOnClickListener(null);
    rdBtnView = null;
    imgEditItemView.setOnClickListener(null);
    imgEditItemView = null;
    imgDeleteItemView.setOnClickListener(null);
    imgDeleteItemView = null;
  }
}
