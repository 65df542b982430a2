/*
 * Joins the presentation and domain Koin modules into one app module.
 */
package app.di5

import org.koin.core.module.Module
import org.koin.dsl.module

object AppModule {
    val module: Module = module {
        includes(PresentationModule.module)
        includes(DomainModule.module)
    }
}
