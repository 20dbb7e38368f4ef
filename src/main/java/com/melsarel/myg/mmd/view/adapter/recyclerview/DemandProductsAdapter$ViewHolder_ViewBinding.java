/*
 * Connects a DemandProductsAdapter.ViewHolder to its row layout. Each required child view is
 * looked up and stored in the holder's fields, and three views get click listeners that call
 * onClickAdd, onClick and onClickAddCart. The clickable views are also kept here so unbind can
 * detach their listeners and drop every stored view. Each binding object can be unbound only once.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;

public class DemandProductsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DemandProductsAdapter.ViewHolder target;

  /**
   * The three stored click views exist only so unbind can remove their listeners; layout_root and
   * img_add_cart have no holder field.
   */
  private View btnAddView;

  private View layoutRootView;

  private View imgAddCartView;

  @UiThread
  public DemandProductsAdapter$ViewHolder_ViewBinding(final DemandProductsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_product_sp_price = Utils.findRequiredViewAsType(source, R.id.tv_product_sp_price, "field 'tv_product_sp_price'", TextView.class);
    target.tv_out_of_stock = Utils.findRequiredViewAsType(source, R.id.tv_out_of_stock, "field 'tv_out_of_stock'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
    // btn_add is both stored in a field and given a listener, so it is looked up once as a plain
    // View and then cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onClickAdd'");
    target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", Button.class);
    btnAddView = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable step, posted on
    // the previous click, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
    target.cart_counter = Utils.findRequiredViewAsType(source, R.id.cart_counter, "field 'cart_counter'", LinearLayout.class);
    target.tv_item_count = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'tv_item_count'", TextView.class);
    target.tv_offer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'tv_offer'", TextView.class);
    target.tv_product_short_decription = Utils.findRequiredViewAsType(source, R.id.tv_product_short_decription, "field 'tv_product_short_decription'", TextView.class);
    // The description names only the method, because this view is wired for clicks and kept in no
    // holder field.
    view = Utils.findRequiredView(source, R.id.layout_root, "method 'onClick'");
    layoutRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add_cart, "method 'onClickAddCart'");
    imgAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddCart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandProductsAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_product_name = null;
    target.tv_product_price = null;
    target.tv_product_sp_price = null;
    target.tv_out_of_stock = null;
    target.ratingBar = null;
    target.img_product = null;
    target.btn_add = null;
    target.cart_counter = null;
    target.tv_item_count = null;
    target.tv_offer = null;
    target.tv_product_short_decription = null;

    // Detaching listeners stops the row views from holding the old holder through these anonymous
    // classes.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    layoutRootView.setOnClickListener(null);
    layoutRootView = null;
    imgAddCartView.setOnClickListener(null);
    imgAddCartView = null;
  }
}
