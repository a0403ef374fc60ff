/*
 * Declares the endpoints that Retrofit turns into requests relative to the base URL chosen in
 * NetModule. POST methods send form-encoded fields; GET methods send query parameters and have
 * their JSON mapped to adapter model classes.
 */
package kz.com.selvedex.retrofit;

import io.reactivex.Flowable;

import java.util.List;

import kz.com.selvedex.adapter.demo.MessageListAdapter;
import kz.com.selvedex.adapter.news.NewsListAdapter;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RetrofitService {
    @FormUrlEncoded
    @POST("pioneer-auth")
    Flowable<ResponseBody> login(@Field("login") String username, @Field("password") String password);

    @FormUrlEncoded
    @POST("pioneer/store")
    Flowable<ResponseBody> sendPushToken(@Field("os") String os, @Field("push_token") String token);

    /**
     * Hits the same endpoint as sendPushToken but returns a plain Call, which the caller executes
     * or enqueues itself.
     */
    @FormUrlEncoded
    @POST("pioneer/store")
    Call<ResponseBody> sendPushTokenFromAsync(@Field("os") String os, @Field("push_token") String token);

    /**
     * date is a boxed Long, so it can be null, in which case Retrofit leaves the parameter out of
     * the query.
     */
    @GET("pioneer-messages")
    Flowable<List<MessageListAdapter.Message>> getMessages(@Query("date") Long date, @Query("new") int after);

    @GET("pioneer-news")
    Flowable<List<NewsListAdapter.News>> getNews(@Query("date") Long date, @Query("new") int after);

    @GET("pioneer-full")
    Flowable<NewsListAdapter.News> getNewDetail(@Query("id") int id);
}
