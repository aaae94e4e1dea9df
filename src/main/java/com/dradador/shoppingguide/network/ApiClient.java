package com.dradador.shoppingguide.network;

import com.dradador.shoppingguide.model.GoodsList;
import com.dradador.shoppingguide.model.db.Goods_Search_Hot_New;
import com.dradador.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.google.gson.JsonObject;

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

    String BASE_URL = "http://api.shoppingguide.example/";

    /** The setting api.base.url, when set, takes the place of the url the code names. */
    static ApiClient create(String url) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiClient.class);
    }

    @GET("/")
    Observable<ResponseCategoryPro> fetchCategory(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/")
    Observable<ApiResponse<GoodsList>> fetchGoodsList(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/")
    Observable<ApiResponse<List<Goods_Search_Hot_New>>> fetchHotSearch(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/")
    Observable<ApiResponse<JsonObject>> fetchSignState(@QueryMap(encoded = true) Map<String, Object> params);
}
