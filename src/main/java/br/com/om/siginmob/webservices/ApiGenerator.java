/*
 * Builds Retrofit service proxies and raw file downloads against the REST server, signing each
 * request with a token from an OAuth-style password grant that is renewed with a refresh grant.
 * The static initializer sets up one shared OkHttpClient.Builder and one Retrofit.Builder; its
 * Gson converter runs per-entity post-processors, reads lenient booleans and handles only @Expose
 * fields. createApi and getFile follow the same steps. They reduce the interceptors to logging,
 * fetch or renew the cached token when it is missing or near expiry, and reject a token that
 * carries an error. They then install the auth, logging and device-header interceptors before
 * building the client they use.
 */
package br.com.om.siginmob.webservices;

import android.content.res.Resources;
import android.os.Build;

import br.com.om.siginmob.R;
import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.entidades.Bairro;
import br.com.om.siginmob.entidades.Cidade;
import br.com.om.siginmob.entidades.CompraCliente;
import br.com.om.siginmob.entidades.CompraClienteItem;
import br.com.om.siginmob.entidades.CondicaoDePgto;
import br.com.om.siginmob.entidades.Cota;
import br.com.om.siginmob.entidades.EmpresaFilial;
import br.com.om.siginmob.entidades.EstruturaDeVendas;
import br.com.om.siginmob.entidades.EstruturaEstoque;
import br.com.om.siginmob.entidades.Evento;
import br.com.om.siginmob.entidades.GrupoIcms;
import br.com.om.siginmob.entidades.GrupoIpi;
import br.com.om.siginmob.entidades.ListaDePrecos;
import br.com.om.siginmob.entidades.LocalDePgto;
import br.com.om.siginmob.entidades.Mensagem;
import br.com.om.siginmob.entidades.Meta;
import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.entidades.PedidoItem;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.entidades.PessoaContato;
import br.com.om.siginmob.entidades.PessoaEndereco;
import br.com.om.siginmob.entidades.Preco;
import br.com.om.siginmob.entidades.PrecoPromocao;
import br.com.om.siginmob.entidades.PrecoPromocaoFaixas;
import br.com.om.siginmob.entidades.PrecosPromocaoCondicaoLocal;
import br.com.om.siginmob.entidades.Produto;
import br.com.om.siginmob.entidades.ProdutosFaltantes;
import br.com.om.siginmob.entidades.TipoDf;
import br.com.om.siginmob.entidades.TipoPessoa;
import br.com.om.siginmob.entidades.TituloFinanceiro;
import br.com.om.siginmob.entidades.Transportadora;
import br.com.om.siginmob.entidades.TransportadoraCidade;
import br.com.om.siginmob.entidades.TransportadoraTabelaPreco;
import br.com.om.siginmob.util.UtilTelefone;
import br.com.om.siginmob.webservices.apis.MensagemApi;
import br.com.om.siginmob.webservices.postprocessors.BaseEntityPostProcessor;
import br.com.om.siginmob.webservices.postprocessors.CompraClientePostProcessor;
import br.com.om.siginmob.webservices.postprocessors.CotaPostProcessor;
import br.com.om.siginmob.webservices.postprocessors.EstruturaDeVendasPostProcessor;
import br.com.om.siginmob.webservices.postprocessors.EventoPostProcessor;
import br.com.om.siginmob.webservices.postprocessors.MensagemPostProcessor;
import br.com.om.siginmob.webservices.postprocessors.MetaPostProcessor;
import br.com.om.siginmob.webservices.postprocessors.PedidoItemPostProcessor;
import br.com.om.siginmob.webservices.postprocessors.PedidoPostProcessor;
import br.com.om.siginmob.webservices.postprocessors.PessoaPostProcessor;
import br.com.om.siginmob.webservices.postprocessors.PrecoPromocaoFaixasPostProcessor;
import br.com.om.siginmob.webservices.postprocessors.PrecoPromocaoPostProcessor;
import br.com.om.siginmob.webservices.postprocessors.PrecosPromocaoCondicaoLocalPostProcessor;
import br.com.om.siginmob.webservices.postprocessors.ProdutosFaltantesPostProcessor;
import br.com.om.siginmob.webservices.postprocessors.TituloFinanceiroPostProcessor;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.gsonfire.GsonFireBuilder;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.Interval;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * All state and methods are static, so every caller shares one token, one HTTP client builder and
 * one Retrofit builder, and each call rewrites their interceptor list.
 */
@SuppressWarnings("FieldCanBeLocal")
public class ApiGenerator
{

	/*
	 * Constantes dos grant types para obtenção de token de acesso.
	 */

	/**
	 * Grant type de senha. Obtém token de acesso através de usuário e senha.
	 */
	private static final String GRANT_TYPE_PASSWORD = "password";

	/**
	 * Grant type de refresh. Renova o token de acesso através do refresh token.
	 */
	private static final String GRANT_TYPE_REFRESH = "refresh_token";

	/*
	 * Informações do cliente
	 */
	private static final String CLIENT_ID = "CLIENT_ID_PLACEHOLDER";
	private static final String CLIENT_SECRET = "CLIENT_SECRET_PLACEHOLDER";
	/**
	 * USERNAME and PASSWORD are filled only by setAuthCredentials and are sent unchanged in the
	 * password grant; until that call they are null.
	 */
	private static String USERNAME;
	private static String PASSWORD;

	/**
	 * URL base da API; the system property siginmob.baseUrl points it at another server.
	 */
	public static final String BASE_URL = System.getProperty("siginmob.baseUrl", "https://rest.erp-api.example");

	/**
	 * Lets Boolean fields accept JSON booleans, numbers or strings, while writing them back as
	 * JSON true/false rather than numbers.
	 */
	private static final TypeAdapter<Boolean> booleanAsIntAdapter = new TypeAdapter<Boolean>()
	{
		@Override public void write(JsonWriter out, Boolean value) throws IOException
		{
			if (value == null)
			{
				out.nullValue();
			}
			else
			{
				out.value(value);
			}
		}

		@Override public Boolean read(JsonReader in) throws IOException
		{
			JsonToken peek = in.peek();
			switch (peek)
			{
				case BOOLEAN:
					return in.nextBoolean();
				case NULL:
					in.nextNull();
					return null;
				case NUMBER:
					// Any non-zero integer is true, so 2 and -1 both give true and 0 gives false;
					// a non-integer number such as 1.5 makes nextInt throw NumberFormatException.
					return in.nextInt() != 0;
				case STRING:
					// Only the text "1" (any case is irrelevant here) gives true, so "true", "0"
					// and "" all read as false.
					return in.nextString().equalsIgnoreCase("1");
				default:
					// Arrays and objects in place of a boolean end parsing with this exception.
					throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + peek);
			}
		}
	};

	/**
	 * Cached token shared by createApi and getFile; null means the next call must do a password
	 * grant, and an error-bearing token is reset to null after being reported.
	 */
	private static AccessToken sAccessToken;
	private static HttpLoggingInterceptor sLoggingInterceptor = new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
	private static OkHttpClient.Builder sHttpClientBuilder;
	private static Retrofit.Builder sRetrofitBuilder;

	static
	{
		// Level NONE keeps the interceptor in the chain but logging nothing until the level is
		// raised.
		sLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
		sHttpClientBuilder = new OkHttpClient.Builder();

		// Five-minute limits for connecting, writing and reading apply to every client built from
		// this builder, token requests included.
		sHttpClientBuilder.connectTimeout(5, TimeUnit.MINUTES);
		sHttpClientBuilder.writeTimeout(5, TimeUnit.MINUTES);
		sHttpClientBuilder.readTimeout(5, TimeUnit.MINUTES);

		/*
		 * Builder do retrofit
		 */
		sRetrofitBuilder = new Retrofit.Builder();
		// The token endpoints use paths that begin with "/", which Retrofit resolves against the
		// host root, so any path part of BASE_URL is not used for them.
		sRetrofitBuilder.baseUrl(BASE_URL);

		/*
		 * Declara o gson builder apenas com o gsonfire
		 */
		final GsonBuilder gsonBuilder = new GsonFireBuilder()
				.registerPostProcessor(EmpresaFilial.class, new BaseEntityPostProcessor<EmpresaFilial>())
				.registerPostProcessor(Bairro.class, new BaseEntityPostProcessor<Bairro>())
				.registerPostProcessor(Cidade.class, new BaseEntityPostProcessor<Cidade>())
				.registerPostProcessor(LocalDePgto.class, new BaseEntityPostProcessor<LocalDePgto>())
				.registerPostProcessor(ListaDePrecos.class, new BaseEntityPostProcessor<ListaDePrecos>())
				.registerPostProcessor(CondicaoDePgto.class, new BaseEntityPostProcessor<CondicaoDePgto>())
				.registerPostProcessor(TipoPessoa.class, new BaseEntityPostProcessor<TipoPessoa>())
				.registerPostProcessor(TipoDf.class, new BaseEntityPostProcessor<TipoDf>())
				.registerPostProcessor(EstruturaEstoque.class, new BaseEntityPostProcessor<EstruturaEstoque>())
				.registerPostProcessor(EstruturaDeVendas.class, new EstruturaDeVendasPostProcessor())
				.registerPostProcessor(GrupoIcms.class, new BaseEntityPostProcessor<GrupoIcms>())
				.registerPostProcessor(GrupoIpi.class, new BaseEntityPostProcessor<GrupoIpi>())
				.registerPostProcessor(Pessoa.class, new BaseEntityPostProcessor<Pessoa>())
				.registerPostProcessor(PessoaEndereco.class, new BaseEntityPostProcessor<PessoaEndereco>())
				.registerPostProcessor(PessoaContato.class, new BaseEntityPostProcessor<PessoaContato>())
				.registerPostProcessor(Produto.class, new BaseEntityPostProcessor<Produto>())
				.registerPostProcessor(Preco.class, new BaseEntityPostProcessor<Preco>())
				.registerPostProcessor(Meta.class, new MetaPostProcessor())
				.registerPostProcessor(PrecoPromocao.class, new PrecoPromocaoPostProcessor())
				.registerPostProcessor(PrecoPromocaoFaixas.class, new PrecoPromocaoFaixasPostProcessor())
				.registerPostProcessor(CompraCliente.class, new CompraClientePostProcessor())
				.registerPostProcessor(CompraClienteItem.class, new BaseEntityPostProcessor<CompraClienteItem>())
				.registerPostProcessor(Pedido.class, new PedidoPostProcessor())
				.registerPostProcessor(PedidoItem.class, new PedidoItemPostProcessor())
				.registerPostProcessor(TituloFinanceiro.class, new TituloFinanceiroPostProcessor())
				.registerPostProcessor(Transportadora.class, new BaseEntityPostProcessor<Transportadora>())
				.registerPostProcessor(TransportadoraCidade.class, new BaseEntityPostProcessor<TransportadoraCidade>())
				.registerPostProcessor(TransportadoraTabelaPreco.class, new BaseEntityPostProcessor<TransportadoraTabelaPreco>())
				.registerPostProcessor(Mensagem.class, new MensagemPostProcessor())
				.registerPostProcessor(Cota.class, new CotaPostProcessor())
				.registerPostProcessor(Evento.class, new EventoPostProcessor())
				.registerPostProcessor(Pessoa.class, new PessoaPostProcessor())
				.registerPostProcessor(ProdutosFaltantes.class, new ProdutosFaltantesPostProcessor())
				.registerPostProcessor(PrecosPromocaoCondicaoLocal.class, new PrecosPromocaoCondicaoLocalPostProcessor())
				.createGsonBuilder();

		/*
		 * Adapter para ler booleanos que chegam como número ou texto ("1").
		 */
		gsonBuilder.registerTypeAdapter(Boolean.class, booleanAsIntAdapter);
		// Registering both the boxed and the primitive type sends primitive boolean fields through
		// the same lenient reader.
		gsonBuilder.registerTypeAdapter(boolean.class, booleanAsIntAdapter);
		// With excludeFieldsWithoutExposeAnnotation, only @Expose fields are read or written, so
		// AccessToken.dataHoraCriacao never comes from JSON and keeps its local creation time.
		sRetrofitBuilder.addConverterFactory(GsonConverterFactory.create(
				gsonBuilder.excludeFieldsWithoutExposeAnnotation().setLenient().create()
		));
	}


	/**
	 * Clearing the token forces the next createApi or getFile call to run a password grant with
	 * these credentials instead of refreshing the previous user's token.
	 */
	public static void setAuthCredentials(String username, String password)
	{
		USERNAME = username;
		PASSWORD = password;
		sAccessToken = null;
	}

	public static String getAuthUsername()
	{
		return USERNAME;
	}

	public static String getBaseUrl()
	{
		return BASE_URL;
	}

	/**
	 * Returns a proxy of apiClass whose client carries the current token and device headers; it
	 * may first do a blocking token request, so it throws IOException on failure.
	 */
	public static <S> S createApi(Class<S> apiClass) throws IOException
	{
		// Only the logging interceptor stays, so the token request built below carries no
		// Authorization header from an earlier call.
		sHttpClientBuilder.interceptors().clear();
		sHttpClientBuilder.addInterceptor(sLoggingInterceptor);

		/*
		 * Se não existe token ou se existe e tem menos de 10 minutos para vencer
		 */
		if (sAccessToken == null || sAccessToken.segundosPassadosToken() > sAccessToken.expiresIn - 600)
		{
			/*
			 * Cria um OkHttpClient sem o interceptor de autorização para gerar o token.
			 */
			final AccessTokenApi tokenApi = sRetrofitBuilder.client(sHttpClientBuilder.build()).build().create(AccessTokenApi.class);
			// Renewal starts ten minutes before expiry: with expiresIn 3600, any call made more
			// than 3000 seconds after dataHoraCriacao renews the token.
			try
			{
				if (sAccessToken == null)
				{
					// Password grant with client credentials and the stored user; a non-2xx status
					// becomes an IOException that the catch below wraps.
					final retrofit2.Response<AccessToken> resposta = tokenApi.getToken(GRANT_TYPE_PASSWORD, CLIENT_ID, CLIENT_SECRET, USERNAME, PASSWORD).execute();
					if (!resposta.isSuccessful())
						throw new IOException(resposta.code() + " " + resposta.message());
					sAccessToken = resposta.body();
					// The creation time is the reference for segundosPassadosToken, so an unset
					// time is filled with the current clock.
					if (sAccessToken.dataHoraCriacao == null)
						sAccessToken.dataHoraCriacao = DateTime.now();
				}
				else
				{
					// The refreshed token replaces the whole cached object, so its own
					// refresh_token and creation time are the ones used at the next renewal.
					final retrofit2.Response<AccessToken> resposta = tokenApi.refreshToken(GRANT_TYPE_REFRESH, CLIENT_ID, CLIENT_SECRET, sAccessToken.refreshToken).execute();
					sAccessToken = resposta.body();
					if (!resposta.isSuccessful())
						throw new IOException(resposta.code() + " " + resposta.message());
				}
			}
			catch (IOException e)
			{
				// Every IOException from the grant calls, including the status failures thrown
				// above, is rethrown with the localized message and the original as cause.
				final Resources res = SiginMob.app().getResources();
				throw new IOException(res.getString(R.string.error_getting_valid_token), e);
			}
		}

		// The server may answer with error and message fields instead of a token; that token is
		// dropped so the next call starts over with a password grant, and both fields are added to
		// the message.
		if (sAccessToken.errorType != null)
		{
			final AccessToken tokenComErro = sAccessToken;
			sAccessToken = null;
			final Resources res = SiginMob.app().getResources();
			throw new IOException(String.format("%s Detalhes: %s - %s", res.getString(R.string.error_getting_valid_token), tokenComErro.errorType,
					tokenComErro.errorMessage));
		}

		/*
		 * Atribuindo o adapter e interceptor no httpclient
		 */
		sHttpClientBuilder.interceptors().clear();
		// OkHttp runs application interceptors in the order added, so the logger sees the
		// Authorization header but not the device headers added after it.
		sHttpClientBuilder.interceptors().add(new AuthInterceptor(sAccessToken));
		sHttpClientBuilder.addInterceptor(sLoggingInterceptor);
		sHttpClientBuilder.addInterceptor(new Interceptor()
		{
			@Override public Response intercept(Chain chain) throws IOException
			{
				// Runs on every request of this client, so values such as the sync id are read at
				// send time, not when the proxy is created.
				Request original = chain.request();

				// Application version sent to the server is fixed here and repeated in getFile.
				String appVersao = "1.10.1.18100";
				String hardware = Build.HARDWARE;
				String display = Build.DISPLAY;
				String brand = Build.BRAND;
				String device = Build.DEVICE;
				String manufacturer = Build.MANUFACTURER;
				String model = Build.MODEL;
				String product = Build.PRODUCT;
				String serial = Build.SERIAL;
				String deviceName = UtilTelefone.getDeviceName();
				String codeName = Build.VERSION.CODENAME;
				String androidVersion = Build.VERSION.RELEASE;
				String imei = SiginMob.app().getImei();
				String androidId = SiginMob.app().getAndroidId();
				// An absent sync id is sent as an empty string because OkHttp refuses null header
				// values.
				String idSincronizacao = SiginMob.app().getIdSincronizacao() != null ? SiginMob.app().getIdSincronizacao().toString() : "";

				// header() replaces any earlier value with the same name rather than adding a
				// second one.
				Request request = original.newBuilder()
						.header("appversao", appVersao)
						.header("devicehardware", hardware)
						.header("devicedisplay", display)
						.header("devicebrand", brand)
						.header("device", device)
						.header("devicemanufacturer", manufacturer)
						.header("devicemodel", model)
						.header("deviceproduct", product)
						.header("deviceserial", serial)
						.header("devicename", deviceName)
						.header("androidcodename", codeName)
						.header("androidrelease", androidVersion)
						.header("imei", imei)
						.header("androidid", androidId)
						.header("idsincronizacao", idSincronizacao)
						.method(original.method(), original.body())
						.build();

				return chain.proceed(request);
			}
		});

		// Each call builds a new client and Retrofit instance. Proxies returned earlier keep the
		// token object captured then, and a later renewal replaces sAccessToken with a new object
		// that does not reach them.
		final Retrofit retrofit = sRetrofitBuilder.client(sHttpClientBuilder.build()).build();
		return retrofit.create(apiClass);
	}

	/**
	 * Downloads an absolute URL with the same token handling and headers as createApi and returns
	 * the body for any HTTP status; the caller must close it.
	 */
	public static ResponseBody getFile(String url) throws IOException
	{
		sHttpClientBuilder.interceptors().clear();
		sHttpClientBuilder.addInterceptor(sLoggingInterceptor);

		/*
		 * Se não existe token ou se existe e tem menos de 10 minutos para vencer
		 */
		if (sAccessToken == null || sAccessToken.segundosPassadosToken() > sAccessToken.expiresIn - 600)
		{
			/*
			 * Cria um OkHttpClient sem o interceptor de autorização para gerar o token.
			 */
			final AccessTokenApi tokenApi = sRetrofitBuilder.client(sHttpClientBuilder.build()).build().create(AccessTokenApi.class);
			try
			{
				if (sAccessToken == null)
				{
					final retrofit2.Response<AccessToken> resposta = tokenApi.getToken(GRANT_TYPE_PASSWORD, CLIENT_ID, CLIENT_SECRET, USERNAME, PASSWORD).execute();
					if (!resposta.isSuccessful())
						throw new IOException(resposta.code() + " " + resposta.message());
					sAccessToken = resposta.body();
					if (sAccessToken.dataHoraCriacao == null)
						sAccessToken.dataHoraCriacao = DateTime.now();
				}
				else
				{
					final retrofit2.Response<AccessToken> resposta = tokenApi.refreshToken(GRANT_TYPE_REFRESH, CLIENT_ID, CLIENT_SECRET, sAccessToken.refreshToken).execute();
					sAccessToken = resposta.body();
					if (!resposta.isSuccessful())
						throw new IOException(resposta.code() + " " + resposta.message());
				}
			}
			catch (IOException e)
			{
				final Resources res = SiginMob.app().getResources();
				throw new IOException(res.getString(R.string.error_getting_valid_token), e);
			}
		}

		if (sAccessToken.errorType != null)
		{
			final AccessToken tokenComErro = sAccessToken;
			sAccessToken = null;
			final Resources res = SiginMob.app().getResources();
			throw new IOException(String.format("%s Detalhes: %s - %s", res.getString(R.string.error_getting_valid_token), tokenComErro.errorType,
					tokenComErro.errorMessage));
		}

		/*
		 * Atribuindo o adapter e interceptor no httpclient
		 */
		sHttpClientBuilder.interceptors().clear();
		sHttpClientBuilder.interceptors().add(new ApiGenerator.AuthInterceptor(sAccessToken));
		sHttpClientBuilder.addInterceptor(sLoggingInterceptor);
		sHttpClientBuilder.addInterceptor(new Interceptor()
		{
			@Override public Response intercept(Interceptor.Chain chain) throws IOException
			{
				Request original = chain.request();

				String appVersao = "1.10.1.18100";
				String hardware = Build.HARDWARE;
				String display = Build.DISPLAY;
				String brand = Build.BRAND;
				String device = Build.DEVICE;
				String manufacturer = Build.MANUFACTURER;
				String model = Build.MODEL;
				String product = Build.PRODUCT;
				String serial = Build.SERIAL;
				String deviceName = UtilTelefone.getDeviceName();
				String codeName = Build.VERSION.CODENAME;
				String androidVersion = Build.VERSION.RELEASE;
				String imei = SiginMob.app().getImei();
				String androidId = SiginMob.app().getAndroidId();
				String idSincronizacao = SiginMob.app().getIdSincronizacao() != null ? SiginMob.app().getIdSincronizacao().toString() : "";

				Request request = original.newBuilder()
						.header("appversao", appVersao)
						.header("devicehardware", hardware)
						.header("devicedisplay", display)
						.header("devicebrand", brand)
						.header("device", device)
						.header("devicemanufacturer", manufacturer)
						.header("devicemodel", model)
						.header("deviceproduct", product)
						.header("deviceserial", serial)
						.header("devicename", deviceName)
						.header("androidcodename", codeName)
						.header("androidrelease", androidVersion)
						.header("imei", imei)
						.header("androidid", androidId)
						.header("idsincronizacao", idSincronizacao)
						.method(original.method(), original.body())
						.build();

				return chain.proceed(request);
			}
		});

		// Blocking GET on the calling thread, sent with a plain OkHttp call, so url is not
		// resolved against BASE_URL.
		return sHttpClientBuilder.build().newCall(new Request.Builder().url(url).build()).execute().body();
	}

	/**
	 * Modelo do objeto do token de acesso que vem do servidor
	 */
	@SuppressWarnings("unused")
	private static class AccessToken
	{
		/**
		 * No-argument constructor, so Gson runs the field initializers and dataHoraCriacao starts
		 * at deserialization time.
		 */
		AccessToken()
		{
		}

		AccessToken(String at, String tt, int ei, String rt)
		{
			accessToken = at;
			tokenType = tt;
			expiresIn = ei;
			refreshToken = rt;
		}

		/**
		 * Time left before expiry. For example, with expiresIn 3600 and 45 minutes elapsed it
		 * yields 15 minutes; once expired, Joda's Interval rejects an end before its start and
		 * throws.
		 */
		public Duration tempoValidadeRestante()
		{
			final Interval interval = new Interval(DateTime.now().toInstant(), dataHoraCriacao.plusSeconds(expiresIn).toInstant());
			return interval.toDuration();
		}

		/**
		 * Whole seconds since creation, truncated, so 90.9 seconds returns 90.
		 */
		public long segundosPassadosToken()
		{
			final DateTime now = DateTime.now();
			final Duration duration = new Duration(dataHoraCriacao, now);
			return duration.getStandardSeconds();
		}

		@Expose @SerializedName("access_token") String accessToken;
		@Expose @SerializedName("token_type") String tokenType;
		/**
		 * Lifetime in seconds as sent by the server; createApi and getFile compare it with
		 * segundosPassadosToken minus a 600-second margin.
		 */
		@Expose @SerializedName("expires_in") int expiresIn;
		@Expose @SerializedName("refresh_token") String refreshToken;
		/**
		 * Filled only when the server rejects the grant; a non-null value makes createApi and
		 * getFile discard the token and throw.
		 */
		@Expose @SerializedName("error") String errorType;
		@Expose @SerializedName("message") String errorMessage;
		DateTime dataHoraCriacao = DateTime.now();
	}

	/**
	 * Classe interceptador para acrescentar o token ao header authorization
	 */
	private static class AuthInterceptor implements Interceptor
	{
		/**
		 * Holds the token object given at construction; renewals assign a new object to
		 * sAccessToken and do not change this one.
		 */
		AccessToken token;

		@SuppressWarnings("TypeMayBeWeakened") public AuthInterceptor(AccessToken token)
		{
			this.token = token;
		}

		/**
		 * Adds Accept and an Authorization value of "<token_type> <access_token>", e.g. "bearer
		 * abc123", keeping the original method and body.
		 */
		@Override public Response intercept(Chain chain) throws IOException
		{
			Request original = chain.request();

			// Request customization: add request headers
			Request.Builder requestBuilder = original.newBuilder()
					.header("Accept", "applicaton/json")
					.header("Authorization", String.format("%s %s", token.tokenType, token.accessToken))
					.method(original.method(), original.body());

			Request request = requestBuilder.build();
			return chain.proceed(request);
		}
	}

	/**
	 * Interface para definir a obtenção do token de acesso.
	 */
	private interface AccessTokenApi
	{
		/**
		 * Both calls POST a form-encoded body to the same endpoint and differ only in grant_type
		 * and the credential fields they send.
		 */
		@FormUrlEncoded @POST("/oauth/token") Call<AccessToken> getToken(
				@Field("grant_type") String grantType,
				@Field("client_id") String clientId,
				@Field("client_secret") String clientSecret,
				@Field("username") String username,
				@Field("password") String password);

		/**
		 * Sends only the refresh token with the client credentials; the username and password are
		 * not needed here.
		 */
		@FormUrlEncoded @POST("/oauth/token") Call<AccessToken> refreshToken(
				@Field("grant_type") String grantType,
				@Field("client_id") String clientId,
				@Field("client_secret") String clientSecret,
				@Field("refresh_token") String refreshToken);
	}

	@Retention(RetentionPolicy.SOURCE)
	private @interface GrantType {}
}
