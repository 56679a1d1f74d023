package com.dortelor.weixun_android.api;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the one ApiService of the app. When the system property "weixun.server" names a server
 * (for example http://127.0.0.1:8080/), every request goes to that scheme, host and port with its
 * path unchanged; otherwise the URLs in ApiService stand.
 */
public class ApiRetrofit {

    private static ApiService apiService;

    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        String server = System.getProperty("weixun.server");
                        if (server == null) {
                            return chain.proceed(chain.request());
                        }
                        HttpUrl to = HttpUrl.get(server);
                        HttpUrl url = chain.request().url().newBuilder()
                                .scheme(to.scheme()).host(to.host()).port(to.port()).build();
                        return chain.proceed(chain.request().newBuilder().url(url).build());
                    })
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(ApiService.BASE_URL_XJ)
                    .client(client)
                    .addConverterFactory(MyGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
