/*
 * Wraps nine single-argument bodies behind one function type, and the integer a, fixed at
 * construction, chooses which body invoke runs on each call. Most branches cast the argument and
 * return a value right away: a string with its slashes trimmed, the text held in a MutableState, a
 * VpsUiState copied with isLoading set to false, or the result of a helper call. Branch 5 instead
 * takes a Koin Module and works through 48 blocks in written order, covering 47 distinct classes.
 * Each block builds a definition object, wraps it in a root-scope factory BeanDefinition keyed by
 * one class, and passes both to a_2.b before the next block starts. The instance holds no state
 * besides a, so the same object can be invoked again with the same branch.
 */
package androidx.compose.animation.core

import androidx.compose.material3.SheetValue
import androidx.compose.material3.g
import androidx.compose.material3.g9_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.a_2
import androidx.compose.ui.text.U
import androidx.work.impl.utils.PreferenceUtils

import app.home2.BrowseViewModel
import app.callbacks.ShareDeepLinkViewModel
import cast.CastViewModel
import channels.presentation.ChannelsViewModel
import appconfig.AppConfigViewModel
import app.consent.ConsentViewModel
import app.contentdetail.viewmodel.ContentDetailViewModel
import devices.AccountSettingsViewModel
import app.devices.viewmodel.DeviceSettingsViewModel
import app.dispatch.AccountDefinition
import app.dispatch.AccountSettingsDefinition
import app.dispatch.CastDefinition
import app.dispatch.ChannelDefinition
import app.dispatch.DownloadsDefinition
import app.dispatch.ElementsRowsDefinition
import app.dispatch.LazyLiveDataDefinition
import app.dispatch.NorvaRenDefinition
import app.dispatch.NorvaRenEntryDefinition
import app.dispatch.PlayerAdDefinition
import app.dispatch.PlayerControlsDefinition
import app.dispatch.SceneDefinition
import app.dispatch.SearchDefinition
import app.dispatch.SortedRecordingsDefinition
import app.dispatch.SubscriptionPlansDefinition
import app.dispatch.SubscriptionsDefinition
import app.dispatch.ToolbarActionDefinition
import app.epg.EpgProgramViewModel
import epg.guide.EpgGuideViewModel
import app.home.HomeViewModel
import viewmodel.LazyLiveDataViewModel
import modules.BrowseDefinition
import modules.ChannelsDefinition
import modules.ConsentDefinition
import modules.ContentDetailDefinition
import modules.EpgProgramDefinition
import modules.HomeDefinition
import modules.NotificationDefinition
import modules.PlaybackDefinition
import modules.ProfileDefinition
import modules.ProfileSelectionDefinition
import modules.ProgramGuideDefinition
import modules.SceneListDefinition
import modules.SecondProfileSelectionDefinition
import modules.SendInfoChannelQrDefinition
import modules.ShareDeepLinkDefinition
import modules.SplashDefinition
import modules.TeamSelectionDefinition
import app.home.viewmodel.AccountViewModel
import app.home.viewmodel.ElementsGridViewModel
import app.home.viewmodel.ElementsRowsViewModel
import app.home.viewmodel.MyTvViewModel
import app.home.viewmodel.SortedRecordingsViewModel
import app.nrs.NrsViewModel
import norvaren.NorvaRenViewModel
import pincheck.ParentalPinEntryViewModel
import norvaren.PinCheckViewModel
import plans.SubscriptionPlansViewModel
import playback.PlaybackViewModel
import app.player.viewmodel.ChannelViewModel
import app.player.viewmodel.ContinueWatchingViewModel
import app.player.viewmodel.PlayerAdViewModel
import player.PlayerControlsViewModel
import player.PlayerViewModel
import app.profile.ProfileViewModel
import profiles.selection.ProfileSelectionViewModel
import profiles.selection.ProfilesViewModel
import app.scene.ProgramGuideViewModel
import scenelist.SceneListViewModel
import search.SearchStartupViewModel
import search3.SearchViewModel
import selection.SceneViewModel
import app.settings.SettingsEntryViewModel
import app.settings.SettingsViewModel
import app.startup.NotificationViewModel
import app.startup.SplashViewModel
import app.startup2.SendInfoChannelQrViewModel
import startup.StartupViewModel
import subscriptions.SubscriptionsViewModel
import teams.TeamSelectionViewModel
import toolbar.actions.DownloadsViewModel
import toolbar.actions.ToolbarActionBase
import app.vps.VpsUiState

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.registry.ScopeRegistry

// Single-argument function whose behaviour is selected by [a].
class ViewModelModuleSwitchLambda(@JvmField val a: Int) : (Any?) -> Any? {
    /**
     * The value of a picks one branch, and each branch casts p1 to the type it needs. A wrong
     * argument type throws ClassCastException rather than returning null. Any a outside 0 to 7
     * falls through to the last branch, so the caller must keep a and the argument type paired.
     */
    override fun invoke(p1: Any?): Any? = when (a) {
        // An Offset argument is needed here, and anything else fails the cast.
        0 -> p(p1 as Offset)
        // A SheetValue is needed, and a null p1 fails the cast.
        1 -> g(p1 as SheetValue)
        // The argument reaches U without any cast, so this is the only branch where invoke does no
        // type check itself and passes even a null argument on unchanged.
        2 -> U(p1)
        // The cast to List<String> is unchecked. Only the list itself is checked here, and a
        // non-String element fails later, where it is read.
        3 -> androidx.savedstate.serialization.a(p1 as List<String>)
        // A Long is needed. A boxed Int does not match this cast.
        4 -> PreferenceUtils.a(p1 as Long)
        // The argument must be a Koin Module, and anything else, null included, fails the cast
        // before any block is built. The blocks then run strictly from top to bottom. If one
        // constructor or call throws, every block below it is never built, while the blocks above
        // have already been passed to a_2.b.
        5 -> {
            // Koin module body: registers one factory definition per type.
            val module = p1 as org.koin.core.module.Module

            // Every entry in this branch follows one pattern: root scope qualifier, no qualifier,
            // Kind.Factory, and an empty list of secondary types. Koin builds a new instance on
            // each resolution, and the instance can be looked up only by the exact class named in
            // that entry.
            val def = androidx.compose.foundation.lazy.grid.StartupDefinitions(1)
            // The null qualifier is cast only to give it a static type. Its value stays null, so
            // this entry, like every other one here, differs from the others only by its class
            // argument. The second argument names the class the entry is keyed by, and the fourth
            // is the definition object built on the line above.
            val bd = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                StartupViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                def,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            // The KoinDefinition built here is never stored. Only the effect of a_2.b on the
            // module matters, so the same call must be made for every BeanDefinition or that type
            // is never registered.
            KoinDefinition(module, a_2.b(bd, module))

            // The definition objects often come from packages unrelated to the classes they serve.
            // Only its place as the fourth BeanDefinition argument ties AppConfigFactoryDispatcher
            // to AppConfigViewModel, so moving it into another block would pair it with a
            // different class.
            val f2 = androidx.compose.runtime.AppConfigFactoryDispatcher(1)
            val b2 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                AppConfigViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f2,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            // No block reads a variable declared in another block, so each block can be moved or
            // removed without touching its neighbours.
            KoinDefinition(module, a_2.b(b2, module))

            // AccountSettingsViewModel is the class from the devices package. It is separate from
            // the AccountViewModel registered further down, and each of them has its own key.
            val f3 = AccountSettingsDefinition(0)
            val b3 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                AccountSettingsViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f3,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b3, module))

            // The number passed to each definition constructor selects which factory that class
            // produces. It is kept exactly as written, because changing it swaps in a different
            // factory body.
            val f4 = NorvaRenDefinition(0)
            // NorvaRenViewModel is keyed here. PinCheckViewModel, imported from the same norvaren
            // package, gets its own block further down, with a definition object from an unrelated
            // package.
            val b4 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                NorvaRenViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f4,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b4, module))

            // The numbers passed to the definition constructors change freely between neighbouring
            // blocks, here 2 after 0 and before 1. They are not positions in this list, so
            // inserting or moving a block leaves every other number as it is.
            val f5 = ConsentDefinition(2)
            val b5 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ConsentViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f5,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b5, module))

            val f6 = SendInfoChannelQrDefinition(1)
            val b6 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                SendInfoChannelQrViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f6,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b6, module))

            // Each definition constructor runs once each time this branch runs, here while the
            // module body executes. It does not run each time Koin later builds a view model,
            // because the object it creates is handed to the BeanDefinition and held there.
            val f7 = SplashDefinition(1)
            val b7 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                SplashViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f7,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b7, module))

            val f8 = NotificationDefinition(2)
            val b8 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                NotificationViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f8,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b8, module))

            // HomeViewModel comes from app.home, while BrowseViewModel further down comes from
            // app.home2. These are unrelated keys, and a lookup of one never returns the other.
            val f9 = HomeDefinition(1)
            val b9 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                HomeViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f9,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b9, module))

            // ChannelsViewModel, from channels.presentation, is a different class from the
            // ChannelViewModel registered later from app.player.viewmodel. Their keys do not
            // collide, so a caller must name the exact class it wants.
            val f10 = ChannelsDefinition(1)
            val b10 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ChannelsViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f10,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b10, module))

            val f11 = SceneDefinition(0)
            val b11 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                SceneViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f11,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b11, module))

            // ProgramGuideViewModel, from app.scene, and the EpgGuideViewModel registered later
            // from epg.guide are separate keys with separate definition objects. A lookup of one
            // never falls back to the other.
            val f12 = ProgramGuideDefinition(1)
            val b12 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ProgramGuideViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f12,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b12, module))

            // SceneViewModel, two blocks up, and SceneListViewModel here each have their own key
            // and their own definition object, so changing one factory leaves the other unchanged.
            val f13 = SceneListDefinition(1)
            val b13 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                SceneListViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f13,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b13, module))

            val f14 = TeamSelectionDefinition(2)
            val b14 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                TeamSelectionViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f14,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b14, module))

            // ProfileDefinition is given 3, the largest number passed to any definition
            // constructor in this branch. ProfileViewModel here, and ProfilesViewModel and
            // ProfileSelectionViewModel further down, are three distinct keys.
            val f15 = ProfileDefinition(3)
            val b15 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ProfileViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f15,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b15, module))

            val f16 = BrowseDefinition(1)
            val b16 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                BrowseViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f16,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b16, module))

            val f17 = ContentDetailDefinition(1)
            val b17 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ContentDetailViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f17,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b17, module))

            val f18 = EpgProgramDefinition(2)
            val b18 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                EpgProgramViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f18,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b18, module))

            // SettingsEntryViewModel and the SettingsViewModel below come from the same package
            // but are separate entries, each built from its own definition object, so editing one
            // block does not affect lookups of the other class.
            val f19 = androidx.compose.ui.text.TextLinkStylesFactoryDispatcher(1)
            val b19 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                SettingsEntryViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f19,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b19, module))

            val f20 = androidx.compose.runtime.PlatformParagraphStyleFactoryDispatcher(2)
            val b20 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                SettingsViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f20,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b20, module))

            // PinCheckViewModel and the ParentalPinEntryViewModel just below are separate keys. A
            // caller that resolves one never gets an instance built by the other's definition.
            val f21 = androidx.compose.runtime.EmojiSupportMatchFactoryDispatcher(2)
            val b21 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                PinCheckViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f21,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b21, module))

            // The definition class is named after NorvaRen, but the key is
            // ParentalPinEntryViewModel. Only this BeanDefinition sets the pairing, so the class
            // names alone do not show which definition serves which view model.
            val f22 = NorvaRenEntryDefinition(0)
            val b22 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ParentalPinEntryViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f22,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b22, module))

            // DeviceSettingsViewModel, from app.devices.viewmodel, is keyed separately from the
            // AccountSettingsViewModel registered near the top.
            val f23 = androidx.compose.runtime.saveable.m(2)
            val b23 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                DeviceSettingsViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f23,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b23, module))

            // SearchViewModel comes from search3, while the SearchStartupViewModel below comes
            // from search. Neither entry answers a lookup for the other class.
            val f24 = SearchDefinition(0)
            val b24 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                SearchViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f24,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b24, module))

            val f25 = androidx.compose.ui.text.TextMotionFactoryDispatcher(1)
            val b25 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                SearchStartupViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f25,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b25, module))

            val f26 = androidx.compose.foundation.lazy.grid.ContinueWatchingDefinitions(1)
            val b26 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ContinueWatchingViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f26,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b26, module))

            // The key here is player.PlayerViewModel. A class with the same simple name in
            // app.player.viewmodel is cast to in another file of this program. It is a distinct
            // type, so a lookup by that class does not reach this entry.
            val f27 = androidx.compose.ui.text.LinearityFactoryDispatcher(1)
            val b27 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                PlayerViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f27,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b27, module))

            // PlayerAdViewModel, and ChannelViewModel two blocks down, come from
            // app.player.viewmodel, not from the player package of the PlayerViewModel entry
            // above. Their imports are what decide which classes are keyed.
            val f28 = PlayerAdDefinition(0)
            val b28 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                PlayerAdViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f28,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b28, module))

            val f29 = androidx.compose.foundation.lazy.grid.NrsViewModelDefinitions(2)
            val b29 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                NrsViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f29,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b29, module))

            val f30 = ChannelDefinition(0)
            val b30 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ChannelViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f30,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b30, module))

            // MyTvViewModel and the four home view models after it come from app.home.viewmodel.
            // Each still gets its own block and key, and nothing in the shared package joins them
            // into one entry.
            val f31 = androidx.compose.material3.carousel.r(1)
            val b31 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                MyTvViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f31,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b31, module))

            val f32 = AccountDefinition(0)
            val b32 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                AccountViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f32,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b32, module))

            val f33 = ElementsRowsDefinition(0)
            val b33 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ElementsRowsViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f33,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b33, module))

            val f34 = SortedRecordingsDefinition(0)
            val b34 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                SortedRecordingsViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f34,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b34, module))

            val f35 = androidx.compose.foundation.layout.f(1)
            val b35 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ElementsGridViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f35,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b35, module))

            val f36 = SubscriptionsDefinition(0)
            val b36 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                SubscriptionsViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f36,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b36, module))

            // EpgGuideViewModel is built from the g9_2 object created on this line. Only this
            // block links that object to this key.
            val f37 = g9_2(2)
            val b37 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                EpgGuideViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f37,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b37, module))

            // SubscriptionPlansViewModel and the SubscriptionsViewModel registered two blocks up
            // are separate keys, each with its own definition object.
            val f38 = SubscriptionPlansDefinition(0)
            val b38 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                SubscriptionPlansViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f38,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b38, module))

            val f39 = CastDefinition(0)
            val b39 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                CastViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f39,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b39, module))

            // PlayerControlsViewModel comes from the same player package as the PlayerViewModel
            // entry above, but sharing a package does not link their entries, because each is
            // keyed by its own class.
            val f40 = PlayerControlsDefinition(0)
            val b40 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                PlayerControlsViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f40,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b40, module))

            val f41 = ToolbarActionDefinition(0)
            // This is registered under ToolbarActionBase. Callers must ask for the base type,
            // because a lookup by a subclass will not match this entry, as its secondary types
            // list is empty.
            val b41 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ToolbarActionBase::class,
                null as org.koin.core.qualifier.Qualifier?,
                f41,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b41, module))

            // DownloadsViewModel is in the same package as ToolbarActionBase but is registered
            // under its own class, so a lookup by ToolbarActionBase never returns an instance from
            // this block.
            val f42 = DownloadsDefinition(0)
            val b42 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                DownloadsViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f42,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b42, module))

            val f43 = LazyLiveDataDefinition(0)
            val b43 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                LazyLiveDataViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f43,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b43, module))

            // ProfilesViewModel and ProfileSelectionViewModel come from the same package and are
            // different keys. Only ProfileSelectionViewModel gets two blocks below.
            val f44 = androidx.compose.foundation.gestures.m(1)
            val b44 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ProfilesViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f44,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b44, module))

            val f45 = ProfileSelectionDefinition(1)
            val b45 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ProfileSelectionViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f45,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            // Both blocks for ProfileSelectionViewModel run every time this branch runs, so each
            // call hands two BeanDefinitions with the same class and a null qualifier to a_2.b:
            // this one with ProfileSelectionDefinition(1), and the next with
            // SecondProfileSelectionDefinition(2).
            KoinDefinition(module, a_2.b(b45, module))

            val f46 = SecondProfileSelectionDefinition(2)
            // This registers ProfileSelectionViewModel a second time, again at the root scope with
            // no qualifier. Both definitions therefore share the same type-and-qualifier key in
            // the module. Which factory Koin resolves for that key depends on the override setting
            // of the Koin application, not on the order written here.
            val b46 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ProfileSelectionViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f46,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b46, module))

            val f47 = ShareDeepLinkDefinition(1)
            val b47 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ShareDeepLinkViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f47,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            KoinDefinition(module, a_2.b(b47, module))

            // PlaybackViewModel, from the playback package, is keyed separately from the
            // PlayerViewModel and PlayerControlsViewModel entries above.
            val f48 = PlaybackDefinition(1)
            val b48 = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                PlaybackViewModel::class,
                null as org.koin.core.qualifier.Qualifier?,
                f48,
                Kind.Factory,
                kotlin.collections.emptyList()
            )
            // New blocks belong above the kotlin.Unit line. A call placed after it would become
            // the block's last expression and replace Unit as the value invoke returns for this
            // branch.
            KoinDefinition(module, a_2.b(b48, module))

            // The module body is run for its side effects on the module, so the branch returns
            // Unit instead of a registration result.
            kotlin.Unit
        }
        // trim removes every leading and trailing slash, not just one. For example, "//a/b/"
        // becomes "a/b", a lone "/" becomes the empty string, and inner slashes are kept.
        6 -> (p1 as String).trim('/')
        // The state's value must be a non-null CharSequence. A null value or any other type makes
        // the cast throw, so callers must not hold null in this state.
        7 -> (p1 as MutableState<*>).value as CharSequence
        else -> (p1 as VpsUiState).copy(isLoading = false)
    }
}
