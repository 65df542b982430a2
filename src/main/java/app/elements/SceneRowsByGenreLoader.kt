/*
 * Builds genre-split scene rows: run checks the selected profile, fetches the scene's rows through
 * BrowsingApi, and hands the result to the private forType extension, which turns one horizontal
 * or vertical row into one row per genre title. Titles come from CHAPTER_NAME_TO_TITLE, with an
 * Otros group for the rest, and each row is capped at a per-row limit with a trailing see-all
 * entry. The optional UserProfile in Params only sets that limit.
 */
package app.elements

import app.action.ActionType
import app.api2.BrowsingApi
import app.api2.ProfileApi
import app.dto.UserProfile
import app.items.ItemProvider
import app.result2.Result2
import app.usecase2.SuspendUseCase
import app.wam.WamContentAction
import app.wam.WamElementsInfo
import app.wam.row.WamRowItem as WamVerticalItem
import app.wam.row.WamVerticalRow
import app.wam2.WamSeeAll
import api.contract.DevicesContract
import api.contract.WamHorizontalRow
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.refactor.microservice.model.ElementRequest
import wam.scene.DeferredRow
import wam.scene.WamRowTitle

class SceneRowsByGenreLoader(
    private val sceneRepository: BrowsingApi,
    private val profileRepository: ProfileApi
) : SuspendUseCase<List<DeferredRow>, SceneRowsByGenreLoader.Params> {

    data class Params(
        val elementRequest: ElementRequest,
        val elementsInfo: WamElementsInfo,
        val tcs: UserProfile?
    )

    override suspend fun run(params: Params): Result2<List<DeferredRow>> {
        /**
         * Only a profile failure aborts; a missing profile still proceeds.
         */
        when (val result = profileRepository.getProfileSelected()) {
              is Result2.Success -> result.value
              is Result2.Failure ->return Result2.Failure(result.error, result.details)
        }

        // The request already names the selected profile (its type and id).
        val elementRequest = params.elementRequest
        /**
         * Unlike the profile step, any non-success result here becomes a successful empty list,
         * and a null row value also gives an empty list, so callers cannot tell either case from a
         * scene with no rows.
         */
        return when (val result = sceneRepository.requestElements(elementRequest, params.elementsInfo)) {
            is Result2.Success -> Result2.Success(result.value
                ?.forType(params.elementsInfo, params.tcs).orEmpty())
            else-> Result2.Success(emptyList())
        }
    }
}

/**
 * Keys must match a genre name exactly; an unmatched genre is skipped in favour of the item's next
 * genre.
 */
private val CHAPTER_NAME_TO_TITLE = mapOf("Cine" to "Películas", "Series" to "Series", "Documental" to "Documentales")

/**
 * Only WamHorizontalRow and WamVerticalRow are split; any other row type gives an empty list.
 * Groups are ordered by plain string comparison of their titles, for example Documentales, Otros,
 * Películas, Series.
 */
private fun DeferredRow.forType(elementsInfo: WamElementsInfo, tcs: UserProfile?): List<DeferredRow> =
    when (this) {
        is WamHorizontalRow -> {
            items.filterIsInstance<ItemProvider>()
                .groupBy {
                    // An item goes to the first of its genres that has an entry in the map, so
                    // genres [Drama, Series] land in Series, and an item with no mapped genre
                    // lands in Otros; items keep their original order inside a group.
                    it.genres.firstNotNullOfOrNull {
                        CHAPTER_NAME_TO_TITLE[it.name]
                    } ?: "Otros"
                }
                .toSortedMap(compareBy { it })
                .map { (title, chapters) ->
                    val limit = tcs?.maxItemsPerRow ?: 20
                    // copy keeps every other field of the original row, including its id, so all
                    // split rows share it. Only DevicesContract items are kept, so a group made of
                    // other ItemProvider types still yields a row, with no items.
                    copy(
                        items = chapters.filterIsInstance<DevicesContract>().let {
                            // The limit is maxItemsPerRow, or 20 without a profile. With a limit
                            // of 20, a group of 23 becomes 20 items plus one see-all entry, while
                            // a group of exactly 20 stays as it is.
                            if (it.size > limit) {
                                // The see-all entry carries the group title and the caller's
                                // elementsInfo, with its header text read through WasABI wording.
                                it.take(limit.toInt()) + WamSeeAll(
                                    null,
                                    action = WamContentAction(
                                        title,
                                        ActionType.MY_CONTENT_SEE_ALL,
                                        null,
                                        title = WasABI.getWordingString("navigation.item.header"),
                                        elementsInfo = elementsInfo
                                    )
                                )
                            } else {
                                it
                            }
                        },
                        title = WamRowTitle(
                            title = title,
                            imageUrl = this@forType.title?.imageUrl,
                            subtitle = this@forType.title?.subtitle
                        )
                    )
                }
        }
        is WamVerticalRow -> {
            items.filterIsInstance<ItemProvider>()
                .groupBy {
                    it.genres.firstNotNullOfOrNull {
                        CHAPTER_NAME_TO_TITLE[it.name]
                    } ?: "Otros"
                }
                .toSortedMap(compareBy { it })
                .map { (title, chapters) ->
                    val limit = tcs?.maxItemsPerRow ?: 20
                    // Built by constructor rather than copy, so only the fields passed here carry
                    // over from the original row. Items are narrowed to WamVerticalItem, with the
                    // same limit and see-all rule as the horizontal case.
                    WamVerticalRow(
                        items = chapters.filterIsInstance<WamVerticalItem>().let {
                            if (it.size > limit) {
                                it.take(limit.toInt()) + WamSeeAll(
                                    null,
                                    action = WamContentAction(
                                        title,
                                        ActionType.MY_CONTENT_SEE_ALL,
                                        null,
                                        title = WasABI.getWordingString("navigation.item.header"),
                                        elementsInfo = elementsInfo
                                    )
                                )
                            } else {
                                it
                            }
                        },
                        title = WamRowTitle(
                            title = title,
                            imageUrl = this@forType.title?.imageUrl,
                            subtitle = this@forType.title?.subtitle
                        ),
                        id = id,
                        source = source,
                        background = background,
                        explicitFirstItem = explicitFirstItem,
                        rowLogo = rowLogo,
                        rowBackgroundImage = rowBackgroundImage,
                        description = description,
                        isObviZa = isObviZa
                    )
                }
        }
        else ->  emptyList()
    }
