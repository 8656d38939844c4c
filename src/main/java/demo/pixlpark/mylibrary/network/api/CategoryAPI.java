/*
 * Retrofit interface that fetches the category list by GET from a full URL the caller supplies.
 */
package demo.pixlpark.mylibrary.network.api;

import demo.pixlpark.mylibrary.models.category.Category;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface CategoryAPI {
    @GET
    Call<List<Category>> getCategories(@Url String url);
}
