package app.di2

import org.koin.dsl.module

object UiModule {

    /**
     * The team mapper the home and team-selection view models read teams through (the module body
     * of app.epg.MixedStateHandler, case 3): a factory, so each lookup gets a new instance.
     */
    val module = module {
    }

}
