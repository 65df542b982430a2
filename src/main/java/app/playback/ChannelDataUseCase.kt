/*
 * Looks up channel data by channel number, passing the number straight to the repository and
 * returning whatever it gives back, untyped.
 */
package app.playback

import app.concurrent.AsyncUseCase
import com.orange.es.wasabi.repository.ChannelRepository

/**
 * Use case to retrieve channel info by channel number
 */
class ChannelDataUseCase(private val repository: ChannelRepository) : AsyncUseCase<ChannelDataUseCase.ChannelNumberParams, Any?>() {

    data class ChannelNumberParams(val number: Int) {
        /**
         * The printed label is Params rather than the class name.
         */
        override fun toString(): String = "Params(number=$number)"
    }

    override suspend fun execute(params: ChannelNumberParams): Any? {
        return repository.getChannelDataByNumber(params.number)
    }
}
