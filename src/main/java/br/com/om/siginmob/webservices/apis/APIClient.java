/*
 * Lazily creates one Retrofit proxy for a paginated reference-listing endpoint that returns RxJava
 * 3 Single results. The first getAPIInterface call fixes the base URL from the current company,
 * and later calls reuse that proxy. The token header, by contrast, is read again on each request.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.entidades.ReferenciaResponse;

import io.reactivex.rxjava3.core.Single;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class APIClient {

    /**
     * Null until the first getAPIInterface call, then shared by all callers.
     */
    static APIInterface apiInterface;

    public static APIInterface getAPIInterface() {
        if (apiInterface == null) {
            // Interceptor Para Envio dos Dados

            OkHttpClient.Builder client = new OkHttpClient.Builder();
            // Adds an api_key query parameter to every request and sets the token header from the
            // current company at send time. addQueryParameter appends, so a URL that already has
            // api_key ends up with two.
            client.addInterceptor(chain -> {
                Request originalRequest = chain.request();
                HttpUrl originalHttpUrl = originalRequest.url();

                HttpUrl url = originalHttpUrl.newBuilder()
                        .addQueryParameter("api_key", "YOUR_API_KEY")
                        .build();

                Request.Builder requestBuilder = originalRequest.newBuilder()
                        .header("token", SiginMob.app().getEmpresaFilial().getEmpresa().getToken())
                        .url(url);

                Request request = requestBuilder.build();

                return chain.proceed(request);
            });

            apiInterface = new Retrofit.Builder()
                    .baseUrl(SiginMob.app().getEmpresaFilial().getEmpresa().getUrlApiTintometrico())
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build().create(APIInterface.class);
        }
        return apiInterface;
    }

    /**
     * The leading slash makes Retrofit resolve the path from the host root, dropping any path in
     * the base URL. page, per_page and pesquisa go in the query string. A null pesquisa is left
     * out, while a null versao throws because Retrofit rejects null path values.
     */
    public interface APIInterface {
        @GET("/tintometrico/referencia/listar/{codPessoa}/{versao}/{codigoLinha}")
        Single<ReferenciaResponse> getReferenciaByPage(@Path("codPessoa") int codPessoa,
                                                       @Path("versao") String versao,
                                                       @Path("codigoLinha") int codigoLinha,
                                                       @Query("page") int page,
                                                       @Query("per_page") int perPage,
                                                       @Query("pesquisa") String pesquisa);
    }

}
