/*
 * Retrofit interface that reads the news list by GET from a caller-given URL.
 */
package demo.pixlpark.mylibrary.network.api;

import demo.pixlpark.mylibrary.models.news.News;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface NewsAPI {
    @GET Call<List<News>> getNews(@Url String url);
}
