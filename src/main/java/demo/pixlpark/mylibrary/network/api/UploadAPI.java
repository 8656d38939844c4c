/*
 * Retrofit interface that uploads one photo or one document as a single multipart POST part to a
 * caller-given URL. Each call decodes a list of responses, one type for photos and another for
 * documents.
 */
package demo.pixlpark.mylibrary.network.api;

import demo.pixlpark.mylibrary.models.docs_photos.PhotoResponse;
import demo.pixlpark.mylibrary.models.docs_photos.document.DocumentResponse;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface UploadAPI {
    @Multipart @POST Call<List<PhotoResponse>> uploadPhoto(@Url String uploadUrl, @Part MultipartBody.Part photo);

    @Multipart @POST Call<List<DocumentResponse>> uploadFile(@Url String uploadUrl, @Part MultipartBody.Part file);
}
