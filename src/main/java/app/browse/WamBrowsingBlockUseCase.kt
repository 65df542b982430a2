/*
 * Turns a browsing request into one block of rows for display. perform first loads the household
 * subscriptions and stops with their failure if that call fails. It then resolves the user's team
 * through loadMyTeam and passes both, with the request's paging and filter values, to the browsing
 * use case. The answer is mapped by its type tag: "rows" keeps its DeferredRow entries, "grid"
 * becomes a single row, and anything else yields a successful null block. A failure from the
 * browsing call is passed back with its error and details.
 */
package app.browse

import app.action.ActionType
import app.async.UseCase
import app.browsing.WamBrowsingGrid
import app.browsing.WamBrowsingRow
import app.cache.tcs.GetCachedTcsAction
import app.catalog.usecase.BrowsingUseCase
import app.catalog2.TeamInfoUseCase
import app.result2.Result2
import app.subscription.HouseholdSubscriptionsUseCase
import app.wam.WamContentAction
import com.orange.es.wasabi.WasABI
import content.ContentId
import domain.appconfig.GetCachedAppConfigUseCase
import app.core.Displayable
import app.grid.WamGridRow as WamRow
import app.usecase2.execute
import sports.wam.Team
import wam.scene.DeferredRow
import wam.scene.WamRowTitle

class WamBrowsingBlockUseCase(
    private val browsingBusinessLogic: BrowsingUseCase,
    private val getHouseHoldSubscriptions: HouseholdSubscriptionsUseCase,
    private val cachedAppConfigurationBusinessLogic: GetCachedAppConfigUseCase,
    private val getInfoTeam: TeamInfoUseCase,
    private val getCachedTCSBusinessLogic: GetCachedTcsAction
) : UseCase<WamBrowsingBlockUseCase.Params, WamBrowsingBlockUseCase.WamBrowsingBlock?>() {

  /**
   * entryPoint, from, count, filterByChannel and filterByDay go straight into BrowsingParams in
   * perform.
   */
  data class Params(
      val entryPoint: String,
      val order: String?,
      val orderBy: String?,
      val from: Int,
      val count: Int,
      val filterByChannel: String?,
      val filterByDay: String?,
  )

  /**
   * offset and title are copied from the browsing answer; numRows is the answer's own count for
   * "rows" and always 0 for a grid.
   */
  public data class WamBrowsingBlock(
          val offset: Int,
          val numRows: Int,
          val rows: List<DeferredRow>?,
          val title: String?
  )

  /**
   * Returns null when the app config is missing or the team feature is off. Otherwise it returns
   * the looked-up team, or a placeholder Team with ContentId("NA") whenever no team property
   * exists or the lookup does not succeed.
   */
  private suspend fun loadMyTeam(): Team? {
    val appConfig = cachedAppConfigurationBusinessLogic.execute(Unit)
    if (appConfig == null || !appConfig.isMyTeamEnabled) return null

    val profile = WasABI.getUserProfile().model
    /**
     * singleOrNull gives null both when no property is named "myTeam" and when several are, so
     * duplicates count as no team.
     */
    val myTeam = profile.profileProperties.singleOrNull { it.name == "myTeam" }?.value
    val result =
            when (myTeam) {
              // With no stored team no lookup runs; the null result then falls to the placeholder
              // branch below.
              null -> null
              else -> getInfoTeam.run(TeamInfoUseCase.Params(myTeam))
            }

    // fallback team when no team could be loaded
    return when (result) {
      is Result2.Success -> result.value
      else ->
              Team(
                      null,
                      null,
                      null,
                      null,
                      null,
                      null,
                      null,
                      ContentId("NA"),
                      null,
                      null,
                      null,
                      null,
                      WamContentAction("", ActionType.UNDEFINED)
              )
    }
  }

  /**
   * Subscriptions are loaded before the team and the browsing call, so a subscription failure
   * returns early and neither of them runs.
   */
  override suspend fun perform(input: Params): Result2<WamBrowsingBlock?> {

    // household subscriptions info
    val subscriptions =
            when (val result = getHouseHoldSubscriptions.run(HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams(false))) {
              is Result2.Success -> result.value
              is Result2.Failure -> return Result2.Failure(result.error, result.details)
            }
    // A null team (feature off) sends a null team id to the browsing call.
    val myTeam = loadMyTeam()
    // delegate call to the block logic
    val params =
            BrowsingUseCase.BrowsingParams(
                    input.entryPoint,
                    input.from,
                    input.count,
                    subscriptions.getAllServiceIds().joinToString(","),
                    subscriptions.getChannelPackageIds().joinToString(","),
                    myTeam?.id?.id,
                    subscriptions.servicePlanExternalIds().joinToString(","),
                    WasABI.getWamConfig().eligibilityConfig.availableSp,
                    null, // the cached TCS answer carries no browsing version
                    input.filterByChannel,
                    input.filterByDay
            )
    // Any browsing failure is passed on with its error and details.
    return when (val blockResult = browsingBusinessLogic.run(params)) {
      is Result2.Success -> {
        val content = blockResult.value
        val result =
                when (content) {
                  null -> null
                  else ->
                          when (content.type) {
                            "rows" -> {
                              // The cast relies on the "rows" tag matching the class; a mismatch
                              // throws ClassCastException.
                              val content = content as WamBrowsingRow
                              // filterIsInstance drops rows of other kinds, while numRows is
                              // copied unchanged, so it can exceed the size of the filtered list.
                              WamBrowsingBlock(
                                      content.offset,
                                      content.numRows,
                                      content.rows?.filterIsInstance<DeferredRow>(),
                                      content.title
                              )
                            }
                            "grid" -> {
                              val content = content as WamBrowsingGrid
                              // A grid becomes one row with a null id. Null elements give an empty
                              // item list, and each element is cast to Displayable. The style is
                              // VERTICAL only for view "vertical"; "horizontal", null or any other
                              // value gives HORIZONTAL.
                              WamBrowsingBlock(
                                      content.offset,
                                      0,
                                      listOf(
                                              WamRow(
                                                      id = ContentId(null),
                                                      items = content.elements?.map { it as Displayable }
                                                              ?: listOf(),
                                                      title =
                                                              WamRowTitle(
                                                                      subtitle = null,
                                                                      title = content.title,
                                                                      imageUrl = null
                                                              ),
                                                      source = null,
                                                      style =
                                                              when (content.view) {
                                                                "vertical" ->
                                                                        WamRow.Style
                                                                                .VERTICAL
                                                                else ->
                                                                        WamRow.Style
                                                                                .HORIZONTAL
                                                              }
                                              )
                                      ),
                                      content.title
                              )
                            }
                            else -> null
                          }
                }
        // Null content and unknown types are still wrapped in Success, so callers see success with
        // no block.
        Result2.Success(result)
      }
      is Result2.Failure ->
              Result2.Failure(blockResult.error, blockResult.details)
    }
  }
}
