/*
 * Retrofit interface for order comments. GET reads the comment list from a caller-given URL, and
 * POST sends one comment string as the request body.
 */
package demo.pixlpark.mylibrary.network.api;

import demo.pixlpark.mylibrary.models.orders.CommentResponse;
import demo.pixlpark.mylibrary.models.orders.OrderComment;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CommentApi {
    @GET Call<List<OrderComment>> getComments(@Url String url);
    @POST Call<CommentResponse> sendComment(@Url String url,@Body String comment);
}
