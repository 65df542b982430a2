/*
 * Turns one Function1 class into six different callbacks, chosen by the selector fixed at
 * construction: a drag-and-drop handler, a pass-through to saveValue, a call to
 * NavController.configureAnim, a filler for a Koin Module, a VpsUiState rewrite and a
 * RecommendationsUiState reset. The selector is the only field and is read-only, so an instance
 * keeps nothing between invocations and may be called any number of times, in any order. The
 * Module branch adds 63 factory definitions, each keyed by a different class in the root scope,
 * and answers with Unit. The two state branches never change their input; each returns a newly
 * built state object.
 */
package androidx.compose.foundation.content.internal

import androidx.compose.foundation.gestures.ScopeFactory
import androidx.compose.foundation.layout.ServiceDefinitionFactory
import androidx.compose.foundation.lazy.grid.LazyGridDependencyFactory
import androidx.compose.foundation.lazy.grid.LazyGridRepositoryFactory
import androidx.compose.foundation.lazy.grid.LazyGridServiceFactory
import androidx.compose.foundation.lazy.grid.SwitchFunction2
import androidx.compose.material3.HomeContentLoaderDefinition
import androidx.compose.material3.UpdateProfileDefinition
import androidx.compose.material3.carousel.ConsentSyncDefinition
import androidx.compose.material3.pulltorefresh.WamBrowsingBlockDefinition
import androidx.compose.runtime.ComposableDefinitionFunction2
import androidx.compose.runtime.ModuleDefinitionFunction2
import androidx.compose.runtime.ScopeDefinitionFunction2
import androidx.compose.runtime.saveable.ServiceFactory
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.layout.createFactoryInstanceFactory
import androidx.compose.ui.text.FindVideoTicketDefinition
import androidx.compose.ui.text.LocaleFactoryDispatcher
import androidx.compose.ui.text.ModeFactoryDispatcher
import androidx.compose.ui.text.ParagraphStyleDispatcher
import androidx.compose.ui.text.SpanStyleSaverKoinDispatch
import androidx.compose.ui.text.TextMotionLinearitySaverKoinDispatch
import androidx.compose.ui.text.TextMotionSaverKoinDispatch
import androidx.compose.ui.text.saveValue
import androidx.navigation.AnimBuilder
import androidx.navigation.NavController

import app.browse.ActiveTicketsUseCase
import app.browse.GridUseCase
import app.browse.HomeContentLoader
import app.browse.LineUpElementsMapper
import app.browse.LoadAppsGridUseCase
import app.browse.LoadPageUseCase
import app.browse.WamBrowsingBlockUseCase
import app.cache.release.ReleaseCachesUseCase
import app.configuration.AppConfigurationUseCase
import app.consent.sync.ConsentSyncTask
import app.consent.sync.UserConsentLoader
import app.content.details.AggregatedContentUseCase
import app.content.details.GetContentUseCase
import app.content.details.GetMovieInfoUseCase
import app.content.details.GetVideoListUseCase
import app.content.details.RecommendationsUseCase
import app.content.details.SeriesListLoader
import app.content.details.SeriesLoader
import app.content.details.VideoAssetInfoUseCase
import app.content.details.VideoOrderService
import app.content.details.ContentListCountUseCase
import app.di.DefinitionDispatcherB
import app.di.FactoryDefinitions
import app.di.KoinDefinitionDispatcherA
import app.di.KoinDefinitionDispatcherD
import app.di.KoinDefinitionDispatcherE
import app.di.KoinDefinitionDispatcherH
import app.di.KoinDefinitionsFour
import app.di.KoinDefinitionsSix
import app.di.KoinDefinitionsTwo
import app.di.KoinFactoryDispatcher
import app.di.MixedModuleDefinitions
import app.di.RemoteDefinitions
import app.di.RepositoryFactoryDispatcher
import app.di.ServiceDefinitions
import app.di.ViewModelAndFactoryDefinitions
import app.di.ViewModelDefinitions
import app.di2.ApiServiceDefinitions
import app.di2.ChannelServiceDefinitions
import app.di2.ChannelUseCaseDefinitions
import app.di2.CompassDefinitions
import app.di2.ContentServiceDefinitions
import app.di2.ControllerServiceDefinitions
import app.di2.EpgDefinitions
import app.di2.KoinDefinitionSetA
import app.di2.KoinDefinitionSetB
import app.di2.KoinDefinitionSetC
import app.di2.KoinDefinitionSetD
import app.di2.KoinDefinitionSetE
import app.di2.KoinDefinitionSetG
import app.di2.KoinDefinitionSetH
import app.di2.KoinDefinitions
import app.di2.ListServiceDefinitions
import app.di2.MixedServiceDefinitions
import app.di2.ProfileServiceDefinitions
import app.di2.RowServiceDefinitions
import app.di3.RtvDefinitions
import app.elements.RecordingAwareElementsLoader
import app.elements.RecordingChannelImageLoader
import app.elements.RecordingElementsUseCase
import app.elements.RecordingListSync
import app.elements.RecordingListSyncUseCase
import app.elements.RecordingsLoader
import app.profile3.AddProfileUseCase
import app.profile3.AppConfigProfileUseCase
import app.profile3.DeleteProfileUseCase
import app.profile3.GetProfileListUseCase
import app.profile3.GetSelectedProfileUseCase
import app.profile3.LoginAndUpdateProfileUseCase
import app.profile3.ObserveSelectedProfileUseCase
import app.profile3.OptInOrOutProfileUseCase
import app.profile3.OptInProfileUseCase
import app.profile3.UpdateProfileUseCase
import app.profile3.UpdateProfileSettingsUseCase
import app.preferences.usecase.GetPlayVideosWithWifiPreference
import app.preferences.usecase.SetPlayVideosWithWifiPreference
import app.recording2.ProgramLookup
import app.recording2.RecordingContent
import app.rowaction.ClearRowUseCase
import app.rowaction.GetTerminalUseCase
import app.team.LoadTeamsUseCase
import app.team.SaveUserTeamUseCase
import app.terminal2.ReplaceTerminalUseCase
import app.terminal2.StartScreenUseCase
import app.usecases.GetHouseholdSubscriptionsUseCase
import app.usecases.GetMemberListUseCase
import app.usecases.GetOfferSubscriptionUseCase
import app.usecases.GetSortedHouseholdItemsUseCase
import app.usecases.SendInfoChannelQrUseCase
import app.videos.VideoAggregatedUseCase
import app.vps.DetailAction
import app.vps.VpsUiState
import deeplink.CreateShortDeepLink
import deeplink.DeepLinkUseCase
import recommendations.state.RecommendationsUiState
import tcs.usecases.ApiUrlsUseCase
import tcs.usecases.GetCachedTcsUseCase
import tcs.usecases.GetTcsForProfileUseCase
import tcs.usecases.GetTcsUseCase
import wam.quota.RecordingQuotaFetch
import wam.quota.RecordingQuotaPercentage
import wording.AppWordingUseCase
import kotlin.jvm.internal.Reflection
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * A single Function1 whose behaviour is chosen by the selector given at construction. The selector
 * never changes afterwards, so each instance always runs the same branch. Values 0 to 4 pick a
 * named branch, and any other value, including negatives, falls into the final branch.
 */
class UseCaseModuleSwitchLambda(
    val selector: Int
) : Function1<Any?, Any?> {
    /**
     * The input is typed Any? so that one class can serve branches that expect different types.
     * Each branch casts the input to the type it needs. A wrong type throws ClassCastException,
     * and null passed to a branch that casts to a non-null type also throws.
     */
    override fun invoke(input: Any?): Any?{
        // The when is used as an expression, so the last value of the chosen branch is what invoke
        // returns: the handler's result for 0, saveValue's result for 1, configureAnim's result
        // for 2, Unit for 3, a VpsUiState for 4 and a RecommendationsUiState for any other
        // selector. For example, an instance built with selector 9 ignores the content of its
        // input, checks only its type, and always answers with a state whose isLoading is true.
        // Adding a new numbered branch takes that number away from the final branch, so callers
        // already built with it would change behaviour.
        return when (selector) {
            // The cast to DragAndDropEvent comes before the handler is called, so a wrong input
            // fails here rather than inside the handler.
            0 -> handleDragAndDropEvent(input as DragAndDropEvent)
            // This branch passes the input through uncast, so null and values of any type reach
            // saveValue as they are.
            1 -> saveValue(input)
            // Like branches 0 and 1, this branch only hands its input to a single call and adds no
            // logic of its own. Any change to what happens with the AnimBuilder therefore belongs
            // in the called function rather than here, and the result is passed back to the caller
            // untouched.
            2 -> {
                // The input must be an AnimBuilder. Whatever configureAnim returns becomes the
                // result of invoke.
                NavController.configureAnim(input as AnimBuilder)
            }
            // The 63 registrations below bind 63 different classes, so no two of them share a key
            // within this branch. Scope, qualifier, kind and secondary types are identical in
            // every block; only the bound class, the lambda class and its integer vary. Because
            // the secondary types list is empty each time, every class is registered only under
            // its own type: a request for a supertype or an interface it implements is not
            // answered by these definitions. The branch only registers and never requests an
            // instance from the module it fills.
            3 -> {
                // This branch fills a Koin Module with factory definitions and returns Unit. The
                // input must be that Module, and every registration below targets this same
                // instance.
                val module = input as Module
                // Each block below follows the same four steps: build the definition lambda, read
                // the root scope qualifier, wrap a BeanDefinition in a factory bound to the
                // module, and pair that factory with the module in a KoinDefinition. The integer
                // passed to each lambda constructor is handed over as is.
                val it = HomeContentLoaderDefinition(4)
                // Each definition is placed in the root scope, so it can be resolved from the
                // global scope rather than from a child scope.
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                // The arguments are, in order: the scope qualifier, the bound class, a null
                // qualifier, the lambda, Kind.Factory and no secondary types. With a null
                // qualifier, only the class tells definitions apart. Registering a second
                // definition for any of these classes would therefore share its key. Kind.Factory
                // makes Koin build a new instance on every resolution instead of keeping a single
                // one.
                val factory1 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        Reflection.getOrCreateKotlinClass(
                            HomeContentLoader::class.java
                        ),
                        null,
                        it,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                // The KoinDefinition built here is not kept. The branch uses it only for its
                // construction, and its result never leaves invoke.
                KoinDefinition(module, factory1)
                // The lambda objects are created inside invoke, so each run of this branch builds
                // a new one for every block, and two runs never pass the same lambda instance to
                // BeanDefinition. The blocks themselves never call these lambdas; they only store
                // them in the definitions they build.
                val it2 = KoinFactoryDispatcher(1)
                // The root qualifier is read again for each block instead of once for the whole
                // branch. Koin keeps that qualifier as a fixed value, so all 63 reads yield the
                // same scope and the separate locals carry no difference between blocks.
                val rootScopeQualifier2 = ScopeRegistry.rootScopeQualifier
                // The cast to BeanDefinition<Any?> only widens the generic type. Generics are
                // erased at runtime, so the cast performs no check and cannot fail.
                val factory2 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier2,
                        Reflection.getOrCreateKotlinClass(
                            LoadPageUseCase::class.java
                        ),
                        null,
                        it2,
                        Kind.Factory,
                        emptyList()
                    ) as BeanDefinition<Any?>,
                    module
                )
                // No block reads a value produced by another block: each one has its own lambda,
                // qualifier and factory locals. A single registration can therefore be moved or
                // deleted without changing the arguments of any other registration in this branch.
                KoinDefinition(module, factory2)
                // BeanDefinition's fourth argument is Koin's definition function, which Koin calls
                // with the resolving scope and the request's parameters to produce an instance.
                // The object built here plays that role for WamBrowsingBlockUseCase, and with
                // Kind.Factory it runs on every request for that class rather than once.
                val it3 = WamBrowsingBlockDefinition(2)
                val rootScopeQualifier3 = ScopeRegistry.rootScopeQualifier
                val factory3 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier3,
                        Reflection.getOrCreateKotlinClass(
                            WamBrowsingBlockUseCase::class.java
                        ),
                        null,
                        it3,
                        Kind.Factory,
                        emptyList()
                    ) as BeanDefinition<Any?>,
                    module
                )
                KoinDefinition(module, factory3)
                // With a null qualifier this definition answers only a plain request for
                // LineUpElementsMapper. A request that names a qualifier does not match it,
                // because Koin's key is made from the qualifier as well as the class and the
                // scope.
                val it4 = LazyGridDependencyFactory(3)
                val rootScopeQualifier4 = ScopeRegistry.rootScopeQualifier
                // createFactoryInstanceFactory takes the definition first and the module second,
                // the same order that the named-argument blocks at the end of this branch spell
                // out as definition and module.
                val factory4 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier4,
                        Reflection.getOrCreateKotlinClass(
                            LineUpElementsMapper::class.java
                        ),
                        null,
                        it4,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory4)
                // ListServiceDefinitions is built again further down with 1, for
                // UpdateProfileSettingsUseCase. The integer is the only constructor difference
                // between the two, so swapping the 2 here and the 1 there would give each class
                // exactly the lambda object the other class gets now.
                val it5 = ListServiceDefinitions(2)
                val rootScopeQualifier5 = ScopeRegistry.rootScopeQualifier
                val factory5 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier5,
                        Reflection.getOrCreateKotlinClass(
                            GridUseCase::class.java
                        ),
                        null,
                        it5,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory5)
                // Every integer handed to a lambda constructor in this branch is a literal between
                // 1 and 7, and none is computed from the input module. The set of classes and
                // lambdas registered is therefore the same on every run, whichever module is
                // passed in.
                val it6 = KoinDefinitionsFour(3)
                val rootScopeQualifier6 = ScopeRegistry.rootScopeQualifier
                val factory6 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier6,
                        Reflection.getOrCreateKotlinClass(
                            LoadAppsGridUseCase::class.java
                        ),
                        null,
                        it6,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory6)
                // RecordingAwareElementsLoader here and RecordingElementsUseCase in the next block
                // are separate keys built by separate lambda classes, so a request for one never
                // yields an instance of the other through these definitions.
                val it7 = KoinDefinitionDispatcherH(3)
                val rootScopeQualifier7 = ScopeRegistry.rootScopeQualifier
                val factory7 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier7,
                        Reflection.getOrCreateKotlinClass(
                            RecordingAwareElementsLoader::class.java
                        ),
                        null,
                        it7,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory7)
                // If FactoryDefinitions' lambda itself asks the scope for other classes, that
                // happens only when RecordingElementsUseCase is requested; this block only stores
                // the lambda and does not run it, so missing dependencies show up at request time,
                // not here.
                val it8 = FactoryDefinitions(3)
                val rootScopeQualifier8 = ScopeRegistry.rootScopeQualifier
                val factory8 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier8,
                        Reflection.getOrCreateKotlinClass(
                            RecordingElementsUseCase::class.java
                        ),
                        null,
                        it8,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory8)
                // Because the kind is Factory, two consumers that each ask for
                // ActiveTicketsUseCase get two separate objects, and any state one of them holds
                // is not visible through the other.
                val it9 = ServiceDefinitions(4)
                val rootScopeQualifier9 = ScopeRegistry.rootScopeQualifier
                val factory9 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier9,
                        Reflection.getOrCreateKotlinClass(
                            ActiveTicketsUseCase::class.java
                        ),
                        null,
                        it9,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory9)
                // SaveUserTeamUseCase uses the widened generic form of BeanDefinition while
                // LoadTeamsUseCase in the next block does not. Both forms reach
                // createFactoryInstanceFactory with the same runtime object, so either form may be
                // used when adding a registration.
                val it10 = ViewModelDefinitions(3)
                val rootScopeQualifier10 = ScopeRegistry.rootScopeQualifier
                val factory10 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier10,
                        Reflection.getOrCreateKotlinClass(
                            SaveUserTeamUseCase::class.java
                        ),
                        null,
                        it10,
                        Kind.Factory,
                        emptyList()
                    ) as BeanDefinition<Any?>,
                    module
                )
                KoinDefinition(module, factory10)
                // LoadTeamsUseCase comes after SaveUserTeamUseCase, but no request depends on that
                // order: Koin looks factory keys up by class when an instance is asked for, and
                // with all keys distinct the block order does not decide which definition a
                // request finds.
                val it11 = KoinDefinitionsSix(4)
                val rootScopeQualifier11 = ScopeRegistry.rootScopeQualifier
                val factory11 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier11,
                        Reflection.getOrCreateKotlinClass(
                            LoadTeamsUseCase::class.java
                        ),
                        null,
                        it11,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory11)
                // AppConfigProfileUseCase is the only class in this branch whose lambda is built
                // with 5; no other block passes that value.
                val it12 = DefinitionDispatcherB(5)
                val rootScopeQualifier12 = ScopeRegistry.rootScopeQualifier
                val factory12 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier12,
                        Reflection.getOrCreateKotlinClass(
                            AppConfigProfileUseCase::class.java
                        ),
                        null,
                        it12,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory12)
                val it13 = RepositoryFactoryDispatcher(3)
                val rootScopeQualifier13 = ScopeRegistry.rootScopeQualifier
                val factory13 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier13,
                        Reflection.getOrCreateKotlinClass(
                            GetProfileListUseCase::class.java
                        ),
                        null,
                        it13,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory13)
                // This is the largest integer given to any lambda constructor in the branch, and
                // MixedModuleDefinitions appears only in this block.
                val it14 = MixedModuleDefinitions(7)
                val rootScopeQualifier14 = ScopeRegistry.rootScopeQualifier
                val factory14 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier14,
                        Reflection.getOrCreateKotlinClass(
                            StartScreenUseCase::class.java
                        ),
                        null,
                        it14,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory14)
                // OptInProfileUseCase here and OptInOrOutProfileUseCase in the next block are
                // distinct keys, built by KoinDefinitionSetE and SpanStyleSaverKoinDispatch
                // respectively, so each can be changed without touching the other.
                val it15 = KoinDefinitionSetE(3)
                val rootScopeQualifier15 = ScopeRegistry.rootScopeQualifier
                val factory15 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier15,
                        Reflection.getOrCreateKotlinClass(
                            OptInProfileUseCase::class.java
                        ),
                        null,
                        it15,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory15)
                // SpanStyleSaverKoinDispatch also appears later with 3, for GetVideoListUseCase.
                // The two blocks use separate instances, so editing the integer here affects only
                // OptInOrOutProfileUseCase.
                val it16 = SpanStyleSaverKoinDispatch(2)
                val rootScopeQualifier16 = ScopeRegistry.rootScopeQualifier
                val factory16 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier16,
                        Reflection.getOrCreateKotlinClass(
                            OptInOrOutProfileUseCase::class.java
                        ),
                        null,
                        it16,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory16)
                // The same lambda class is built with 3 for RecordingListSync later on; as with
                // the other reused lambda classes, only the integer tells the two constructions
                // apart.
                val it17 = TextMotionLinearitySaverKoinDispatch(2)
                val rootScopeQualifier17 = ScopeRegistry.rootScopeQualifier
                val factory17 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier17,
                        Reflection.getOrCreateKotlinClass(
                            LoginAndUpdateProfileUseCase::class.java
                        ),
                        null,
                        it17,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory17)
                // This is the second ListServiceDefinitions of the branch, after the 2 used for
                // GridUseCase. The value 1 is also used here for LoadPageUseCase,
                // GetMovieInfoUseCase and AggregatedContentUseCase, each with a different lambda
                // class.
                val it18 = ListServiceDefinitions(1)
                val rootScopeQualifier18 = ScopeRegistry.rootScopeQualifier
                val factory18 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier18,
                        Reflection.getOrCreateKotlinClass(
                            UpdateProfileSettingsUseCase::class.java
                        ),
                        null,
                        it18,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory18)
                // KoinDefinitionsTwo is built again with 3 for AppConfigurationUseCase near the
                // end of the branch, so this one class supplies lambdas for two different keys
                // that differ only in the constructor integer.
                val it19 = KoinDefinitionsTwo(2)
                val rootScopeQualifier19 = ScopeRegistry.rootScopeQualifier
                val factory19 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier19,
                        Reflection.getOrCreateKotlinClass(
                            AddProfileUseCase::class.java
                        ),
                        null,
                        it19,
                        Kind.Factory,
                        emptyList()
                    ) as BeanDefinition<Any?>,
                    module
                )
                KoinDefinition(module, factory19)
                // Removing this block would leave DeleteProfileUseCase without a definition in
                // this module, and a request for it would then fail unless some other loaded
                // module binds that class.
                val it20 = ViewModelAndFactoryDefinitions(2)
                val rootScopeQualifier20 = ScopeRegistry.rootScopeQualifier
                val factory20 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier20,
                        Reflection.getOrCreateKotlinClass(
                            DeleteProfileUseCase::class.java
                        ),
                        null,
                        it20,
                        Kind.Factory,
                        emptyList()
                    ) as BeanDefinition<Any?>,
                    module
                )
                KoinDefinition(module, factory20)
                val it21 = RemoteDefinitions(3)
                val rootScopeQualifier21 = ScopeRegistry.rootScopeQualifier
                val factory21 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier21,
                        Reflection.getOrCreateKotlinClass(
                            SendInfoChannelQrUseCase::class.java
                        ),
                        null,
                        it21,
                        Kind.Factory,
                        emptyList()
                    ) as BeanDefinition<Any?>,
                    module
                )
                KoinDefinition(module, factory21)
                val it22 = KoinDefinitionSetC(2)
                val rootScopeQualifier22 = ScopeRegistry.rootScopeQualifier
                val factory22 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier22,
                        Reflection.getOrCreateKotlinClass(
                            GetSelectedProfileUseCase::class.java
                        ),
                        null,
                        it22,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory22)
                val it23 = LocaleFactoryDispatcher(2)
                val rootScopeQualifier23 = ScopeRegistry.rootScopeQualifier
                val factory23 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier23,
                        Reflection.getOrCreateKotlinClass(
                            ObserveSelectedProfileUseCase::class.java
                        ),
                        null,
                        it23,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory23)
                // UpdateProfileUseCase is a different key from UpdateProfileSettingsUseCase and
                // LoginAndUpdateProfileUseCase registered earlier; the similar names share nothing
                // in Koin, where only the class object, qualifier and scope make up the key.
                val it24 = UpdateProfileDefinition(3)
                val rootScopeQualifier24 = ScopeRegistry.rootScopeQualifier
                val factory24 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier24,
                        Reflection.getOrCreateKotlinClass(
                            UpdateProfileUseCase::class.java
                        ),
                        null,
                        it24,
                        Kind.Factory,
                        emptyList()
                    ) as BeanDefinition<Any?>,
                    module
                )
                KoinDefinition(module, factory24)
                // SetPlayVideosWithWifiPreference here and GetPlayVideosWithWifiPreference in the
                // next block are built by different lambda classes, ModeFactoryDispatcher and
                // ChannelUseCaseDefinitions, so each registration can be changed without touching
                // the other.
                val it25 = ModeFactoryDispatcher(3)
                val rootScopeQualifier25 = ScopeRegistry.rootScopeQualifier
                val factory25 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier25,
                        Reflection.getOrCreateKotlinClass(
                            SetPlayVideosWithWifiPreference::class.java
                        ),
                        null,
                        it25,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory25)
                val it26 = ChannelUseCaseDefinitions(2)
                val rootScopeQualifier26 = ScopeRegistry.rootScopeQualifier
                val factory26 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier26,
                        Reflection.getOrCreateKotlinClass(
                            GetPlayVideosWithWifiPreference::class.java
                        ),
                        null,
                        it26,
                        Kind.Factory,
                        emptyList()
                    ) as BeanDefinition<Any?>,
                    module
                )
                KoinDefinition(module, factory26)
                // SeriesLoader is a different key from SeriesListLoader, which EpgDefinitions
                // supplies later in the branch; a consumer asking for one never receives the other
                // through these definitions.
                val it27 = SwitchFunction2(4)
                val rootScopeQualifier27 = ScopeRegistry.rootScopeQualifier
                val factory27 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier27,
                        Reflection.getOrCreateKotlinClass(
                            SeriesLoader::class.java
                        ),
                        null,
                        it27,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory27)
                // This lambda class is written with its full package because it is not among the
                // imports; adding an import would change only the spelling, not which class is
                // built.
                val it28 = app.di3.DetailsFactoryDefinitions(1)
                val rootScopeQualifier28 = ScopeRegistry.rootScopeQualifier
                val factory28 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier28,
                        Reflection.getOrCreateKotlinClass(
                            GetMovieInfoUseCase::class.java
                        ),
                        null,
                        it28,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory28)
                // RecommendationsUseCase is registered here, while the final branch of invoke only
                // builds a RecommendationsUiState. Nothing in this class asks the module for a
                // RecommendationsUseCase, so the two branches are independent of each other.
                val it29 = ParagraphStyleDispatcher(2)
                val rootScopeQualifier29 = ScopeRegistry.rootScopeQualifier
                val factory29 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier29,
                        Reflection.getOrCreateKotlinClass(
                            RecommendationsUseCase::class.java
                        ),
                        null,
                        it29,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory29)
                val it30 = FindVideoTicketDefinition(2)
                val rootScopeQualifier30 = ScopeRegistry.rootScopeQualifier
                val factory30 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier30,
                        Reflection.getOrCreateKotlinClass(
                            ContentListCountUseCase::class.java
                        ),
                        null,
                        it30,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory30)
                val it31 = EpgDefinitions(2)
                val rootScopeQualifier31 = ScopeRegistry.rootScopeQualifier
                val factory31 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier31,
                        Reflection.getOrCreateKotlinClass(
                            SeriesListLoader::class.java
                        ),
                        null,
                        it31,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory31)
                // This is the second use of SpanStyleSaverKoinDispatch, after the 2 for
                // OptInOrOutProfileUseCase. The two instances are independent, and the integer is
                // their only constructor difference.
                val it32 = SpanStyleSaverKoinDispatch(3)
                val rootScopeQualifier32 = ScopeRegistry.rootScopeQualifier
                val factory32 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier32,
                        Reflection.getOrCreateKotlinClass(
                            GetVideoListUseCase::class.java
                        ),
                        null,
                        it32,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory32)
                val it33 = RtvDefinitions(1)
                val rootScopeQualifier33 = ScopeRegistry.rootScopeQualifier
                val factory33 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier33,
                        Reflection.getOrCreateKotlinClass(
                            AggregatedContentUseCase::class.java
                        ),
                        null,
                        it33,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory33)
                val it34 = ComposableDefinitionFunction2(4)
                val rootScopeQualifier34 = ScopeRegistry.rootScopeQualifier
                val factory34 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier34,
                        Reflection.getOrCreateKotlinClass(
                            VideoOrderService::class.java
                        ),
                        null,
                        it34,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory34)
                val it35 = ModuleDefinitionFunction2(3)
                val rootScopeQualifier35 = ScopeRegistry.rootScopeQualifier
                val factory35 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier35,
                        Reflection.getOrCreateKotlinClass(
                            VideoAssetInfoUseCase::class.java
                        ),
                        null,
                        it35,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory35)
                val it36 = ScopeDefinitionFunction2(4)
                val rootScopeQualifier36 = ScopeRegistry.rootScopeQualifier
                val factory36 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier36,
                        Reflection.getOrCreateKotlinClass(
                            GetContentUseCase::class.java
                        ),
                        null,
                        it36,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory36)
                val it37 = MixedServiceDefinitions(2)
                val rootScopeQualifier37 = ScopeRegistry.rootScopeQualifier
                val factory37 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier37,
                        Reflection.getOrCreateKotlinClass(
                            RecordingContent::class.java
                        ),
                        null,
                        it37,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory37)
                // RecordingQuotaFetch here and RecordingQuotaPercentage in the next block are
                // separate keys, and each request for RecordingQuotaFetch through this definition
                // yields a new object, not one shared with earlier requests.
                val it38 = ServiceFactory(4)
                val rootScopeQualifier38 = ScopeRegistry.rootScopeQualifier
                val factory38 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier38,
                        Reflection.getOrCreateKotlinClass(
                            RecordingQuotaFetch::class.java
                        ),
                        null,
                        it38,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory38)
                val it39 = ProfileServiceDefinitions(2)
                val rootScopeQualifier39 = ScopeRegistry.rootScopeQualifier
                val factory39 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier39,
                        Reflection.getOrCreateKotlinClass(
                            RecordingQuotaPercentage::class.java
                        ),
                        null,
                        it39,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory39)
                val it40 = TextMotionSaverKoinDispatch(3)
                val rootScopeQualifier40 = ScopeRegistry.rootScopeQualifier
                val factory40 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier40,
                        Reflection.getOrCreateKotlinClass(
                            RecordingChannelImageLoader::class.java
                        ),
                        null,
                        it40,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory40)
                // This is the second use of TextMotionLinearitySaverKoinDispatch, after the 2 for
                // LoginAndUpdateProfileUseCase. This block also widens the BeanDefinition while
                // that earlier block does not, which makes no difference at runtime.
                val it41 = TextMotionLinearitySaverKoinDispatch(3)
                val rootScopeQualifier41 = ScopeRegistry.rootScopeQualifier
                val factory41 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier41,
                        Reflection.getOrCreateKotlinClass(
                            RecordingListSync::class.java
                        ),
                        null,
                        it41,
                        Kind.Factory,
                        emptyList()
                    ) as BeanDefinition<Any?>,
                    module
                )
                KoinDefinition(module, factory41)
                val it42 = LazyGridServiceFactory(3)
                val rootScopeQualifier42 = ScopeRegistry.rootScopeQualifier
                val factory42 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier42,
                        Reflection.getOrCreateKotlinClass(
                            RecordingsLoader::class.java
                        ),
                        null,
                        it42,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory42)
                // RecordingListSyncUseCase is a different key from RecordingListSync two blocks
                // above; a request for either class is matched only by its own definition.
                val it43 = LazyGridRepositoryFactory(4)
                val rootScopeQualifier43 = ScopeRegistry.rootScopeQualifier
                val factory43 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier43,
                        Reflection.getOrCreateKotlinClass(
                            RecordingListSyncUseCase::class.java
                        ),
                        null,
                        it43,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory43)
                val it44 = ControllerServiceDefinitions(2)
                val rootScopeQualifier44 = ScopeRegistry.rootScopeQualifier
                val factory44 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier44,
                        Reflection.getOrCreateKotlinClass(
                            ProgramLookup::class.java
                        ),
                        null,
                        it44,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory44)
                // UserConsentLoader here and ConsentSyncTask in the next block are separate keys
                // built by separate lambda classes, ContentServiceDefinitions and
                // ConsentSyncDefinition.
                val it45 = ContentServiceDefinitions(2)
                val rootScopeQualifier45 = ScopeRegistry.rootScopeQualifier
                val factory45 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier45,
                        Reflection.getOrCreateKotlinClass(
                            UserConsentLoader::class.java
                        ),
                        null,
                        it45,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory45)
                val it46 = ConsentSyncDefinition(3)
                val rootScopeQualifier46 = ScopeRegistry.rootScopeQualifier
                val factory46 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier46,
                        Reflection.getOrCreateKotlinClass(
                            ConsentSyncTask::class.java
                        ),
                        null,
                        it46,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory46)
                // ReplaceTerminalUseCase here and GetTerminalUseCase two blocks below are distinct
                // keys, so removing one registration leaves the other resolvable.
                val it47 = ApiServiceDefinitions(2)
                val rootScopeQualifier47 = ScopeRegistry.rootScopeQualifier
                val factory47 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier47,
                        Reflection.getOrCreateKotlinClass(
                            ReplaceTerminalUseCase::class.java
                        ),
                        null,
                        it47,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory47)
                val it48 = ChannelServiceDefinitions(2)
                val rootScopeQualifier48 = ScopeRegistry.rootScopeQualifier
                val factory48 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier48,
                        Reflection.getOrCreateKotlinClass(
                            ClearRowUseCase::class.java
                        ),
                        null,
                        it48,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory48)
                val it49 = RowServiceDefinitions(2)
                val rootScopeQualifier49 = ScopeRegistry.rootScopeQualifier
                val factory49 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier49,
                        Reflection.getOrCreateKotlinClass(
                            GetTerminalUseCase::class.java
                        ),
                        null,
                        it49,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory49)
                val it50 = ServiceDefinitionFactory(3)
                val rootScopeQualifier50 = ScopeRegistry.rootScopeQualifier
                val factory50 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier50,
                        Reflection.getOrCreateKotlinClass(
                            GetSortedHouseholdItemsUseCase::class.java
                        ),
                        null,
                        it50,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory50)
                val it51 = KoinDefinitions(2)
                val rootScopeQualifier51 = ScopeRegistry.rootScopeQualifier
                val factory51 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier51,
                        Reflection.getOrCreateKotlinClass(
                            GetHouseholdSubscriptionsUseCase::class.java
                        ),
                        null,
                        it51,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory51)
                val it52 = KoinDefinitionSetA(2)
                val rootScopeQualifier52 = ScopeRegistry.rootScopeQualifier
                val factory52 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier52,
                        Reflection.getOrCreateKotlinClass(
                            GetOfferSubscriptionUseCase::class.java
                        ),
                        null,
                        it52,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory52)
                val it53 = KoinDefinitionSetB(2)
                val rootScopeQualifier53 = ScopeRegistry.rootScopeQualifier
                val factory53 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier53,
                        Reflection.getOrCreateKotlinClass(
                            GetMemberListUseCase::class.java
                        ),
                        null,
                        it53,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory53)
                // VideoAggregatedUseCase is a different key from AggregatedContentUseCase, which
                // RtvDefinitions supplies earlier in the branch; neither definition answers a
                // request for the other class.
                val it54 = KoinDefinitionSetD(2)
                val rootScopeQualifier54 = ScopeRegistry.rootScopeQualifier
                val factory54 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier54,
                        Reflection.getOrCreateKotlinClass(
                            VideoAggregatedUseCase::class.java
                        ),
                        null,
                        it54,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory54)
                val it55 = KoinDefinitionSetG(2)
                val rootScopeQualifier55 = ScopeRegistry.rootScopeQualifier
                val factory55 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier55,
                        Reflection.getOrCreateKotlinClass(
                            GetTcsForProfileUseCase::class.java
                        ),
                        null,
                        it55,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory55)
                // GetTcsForProfileUseCase, GetTcsUseCase and GetCachedTcsUseCase, registered in
                // three consecutive blocks, are three distinct keys, each built by its own lambda
                // class.
                val it56 = KoinDefinitionSetH(2)
                val rootScopeQualifier56 = ScopeRegistry.rootScopeQualifier
                val factory56 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier56,
                        Reflection.getOrCreateKotlinClass(
                            GetTcsUseCase::class.java
                        ),
                        null,
                        it56,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory56)
                // As with DetailsFactoryDefinitions earlier, this lambda class is named with its
                // full package because it is not imported; the class built is the same either way.
                val it57 = app.di2.TcsCacheDefinitions(2)
                val rootScopeQualifier57 = ScopeRegistry.rootScopeQualifier
                val factory57 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier57,
                        Reflection.getOrCreateKotlinClass(
                            GetCachedTcsUseCase::class.java
                        ),
                        null,
                        it57,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory57)
                val it58 = CompassDefinitions(2)
                val rootScopeQualifier58 = ScopeRegistry.rootScopeQualifier
                val factory58 = createFactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier58,
                        Reflection.getOrCreateKotlinClass(
                            ApiUrlsUseCase::class.java
                        ),
                        null,
                        it58,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory58)
                // Because the kind is Factory, each request for ReleaseCachesUseCase creates a new
                // object, so nothing is carried over from one request to the next through this
                // definition.
                val it59 = ScopeFactory(3)
                // This block and the following ones repeat the same registration, differing only
                // in local variable names. The root scope and the factory kind are the same as
                // above.
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                val factory59 = createFactoryInstanceFactory(
                    BeanDefinition(
                        scopeQualifier,
                        Reflection.getOrCreateKotlinClass(
                            ReleaseCachesUseCase::class.java
                        ),
                        null,
                        it59,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory59)
                // This is the second use of KoinDefinitionsTwo, after the 2 for AddProfileUseCase;
                // the two instances are independent, and editing this integer affects only
                // AppConfigurationUseCase.
                val it60 = KoinDefinitionsTwo(3)
                val scopeQualifier2 = ScopeRegistry.rootScopeQualifier
                val factory60 = createFactoryInstanceFactory(
                    BeanDefinition(
                        scopeQualifier2,
                        Reflection.getOrCreateKotlinClass(
                            AppConfigurationUseCase::class.java
                        ),
                        null,
                        it60,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory60)
                // DeepLinkUseCase here and CreateShortDeepLink in the next block are separate keys
                // with separate lambda classes, KoinDefinitionDispatcherA and
                // KoinDefinitionDispatcherD.
                val it61 = KoinDefinitionDispatcherA(3)
                val scopeQualifier3 = ScopeRegistry.rootScopeQualifier
                val factory61 = createFactoryInstanceFactory(
                    BeanDefinition(
                        scopeQualifier3,
                        Reflection.getOrCreateKotlinClass(
                            DeepLinkUseCase::class.java
                        ),
                        null,
                        it61,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory61)
                val it62 = KoinDefinitionDispatcherD(3)
                val scopeQualifier4 = ScopeRegistry.rootScopeQualifier
                // Named arguments are used here, but they map to the same parameters as the
                // positional calls above, so the registration is identical in effect.
                val factory62 = createFactoryInstanceFactory(
                    definition = BeanDefinition(
                        scopeQualifier4,
                        Reflection.getOrCreateKotlinClass(
                            CreateShortDeepLink::class.java
                        ),
                        null,
                        it62,
                        Kind.Factory,
                        emptyList()
                    ) as BeanDefinition<Any?>, module = module
                )
                KoinDefinition(module, factory62)
                // AppWordingUseCase is the last registration of the branch. A registration added
                // after this block still runs before the branch yields Unit, because Unit is only
                // the final expression and ends nothing early.
                val it63 = KoinDefinitionDispatcherE(4)
                val scopeQualifier5 = ScopeRegistry.rootScopeQualifier
                val factory63 = createFactoryInstanceFactory(
                    definition = BeanDefinition(
                        scopeQualifier5,
                        Reflection.getOrCreateKotlinClass(
                            AppWordingUseCase::class.java
                        ),
                        null,
                        it63,
                        Kind.Factory,
                        emptyList()
                    ) as BeanDefinition<Any?>, module = module
                )
                // When this call returns, all 63 definitions have been handed to
                // createFactoryInstanceFactory with the same module. If any of those calls throws,
                // the exception leaves invoke at that block and the blocks after it never run, so
                // the module is left with only the earlier registrations.
                KoinDefinition(module, factory63)
                // The branch's value is Unit no matter how many definitions were added. Callers
                // get no sign of what was registered.
                Unit
            }
            // map always builds a new list, so even when no action is Processing the returned
            // state holds a new vps object, not the input's. Cases traced through the code: a null
            // vps stays null; an empty actions list stays empty; a list with only Available
            // entries keeps the same entries in a new list; and only Processing entries change
            // variant, keeping their first and second values. The input state and its vps are left
            // as they were.
            4 -> {
                // The input must be a VpsUiState. The helper fails on null or on any other type
                // before any actions are read.
                val state = p0OrState(input)
                // Every processing action is turned back into an available one with the same data.
                val actions = state.vps?.actions?.map { action ->
                    if (action is DetailAction.Processing) {
                        // The first and second values are carried across unchanged. Only the
                        // action's variant changes, from Processing to Available.
                        DetailAction.Available(action.first, action.second)
                    } else {
                        // Actions of every other variant keep their identity, and the list keeps
                        // its order and length. For example, a list of Processing, Available and
                        // Processing becomes Available, Available and Available.
                        action
                    }
                }
                // If vps is null, actions is null too, and the copy leaves vps null. The result is
                // then equal to the input state but is a new object. Only the vps field is
                // replaced, and all other fields keep their values.
                state.copy(vps = state.vps?.copy(actions = actions))
            }
            else -> {
                // The cast still requires a RecommendationsUiState, so input of another type
                // throws even though the value is not read afterwards.
                val state = input as RecommendationsUiState
                // A new state is built instead of copying the input. As a result, every field
                // other than isLoading takes its constructor default and nothing from the previous
                // state survives.
                RecommendationsUiState(isLoading = true)
            }
        }
    }

    /**
     * The cast targets a non-null type, so null input throws here just as a wrong type does.
     */
    private fun p0OrState(input: Any?): VpsUiState = input as VpsUiState
}
