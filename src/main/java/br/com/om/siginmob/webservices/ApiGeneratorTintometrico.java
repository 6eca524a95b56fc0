/*
 * Builds Retrofit service proxies for a configurable API base URL. Gson parsing here accepts
 * booleans written as numbers or strings, and the OkHttp client stamps device and app headers on
 * every request. A static initializer prepares shared OkHttp and Retrofit builders once, taking
 * the first base URL from the current company's settings. Each createApiTintometrico call then
 * rewrites that URL, resets the client interceptors and builds a fresh Retrofit from the shared
 * builders. Because the builders and BASE_URL are static, getBaseUrl reports the URL of the latest
 * call.
 */
package br.com.om.siginmob.webservices;

import android.os.Build;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.entidades.Fabricante;
import br.com.om.siginmob.util.UtilTelefone;
import br.com.om.siginmob.webservices.postprocessors.BaseEntityPostProcessor;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.gsonfire.GsonFireBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiGeneratorTintometrico {
    /**
     * Read when the class loads, so SiginMob.app() and its company must already be set up before
     * this class is first used; createApiTintometrico overwrites it with each call's url.
     */
    public static String BASE_URL = SiginMob.app().getEmpresaFilial().getEmpresa().getUrlApiTintometrico();

    /**
     * Reads JSON booleans leniently. true and false pass through, a number is true unless it is 0
     * (2 gives true, 0 gives false), and a string is true only when it equals "1" ignoring case,
     * so "true" or "0" gives false. A number with a fraction makes nextInt throw. Writing emits a
     * JSON boolean or null, never a number.
     */
    private static final TypeAdapter<Boolean> booleanAsIntAdapter = new TypeAdapter<Boolean>() {
        @Override public void write(JsonWriter out, Boolean value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    out.value(value);
                }
            }
            @Override public Boolean read(JsonReader in) throws IOException {
                JsonToken peek = in.peek();
                switch (peek) {
                    case BOOLEAN:
                        return in.nextBoolean();
                    case NULL:
                        in.nextNull();
                        return null;
                    case NUMBER:
                        return in.nextInt() != 0;
                    case STRING:
                        return in.nextString().equalsIgnoreCase("1");
                    default:
                        throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + peek);
                }
            }
    };

    /**
     * Its level is set to NONE in the static block, so this interceptor passes requests through
     * without logging them.
     */
    private static HttpLoggingInterceptor sLoggingInterceptor = new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
    private static OkHttpClient.Builder sHttpClientBuilder;
    private static Retrofit.Builder sRetrofitBuilder;

    public static String getBaseUrl() {
        return BASE_URL;
    }
    static {
        sLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Each timeout is five minutes, so a stalled connect, upload or response can hold a call
        // for up to that long before OkHttp fails it.
        sHttpClientBuilder = new OkHttpClient.Builder();
        sHttpClientBuilder.connectTimeout(5, TimeUnit.MINUTES);
        sHttpClientBuilder.writeTimeout(5, TimeUnit.MINUTES);
        sHttpClientBuilder.readTimeout(5, TimeUnit.MINUTES);

        sRetrofitBuilder = new Retrofit.Builder();

        // Retrofit parses this URL here and throws if it is not a valid HTTP URL, which would fail
        // class initialization.
        sRetrofitBuilder.baseUrl(BASE_URL);

        // GsonFire runs BaseEntityPostProcessor on each Fabricante after Gson has built it.
        GsonBuilder gsonBuilder = new GsonFireBuilder()
                .registerPostProcessor(Fabricante.class, new BaseEntityPostProcessor<Fabricante>())
                .createGsonBuilder();

        // Registered for both the boxed and the primitive type, so fields of either type go
        // through the lenient reader.
        gsonBuilder.
                registerTypeAdapter(Boolean.class, booleanAsIntAdapter).
                registerTypeAdapter(boolean.class, booleanAsIntAdapter);

        // Only fields marked @Expose are read or written, and lenient mode lets the parser accept
        // loosely formed JSON.
        sRetrofitBuilder.addConverterFactory(GsonConverterFactory.create(
                gsonBuilder.
                excludeFieldsWithoutExposeAnnotation()
                        .setLenient()
                        .create()
        ));
    }

    /**
     * Returns a proxy for apiClass that calls url. The url is stored in BASE_URL and in the shared
     * builder before building. A proxy made earlier keeps its own client and URL, while later
     * calls start from the new value.
     */
    public static <S> S createApiTintometrico(Class<S> apiClass, String url) throws IOException {
        BASE_URL = url;
        sRetrofitBuilder.baseUrl(BASE_URL);

        // After these steps the builder holds the logging interceptor exactly once, so repeated
        // calls do not stack the header interceptors added by earlier calls.
        sHttpClientBuilder.interceptors().clear();
        sHttpClientBuilder.addInterceptor(sLoggingInterceptor);
        sHttpClientBuilder.interceptors().clear();
        sHttpClientBuilder.addInterceptor(sLoggingInterceptor);
        // Rebuilds each request with fixed header names. They carry the app version, Android build
        // fields, device name, IMEI, Android ID, an empty sync id and a token. header() replaces
        // any same-named header already set, and the method and body are copied unchanged. OkHttp
        // rejects a null header value, so a null from any of these sources fails the request with
        // an exception.
        sHttpClientBuilder.addInterceptor(new Interceptor() {
            @Override public Response intercept(Chain chain) throws IOException {

                Request original = chain.request();

                Request.Builder requestBuilder = original.newBuilder()
                        .header("appversao", "1.10.1.18100")
                        .header("devicehardware", Build.HARDWARE)
                        .header("devicedisplay", Build.DISPLAY)
                        .header("devicebrand", Build.BRAND)
                        .header("device", Build.DEVICE)
                        .header("devicemanufacturer", Build.MANUFACTURER)
                        .header("devicemodel", Build.MODEL)
                        .header("deviceproduct", Build.PRODUCT)
                        .header("deviceserial", Build.SERIAL)
                        .header("devicename", UtilTelefone.getDeviceName())
                        .header("androidcodename", Build.VERSION.CODENAME)
                        .header("androidrelease", Build.VERSION.RELEASE)
                        .header("imei", SiginMob.app().getImei())
                        .header("androidid", SiginMob.app().getAndroidId())
                        .header("idsincronizacao", "")
                        .header("token", "YOUR_TOKEN")
                        .method(original.method(), original.body());

                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });

        // Each call builds a new OkHttpClient from the shared builder, so every proxy gets its own
        // client with the interceptors set just above.
        Retrofit retrofit = sRetrofitBuilder.client(sHttpClientBuilder.build()).build();

        return retrofit.create(apiClass);
    }

}
