/*
 * Builds and holds one process-wide set of Retrofit clients, each bound to a base URL read from
 * string resources, along with the OkHttp clients behind them. The companion's get() creates the
 * single instance under a lock on first use. The constructor builds the DNS-over-HTTPS resolver
 * and the 50-second clients, and init then reads the URLs and builds the Retrofit clients, so App
 * must already have been created. Every OkHttp client sends requests through a chunked logging
 * interceptor, and most also go through a decoded parameter printer; both stay silent unless the
 * app is debuggable.
 */
package com.bralemex.compassionuk.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import com.bralemex.compassionuk.R
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.UnsupportedEncodingException
import java.net.InetAddress
import java.net.Proxy
import java.net.URLDecoder
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.dnsoverhttps.DnsOverHttps
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class ApiClient {

    /**
     * Lenient, so GsonConverterFactory accepts JSON that strict parsing rejects, such as unquoted
     * names or single-quoted strings.
     */
    var gson: Gson
    /**
     * Shared by client1, client3, client4, clientLetter and the lazily built Instagram client:
     * 50-second timeouts, the DoH resolver and a session cookie jar.
     */
    private var okHttpClient: OkHttpClient
    /**
     * Same timeouts and resolver as okHttpClient, but with no cookie jar and a
     * PassThroughInterceptor in place of the parameter printer.
     */
    var okHttpClientLetter: OkHttpClient
    /**
     * Plain client used by the DoH resolver to reach dns.google.
     */
    private val bootstrapClient: OkHttpClient
    val google: Dns

    /**
     * Null until init has run through get(). The setter is private, so callers can only read it.
     */
    var client1: Retrofit? = null
        private set
    var client2: Retrofit? = null
        private set
    var client3: Retrofit? = null
        private set
    var clientLetter: Retrofit? = null
        private set
    var client4: Retrofit? = null
        private set
    private var client5: Retrofit? = null
    private var client6: Retrofit? = null
    var client7: Retrofit? = null
        private set
    var vimeoClient: Retrofit? = null

    var sessionManager: SessionManager? = null
    private var serverUrl1: String? = null
    private var serverUrl2: String? = null
    private var serverUrl3: String? = null
    private var serverUrl4: String? = null
    private var serverUrl5: String? = null
    private var serverUrl6: String? = null
    private var serverUrl7: String? = null
    private var serverUrlLetter: String? = null
    private var twitterUrl: String? = null
    private var instagramUrl: String? = null
    private var retrofitInstagram: Retrofit? = null
    /**
     * Chunk size, in characters, for splitting long log messages in httpLoggingInterceptor.
     */
    private val noOfLogChar = 1000

    /**
     * Runs inside getInstance before init. httpLoggingInterceptor checks App.appContext here, so
     * if it is still null the two clients built below keep Level.NONE for the life of the process.
     */
    init {
        bootstrapClient = OkHttpClient.Builder().build()
        // Resolves host names through Google's DNS-over-HTTPS endpoint. The two bootstrap
        // addresses let it reach dns.google without asking the system resolver for that host.
        google = DnsOverHttps.Builder().client(bootstrapClient)
            .url("https://dns.google/dns-query".toHttpUrl())
            .bootstrapDnsHosts(
                InetAddress.getByName("8.8.4.4"),
                InetAddress.getByName("8.8.8.8")
            )
            .build()
        // 50 * 1000 with TimeUnit.MILLISECONDS is 50 seconds for both read and connect.
        // Proxy.NO_PROXY skips any device proxy.
        okHttpClient = OkHttpClient.Builder()
            .readTimeout((50 * 1000).toLong(), TimeUnit.MILLISECONDS)
            .connectTimeout((50 * 1000).toLong(), TimeUnit.MILLISECONDS)
            .dns(google)
            .proxy(Proxy.NO_PROXY)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(object : Interceptor {
                // Runs after the logging interceptor, because application interceptors run in the
                // order they are added, then forwards the request unchanged.
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request: Request = chain.request()
                    printPostmanFormattedLog(request)
                    return chain.proceed(request)
                }
            })
            .cookieJar(SessionCookieJar())
            .build()
        okHttpClientLetter = OkHttpClient.Builder()
            .readTimeout((50 * 1000).toLong(), TimeUnit.MILLISECONDS)
            .connectTimeout((50 * 1000).toLong(), TimeUnit.MILLISECONDS)
            .dns(google)
            .proxy(Proxy.NO_PROXY)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(PassThroughInterceptor())
            .build()

        gson = GsonBuilder()
            .setLenient()
            .create()
    }

    /**
     * Builds vimeoClient from the vimeo_url resource on a client with one-minute timeouts and no
     * DoH resolver or cookie jar. A null ctx throws, so App.appContext must already be set.
     */
    private fun initVimeo(ctx: Context?) {
        instance!!.vimeoClient = Retrofit.Builder()
            .baseUrl(ctx!!.getString(R.string.vimeo_url))
            .client(okHttpClientBuilderForVimeo.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * Each read returns a new builder with a new logging interceptor; nothing is cached.
     */
    private val okHttpClientBuilderForVimeo: OkHttpClient.Builder
        get() {
            val okBuilder = OkHttpClient.Builder()
                .readTimeout(1, TimeUnit.MINUTES)
                .connectTimeout(1, TimeUnit.MINUTES)
            okBuilder.addInterceptor(httpLoggingInterceptor)
            okBuilder.addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request: Request = chain.request()
                    printPostmanFormattedLog(request)
                    return chain.proceed(request)
                }
            })
            return okBuilder
        }

    /**
     * Fills the singleton's URLs and clients. It must run after instance is assigned, because
     * every line writes through instance!!. A null context or URL throws NullPointerException out
     * of getInstance.
     */
    private fun init(ctx: Context?) {
        instance!!.sessionManager = SessionManager(ctx!!)
        instance!!.serverUrl1 = ctx.getString(R.string.server_url_1)
        instance!!.serverUrl2 = ctx.getString(R.string.server_url_2)
        instance!!.serverUrl3 = ctx.getString(R.string.server_url_3)
        instance!!.serverUrlLetter = ctx.getString(R.string.server_url_letter)
        instance!!.serverUrl4 = ctx.getString(R.string.server_url_4)
        instance!!.serverUrl5 = ctx.getString(R.string.server_url_5)
        instance!!.serverUrl6 = ctx.getString(R.string.server_url_6)
        instance!!.serverUrl7 = ctx.getString(R.string.server_url_7)
        instance!!.twitterUrl = ctx.getString(R.string.twitter_url)
        instance!!.instagramUrl = ctx.getString(R.string.endpoint_instagram_url)
        // Scalars comes before Gson. Retrofit uses the first factory that handles a type, so
        // String and primitive bodies pass through raw and everything else goes to Gson.
        instance!!.client1 = Retrofit.Builder()
            .baseUrl(instance!!.serverUrl1!!)
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        // client2, client5, client6 and client7 each read okHttpClientForSSL. Each therefore gets
        // its own newly built OkHttp client, resolver and SessionCookieJar instance, with
        // 120-second timeouts.
        instance!!.client2 = Retrofit.Builder()
            .baseUrl(instance!!.serverUrl2!!)
            .client(okHttpClientForSSL)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        instance!!.client3 = Retrofit.Builder()
            .baseUrl(instance!!.serverUrl3!!)
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        instance!!.clientLetter = Retrofit.Builder()
            .baseUrl(instance!!.serverUrlLetter!!)
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        instance!!.client4 = Retrofit.Builder()
            .baseUrl(instance!!.serverUrl4!!)
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        instance!!.client5 = Retrofit.Builder()
            .baseUrl(instance!!.serverUrl5!!)
            .client(okHttpClientForSSL)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        instance!!.client6 = Retrofit.Builder()
            .baseUrl(instance!!.serverUrl6!!)
            .client(okHttpClientForSSL)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        instance!!.client7 = Retrofit.Builder()
            .baseUrl(instance!!.serverUrl7!!)
            .client(okHttpClientForSSL)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        // Uses App.appContext rather than ctx; both are set in App.onCreate.
        initVimeo(App.appContext)
    }

    /**
     * Built on the first call and reused afterwards. It reads instagramUrl from the singleton, so
     * init must have run. It registers only the Gson converter, so even String bodies are handled
     * by Gson.
     */
    fun getInstagram(): Retrofit? {
        if (retrofitInstagram == null) {
            retrofitInstagram = Retrofit.Builder()
                .baseUrl(instance?.instagramUrl!!)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        }
        return retrofitInstagram
    }

    /**
     * Every access builds a fresh client and a fresh DoH resolver with its own bootstrap client.
     * Any exception while building is wrapped in RuntimeException.
     */
    private val okHttpClientForSSL: OkHttpClient
        private get() {
            try {
                val dohClient = OkHttpClient.Builder().build()
                val google: Dns = DnsOverHttps.Builder().client(dohClient)
                    .url("https://dns.google/dns-query".toHttpUrl())
                    .bootstrapDnsHosts(
                        InetAddress.getByName("8.8.4.4"),
                        InetAddress.getByName("8.8.8.8")
                    )
                    .build()

                return OkHttpClient.Builder()
                    .readTimeout(120, TimeUnit.SECONDS)
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .dns(google)
                    .proxy(Proxy.NO_PROXY)
                    .addInterceptor(httpLoggingInterceptor)
                    .addInterceptor(object : Interceptor {
                        override fun intercept(chain: Interceptor.Chain): Response {
                            val request: Request = chain.request()
                            printPostmanFormattedLog(request)
                            return chain.proceed(request)
                        }
                    })
                    .cookieJar(SessionCookieJar())
                    .build()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }

    /**
     * Each access returns a new interceptor whose level is fixed when it is built: BODY logs
     * headers and bodies in debuggable builds, and NONE logs nothing.
     */
    private val httpLoggingInterceptor: Interceptor
        get() {
            val loggingInterceptor =
                HttpLoggingInterceptor { message ->
                    if (message.length > noOfLogChar) {
                        // Messages longer than 1000 characters go out in 1000-character slices. A
                        // 2500-character message loops i = 0..2, logging 0–1000, then 1000–2000,
                        // then the tail 2000–2500 from the else branch.
                        for (i in 0..message.length / noOfLogChar) {
                            if ((i * noOfLogChar + noOfLogChar) < message.length) {
                                val s = message.substring(i * noOfLogChar, i * noOfLogChar + noOfLogChar)
                                Log.e("ApiClient",s)
                            } else {
                                val s = message.substring(i * noOfLogChar, message.length)
                                Log.e("ApiClient",s)
                            }
                        }
                    } else {
                        Log.e("ApiClient",message)
                    }
                }
            loggingInterceptor.level = if (isLoggingEnabled()) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
            return loggingInterceptor
        }

    /**
     * Reads the manifest's debuggable flag at call time, and returns false until App.onCreate has
     * set appContext.
     */
    private fun isLoggingEnabled(): Boolean {
        val ctx: Context = App.appContext ?: return false
        return (ctx.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    /**
     * Logs the request's parameters one per line as name:value with percent-encoding removed. Any
     * exception inside is caught and printed, so the interceptor still calls proceed afterwards.
     */
    private fun printPostmanFormattedLog(request: Request) {
        if (!isLoggingEnabled()) {
            return
        }
        try {
            val dataString: String
            // GET and DELETE take everything after the first '?'. With no '?', indexOf gives -1,
            // so the whole URL is used. Other methods read the whole body as UTF-8, so a JSON body
            // comes out as a single line.
            if (request.method == "GET" || request.method == "DELETE") {
                dataString = request.url.toString().substring(
                    request.url.toString().indexOf("?") + 1,
                    request.url.toString().length
                )
            } else {
                val body = request.body
                val buffer = Buffer()
                // A request with no body throws here, and the catch below only prints the stack
                // trace.
                body!!.writeTo(buffer)
                val charset: Charset = Charset.forName("UTF-8")
                dataString = buffer.readString(charset)
            }
            // Example: "q=a%2520b&page=2&" splits into two pairs, because dropLastWhile removes
            // the trailing empty piece. They are logged as "q:a b" and "page:2". The '=' is
            // swapped for ':' before decoding, so an encoded %3D inside a value still shows as
            // '='.
            val pairs: Array<String> = dataString.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val sb = StringBuilder()
            sb.append("\n")
            for (pair in pairs) {
                sb.append(decode(pair.replace("=", ":")))
                sb.append("\n")
            }
            Log.e("ApiClient", sb.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Decoding stops at a fixed point, so double-encoded text is fully unwrapped: %2520 becomes
     * %20, then a space, and a third pass changes nothing. URLDecoder also turns '+' into a space.
     * A malformed '%' sequence throws IllegalArgumentException, which this catch does not cover;
     * the caller's catch handles it.
     */
    private fun decode(url: String): String {
        var url = url
        try {
            // Decode repeatedly until the value no longer changes
            var prevURL: String? = ""
            var decodeURL = url
            while (prevURL != decodeURL) {
                prevURL = decodeURL
                decodeURL = URLDecoder.decode(decodeURL, "UTF-8")
            }
            url = decodeURL
        } catch (e: UnsupportedEncodingException) {
            url = "Issue while decoding" + e.message
        }
        return url
    }

    companion object {
        /**
         * Public and writable; getInstance sets it once.
         */
        var instance: ApiClient? = null

        /**
         * Volatile, so a thread in get() sees the flag set by another thread's getInstance without
         * taking the lock.
         */
        @Volatile
        private var initialized = false

        /**
         * The fast path skips the lock once initialized. Otherwise getInstance takes the lock and
         * rechecks instance, so at most one ApiClient is built even when first calls race.
         */
        @JvmStatic
        fun get(): ApiClient {
            if (!initialized) {
                instance = getInstance()
            }
            return instance as ApiClient
        }

        /**
         * Needs App.get() to be non-null, because init dereferences the context; calling this
         * before App.onCreate throws.
         */
        @Synchronized
        @JvmName("createInstance")
        private fun getInstance(): ApiClient {
            if (instance == null) {
                instance = ApiClient()
                instance!!.init(App.get())
                initialized = true
            }
            return instance as ApiClient
        }
    }
}
