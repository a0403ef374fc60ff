/*
 * Builds the API client: an OkHttp client with a Chuck interceptor that records HTTP traffic, Gson
 * conversion for bodies and RxJava2 adapters for Flowable results. Every provideApi call creates a
 * new OkHttp client and Retrofit instance.
 */
package kz.com.selvedex.retrofit;

import android.content.Context;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.readystatesoftware.chuck.ChuckInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetModule {

    public static final String API_BASE_URL = "http://api.example/";

    private static OkHttpClient provideOkHttpClient(Context context) {
        return new OkHttpClient.Builder()
                .addInterceptor(new ChuckInterceptor(context))
                .build();
    }

    private static Retrofit provideRetrofit(Context context) {
        OkHttpClient okHttpClient = provideOkHttpClient(context);
        // The base URL comes from the system property api.base.url when it is set and falls back
        // to API_BASE_URL otherwise.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", API_BASE_URL))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitService provideApi(Context context) {
        return provideRetrofit(context).create(RetrofitService.class);
    }
}
