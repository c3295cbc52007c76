/*
 * Each call builds a fresh OkHttp client with 30-second connect, read and write timeouts, and a
 * Retrofit that parses replies with Gson.
 */
package zalravo.zenscale.zensalesorder.utilsPack;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit on the company's sales backend: the domain that login saved as "baseUrl".
 */
public class RetrofitInstance {

    public static Retrofit getRetrofitClient() {
        OkHttpClient httpClient = new OkHttpClient()
                .newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        // Reads baseUrl on every call, so a domain saved after login applies to the next client;
        // Retrofit throws if the value is empty, not a URL, or lacks a closing "/".
        return new Retrofit.Builder()
                .baseUrl(new utils().getString("baseUrl", ""))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();
    }
}
