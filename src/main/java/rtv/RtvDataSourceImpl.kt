/*
 * Wraps each RtvApi call in a Result2, always asking for the "json" format. A 2xx response with a
 * body becomes Success; a non-2xx response, or a 2xx response with no body, becomes Failure
 * holding an HttpException built from that response. Any exception thrown during the call, such as
 * an I/O or parsing error, becomes Failure as well, so callers never see it thrown. The methods
 * share no state and can be called in any order.
 */
package rtv

import app.result2.Result2
import com.orange.es.remote.rtv.RtvApi
import com.orange.es.repository.datasource.rtv.RtvDataSource
import com.orange.es.repository.datasource.rtv.model.GetTerminalListResponseDto
import com.orange.es.repository.datasource.rtv.model.LoginRtvEnvelopeDto
import com.orange.es.repository.datasource.rtv.model.channels.GetChannelListDto
import com.orange.es.repository.datasource.rtv.model.channels.RMGetHouseholdSubscribedChannelListDto
import retrofit2.HttpException

class RtvDataSourceImpl(
    private val api: RtvApi
) : RtvDataSource {

    override suspend fun getChannelList(
        deviceId: String?,
        profileId: String?,
        nbChannels: Int?
    ): Result2<GetChannelListDto?> {
        // nbChannels goes out as its decimal string, so 50 is sent as "50" and null stays null;
        // the fourth argument is always true.
        return try {
            val resp = api.getChannelList(
                deviceId,
                profileId,
                nbChannels?.toString(),
                true,
                "json"
            )

            // isSuccessful covers codes 200 to 299, so a 404 reaches the else branch with an
            // HttpException carrying code 404.
            if (resp.isSuccessful) {
                val body = resp.body()
                if (body != null) {
                    Result2.Success(body)
                } else {
                    // A 2xx response with no body, such as a 204, is still a Failure, so a Success
                    // here never holds null even though the type allows it.
                    Result2.Failure(HttpException(resp))
                }
            } else {
                Result2.Failure(HttpException(resp))
            }
        } catch (e: Exception) {
            // Every failure is returned as a value, so callers only need to branch on Success or
            // Failure.
            Result2.Failure(e)
        }
    }

    /**
     * Uses the same response-to-Result2 rules as getChannelList; the format is the only argument.
     */
    override suspend fun getHouseholdSubscribedChannelList(): Result2<RMGetHouseholdSubscribedChannelListDto?> {
        return try {
            val resp = api.getHouseholdSubscribedChannelList(
                "json"
            )

            if (resp.isSuccessful) {
                val body = resp.body()
                if (body != null) {
                    Result2.Success(body)
                } else {
                    Result2.Failure(HttpException(resp))
                }
            } else {
                Result2.Failure(HttpException(resp))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * Follows the same pattern and takes no arguments besides the format.
     */
    override suspend fun getTerminalList(): Result2<GetTerminalListResponseDto?> {
        return try {
            val resp = api.getTerminalList(
                "json"
            )

            if (resp.isSuccessful) {
                val body = resp.body()
                if (body != null) {
                    Result2.Success(body)
                } else {
                    Result2.Failure(HttpException(resp))
                }
            } else {
                Result2.Failure(HttpException(resp))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * The null-body check below lets this method return a non-null envelope type.
     */
    override suspend fun loginRtv(username: String, password: String): Result2<LoginRtvEnvelopeDto> {
        return try {
            val resp = api.loginRtv(
                username,
                password,
                username,
                "json"
            )

            if (resp.isSuccessful) {
                val body = resp.body()
                if (body != null) {
                    Result2.Success(body)
                } else {
                    Result2.Failure(HttpException(resp))
                }
            } else {
                Result2.Failure(HttpException(resp))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }
}
