package com.cyrano.somnambulist.api;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit services on one shared OkHttpClient. The server is the system property
 * api.base.url (default https://api.example/). When the property is set, every request, also the
 * absolute URLs the code names, goes to its scheme, host and port with path and query kept.
 */
public class ApiManager {
    private static final String BASE_URL = System.getProperty("api.base.url", "https://api.example/");

    private static OkHttpClient client;
    private static PersonService personService;
    private static NewsService newsService;

    /**
     * The one client of all services; PersonHttpUtils uses it too.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // Read per request, so a changed setting applies to the built services.
                            String base = System.getProperty("api.base.url");
                            if (base == null) {
                                return chain.proceed(request);
                            }
                            HttpUrl target = HttpUrl.get(base);
                            HttpUrl url = request.url().newBuilder()
                                    .scheme(target.scheme())
                                    .host(target.host())
                                    .port(target.port())
                                    .build();
                            return chain.proceed(request.newBuilder().url(url).build());
                        }
                    })
                    .build();
        }
        return client;
    }

    private static Retrofit retrofit(String baseUrl) {
        // Scalars before Gson, so Flowable<String> methods get the raw body.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * PersonService paths start with "/open_api5/...", so they resolve from the host root.
     */
    public static synchronized PersonService getPersonService() {
        if (personService == null) {
            personService = retrofit(BASE_URL).create(PersonService.class);
        }
        return personService;
    }

    public static synchronized NewsService getNewsService() {
        if (newsService == null) {
            newsService = retrofit(BASE_URL).create(NewsService.class);
        }
        return newsService;
    }

    /**
     * @param baseUrl the verify script's directory, ending with "/"
     */
    public static GT3Service getGT3Service(String baseUrl) {
        return retrofit(baseUrl).create(GT3Service.class);
    }
}
