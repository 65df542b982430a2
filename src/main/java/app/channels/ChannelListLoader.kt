/*
 * Asks the WasABI middleware for playback info and the channel list, and starts its session
 * anonymously. fetchChannelList takes the bouquet channels and marks the ones a logged-in user
 * subscribes to. It then settles clashes between each enabled channel's LCN and other channels'
 * numbers, and maps the remaining channels to WAMChannel in bouquet order. The RMChannel objects
 * are changed in place (subscribed, fingerprint, number) before they are mapped.
 */
package app.channels

import analytics3.AnalyticsTracker
import app.session.WasAbiSessionManager
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.dcs.DCSParams
import com.orange.es.wasabi.model.WAMChannel
import com.orange.es.wasabi.mapper.toWAMChannel
import com.orange.es.wasabi.rtv.model.RMChannel
import com.orange.es.wasabi.rtv.model.RMGetChannelList
import com.orange.es.wasabi.rtv.model.RMGetHouseholdSubscribedChannelList
import com.orange.es.wasabi.rtv.model.ChannelReference
import com.orange.es.wasabi.util.WasABIResponse

class ChannelListLoader : WasAbiSessionManager() {

    companion object {
        /**
         * Shared instance, built when the companion is first initialised; the constructor stays
         * public, so other instances can still be made.
         */
        val instance = ChannelListLoader()
    }

    // The playing info of each kind of playback: the middleware is asked with the ids and the
    // time-shifting service that kind needs (a recording by its id, catch-up and start over by
    // channel and programme, live by channel).
    fun getLivePlayerInfo(channelId: String?, eventsHandler: AnalyticsTracker, dcsParams: DCSParams) =
        WasABI.getLivePlayerInfo(channelId.orEmpty(), "", "live", dcsParams)

    fun getStovPlayerInfo(channelId: String?, programId: String?, eventsHandler: AnalyticsTracker, dcsParams: DCSParams) =
        WasABI.getLivePlayerInfo(channelId.orEmpty(), programId.orEmpty(), "stov", dcsParams)

    fun getCatchupPlayerInfo(channelId: String?, programId: String?, eventsHandler: AnalyticsTracker, dcsParams: DCSParams) =
        WasABI.getLivePlayerInfo(channelId.orEmpty(), programId.orEmpty(), "catchup", dcsParams)

    fun getNpvrPlayerInfo(recordingId: String?, eventsHandler: AnalyticsTracker, dcsParams: DCSParams) =
        WasABI.getLivePlayerInfo("", recordingId.orEmpty(), "npvr", dcsParams)

    fun getVodPlayerInfo(programId: String?, eventsHandler: AnalyticsTracker, dcsParams: DCSParams) =
        WasABI.getLivePlayerInfo("", programId.orEmpty(), "vod", dcsParams)

    override fun login(dcsParams: DCSParams): WasABIResponse<*, *> {
        // forceAnonymous is always true, so the session starts anonymous whatever dcsParams
        // carries.
        return WasABI.initialize(
            dcsParams = dcsParams,
            forceAnonymous = true,
            initDCSSystem = true
        )
    }

    override suspend fun fetchChannelList(): List<WAMChannel> {
        // Ampliar lógica de logado
        val subscribedChannelList = mutableListOf<RMChannel>()
        // Subscriptions are only requested when the config says the user is logged in; otherwise
        // no channel gets marked as subscribed.
        val externalChannelIdList = if (WasABI.wamConfig.isUserLogged)
            WasABI.getSubscribedChannels()
                .model.channels.map(ChannelReference::externalChannelId)
        else
            emptyList()

        // The bouquet response model must be an RMGetChannelList, or the cast throws
        // ClassCastException.
        val bouquetChannelList = (WasABI.getBouquetChannels(null).model as RMGetChannelList).channels

        if (bouquetChannelList.isNotEmpty()) {
            bouquetChannelList.forEach {
                if (externalChannelIdList.isNotEmpty() && externalChannelIdList.contains(it.externalID)) {
                    it.subscribed = true
                }

                // Fingerprint is cleared on every bouquet channel, subscribed or not.
                it.fingerprint = false

                subscribedChannelList.add(it)
            }
        }

        val excludedChannelIds = emptyList<String>()
        if (excludedChannelIds.isNotEmpty()) {
            subscribedChannelList.removeIf { channel -> channel.externalID in excludedChannelIds }
        }

        val channelListNoLogo = mutableListOf<RMChannel?>()
        val enabledWithLcnList = subscribedChannelList.filter {
            it.enabled && it.lcn.isNotEmpty()
        }

        // Channels whose number clashes with a subscribed channel's LCN are dropped
        for (channel in enabledWithLcnList) {
            // Skips channels that an earlier subscribed channel already marked for removal. For
            // example, with A (lcn "5", subscribed) and B (number 5), processing A puts B on the
            // removal list and gives A number 5, so B is never processed.
            if (!channelListNoLogo.contains(channel)) {
                // lcn must parse as an Int; a non-numeric value makes toInt throw
                // NumberFormatException and the whole fetch fails.
                val lcn = channel.lcn.toInt()
                // Subtracting the channel itself keeps a channel whose number already equals its
                // own LCN from counting as a clash.
                val hasRepeatedChannels = subscribedChannelList.filter {
                    it.number == lcn
                } - channel

                if (hasRepeatedChannels.isNotEmpty()) {
                    // An unsubscribed channel that clashes keeps its current number and removes
                    // nothing.
                    if (channel.subscribed) {
                        channelListNoLogo.addAll(hasRepeatedChannels)
                        channel.number = lcn
                    }
                }
                else {
                    channel.number = lcn
                }
            }
        }

        subscribedChannelList.removeAll(channelListNoLogo)

        // Fetch corresponding internal logo for each channel and return complete list
        val wamChannelList = subscribedChannelList.map {
            it.toWAMChannel(WasABI.wamConfig, it.logo)
        }

        return wamChannelList
    }
}
