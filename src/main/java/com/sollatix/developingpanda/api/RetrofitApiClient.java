/*
 * Builds one shared Retrofit setup for the primary server. It pairs an OkHttp client, whose
 * interceptor adds a Basic Authorization header to each request, with a Gson converter for replies
 * and main-thread delivery of callbacks. getInstance creates it on first use, and getApi turns it
 * into an Api implementation.
 */
package com.sollatix.developingpanda.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitApiClient {

    private Retrofit retrofit;

    /**
     * Read only when the single instance is built, so setting api.primary.url after the first
     * getInstance call has no effect; Retrofit throws unless the base URL ends in a slash.
     */
    private String BASE_URL = System.getProperty("api.primary.url", "https://primary-api.example/public/");
    private static RetrofitApiClient instance=null;
    /**
     * Computed once at class load; NO_WRAP stops Base64 from adding a line break, which would make
     * the header value invalid.
     */
    private static final String authHeader = "Basic " + Base64.encodeToString("API_USER:API_PASSWORD".getBytes(), Base64.NO_WRAP);

    private RetrofitApiClient(){

        // adds the Basic authorization header to every request
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        Request original = chain.request();
                        Request request = original.newBuilder()
                                .addHeader("Authorization", authHeader)
                                .method(original.method(), original.body())
                                .build();
                        return chain.proceed(request);
                    }
                }).build();

        //RETROFIT
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                // callbacks on the main thread, as Retrofit does by itself on a device
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();

    }

    /**
     * Synchronized so that concurrent first calls build only one instance and one OkHttp client.
     */
    public static synchronized RetrofitApiClient getInstance(){
        if(instance==null){
            instance = new RetrofitApiClient();
        }
        return instance;
    }

    public Api getApi(){
        return retrofit.create(Api.class);
    }
}
