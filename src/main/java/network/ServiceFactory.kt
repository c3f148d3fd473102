/*
 * Holds one Retrofit built with Gson conversion and the given interceptor. init must run before
 * create; because retrofit is lateinit, create throws UninitializedPropertyAccessException if it
 * is called first.
 */
package network

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit 服务工厂：init 之后按接口类创建服务
 */
object ServiceFactory {

    private lateinit var retrofit: Retrofit

    /**
     * 可重复调用（如切换环境后），之后创建的服务使用新的地址
     */
    fun init(baseUrl: String, interceptor: Interceptor) {
        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Each call creates a service bound to the current Retrofit, so a service kept from before a
     * later init still uses the old address.
     */
    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
