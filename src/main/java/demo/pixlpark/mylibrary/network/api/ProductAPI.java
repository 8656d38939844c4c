/*
 * Retrofit interface that reads the product list by GET, sending its id argument as the full URL.
 */
package demo.pixlpark.mylibrary.network.api;

import demo.pixlpark.mylibrary.models.products.Product;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ProductAPI {

    @GET
    Call<List<Product>> getProducts(@Url String id);
}
