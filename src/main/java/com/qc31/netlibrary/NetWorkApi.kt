/*
 * Base for API classes that build and cache Retrofit instances for a test or production base URL
 * and wrap RxJava streams with threading and error handling. A subclass supplies the URLs, an
 * optional interceptor and an error-mapping function. init must run first so that the default url
 * argument has a value. getRetrofit shares one lazily built OkHttpClient that carries the subclass
 * interceptor, while getRetrofitNoParams gives each new cache entry its own client without it.
 */
package com.qc31.netlibrary

import com.qc31.netlibrary.errorhandler.HttpErrorHandler
import com.qc31.netlibrary.errorhandler.SingleHttpErrorHandler

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * 网络请求基类Api
 */
abstract class NetWorkApi : IBaseUrl {
    /**
     * 网络请求基础地址
     */
    private lateinit var mBaseUrl: String

    /**
     * OkHttpClient
     */
    private var mOkHttpClient: OkHttpClient? = null

    /**
     * Retrofit Map缓存
     */
    private val retrofitHashMap: HashMap<String, Retrofit> = HashMap()

    private val retrofitMap: HashMap<String, Retrofit> = HashMap()

    /**
     * 是否调试模式
     */
    private var isDebug = true

    /**
     * Selects the base URL from the debug flag. The flag also decides whether clients built later
     * log request and response bodies.
     */
    fun init(isDebug: Boolean) {
        this.isDebug = isDebug
        mBaseUrl = if (isDebug) testUrl() else formalUrl()
    }

    /**
     * Recomputes the base URL and drops both Retrofit caches so that later calls build against it.
     * The shared OkHttpClient is kept, so its logging setting stays as it was first built.
     */
    fun changeUrl() {
        mBaseUrl = if (isDebug) testUrl() else formalUrl()
        retrofitMap.clear()
        retrofitHashMap.clear()
    }

    /**
     * @param clazz 接口Class
     * @param url   传入的URL 不传时使用默认URL
     * @return Retrofit
     */
    protected fun <T> getRetrofit(clazz: Class<T>, url: String = mBaseUrl): Retrofit {

        // On a cache hit, the cached instance is returned, so two requests for the same class and
        // url get the same Retrofit.
        if(retrofitMap.get(url+clazz.name) != null){
            return retrofitMap.get(url+clazz.name)!!
        }

        val builder = Retrofit.Builder()
                .baseUrl(url)
        builder.client(okHttpClient)
        // Scalars is added before Gson, so String and primitive bodies are handled as plain text
        // and other types fall through to Gson.
        builder.addConverterFactory(ScalarsConverterFactory.create())
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
        val retrofit = builder.build()

        retrofitMap[url+clazz.name] = retrofit

        return retrofit
    }

    /**
     * @param clazz 接口Class
     * @param url   传入的URL 不传时使用默认URL
     * @return Retrofit
     */
    protected fun <T> getRetrofitNoParams(clazz: Class<T>, url: String = mBaseUrl): Retrofit {
        if (retrofitHashMap.get(url + clazz.name) != null) {
            return retrofitHashMap.get(url + clazz.name)!!
        }

        val builder = Retrofit.Builder()
        builder.baseUrl(url)
        // Each cache miss builds a fresh client without the subclass interceptor, with only debug
        // logging and timeouts.
        builder.client(httpClient)
        builder.addConverterFactory(ScalarsConverterFactory.create())
        // Gson conversion is added only for the default base URL; any other url gets the scalars
        // converter alone.
        if (url == mBaseUrl) {
            builder.addConverterFactory(GsonConverterFactory.create())
        }
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        val retrofit = builder.build()
        retrofitHashMap[url + clazz.name] = retrofit
        return retrofit
    }

    /**
     * Built once on first use and reused by every getRetrofit instance. The subclass interceptor
     * is added ahead of the logging interceptor.
     */
    private val okHttpClient: OkHttpClient
        private get() {
            if (mOkHttpClient == null) {
                val builder = OkHttpClient.Builder()

                //子类设置的自定义Interceptor
                val interceptor = getInterceptor()
                if (interceptor != null) builder.addInterceptor(interceptor)
                //基础配置
                if (isDebug) {
                    val interceptor1 = HttpLoggingInterceptor()
                    interceptor1.level = HttpLoggingInterceptor.Level.BODY
                    builder.addInterceptor(interceptor1)
                }
                builder.connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                mOkHttpClient = builder.build()
            }
            return mOkHttpClient!!
        }

    private val httpClient: OkHttpClient
        private get() {
            val builder = OkHttpClient.Builder()

            if (isDebug) {
                val interceptor = HttpLoggingInterceptor()
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                builder.addInterceptor(interceptor)
            }
            builder.connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
            return builder.build()
        }

    //get error interceptor
    abstract fun <T> getAppErrorHandler(): Function<T, T>

    /**
     * Returning null means the shared client gets no extra interceptor.
     */
    abstract fun getInterceptor(): Interceptor?

    fun <T> applySchedulers(): ObservableTransformer<T, T> {
        // map runs before observeOn, so the error-mapping function executes on the io thread.
        // Errors it throws, like upstream errors, reach HttpErrorHandler.
        return ObservableTransformer<T, T> { observable ->
            observable
                    .subscribeOn(Schedulers.io())
                    .map(getAppErrorHandler<T>())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(HttpErrorHandler<T>())
        }
    }

    fun <T> applySingleSchedulers(): SingleTransformer<T, T> {
        return SingleTransformer<T, T> { observabled ->
            observabled
                    .subscribeOn(Schedulers.io())
                    .map(getAppErrorHandler<T>())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(SingleHttpErrorHandler<T>())
        }
    }

    /**
     * Uses the same threading and error recovery as applySchedulers, but without the subclass
     * error-mapping step.
     */
    fun <T> applyNoMapSchedulers(): ObservableTransformer<T, T> {
        return ObservableTransformer<T, T> { observable ->
            observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(HttpErrorHandler<T>())
        }
    }

    fun <T> applyNoMapSingleSchedulers(): SingleTransformer<T, T> {
        return SingleTransformer<T, T> { observabled ->
            observabled
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(SingleHttpErrorHandler<T>())
        }
    }

}
