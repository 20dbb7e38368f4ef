/*
 * Connects a MainActivity to its home-screen layout. The constructor looks up each view by id
 * under a root view and stores it in a field of the activity. It also attaches debounced click
 * listeners that forward to the activity's handler methods. The views that carry listeners are
 * also kept in this binding's own fields so that unbind can detach them later. The base binding is
 * built before any of this and unbound after all of it, and unbind may run only once per binding.
 */
package com.melsarel.myg.mmd.view.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity_ViewBinding;

/**
 * Holds the bound activity and each clicked view from construction until unbind. A null target
 * means the bindings have already been cleared.
 */
public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and read then cleared at the start of unbind. Because it becomes null
   * there, a second unbind call is rejected rather than running on cleared fields.
   */
  private MainActivity target;

  /**
   * Views kept only so unbind can remove their click listeners. Each one is set right before its
   * listener is attached. All are set by the constructor except imgSearchView, which stays null
   * when the layout has no img_search view.
   */
  private View edtSearchView;
  private View layoutNewsView;
  private View btnViewAllNewProductView;
  private View btnViewAllFeaturedView;
  private View btnViewAllMygView;
  private View btnViewAllBigsaleView;
  private View btnViewAllDealsaleView;
  private View btnViewAllLatestView;
  private View btnViewAllSalesView;
  private View btnViewAllTvCatView;
  private View btnViewAllAccView;
  private View btnViewAllTopdealsView;
  private View imgSearchView;
  private View btnViewAllNewsView;

  /**
   * Searches the window's decor view, so ids are matched anywhere in the activity window. The
   * content view must already be set, or the first required lookup throws.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // The base binding is set up first, so its own views are bound before this class fills the
    // activity's fields.
    super(target, source);

    this.target = target;

    // Reused holder for each view that needs both a field and a listener, so the lookup happens
    // once per id.
    View view;
    // The section lists are all required. A missing RecyclerView id throws here, before any
    // listener is attached.
    target.rv_categories = Utils.findRequiredViewAsType(source, R.id.rv_categories, "field 'rv_categories'", RecyclerView.class);
    target.rv_recharge = Utils.findRequiredViewAsType(source, R.id.rv_recharge, "field 'rv_recharge'", RecyclerView.class);
    target.rv_featured = Utils.findRequiredViewAsType(source, R.id.rv_featured, "field 'rv_featured'", RecyclerView.class);
    target.rv_myGsmartChoice = Utils.findRequiredViewAsType(source, R.id.rv_myGsmartChoice, "field 'rv_myGsmartChoice'", RecyclerView.class);
    target.rv_tv_cat = Utils.findRequiredViewAsType(source, R.id.rv_tv_cat, "field 'rv_tv_cat'", RecyclerView.class);
    target.rv_bigsale = Utils.findRequiredViewAsType(source, R.id.rv_bigsale, "field 'rv_bigsale'", RecyclerView.class);
    target.rv_dealsale = Utils.findRequiredViewAsType(source, R.id.rv_dealsale, "field 'rv_dealsale'", RecyclerView.class);
    target.rv_topDeals = Utils.findRequiredViewAsType(source, R.id.rv_topDeals, "field 'rv_topDeals'", RecyclerView.class);
    target.rv_sales = Utils.findRequiredViewAsType(source, R.id.rv_sales, "field 'rv_sales'", RecyclerView.class);
    target.rv_accessories = Utils.findRequiredViewAsType(source, R.id.rv_accessories, "field 'rv_accessories'", RecyclerView.class);
    target.rv_new_product = Utils.findRequiredViewAsType(source, R.id.rv_new_product, "field 'rv_new_product'", RecyclerView.class);
    target.rv_latest = Utils.findRequiredViewAsType(source, R.id.rv_latest, "field 'rv_latest'", RecyclerView.class);
    target.rv_acc = Utils.findRequiredViewAsType(source, R.id.rv_acc, "field 'rv_acc'", RecyclerView.class);
    // Looked up once as a plain View and then cast. The same object becomes both the EditText
    // field and the click target, so a tap on the search box calls onClickSearch.
    view = Utils.findRequiredView(source, R.id.edt_search, "field 'edt_search'");
    target.edt_search = Utils.castView(view, R.id.edt_search, "field 'edt_search'", EditText.class);
    edtSearchView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself. A fast
    // double tap therefore calls the handler once. The same holds for every listener attached
    // below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    // The field names vp_bannerImage and vp_offer_bannerImage differ from their ids vp_banner and
    // vp_offer_banner. The description string uses the field name, so a failure message points at
    // the Java field, not the layout id.
    target.vp_bannerImage = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vp_bannerImage'", ViewPager.class);
    target.vp_offer_bannerImage = Utils.findRequiredViewAsType(source, R.id.vp_offer_banner, "field 'vp_offer_bannerImage'", ViewPager.class);
    target.ll_no_products = Utils.findRequiredViewAsType(source, R.id.ll_no_products, "field 'll_no_products'", LinearLayout.class);
    // The field ll_news is bound to the id ly_news, and a different view, layout_news, takes the
    // news click further down.
    target.ll_news = Utils.findRequiredViewAsType(source, R.id.ly_news, "field 'll_news'", LinearLayout.class);
    target.tv_news_title = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tv_news_title'", TextView.class);
    target.img_news = Utils.findRequiredViewAsType(source, R.id.img_news, "field 'img_news'", ImageView.class);
    target.tv_news_description = Utils.findRequiredViewAsType(source, R.id.tv_news_description, "field 'tv_news_description'", TextView.class);
    // Optional lookup: rl_root_empty is left null when the layout has no such id, so code that
    // uses it must check for null first.
    target.rl_root_empty = Utils.findOptionalViewAsType(source, R.id.rl_root_empty, "field 'rl_root_empty'", LinearLayout.class);
    target.textView_offers = Utils.findRequiredViewAsType(source, R.id.textView_offers, "field 'textView_offers'", TextView.class);
    target.layout_myG = Utils.findRequiredViewAsType(source, R.id.layout_myG, "field 'layout_myG'", RelativeLayout.class);
    // The description names both the field and newsClick, because this one view serves as the
    // layout_news field and as the trigger for newsClick.
    view = Utils.findRequiredView(source, R.id.layout_news, "field 'layout_news' and method 'newsClick'");
    target.layout_news = Utils.castView(view, R.id.layout_news, "field 'layout_news'", RelativeLayout.class);
    layoutNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newsClick();
      }
    });
    target.layout_latestProducts = Utils.findRequiredViewAsType(source, R.id.layout_latestProducts, "field 'layout_latestProducts'", RelativeLayout.class);
    target.layout_featuredProducts = Utils.findRequiredViewAsType(source, R.id.layout_featuredProducts, "field 'layout_featuredProducts'", RelativeLayout.class);
    target.layout_topDeals = Utils.findRequiredViewAsType(source, R.id.layout_topDeals, "field 'layout_topDeals'", RelativeLayout.class);
    target.layout_tv_cat = Utils.findRequiredViewAsType(source, R.id.layout_tv_cat, "field 'layout_tv_cat'", RelativeLayout.class);
    target.layout_acc = Utils.findRequiredViewAsType(source, R.id.layout_acc, "field 'layout_acc'", RelativeLayout.class);
    target.layout_sales = Utils.findRequiredViewAsType(source, R.id.layout_sales, "field 'layout_sales'", RelativeLayout.class);
    target.layout_bigsale = Utils.findRequiredViewAsType(source, R.id.layout_bigsale, "field 'layout_bigsale'", RelativeLayout.class);
    target.layout_dealsale = Utils.findRequiredViewAsType(source, R.id.layout_dealsale, "field 'layout_dealsale'", RelativeLayout.class);
    target.layout_new_product = Utils.findRequiredViewAsType(source, R.id.layout_new_product, "field 'layout_new_product'", RelativeLayout.class);
    // Each view-all button follows the same three steps: find it as a required view, cast it into
    // its Button field, and keep it for unbind. The cast throws if the layout uses a different
    // widget type for the id.
    view = Utils.findRequiredView(source, R.id.btn_view_all_new_product, "field 'btn_view_all_new_product' and method 'viewallProduct'");
    target.btn_view_all_new_product = Utils.castView(view, R.id.btn_view_all_new_product, "field 'btn_view_all_new_product'", Button.class);
    btnViewAllNewProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewallProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_all_featured, "field 'btn_view_all_featured' and method 'viewallFeatured'");
    target.btn_view_all_featured = Utils.castView(view, R.id.btn_view_all_featured, "field 'btn_view_all_featured'", Button.class);
    btnViewAllFeaturedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewallFeatured();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_all_myg, "field 'btn_view_all_myg' and method 'viewallMyG'");
    target.btn_view_all_myg = Utils.castView(view, R.id.btn_view_all_myg, "field 'btn_view_all_myg'", Button.class);
    btnViewAllMygView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewallMyG();
      }
    });
    // A plain text field placed between the button bindings. Lookup order has no effect on the
    // result, because each lookup reads only the source view.
    target.textView_prod_on_demand = Utils.findRequiredViewAsType(source, R.id.textView_prod_on_demand, "field 'textView_prod_on_demand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_view_all_bigsale, "field 'btn_view_all_bigsale' and method 'viewallBigSales'");
    target.btn_view_all_bigsale = Utils.castView(view, R.id.btn_view_all_bigsale, "field 'btn_view_all_bigsale'", Button.class);
    btnViewAllBigsaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewallBigSales();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_all_dealsale, "field 'btn_view_all_dealsale' and method 'viewallDeals'");
    target.btn_view_all_dealsale = Utils.castView(view, R.id.btn_view_all_dealsale, "field 'btn_view_all_dealsale'", Button.class);
    btnViewAllDealsaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewallDeals();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_all_latest, "field 'btn_view_all_latest' and method 'viewallLatest'");
    target.btn_view_all_latest = Utils.castView(view, R.id.btn_view_all_latest, "field 'btn_view_all_latest'", Button.class);
    btnViewAllLatestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewallLatest();
      }
    });
    target.textView_bigsale = Utils.findRequiredViewAsType(source, R.id.textView_bigsale, "field 'textView_bigsale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_view_all_sales, "field 'btn_view_all_sales' and method 'viewallSales'");
    target.btn_view_all_sales = Utils.castView(view, R.id.btn_view_all_sales, "field 'btn_view_all_sales'", Button.class);
    btnViewAllSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewallSales();
      }
    });
    target.textView_top_deals = Utils.findRequiredViewAsType(source, R.id.textView_top_deals, "field 'textView_top_deals'", TextView.class);
    target.textView_new_product = Utils.findRequiredViewAsType(source, R.id.textView_new_product, "field 'textView_new_product'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_view_all_tv_cat, "field 'btn_view_all_tv_cat' and method 'viewallCatTv'");
    target.btn_view_all_tv_cat = Utils.castView(view, R.id.btn_view_all_tv_cat, "field 'btn_view_all_tv_cat'", Button.class);
    btnViewAllTvCatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewallCatTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_all_acc, "field 'btn_view_all_acc' and method 'viewallAcc'");
    target.btn_view_all_acc = Utils.castView(view, R.id.btn_view_all_acc, "field 'btn_view_all_acc'", Button.class);
    btnViewAllAccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewallAcc();
      }
    });
    // Banner views, all required. A layout that leaves any of them out fails to bind.
    target.img_banner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'img_banner'", ImageView.class);
    target.rl_offer_banner = Utils.findRequiredViewAsType(source, R.id.rl_offer_banner, "field 'rl_offer_banner'", RelativeLayout.class);
    target.vp_bajaj_banner = Utils.findRequiredViewAsType(source, R.id.vp_bajaj_banner, "field 'vp_bajaj_banner'", ViewPager.class);
    target.rl_bajaj_banner = Utils.findRequiredViewAsType(source, R.id.rl_bajaj_banner, "field 'rl_bajaj_banner'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_view_all_topdeals, "field 'btn_view_all_topdeals' and method 'viewallTopDeals'");
    target.btn_view_all_topdeals = Utils.castView(view, R.id.btn_view_all_topdeals, "field 'btn_view_all_topdeals'", Button.class);
    btnViewAllTopdealsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewallTopDeals();
      }
    });
    target.home_scroll_view = Utils.findRequiredViewAsType(source, R.id.home_scroll_view, "field 'home_scroll_view'", NestedScrollView.class);
    target.textView_myg = Utils.findRequiredViewAsType(source, R.id.textView_myg, "field 'textView_myg'", TextView.class);
    // Bound like any other required view. Refresh handling is set up by the activity itself, not
    // here.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.img_view_more = Utils.findRequiredViewAsType(source, R.id.img_view_more, "field 'img_view_more'", ImageView.class);
    // Optional like rl_root_empty: tv_username is null when absent, and unbind still clears it
    // without harm.
    target.tv_username = Utils.findOptionalViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    // Uses a plain findViewById instead of a required lookup, so a layout without img_search binds
    // without error. The listener is attached only when the view exists, which is why
    // imgSearchView may stay null.
    view = source.findViewById(R.id.img_search);
    if (view != null) {
      imgSearchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickImgSearch();
        }
      });
    }
    // This button gets a listener but no activity field, so the activity can react to its clicks
    // but cannot reach the button through a field.
    view = Utils.findRequiredView(source, R.id.btn_view_all_news, "method 'viewallNews'");
    btnViewAllNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewallNews();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding is marked as done even if a later step
    // throws.
    this.target = null;

    // Resets every activity field the constructor set, including the optional ones that may
    // already be null.
    target.rv_categories = null;
    target.rv_recharge = null;
    target.rv_featured = null;
    target.rv_myGsmartChoice = null;
    target.rv_tv_cat = null;
    target.rv_bigsale = null;
    target.rv_dealsale = null;
    target.rv_topDeals = null;
    target.rv_sales = null;
    target.rv_accessories = null;
    target.rv_new_product = null;
    target.rv_latest = null;
    target.rv_acc = null;
    target.edt_search = null;
    target.vp_bannerImage = null;
    target.vp_offer_bannerImage = null;
    target.ll_no_products = null;
    target.ll_news = null;
    target.tv_news_title = null;
    target.img_news = null;
    target.tv_news_description = null;
    target.rl_root_empty = null;
    target.textView_offers = null;
    target.layout_myG = null;
    target.layout_news = null;
    target.layout_latestProducts = null;
    target.layout_featuredProducts = null;
    target.layout_topDeals = null;
    target.layout_tv_cat = null;
    target.layout_acc = null;
    target.layout_sales = null;
    target.layout_bigsale = null;
    target.layout_dealsale = null;
    target.layout_new_product = null;
    target.btn_view_all_new_product = null;
    target.btn_view_all_featured = null;
    target.btn_view_all_myg = null;
    target.textView_prod_on_demand = null;
    target.btn_view_all_bigsale = null;
    target.btn_view_all_dealsale = null;
    target.btn_view_all_latest = null;
    target.textView_bigsale = null;
    target.btn_view_all_sales = null;
    target.textView_top_deals = null;
    target.textView_new_product = null;
    target.btn_view_all_tv_cat = null;
    target.btn_view_all_acc = null;
    target.img_banner = null;
    target.rl_offer_banner = null;
    target.vp_bajaj_banner = null;
    target.rl_bajaj_banner = null;
    target.btn_view_all_topdeals = null;
    target.home_scroll_view = null;
    target.textView_myg = null;
    target.swipeRefreshLayout = null;
    target.img_view_more = null;
    target.tv_username = null;

    // Every stored view except imgSearchView is non-null after a completed constructor, so these
    // calls need no null check.
    edtSearchView.setOnClickListener(null);
    edtSearchView = null;
    layoutNewsView.setOnClickListener(null);
    layoutNewsView = null;
    btnViewAllNewProductView.setOnClickListener(null);
    btnViewAllNewProductView = null;
    btnViewAllFeaturedView.setOnClickListener(null);
    btnViewAllFeaturedView = null;
    btnViewAllMygView.setOnClickListener(null);
    btnViewAllMygView = null;
    btnViewAllBigsaleView.setOnClickListener(null);
    btnViewAllBigsaleView = null;
    btnViewAllDealsaleView.setOnClickListener(null);
    btnViewAllDealsaleView = null;
    btnViewAllLatestView.setOnClickListener(null);
    btnViewAllLatestView = null;
    btnViewAllSalesView.setOnClickListener(null);
    btnViewAllSalesView = null;
    btnViewAllTvCatView.setOnClickListener(null);
    btnViewAllTvCatView = null;
    btnViewAllAccView.setOnClickListener(null);
    btnViewAllAccView = null;
    btnViewAllTopdealsView.setOnClickListener(null);
    btnViewAllTopdealsView = null;
    // The only listener view set conditionally, so it is cleared only when the constructor found
    // img_search.
    if (imgSearchView != null) {
      imgSearchView.setOnClickListener(null);
      imgSearchView = null;
    }
    btnViewAllNewsView.setOnClickListener(null);
    btnViewAllNewsView = null;

    // The base binding is unbound last, after this class has released its own views.
    super.unbind();
  }
}
