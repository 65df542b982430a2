package app.di3

import android.content.Context
import app.provider.HistorySource
import org.koin.dsl.module

/**
 * Koin definitions of this package whose target classes are not built yet: this file stays in
 * build-excludes.txt, and each definition moves back into its module (the object's name less
 * "Pending") once its class compiles.
 */

object KoinModulesPending {
    val dataModule = module {
        factory { HistorySource(get()) }
    }
}
