// Stand-in for com.client.okhttp.RetrofitOkHttpClient (not served): Retrofit 1's Client over OkHttp 3, handing on to Ok3Client.
package com.client.okhttp;

import com.jakewharton.retrofit.Ok3Client;

import java.io.IOException;

import okhttp3.OkHttpClient;
import retrofit.client.Client;
import retrofit.client.Request;
import retrofit.client.Response;

public class RetrofitOkHttpClient implements Client {

    private final Ok3Client client;

    public RetrofitOkHttpClient(OkHttpClient client) {
        this.client = new Ok3Client(client);
    }

    @Override
    public Response execute(Request request) throws IOException {
        return client.execute(request);
    }
}
