/*
 * Declares the app's API as a Retrofit interface built by create, which ApiCall.api uses for each
 * request. Every method sends a GET to the root path and carries all its data in the query map, so
 * the route name, the other params, the timestamp and the sign all come from ApiCall.params. The
 * methods differ only in the Java type the JSON answer is parsed into. Answers are parsed with
 * Gson and come back as RxJava Observables, so nothing is sent until something subscribes, as
 * ApiCall.run does.
 */
package com.dradador.shoppingguide.network;

import com.dradador.shoppingguide.model.GoodsBean;
import com.dradador.shoppingguide.model.BrandBean;
import com.dradador.shoppingguide.model.GoodsList;
import com.dradador.shoppingguide.model.PersonalModules;
import com.dradador.shoppingguide.model.PointInfo;
import com.dradador.shoppingguide.model.SignState;
import com.dradador.shoppingguide.model.db.User_Info;
import com.dradador.shoppingguide.model.NineHome;
import com.dradador.shoppingguide.model.RushBuyRoundBean;
import com.dradador.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.dradador.shoppingguide.page.point.bean.OrderBean;
import com.dradador.shoppingguide.page.point.bean.OrderTabBean;
import com.dradador.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The app's API: every route is a GET of the base url with the route under the empty key.
 */
public interface ApiClient {

    /**
     * Default base url; Retrofit requires a base url that ends with a slash, and this one does.
     */
    String BASE_URL = "http://api.shoppingguide.example/";

    /** The setting api.base.url, when set, takes the place of the url the code names. */
    static ApiClient create(String url) {
        // Builds a new Retrofit client on every call, with no shared instance; the Gson converter
        // turns the JSON body into the declared type and the RxJava adapter wraps each call in an
        // Observable.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiClient.class);
    }

    /**
     * Parsed straight into ResponseCategoryPro rather than into an ApiResponse of a data type, as
     * the other routes are.
     */
    @GET("/")
    Observable<ResponseCategoryPro> fetchCategory(@QueryMap(encoded = true) Map<String, Object> params);

    /**
     * encoded = true tells Retrofit the values are already URL-encoded, which ApiCall.params does
     * through RequestParams.encode, so they are not encoded a second time.
     */
    @GET("/")
    Observable<ApiResponse<GoodsList>> fetchGoodsList(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/")
    Observable<ApiResponse<List<GoodsBean>>> fetchCollectList(@QueryMap(encoded = true) Map<String, Object> params);

    /**
     * Though it changes data, it is a GET like the rest; its answer is parsed as a goods list.
     */
    @GET("/")
    Observable<ApiResponse<List<GoodsBean>>> deleteCollect(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/")
    Observable<ApiResponse<User_Info>> login(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/")
    Observable<ApiResponse<SignState>> fetchSignState(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/")
    Observable<ApiResponse<SignState>> sign(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/")
    Observable<ApiResponse<PointInfo>> fetchPoints(@QueryMap(encoded = true) Map<String, Object> params);

    /**
     * Each message is a free-form map of strings rather than a model class.
     */
    @GET("/")
    Observable<ApiResponse<List<Map<String, String>>>> fetchMessages(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/")
    Observable<ApiResponse<PersonalModules>> fetchPersonalModules(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/")
    Observable<ApiResponse<NineHome>> fetchNineHome(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/")
    Observable<ApiResponse<List<BrandBean>>> fetchBrandTabs(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/")
    Observable<ApiResponse<List<BrandBean>>> fetchBrandList(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/")
    Observable<ApiResponse<BrandBean>> fetchBrandDetail(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/")
    Observable<ApiResponse<List<OrderTabBean>>> fetchOrderTabs(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/")
    Observable<ApiResponse<List<OrderBean>>> fetchOrderList(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/")
    Observable<ApiResponse<OrderBean>> searchOrder(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/")
    Observable<ApiResponse<List<RushBuyRoundBean>>> fetchDdqRounds(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/")
    Observable<ApiResponse<List<RushBuyRoundBean>>> fetchHalfFareRounds(@QueryMap(encoded = true) Map<String, Object> params);

    /**
     * The hot words are parsed straight into the LitePal table class, so the same objects can be
     * saved to the device database.
     */
    @GET("/")
    Observable<ApiResponse<List<Goods_Search_Hot_New>>> fetchHotSearch(@QueryMap(encoded = true) Map<String, Object> params);
}
