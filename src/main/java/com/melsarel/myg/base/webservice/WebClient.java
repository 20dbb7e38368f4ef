/*
 * Builds a Retrofit client for the shop's REST backend and hands it out through getService as a
 * WebServiceAPI, whose methods each map one HTTP call to a relative path under the base URL. The
 * constructor sets up TLS from the platform's default trust store and wraps it in an OkHttpClient
 * with three-minute timeouts and no automatic retry. Retrofit then generates the interface
 * implementation, with Gson writing request bodies and reading responses. Callers create a
 * WebClient, fetch the service, get a Call from one of its methods and execute or enqueue it. The
 * same instance also acts as the hostname verifier, delegating to the JDK default.
 */
package com.melsarel.myg.base.webservice;

import com.google.gson.JsonObject;
import com.melsarel.myg.mmd.pojo.AddCart;
import com.melsarel.myg.mmd.pojo.AthervaCheckBalancModel;
import com.melsarel.myg.mmd.pojo.AthervaCheckConnectionModel;
import com.melsarel.myg.mmd.pojo.AthervaRechargePayModel;
import com.melsarel.myg.mmd.pojo.AutoProviderRecharge;
import com.melsarel.myg.mmd.pojo.BajajBannerModel;
import com.melsarel.myg.mmd.pojo.Banners;
import com.melsarel.myg.mmd.pojo.Category;
import com.melsarel.myg.mmd.pojo.CategoryBrand;
import com.melsarel.myg.mmd.pojo.CcavenueParams;
import com.melsarel.myg.mmd.pojo.ChooseCircle;
import com.melsarel.myg.mmd.pojo.ChooseProvider;
import com.melsarel.myg.mmd.pojo.CustomerAddress;
import com.melsarel.myg.mmd.pojo.CustomerInfo;
import com.melsarel.myg.mmd.pojo.CustomerReg;
import com.melsarel.myg.mmd.pojo.DeepLinkModel;
import com.melsarel.myg.mmd.pojo.DeleteCart;
import com.melsarel.myg.mmd.pojo.DeliveryStatus;
import com.melsarel.myg.mmd.pojo.ExpressDelivery;
import com.melsarel.myg.mmd.pojo.FilterOptions;
import com.melsarel.myg.mmd.pojo.Generic;
import com.melsarel.myg.mmd.pojo.ImageBanners;
import com.melsarel.myg.mmd.pojo.MygCare;
import com.melsarel.myg.mmd.pojo.NewsAndEvents;
import com.melsarel.myg.mmd.pojo.Notifications;
import com.melsarel.myg.mmd.pojo.OrderDetail;
import com.melsarel.myg.mmd.pojo.PlanList;
import com.melsarel.myg.mmd.pojo.PrevilegePointOtpVerifysModel;
import com.melsarel.myg.mmd.pojo.PrevilegePointSendsmsModel;
import com.melsarel.myg.mmd.pojo.PrivilegePointGetModel;
import com.melsarel.myg.mmd.pojo.ProductDemand;
import com.melsarel.myg.mmd.pojo.ProductDetail;
import com.melsarel.myg.mmd.pojo.ProductOffers;
import com.melsarel.myg.mmd.pojo.Products;
import com.melsarel.myg.mmd.pojo.RechargeElectricityDataModel;
import com.melsarel.myg.mmd.pojo.RechargeInsertDBModel;
import com.melsarel.myg.mmd.pojo.Search;
import com.melsarel.myg.mmd.pojo.ShippingBillingAddress;
import com.melsarel.myg.mmd.pojo.StateList;
import com.melsarel.myg.mmd.pojo.States;
import com.melsarel.myg.mmd.pojo.StoreCities;
import com.melsarel.myg.mmd.pojo.StoreMarkers;
import com.melsarel.myg.mmd.pojo.SubCategories;
import com.melsarel.myg.mmd.pojo.TopDeals;
import com.melsarel.myg.mmd.pojo.User;
import com.melsarel.myg.mmd.pojo.ViewCart;
import com.melsarel.myg.mmd.pojo.ViewCustomerChoice;
import com.melsarel.myg.mmd.pojo.ViewOrders;
import com.melsarel.myg.mmd.pojo.ViewReview;
import com.melsarel.myg.mmd.pojo.WishList;
import com.melsarel.myg.mmd.pojo.WishlistItems;

import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Serves as its own hostname verifier: the constructor passes this to the OkHttp builder, so every
 * HTTPS handshake made through the service reaches verify below.
 */
public class WebClient implements HostnameVerifier, Interceptor {

    /**
     * Read once at class load from the system property shop.base.url, falling back to a built-in
     * default that ends in "/". Retrofit requires that trailing slash so relative paths such as
     * ROOT_FOLDER + "customerlogin" resolve beneath the base instead of replacing its last
     * segment.
     */
    public static final String BASE_URL_API = System.getProperty("shop.base.url", "https://www.shop.example/");
    /**
     * Reads the same property with the same default, so it always equals BASE_URL_API; the
     * constructor passes only BASE_URL_API to Retrofit.
     */
    public static final String BASE_URL = System.getProperty("shop.base.url", "https://www.shop.example/");
    /**
     * Path prefix for the endpoints declared with it, such as banners, root categories and product
     * listings; topDeals("5"), for example, requests <base>rest/vcached/topdeals?customer_id=5.
     */
    public static final String CACHED_FOLDER = "rest/vcached/";
    /**
     * Path prefix for all other endpoints. Like CACHED_FOLDER it ends in "/", so concatenating a
     * name such as "cartdisplay" yields rest/V1/cartdisplay with no doubled or missing slash.
     */
    public static final String ROOT_FOLDER = "rest/V1/";


    /**
     * Does all the wiring inside one try block, so any exception is printed and swallowed and the
     * object is still constructed. For example, a shop.base.url value without a trailing slash
     * makes Retrofit.Builder.baseUrl throw IllegalArgumentException, which leaves apiService null
     * and makes getService return null.
     */
    public WebClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");

            // Use the platform's default trust manager, handed to the client with its factory
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // Takes the first trust manager the factory returns and casts it. If the platform put
            // a different type first, the ClassCastException ends up in the catch below. OkHttp
            // needs this same X509TrustManager alongside the socket factory, so both are kept.
            final X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            // Null key managers mean no client certificate is offered during the handshake; the
            // fresh SecureRandom seeds the session's randomness.
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // Connect and read each wait up to three minutes. With retry disabled, a dropped
            // connection fails the Call instead of being attempted again, so a state-changing POST
            // such as createorder or rechargepay is not resent by OkHttp after a connection
            // failure.
            final OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(3, TimeUnit.MINUTES)
                    .readTimeout(3, TimeUnit.MINUTES)
                    .sslSocketFactory(sslSocketFactory, trustManager)
                    .hostnameVerifier(this)
                    .retryOnConnectionFailure(false)
                    .build();
            // Combines the base URL, the client above and a Gson converter. Gson serializes each
            // @Body JsonObject into the JSON request body and parses each response body into the
            // POJO type declared in the interface method.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL_API)
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            // Produces a generated implementation of WebServiceAPI. Calling one of its methods
            // only builds a Call; nothing goes on the network until the caller executes or
            // enqueues it.
            apiService = retrofit.create(WebServiceAPI.class);
        } catch (Exception e) {
            // The stack trace is the only trace of a failed setup; callers learn of it only when
            // getService returns null.
            e.printStackTrace();
        }
    }

    //To verify hostname
    public boolean verify(String hostname, SSLSession session) {
        // Hands the decision to the JDK's default verifier, and OkHttp accepts the connection only
        // if this returns true for the requested host.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    public TrustManager[] trustAllCerts() {
        return new TrustManager[]{
                new X509TrustManager() {
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[]{};
                    }

                    public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                    }

                    public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                    }
                }
        };
    }

    private WebServiceAPI apiService;

    /**
     * Returns the single service built in the constructor, shared by every caller of this
     * instance, or null if that setup threw; callers that dereference it without a check then get
     * a NullPointerException.
     */
    public WebServiceAPI getService() {
        return apiService;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        return null;
    }

    public interface WebServiceAPI {
        //http methods

        @POST(CACHED_FOLDER + "checkversion")
        Call<Generic> checkForceUpdate(@Body JsonObject param);

        /**
         * Registration, login, social login, logout and password reset all parse their response
         * into the same User type.
         */
        @POST(ROOT_FOLDER + "customerreg")
        Call<User> customerRegistration(@Body JsonObject param);

        @POST(ROOT_FOLDER + "customerlogin")
        Call<User> customerLogin(@Body JsonObject param);

        @POST(ROOT_FOLDER + "sociallogin")
        Call<User> customerGmailLogin(@Body JsonObject param);

        /**
         * Sends no body; the customer id travels only as the customer_id query parameter of a
         * POST.
         */
        @POST(ROOT_FOLDER + "customerlogout")
        Call<User> customerLogout(@Query("customer_id") String customer_id);

        @POST(ROOT_FOLDER + "resendotp")
        Call<CustomerReg> resendOTP(@Body JsonObject param);

        @POST(ROOT_FOLDER + "checkotp")
        Call<CustomerReg> verifyOTP(@Body JsonObject param);

        /**
         * The token is sent as an authorization query parameter here, as in most calls; only the
         * cart calls and createOrder send it as a header.
         */
        @GET(ROOT_FOLDER + "defaultaddress")
        Call<ShippingBillingAddress> loadShippingBillingAddress(@Query("customer_id") String customer_id,
                                                                @Query("authorization") String authorization);

        @POST(ROOT_FOLDER + "paymentdetails")
        Call<CcavenueParams> getParams(@Query("apikey") String APIKEY);

        /**
         * A null city is dropped from the URL by Retrofit, so the request then reaches
         * getstorelocator with no parameters.
         */
        @GET(ROOT_FOLDER + "getstorelocator")
        Call<StoreMarkers> getMapMarkers(@Query("city") String city);

        @GET(ROOT_FOLDER + "getcity")
        Call<StoreCities> getStoreCities();

        @GET(CACHED_FOLDER + "rootcategories")
        Call<Category> rootCategory(@Query("param") String param);


        @GET(CACHED_FOLDER + "homepagebanner")
        Call<Banners> getBanners();

        @GET(CACHED_FOLDER + "bajajbanner")
        Call<BajajBannerModel> bajajBanners();

        @GET(CACHED_FOLDER + "offerbanners")
        Call<Banners> getOfferBanners();

        @GET(CACHED_FOLDER + "expressdeliverybanner")
        Call<ImageBanners> getBannerImage();

        @GET(CACHED_FOLDER + "mygchoice")
        Call<TopDeals> smartChoice(@Query("customer_id") String customer_id);

        @GET(CACHED_FOLDER + "topdeals")
        Call<TopDeals> topDeals(@Query("customer_id") String customer_id);

        @GET(CACHED_FOLDER + "mygbigsale")
        Call<TopDeals> bigSale(@Query("customer_id") String customer_id);

        @GET(CACHED_FOLDER + "productNew")
        Call<ProductOffers> newProduct(@Query("customer_id") String customer_id,
                                       @Query("home") int home);

        /**
         * Shares its path with accessoriesSubCategory; Gson parses the same kind of reply into
         * SubCategories here and into Category there, where a param query is also sent.
         */
        @GET(CACHED_FOLDER + "category/subcategories/{category_id}")
        Call<SubCategories> subCategory(@Path("category_id") String category_id);

        @GET(CACHED_FOLDER + "category/subcategories/{category_id}")
        Call<Category> accessoriesSubCategory(@Path("category_id") String category_id,
                                              @Query("param") String param);


        /**
         * For example, productList("12", 2, "5") requests
         * rest/vcached/product/products/12/2?customer_id=5. dealsSaleView and dealsSale hit the
         * same path and differ only in the type Gson fills.
         */
        @GET(CACHED_FOLDER + "product/products/{category_id}/{page_number}")
        Call<Products> productList(@Path("category_id") String category_id,
                                   @Path("page_number") int page_number,
                                   @Query("customer_id") String customer_id);

        @GET(CACHED_FOLDER + "product/products/{category_id}/{page_number}")
        Call<ProductDemand> dealsSaleView(@Path("category_id") String category_id,
                                          @Path("page_number") int page_number,
                                          @Query("customer_id") String customer_id);

        @GET(CACHED_FOLDER + "product/products/{category_id}/{page_number}")
        Call<TopDeals> dealsSale(@Path("category_id") String category_id,
                                 @Path("page_number") int page_number,
                                 @Query("customer_id") String customer_id);

        @GET(CACHED_FOLDER + "productfeatured")
        Call<ProductDemand> productsFeatured(@Query("customer_id") String customer_id,
                                             @Query("home") int home);

        /**
         * Unlike productsFeatured, this uses ROOT_FOLDER rather than CACHED_FOLDER; home is
         * written into the URL as an integer.
         */
        @GET(ROOT_FOLDER + "productspecial")
        Call<ProductDemand> productsSpecial(@Query("customer_id") String customer_id,
                                            @Query("home") int home);

        @GET(ROOT_FOLDER + "productLatest")
        Call<ProductOffers> productsLatest(@Query("customer_id") String customer_id,
                                           @Query("home") int home);

        @GET(ROOT_FOLDER + "customerinfo")
        Call<CustomerInfo> loadProfile(@Query("customer_id") String customer_id,
                                       @Query("authorization") String authorization);

        /**
         * The page number goes into the path and the sort criteria into the JSON body.
         */
        @POST(ROOT_FOLDER + "sortproducts/{page_number}")
        Call<Products> getSortProducts(@Path("page_number") int page_number,
                                       @Body JsonObject param);

        /**
         * Combines all three binding kinds: the page in the path, category_id as a query parameter
         * and the filter selections as the JSON body.
         */
        @POST(ROOT_FOLDER + "getfilterproducts/{page_number}")
        Call<Products> getFilteredProducts(@Path("page_number") int page_number,
                                           @Query("category_id") String category_id,
                                           @Body JsonObject param);

        @GET(ROOT_FOLDER + "filtervalues/{cat_id}")
        Call<FilterOptions> getFilterOptions(@Path("cat_id") String cat_id);

        @GET(ROOT_FOLDER + "productsearch")
        Call<Search> search(@Query("value") String value);

        @GET(ROOT_FOLDER + "customerchoice")
        Call<CategoryBrand> getCategoryBrand();

        @POST(ROOT_FOLDER + "updatecustomerchoice")
        Call<Generic> updateCustomerChoice(@Body JsonObject param);

        @GET(ROOT_FOLDER + "viewcustomerchoice?")
        Call<ViewCustomerChoice> viewCustomerChoice(@Query("customer_id") String customer_id,
                                                    @Query("authorization") String token);

        @POST(ROOT_FOLDER + "passwordforgot")
        Call<User> customerForgotPass(@Body JsonObject param);

        @GET(ROOT_FOLDER + "loadaddress")
        Call<CustomerAddress> viewAddress(@Query("customer_id") String customer_id,
                                          @Query("authorization") String token);

        /**
         * Identifies the address by address_id alone; no customer id or body is sent.
         */
        @POST(ROOT_FOLDER + "deleteaddresses")
        Call<Generic> deleteAddress(@Query("address_id") String address_id,
                                    @Query("authorization") String token);

        @POST(ROOT_FOLDER + "customeraddressadd")
        Call<User> addAddress(@Body JsonObject param,
                              @Query("authorization") String token);

        @POST(ROOT_FOLDER + "updateaddress")
        Call<Generic> updateAddress(@Query("customer_id") String customer_id,
                                    @Query("authorization") String token,
                                    @Body JsonObject param);

        @GET(ROOT_FOLDER + "notifications")
        Call<Notifications> userNotifications();

        @GET(ROOT_FOLDER + "cartdisplay")
        Call<ViewCart> viewCartItems(@Query("customer_id") String customer_id,
                                     @Query("authorization") String token);

        /**
         * The token goes into an HTTP header named authorization, while the customer id stays in
         * the query and the item details go in the JSON body.
         */
        @POST(ROOT_FOLDER + "customercart")
        Call<AddCart> addToCart(@Query("customer_id") String customer_id,
                                @Header("authorization") String token,
                                @Body JsonObject param);

        @POST(ROOT_FOLDER + "updateitemscart")
        Call<Generic> updateCartItem(@Header("authorization") String token,
                                     @Body JsonObject param);

        /**
         * The customer id key here is "customerid" without an underscore, unlike the "customer_id"
         * key used by most calls; the server matches the exact key.
         */
        @POST(ROOT_FOLDER + "deletecustomercart")
        Call<DeleteCart> deleteCartItem(@Query("customerid") String customerid,
                                        @Header("authorization") String token,
                                        @Body JsonObject param);

        @POST(ROOT_FOLDER + "clearcustomercart")
        Call<Generic> clearCart(@Header("authorization") String token,
                                @Body JsonObject param);

        @POST(ROOT_FOLDER + "passwordchange")
        Call<Generic> changePass(@Query("authorization") String token,
                                 @Body JsonObject param);

        @POST(ROOT_FOLDER + "updateprofile")
        Call<Generic> updateProfile(@Query("authorization") String token,
                                    @Body JsonObject param);

        @POST(ROOT_FOLDER + "myorder")
        Call<ViewOrders> viewOrders(@Query("customer_id") String customer_id,
                                    @Query("authorization") String token);

        @POST(ROOT_FOLDER + "myorderdetail")
        Call<OrderDetail> viewOrderDetails(@Query("order_id") String order_id,
                                           @Query("authorization") String token);


        /**
         * Sends the order id under the key "orderid", while cancelOrder below uses "orderId"
         * against a different path.
         */
        @POST(ROOT_FOLDER + "cancelord")
        Call<Generic> cancelOrderFromOrder(@Query("orderid") String order_id,
                                           @Query("customer_id") String customer_id,
                                           @Query("authorization") String token);

        @POST(ROOT_FOLDER + "wishlistadd")
        Call<WishList> addWishlist(@Query("authorization") String token,
                                   @Body JsonObject param);

        @POST(ROOT_FOLDER + "wishlistremove")
        Call<WishList> removeWishlist(@Query("authorization") String token,
                                      @Body JsonObject param);

        @GET(ROOT_FOLDER + "wishlisitems")
        Call<WishlistItems> getWishlist(@Query("customer_id") String customer_id,
                                        @Query("authorization") String authorization);

        /**
         * Parsed as ViewCart, the same type returned by cartdisplay, with the promocode sent as a
         * query parameter next to the customer id and token.
         */
        @GET(ROOT_FOLDER + "couponcodecheck")
        Call<ViewCart> couponCheck(@Query("customer_id") String customer_id,
                                   @Query("authorization") String authorization,
                                   @Query("promocode") String coupon);

        @GET(ROOT_FOLDER + "category/product/{prod_id}")
        Call<ProductDetail> productDetails(@Path("prod_id") String prod_id,
                                           @Query("customer_id") String customer_id);

        @GET(ROOT_FOLDER + "productreview")
        Call<ViewReview> loadReviewRating(@Query("authorization") String authorization,
                                          @Query("productId") String id);

        @POST(ROOT_FOLDER + "Addreviewproduct")
        Call<Generic> addReviewRating(@Query("authorization") String authorization,
                                      @Body JsonObject param);

        /**
         * Has no body: order data, discount, promocode and payment type all travel as query
         * strings, and the token goes in the authorization header.
         */
        @POST(ROOT_FOLDER + "createorder")
        Call<OrderDetail> createOrder(@Header("authorization") String authorization,
                                      @Query("OrderData") String OrderData,
                                      @Query("discount") String discount,
                                      @Query("promocode") String promocode,
                                      @Query("paymenttype") String paymenttype);

        @POST(ROOT_FOLDER + "customernotify")
        Call<Generic> notifyOutofStock(@Body JsonObject param);


        @POST(ROOT_FOLDER + "cancelpayment")
        Call<Generic> cancelOrder(@Query("orderId") String orderId);

        @POST(ROOT_FOLDER + "mygcare")
        Call<MygCare> mygCareForm(@Body JsonObject param);

        @POST(ROOT_FOLDER + "mygcontactus")
        Call<MygCare> contactUs(@Body JsonObject param);


        @GET(ROOT_FOLDER + "deeplink")
        Call<DeepLinkModel> deeplink(@Query("link") String link);

        @GET(ROOT_FOLDER + "expressdelivery")
        Call<ExpressDelivery> expressdelivery(@Query("sku") String sku,
                                              @Query("postcode") String postCode);

        /**
         * Seven string query parameters; any passed as null are left out of the URL.
         */
        @POST(ROOT_FOLDER + "expressnotify?")
        Call<Generic> ordersms(@Query("storeid") String storeid,
                               @Query("productid") String productid,
                               @Query("orderid") String orderid,
                               @Query("mobileno") String mobileno,
                               @Query("name") String name,
                               @Query("email") String email,
                               @Query("type") String type);


        @POST(ROOT_FOLDER + "providerlist")
        Call<ChooseProvider> getProvider(@Query("apikey") String APIKEY,
                                         @Query("paymenttype") String paymenttype);

        @GET(ROOT_FOLDER + "circlelist")
        Call<ChooseCircle> getCircle(@Query("apikey") String APIKEY,
                                     @Query("paymenttype") String paymenttype);

        /**
         * Shares the rechargepay path with rechargePayAtherva. This variant sends every field as a
         * query parameter and parses AutoProviderRecharge, while the other posts a JSON body and
         * parses AthervaRechargePayModel.
         */
        @POST(ROOT_FOLDER + "rechargepay")
        Call<AutoProviderRecharge> setRecharge(@Query("apikey") String APIKEY,
                                               @Query("customer") String customer,
                                               @Query(value = "phone") String phone,
                                               @Query("amount") String amount,
                                               @Query("rechargetype") String rechargetype,
                                               @Query("postpre") String postpre,
                                               @Query("circle") String circle,
                                               @Query("transtionid") String transtionid,
                                               @Query("operatorname") String operatorname,
                                               @Query("operatorid") String operatorid);

        @POST(ROOT_FOLDER + "providerautoload")
        Call<AutoProviderRecharge> autoprovider(@Body JsonObject param);

        @POST(ROOT_FOLDER + "accountbalance")
        Call<AthervaCheckBalancModel> getAthervaBalance(@Query("apikey") String APIKEY);

        @POST(ROOT_FOLDER + "rechargeconnection")
        Call<AthervaCheckConnectionModel> getAthervaConnection(@Query("apikey") String APIKEY);

        @POST(ROOT_FOLDER + "rechargepay")
        Call<AthervaRechargePayModel> rechargePayAtherva(@Body JsonObject param);

        /**
         * This and the next two calls each post a JSON body and parse the same
         * RechargeInsertDBModel, differing only in path.
         */
        @POST(ROOT_FOLDER + "insertcustomerdata")
        Call<RechargeInsertDBModel> rechargeinserttoDB(@Body JsonObject param);

        @POST(ROOT_FOLDER + "updatecustomeronlinepay")
        Call<RechargeInsertDBModel> rechargeupdatePaymentMobile(@Body JsonObject param);

        @POST(ROOT_FOLDER + "updatecustomerrecharge")
        Call<RechargeInsertDBModel> rechargeupdatetoDB(@Body JsonObject param);

        /**
         * The Java parameter accountNumber is sent under the query key "consumer".
         */
        @POST(ROOT_FOLDER + "electricitydata")
        Call<RechargeElectricityDataModel> fetchElectricityBill(@Query("apikey") String apikey, @Query("consumer") String accountNumber);

        @POST(ROOT_FOLDER + "paycash")
        Call<DeliveryStatus> getDeliveryDetail(@Query("customerid") String customerid,
                                               @Query("authorization") String authorization);

        @POST(ROOT_FOLDER + "validatepincode")
        Call<Generic> checkPincode(@Body JsonObject param);


        @GET(ROOT_FOLDER + "statelist")
        Call<StateList> getStatesList();

        @GET(ROOT_FOLDER + "states")
        Call<States> getState();

        /**
         * All five values fill path segments, so getNews(1, 0, 1, 2, 10) requests
         * rest/V1/blog/post/list/1/0/1/2/10.
         */
        @GET(ROOT_FOLDER + "blog/post/list/{type}/{term}/{store_id}/{page}/{limit}")
        Call<NewsAndEvents> getNews(@Path("type") int type,
                                    @Path("term") int term,
                                    @Path("store_id") int store_id,
                                    @Path("page") int page,
                                    @Path("limit") int limit);

        @POST(ROOT_FOLDER + "planlist")
        Call<PlanList> offerList(@Body JsonObject param);

        @GET(ROOT_FOLDER + "customerprivilegeinfo")
        Call<PrivilegePointGetModel> getUserPrivilegePoint(@Query("customer_id") String customer_id,
                                                           @Query("authorization") String authorization);

        @POST(ROOT_FOLDER + "sendprivilegeotp")
        Call<PrevilegePointSendsmsModel> prevpointSendSms(@Query("customer") String customer, @Query("mobileno") String mobileno);

        /**
         * Takes the same customer and mobileno keys as prevpointSendSms, plus the otp value.
         */
        @POST(ROOT_FOLDER + "useprivilegeotp")
        Call<PrevilegePointOtpVerifysModel> prevpointVerifyOtp(@Query("customer") String customer,
                                                               @Query("mobileno") String mobileno,
                                                               @Query("otp") String otp);

    }
}
