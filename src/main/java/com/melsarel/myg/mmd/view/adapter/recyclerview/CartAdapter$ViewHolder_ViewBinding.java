/*
 * Finds the views of one cart row inside its root view, stores them in the fields of the row's
 * CartAdapter.ViewHolder, and wires four click targets to that holder's handler methods. The
 * constructor does every lookup and every listener hookup in one pass. unbind undoes this: it
 * nulls the holder's view fields and detaches each listener. A second call to unbind throws. The
 * four private View fields keep the clicked views so that unbind can still reach them after the
 * holder's own references are cleared.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;

public class CartAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views and handles the clicks; it is set to null in unbind, and a null
   * value marks the bindings as cleared.
   */
  private CartAdapter.ViewHolder target;

  private View layoutRootView;

  private View addCartView;

  private View removeCartView;

  private View deleteItemView;

  @UiThread
  public CartAdapter$ViewHolder_ViewBinding(final CartAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type; the quoted text names the field in that error.
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_orginal_product_price = Utils.findRequiredViewAsType(source, R.id.tv_orginal_product_price, "field 'tv_orginal_product_price'", TextView.class);
    target.tv_product_quantity = Utils.findRequiredViewAsType(source, R.id.tv_product_quantity, "field 'tv_product_quantity'", TextView.class);
    target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
    target.cart_counter = Utils.findRequiredViewAsType(source, R.id.cart_counter, "field 'cart_counter'", LinearLayout.class);
    target.tv_item_count = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'tv_item_count'", TextView.class);
    target.o_layout = Utils.findRequiredViewAsType(source, R.id.o_layout, "field 'o_layout'", LinearLayout.class);
    // layout_root is both a field and a click target, so it is looked up once, then cast to
    // CardView and also kept in layoutRootView for unbind.
    view = Utils.findRequiredView(source, R.id.layout_root, "field 'layout_root' and method 'onClick'");
    target.layout_root = Utils.castView(view, R.id.layout_root, "field 'layout_root'", CardView.class);
    layoutRootView = view;
    // The debouncing listener drops a second click that comes in before the first has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.preorder_percentage_txt = Utils.findRequiredViewAsType(source, R.id.preorder_percentage_txt, "field 'preorder_percentage_txt'", TextView.class);
    target.preorder_date_txt = Utils.findRequiredViewAsType(source, R.id.preorder_date_txt, "field 'preorder_date_txt'", TextView.class);
    // img_add_cart has no field in the holder; only its click is bound, so addCartView is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.img_add_cart, "method 'onClickAddCart'");
    addCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_remove_cart, "method 'onClickRemoveCart'");
    removeCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRemoveCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_item, "method 'onClickDeleteItem'");
    deleteItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.ViewHolder target = this.target;
    // Reading target into a local first lets the fields be cleared below after this.target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_product_name = null;
    target.tv_product_price = null;
    target.tv_orginal_product_price = null;
    target.tv_product_quantity = null;
    target.img_product = null;
    target.cart_counter = null;
    target.tv_item_count = null;
    target.o_layout = null;
    target.layout_root = null;
    target.preorder_percentage_txt = null;
    target.preorder_date_txt = null;

    // The anonymous listeners capture target, so detaching them stops these views from keeping the
    // holder reachable.
    layoutRootView.setOnClickListener(null);
    layoutRootView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
    removeCartView.setOnClickListener(null);
    removeCartView = null;
    deleteItemView.setOnClickListener(null);
    deleteItemView = null;
  }
}
