/*
 * Fetches download info for one video and turns the repository's Result into a WasABIResponse with
 * a status code. The call runs inside the channel loader's withSessionRetry, and the block's
 * response becomes the result of execute. Success keeps the returned info, while each error yields
 * an empty WAMVideoDownloadInfo.
 */
package download2

import app.api2.DownloadRepository
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import com.orange.es.wasabi.WasABIBasicResponse
import com.orange.es.wasabi.model.WAMVideoDownloadInfo
import com.orange.es.wasabi.model.WAMVideoDownloadInfoStatusCode
import com.orange.es.wasabi.util.Result
import com.orange.es.wasabi.util.WasABIResponse
import app.concurrent.StatefulUseCase

class GetVideoDownloadInfoAction(
    private val downloadsRepository: DownloadRepository
) : StatefulUseCase<GetVideoDownloadInfoAction.Params, WAMVideoDownloadInfo, WAMVideoDownloadInfoStatusCode>() {

    /**
     * The dcsParams field also supplies the model external id and serial id for the repository
     * call.
     */
    data class Params(
        val externalVideoId: String,
        val dcsParams: AppDcsParams,
        val vortex: ChannelListLoader
    )

    override suspend fun execute(
        params: Params
    ): WasABIResponse<WAMVideoDownloadInfo, WAMVideoDownloadInfoStatusCode> {
        return params.vortex.withSessionRetry(params.dcsParams) {
            when (val result = downloadsRepository.getVideoDownloadInfo(
                params.externalVideoId, params.dcsParams.modelExternalId, params.dcsParams.serialId
            )) {
                is Result.Success -> {
                    // Success keeps the repository's data, with STATUS_SUCCESS and a basic
                    // response flag of false.
                    WasABIResponse.onSuccess(
                        result.data,
                        WAMVideoDownloadInfoStatusCode.STATUS_SUCCESS,
                        WasABIBasicResponse(false)
                    )
                }

                is Result.Error -> when (result.error?.errorInfo?.code) {
                    "INVALID_TICKET" -> {
                        // This branch is reached only when the error code is exactly the string
                        // INVALID_TICKET; its flag is true, as in the other error branch.
                        WasABIResponse.onError(
                            WAMVideoDownloadInfo(),
                            WAMVideoDownloadInfoStatusCode.INVALID_TICKET,
                            WasABIBasicResponse(true)
                        )
                    }

                    else -> {
                        // Any other code ends here as STATUS_FAILED, including when the error,
                        // errorInfo or code is null.
                        WasABIResponse.onError(
                            WAMVideoDownloadInfo(),
                            WAMVideoDownloadInfoStatusCode.STATUS_FAILED,
                            WasABIBasicResponse(true)
                        )
                    }
                }
            }
        }
    }
}
