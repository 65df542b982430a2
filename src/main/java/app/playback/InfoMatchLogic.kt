/*
 * Fetches match information by building a path from the platform and both team names, then passing
 * it to the sports repository.
 */
package app.playback

import app.api2.SportsApi
import app.async.UseCase
import app.result2.Result2
import com.orange.es.wasabi.WasABI
import sports.wam.MatchInfo

class InfoMatchLogic(private val repository: SportsApi): UseCase<InfoMatchLogic.Params, MatchInfo>() {
    data class Params(
        val competition: String,
        val localTeamName: String,
        val visitorTeamName: String
    )
    override suspend fun perform(input: Params): Result2<MatchInfo> {
        val platform = if (WasABI.wamConfig.iptvUser) "IPTV" else "OTT"
        /**
         * For example, an IPTV user with competition liga and teams a and b requests
         * IPTV/liga/a.b.json.
         */
        val path = "$platform/${input.competition}/${input.localTeamName}.${input.visitorTeamName}.json"
        return repository.getInfoMatch(path)
    }
}
