/*
 * Builds the app's Koin dependency graph and starts it with the Application as the Android
 * context. Singletons are created once on first lookup and then reused, factories build a new
 * repository on every injection, and view models follow their owning screen. The network path runs
 * from the SERVER_URL string and a shared OkHttpClient into one ApolloClient. AppModule must run
 * before anything calls get().
 */
package io.daltador.module

import android.app.Application
import android.content.Context
import com.apollographql.apollo.ApolloClient
import io.daltador.Constants.DaltaDorConstant
import io.daltador.DaltaDorApp
import io.daltador.activity.repository.SystemRepository
import io.daltador.activity.viewmodel.MainViewModel
import io.daltador.app.activity.ActivityRepository
import io.daltador.app.activity.ActivityViewModel
import io.daltador.app.ad.AppActivityManager
import io.daltador.app.download.DownloadManager
import io.daltador.app.gift.repository.GiftShopRepository
import io.daltador.app.gift.viewmodel.GiftShopViewModel
import io.daltador.app.pip.PIPManager
import io.daltador.app.wallet.billing.BillingManager
import io.daltador.app.wallet.repository.WalletRepository
import io.daltador.app.wallet.usecase.BalanceUseCase
import io.daltador.app.wallet.viewmodel.MyWalletViewModel
import io.daltador.common.net.AgentInterceptor
import io.daltador.common.net.RequestInterceptor
import io.daltador.core.preference.IPreferenceRepository
import io.daltador.core.preference.MMKVPreferenceRepository
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import java.util.concurrent.TimeUnit

/**
 * Timeout in seconds, applied to connect and write.
 */
const val TIME_OUT = 10

/**
 * Qualifier that tells the endpoint String binding apart from any other String in the graph.
 */
val SERVER_URL = named("server_url")

val appModule = module {
    /** App配置项 */
    single(named("APP")) { MMKVPreferenceRepository("APP") as IPreferenceRepository }
    /** User配置项 */
    single(named("USER")) { MMKVPreferenceRepository("USER") as IPreferenceRepository }
    single { Gson() }
    // GraphQL endpoint, switched to the backup server when requested
    single(SERVER_URL) {
        // The flag is read only when this singleton is first resolved, so a later change does not
        // reach an ApolloClient that is already built.
        if (DaltaDorApp.useBackup) {
            "https://api-backup.example/"
        } else {
            DaltaDorConstant.BASE_URL
        }
    }
    // get() here resolves the Context that androidContext registers in AppModule.
    single { createOkHttpClient(get()) }
    single { createApolloClient(get(), get(SERVER_URL)) }
    single<PIPManager> { PIPManager() }
    single { BillingManager(get(), get(), get()) }
    single { DownloadManager(get()) }
    // Factory, so every consumer gets a separate repository instance.
    factory { ActivityRepository(get()) }
    factory { WalletRepository(get()) }
    factory { GiftShopRepository(get()) }
    factory { SystemRepository(get()) }
    single { BalanceUseCase(get()) }
    single { AppActivityManager(get()) }
    viewModel { GiftShopViewModel(get(), get(), get()) }
    viewModel { ActivityViewModel(get()) }
    viewModel { MyWalletViewModel(get(), get(), get()) }
    viewModel { MainViewModel(get()) }
}

fun AppModule(application: Application) {
    application.apply {
        // Starts the global Koin context, so this should run only once per process.
        startKoin {
            androidContext(this@apply)
            modules(appModule)
        }
    }
}

fun createOkHttpClient(context: Context): OkHttpClient {
    val builder = OkHttpClient.Builder().apply {
        connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
        writeTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
        // OkHttp runs application interceptors in the order they are added, so AgentInterceptor
        // sees each request before RequestInterceptor.
        addInterceptor(AgentInterceptor())
        addInterceptor(RequestInterceptor())
    }
    return builder.build()
}

fun createApolloClient(httpClient: OkHttpClient, url: String): ApolloClient {
    return ApolloClient.builder().serverUrl(url).okHttpClient(httpClient).build()
}
