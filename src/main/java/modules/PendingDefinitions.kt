package modules

import channel.ChannelFavoritesUseCase
import channel.ChannelLineupLoader
import channel.ChannelListCategoriesRepository
import channel.ChannelRepository
import channel.GetChannelLineUpItemsUseCase
import channel.PlaybackDirection
import channel.ZappingStateRepository
import config.ConfigRepository
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import player.PageLaunch
import recording.GetRecordingMediaUseCase
import recording.GetRecordingsStateUseCase
import recording.IsLiveRecordingUseCase
import search.SimilarProgramsProvider
import terminal.CurrentTerminalUseCase
import terminal.PrivateTerminalRegistrar
import usecase.SendStatusCheck

/**
 * Koin definitions of this package whose target classes are not built yet: this file stays in
 * build-excludes.txt, and each definition moves back into its module (the object's name less
 * "Pending") once its class compiles.
 */

object AppModulePending {
    val module = module {
        // Everything declared with factoryOf is built fresh on every injection. Any field inside
        // these classes is therefore private to the one object that received it. State that must
        // be shared belongs in a singleOf binding or in a dependency that is itself a singleton.
        // ConfigRepository, LoginRepository and the channel repositories further down are
        // factories, not singletons. Each consumer receives a separate instance, so any cache kept
        // in a field of the repository object is not shared. Changing one of these to singleOf
        // would change who sees which data.
        factoryOf(::ConfigRepository)
        factoryOf(::ChannelLineupLoader)
        // PageLaunch and PlaybackDirection are registered as ordinary factories even though they
        // come from other packages. That requires their constructors to be public and every
        // parameter to be resolvable from the loaded modules.
        factoryOf(::PageLaunch)
        // PlaybackStatusProvider is the only singleton in this module. Every consumer shares one
        // instance and whatever state it holds for the life of the Koin context. Turning it into a
        // factory would give each caller its own copy, so status written by one would no longer be
        // visible to another.
        factoryOf(::SimilarProgramsProvider)
        factoryOf(::PrivateTerminalRegistrar)
        factoryOf(::CurrentTerminalUseCase)
        factoryOf(::SendStatusCheck)
        factoryOf(::GetRecordingsStateUseCase)
        // Order inside this block does not affect resolution. Koin looks bindings up lazily by
        // type, so a dependency may be declared after the class that needs it.
        factoryOf(::PlaybackDirection)
        factoryOf(::ChannelFavoritesUseCase)
        factoryOf(::IsLiveRecordingUseCase)
        factoryOf(::GetChannelLineUpItemsUseCase)
        factoryOf(::ChannelRepository)
        factoryOf(::ChannelListCategoriesRepository)
        factoryOf(::ZappingStateRepository)
        factoryOf(::GetRecordingMediaUseCase)
    }
}
