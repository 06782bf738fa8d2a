// Stands in for the attribution SDK's Koin module (not served by any registry); Koin itself is the served library.
package co.ab180.airbridge.internal

import android.content.Context
import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.internal.network.EventQueue
import co.ab180.airbridge.internal.provider.SessionInfo
import co.ab180.airbridge.internal.provider.UUIDProvider
import co.ab180.airbridge.internal.provider.UUIDProviderImpl
import co.ab180.airbridge.internal.storage.database.DatabaseHelper
import co.ab180.airbridge.internal.storage.preference.TimestampStore
import org.koin.dsl.module

/** What the SDK's classes inject: the context, the options, stores, the database and the API client. */
internal fun airbridgeModule(context: Context, config: AirbridgeConfig) = module {
    single<Context> { context }
    single { config }
    single { TimestampStore(get()) }
    single { SessionInfo(get(), config.appToken) }
    single { DatabaseHelper(get()) }
    single { EventQueue(get()) }
    single<co.ab180.airbridge.internal.event.EventQueue> { get<EventQueue>() }
    single<UUIDProvider> { UUIDProviderImpl(get(), get()) }
}
