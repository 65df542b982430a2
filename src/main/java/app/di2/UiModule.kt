package app.di2

import mapper.ChatSource
import org.koin.dsl.module
import teams.TeamMapper

object UiModule {

    /**
     * The team mapper the home and team-selection view models read teams through (the module body
     * of app.epg.MixedStateHandler, case 3): a factory, so each lookup gets a new instance.
     */
    val module = module {
        factory<ChatSource> { TeamMapper() }
    }

}
