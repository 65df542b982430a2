// Part of the backend stand-in (see StandIn.kt): the TV middleware ("RTE"): login and the
// "identity" session cookie, household, members and PINs, bouquets, packages and channels,
// terminals, programme details, playing info for live, catch-up, recordings, videos and trailers,
// viewing positions, downloads, the video catalogue (pages, videos, assets, series), prices and
// orders, and network recordings.
package backend

import com.google.gson.JsonObject

internal fun BackendStandIn.rightTv(c: Call): Reply {
    val catalogue = store.catalogue
    val now = System.currentTimeMillis()
    // Calls that need no session
    when (c.endpoint) {
        "Login" -> {
            val token = store.login(c["username"], c["password"]) ?: return Reply.failure("INVALID_CREDENTIALS", "Wrong user name or password")
            return Reply.success("Login successful").withCookie("identity=$token; Path=/; HttpOnly")
        }
        "Logout" -> {
            store.logout(c.cookies["identity"])
            return Reply.success("Logout successful").withCookie("identity=; Path=/; Max-Age=0")
        }
        "GetConfig" -> return Reply.response(obj("timestamp" to now))
        "GetChannelList", "GetExtendedChannelList" -> {
            val bouquet = c["bouquet_external_id"]
            if (bouquet != null && catalogue.bouquets.none { it.str("externalId") == bouquet }) return Reply.failure("INVALID_BOUQUET", "Unknown bouquet $bouquet")
            val maxLevel = c.int("max_pr_level") ?: Int.MAX_VALUE
            return Reply.response(catalogue.channels.filter { it.prLevel <= maxLevel }.sortedBy { it.number }.map { channelJson(it, c.base) })
        }
        "GetExtendedProgram" -> {
            val programme = catalogue.programme(c.long("program_id")) ?: catalogue.programme(c["program_external_id"])
                ?: return Reply.failure("INVALID_PROGRAM_ID", "Unknown programme")
            if (c["channel_external_id"] != null && c["channel_external_id"] != programme.channel.externalId) return Reply.failure("INVALID_CHANNEL")
            return Reply.response(programmeJson(programme, c.base))
        }
        "GetPage" -> return page(c)
        "GetVideo" -> return catalogue.video(c["external_id"])?.let { Reply.response(videoJson(it, store.household(c), now)) }
            ?: Reply.failure("INVALID_VIDEO_ID", "Unknown video")
        "GetVideoAsset", "GetAggregatedVideo" -> return (catalogue.video(c["video_asset_id"]) ?: catalogue.video(c["external_id"]) ?: catalogue.video(c["external_asset_id"]))
            ?.let { Reply.response(videoJson(it, store.household(c), now)) } ?: Reply.failure("INVALID_VIDEO_ID", "Unknown video asset")
        "GetSpecificVideoList" -> return Reply.response((c["video_external_ids"] ?: "").split(',').mapNotNull { catalogue.video(it.trim()) }
            .map { videoJson(it, store.household(c), now) })
        "GetVideoTvShowSeries" -> return catalogue.seriesOf(c["series_external_id"])?.let { Reply.response(seriesJson(it)) }
            ?: Reply.failure("INVALID_SERIES_ID", "Unknown series")
        "GetVideoTvShowSeasonList" -> return catalogue.seriesOf(c["series_external_id"])?.let { s -> Reply.response(s.seasons.map { seasonJson(it) }) }
            ?: Reply.failure("INVALID_SERIES_ID", "Unknown series")
        "GetVideoTvShowEpisodeList" -> return catalogue.season(c["season_external_id"])?.let { s -> Reply.response(s.episodes.map { videoJson(it, store.household(c), now) }) }
            ?: Reply.failure("INVALID_SEASON_ID", "Unknown season")
        "GetUnifiedList" -> return unifiedList(c, now)
        "GetPricingMatrix" -> return catalogue.pricingMatrices[c.long("pricing_matrix_id")]?.let { m ->
            Reply.response(m.objects("options").map { o -> o.deepCopy().apply { addProperty("responseElementType", "PricingOption") } })
        } ?: Reply.failure("INVALID_PRICING_MATRIX_ID", "Unknown pricing matrix")
        "GetDiscount" -> return Reply.failure("INVALID_DISCOUNT_ID", "No discount ${c["external_id"]}")
        "GetDiscountList" -> return Reply.response(emptyList<Any>())
        "GetRechargeOptionList" -> return Reply.response(catalogue.rechargeOptions.map {
            obj("responseElementType" to "RechargeOption", "id" to it.int("id"), "amount" to it.get("price").asDouble.toInt(), "bonusAmount" to 0, "name" to it.str("name"))
        })
        "GetTerminalModelList" -> return Reply.response(catalogue.terminalModels
            .filter { c["category_external_id"].isNullOrEmpty() || it.str("categoryExternalId") == c["category_external_id"] }
            .map { obj("responseElementType" to "TerminalModel", "externalId" to it.str("externalId"), "name" to it.str("name"),
                "categoryExternalId" to it.str("categoryExternalId"), "highestDefinitionForVideo" to "HD", "availableDefinitions" to listOf("SD", "HD"),
                "liveVsName" to "DASH", "vodVsName" to "DASH", "vodVsNames" to listOf("DASH"), "liveCasName" to "NONE", "vodCasName" to "NONE", "vodCasNames" to listOf("NONE")) })
        "GetAttachmentPlayingInfo" -> {
            val video = catalogue.video(c["external_page_id"]) ?: return Reply.failure("INVALID_PAGE_ID", "Unknown content")
            if (c["attachment_name"] != "TRAILER_1") return Reply.failure("INVALID_ATTACHMENT", "No attachment ${c["attachment_name"]}")
            return Reply.response(obj("responseElementType" to "PlayingInfo", "id" to video.assetId, "identifier" to "trailer-${video.externalId}",
                "url" to "${c.base}streams/trailer/${video.externalId}/manifest.mpd", "filename" to "manifest.mpd", "protocol" to "http",
                "sourceType" to "DASH", "position" to 0, "drm" to "", "license_url" to ""))
        }
    }
    val household = store.household(c) ?: return Reply.failure("NOT_AUTHENTICATED", "Session not valid")
    return synchronized(household) { rightTvHousehold(c, household, now) }
}

private fun BackendStandIn.rightTvHousehold(c: Call, h: Household, now: Long): Reply {
    val catalogue = store.catalogue
    return when (c.endpoint) {
        "GetHousehold" -> Reply.response(obj(
            "responseElementType" to "Household", "id" to h.id, "externalId" to h.externalId, "username" to h.username,
            "type" to h.seed.getAsJsonObject("household").int("type"), "timezone" to h.seed.getAsJsonObject("household").str("timezone"),
            "languageCode" to h.seed.getAsJsonObject("household").str("languageCode"), "phone" to h.seed.str("phone"),
            "internalPrepaidBalance" to h.prepaidBalance, "spendingLimit" to 100.0, "spentTotal" to h.tickets.sumOf { it.video.price ?: 0.0 },
            "norvaRen" to h.parentalPin, "billingDay" to 1, "billingMethod" to "INVOICE", "transactionsPaymentMode" to "INVOICE",
            "paymentAuthentication" to "PIN", "isHouseholdScope" to true, "discount" to 0.0,
            "cluster" to obj("responseElementType" to "Cluster", "id" to 1, "externalId" to "CL_1", "name" to "Default"),
            "groups" to h.packages.map { obj("responseElementType" to "Group", "externalId" to it, "type" to "PACKAGE") },
            "extrafields" to listOf(extrafield("bouquet", h.bouquet), extrafield("servicePlan", h.seed.getAsJsonObject("servicePlan").str("externalId")!!)),
        ))
        "GetHouseholdBouquetList" -> Reply.response(catalogue.bouquets.filter { it.str("externalId") == h.bouquet }.map {
            obj("responseElementType" to "Bouquet", "id" to it.long("id"), "externalId" to it.str("externalId"), "name" to it.str("name"),
                "providerName" to it.str("providerName"), "defaultPackageId" to it.long("defaultPackageId"), "extrafields" to emptyList<Any>())
        })
        "GetHouseholdSubscribedChannelList" -> Reply.response(h.subscribedChannels().map {
            obj("responseElementType" to "ChannelReference", "externalChannelId" to it.externalId)
        })
        "GetHouseholdPackageList", "GetPackageList" -> Reply.response(h.packages.mapNotNull { catalogue.packageOf(it) }.map { packageJson(it) })
        "GetHouseholdServiceList" -> Reply.response(h.services.mapNotNull { s -> catalogue.services.firstOrNull { it.str("externalId") == s } }.map {
            obj("responseElementType" to "ServiceSubscription", "id" to it.int("id"), "externalId" to it.str("externalId"), "serviceName" to it.str("name"),
                "name" to it.str("name"), "model" to it.str("model"), "subscriptionExpiration" to "")
        })
        "GetHouseholdSubscriptions" -> {
            val plan = h.seed.getAsJsonObject("servicePlan")
            val services = h.services.mapNotNull { s -> catalogue.services.firstOrNull { it.str("externalId") == s } }.map { serviceJson(it) }
            val packages = h.packages.mapNotNull { catalogue.packageOf(it) }.map { packageJson(it) }
            val activation = now - 365 * Household.DAY
            Reply.response(obj(
                "serviceSubscriptionInfoList" to services.map { obj("activationDate" to activation, "service" to it) },
                "channelPackageSubscriptionInfoList" to packages.map { obj("activationDate" to activation, "channelPackage" to it) },
                "servicePlanSubscriptionInfoList" to listOf(obj("activationDate" to activation, "servicePlan" to obj(
                    "responseElementType" to "ServicePlan", "externalId" to plan.str("externalId"), "name" to plan.str("name"),
                    "description" to plan.str("name"), "price" to plan.get("price")?.asDouble, "activationDate" to activation.toString(),
                    "services" to services, "channelPackages" to packages, "attachments" to emptyList<Any>(),
                    "extrafields" to listOfNotNull(plan.str("type")?.let { extrafield("type", it) }),
                    "bouquets" to catalogue.bouquets.filter { it.str("externalId") == h.bouquet },
                ))),
            ))
        }
        "GetHouseholdTerminalCategoryList" -> Reply.response(catalogue.terminalModels.map {
            obj("responseElementType" to "TerminalCategory", "externalId" to it.str("categoryExternalId"), "name" to it.str("name"),
                "maxTerminals" to it.int("maxTerminals"), "maxTerminalsOfNonOperator" to it.int("maxTerminals"))
        }.distinctBy { it.str("externalId") })
        "GetMember" -> Reply.response(obj("responseElementType" to "Member", "id" to h.member.long("id"), "pin" to h.memberPin))
        "GetMemberList" -> Reply.response(listOf(obj(
            "responseElementType" to "Member", "id" to h.member.long("id"), "externalId" to h.member.str("externalId"),
            "firstName" to h.member.str("firstName"), "lastName" to h.member.str("lastName"), "isMainMember" to true,
            "pin" to h.memberPin, "email" to h.seed.str("email"),
        )))
        "UpdateMemberPin" -> pin(c["new_pin_code"]) { h.memberPin = it }
        "UpdateNorvaRen" -> pin(c["parental_pin"]) { h.parentalPin = it }
        "GetClientData" -> {
            val key = c["key"] ?: return Reply.failure("MISSING_PARAMETER", "key")
            val value = h.clientData[key]
            when (key) {
                "service_list" -> Reply.response(value?.split(',') ?: h.services.toList())
                "blocked_nas" -> Reply.response(value?.split(',')?.filter { it.isNotEmpty() } ?: emptyList<String>())
                // The household's info as the message text the app parses first (EligibilityResponseDto's MessageDto).
                "household_info" -> Reply.response(obj("message" to (value ?: "")))
                // The kids-profile lock as the bare "true"/"false" the app compares; unset, no value (read as undefined, no failed parse).
                "lockExitKidsProfile" -> Reply.response(value)
                else -> Reply.response(value ?: "")
            }
        }
        "SetClientData" -> {
            val key = c["key"] ?: return Reply.failure("MISSING_PARAMETER", "key")
            c["value"]?.let { h.clientData[key] = it } ?: h.clientData.remove(key)
            Reply.success()
        }
        "RegisterExternalToken" -> if (c["gcm_reg_id"].isNullOrEmpty()) Reply.failure("MISSING_PARAMETER", "gcm_reg_id")
            else { h.pushTokens[c["package_id"].orEmpty()] = c["gcm_reg_id"]!!; Reply.success() }
        // Terminals
        "GetTerminalList" -> Reply.response(obj("terminals" to h.terminals.map { terminalJson(it, catalogue) }))
        "RegisterTerminal" -> {
            val serial = c["serial_number"] ?: return Reply.failure("MISSING_PARAMETER", "serial_number")
            val name = c["name"] ?: serial
            val model = c["model_external_id"] ?: return Reply.failure("MISSING_PARAMETER", "model_external_id")
            when {
                h.terminals.any { it.serialNumber == serial } -> Reply.failure("TERMINAL_EXISTS", "Terminal already registered")
                h.terminals.any { it.name == name } -> Reply.failure("TERMINAL_NAME_ALREADY_EXISTS", "A terminal already has that name")
                h.terminals.size >= h.maxTerminals -> Reply.failure("MAX_TERMINALS_EXCEEDED", "No more terminals can be registered")
                catalogue.terminalModels.none { it.str("externalId") == model } -> Reply.failure("INVALID_TERMINAL_MODEL", "Unknown model $model")
                else -> {
                    h.terminals += Terminal(store.nextId(), serial, name, model, now)
                    Reply.success("Terminal registered")
                }
            }
        }
        "UnregisterTerminal" -> {
            val terminal = h.terminals.firstOrNull { it.serialNumber == c["serial_number"] } ?: return Reply.failure("INVALID_TERMINAL", "Unknown terminal")
            h.terminals -= terminal
            Reply.success("Terminal unregistered")
        }
        // Playing
        "GetLivePlayingInfo" -> livePlayingInfo(c, h, now)
        "GetVideoPlayingInfo" -> {
            val video = catalogue.video(c["video_external_id"]) ?: return Reply.failure("INVALID_VIDEO_ID", "Unknown video")
            terminalError(c, h)?.let { return it }
            if (!h.canWatch(video, now)) return Reply.failure("NOT_AUTHORIZED", "The video is not included in your subscriptions")
            Reply.response(obj(
                "responseElementType" to "PlayingInfo", "id" to video.assetId, "identifier" to video.externalId,
                "url" to c.base + video.streamPath, "filename" to "manifest.mpd", "protocol" to "http", "sourceType" to "DASH",
                "position" to (h.positions[video.externalId] ?: 0L).toInt(), "token" to "tk-${h.id}-${video.assetId}",
                "drm" to "", "license_url" to "${c.base}mob/api/rtv/v1/widevinedrm",
                "media" to obj("dubbing" to listOf("es", "en"), "subtitles" to listOf("es", "en")),
                "subtitle" to obj("url" to "${c.base}streams/vod/${video.externalId}/subtitles_${c["subtitle_language"] ?: "es"}.vtt", "format" to "vtt", "forced" to false),
                "thumbnails_url" to "",
            ))
        }
        "MarkPosition" -> {
            val video = catalogue.video(c["video_external_id"]) ?: return Reply.failure("INVALID_VIDEO_ID", "Unknown video")
            val position = c.long("position") ?: return Reply.failure("MISSING_PARAMETER", "position")
            h.positions[video.externalId] = position.coerceAtLeast(0)
            h.lastViewed[video.externalId] = now
            h.excludedFromWatching -= video.externalId
            Reply.success("Position stored")
        }
        "MarkRecordingPosition" -> {
            val recording = h.recordings.firstOrNull { it.id.toString() == c["recording_id"] || it.programme.id.toString() == c["program_id"] || it.programme.externalId == c["program_external_id"] }
                ?: return Reply.failure("INVALID_RECORDING_ID", "Unknown recording")
            recording.resumePosition = c.long("position") ?: 0
            Reply.success("Position stored")
        }
        // Downloads
        "GetDownloadLimitsAndCounters" -> {
            val limits = h.seed.getAsJsonObject("downloadLimits")
            Reply.response(obj("responseElementType" to "DownloadLimits", "assetCounter" to 0, "assetLimit" to limits.int("assetLimit"),
                "monthlyCounter" to h.downloads, "monthlyLimit" to limits.int("monthlyLimit")))
        }
        "GetVideoDownloadInfo" -> {
            val video = catalogue.video(c["video_external_id"]) ?: return Reply.failure("INVALID_VIDEO_ID", "Unknown video")
            terminalError(c, h)?.let { return it }
            if (!h.canWatch(video, now)) return Reply.failure("NOT_AUTHORIZED", "The video is not included in your subscriptions")
            if (h.downloads >= (h.seed.getAsJsonObject("downloadLimits").int("monthlyLimit") ?: 0)) return Reply.failure("DOWNLOAD_LIMIT_REACHED", "Monthly download limit reached")
            h.downloads++
            Reply.response(obj("responseElementType" to "VideoDownloadInfo", "id" to video.assetId, "identifier" to video.externalId,
                "ip" to "127.0.0.1", "port" to 0, "mediaFileDuration" to video.duration, "mediaFileExternalId" to "MF_${video.externalId}",
                "mediaFileUrl" to c.base + video.streamPath, "token" to "dl-${h.id}-${video.assetId}", "drm" to "", "license_url" to "${c.base}mob/api/rtv/v1/widevinedrm"))
        }
        // Purchases: unpaid unless a test accepts payments
        "OrderVideo" -> {
            val video = catalogue.video(c["external_video_id"]) ?: return Reply.failure("INVALID_VIDEO_ID", "Unknown video")
            // A subscription's video ordered with its matrix's "converged" option (the one the app downloads it with) gets a free ticket.
            val converged = catalogue.pricingMatrices[video.pricingMatrixId]?.objects("options")?.firstOrNull { it.str("id") == c["pricing_id"] && it.str("type") == "converged" }
            when {
                h.subscribes(video) && converged != null -> {
                    h.tickets += Ticket(store.nextId(), video, "converged", now, now + 48 * 3_600_000L)
                    Reply.success("Order completed")
                }
                h.subscribes(video) -> Reply.failure("EXISTS_IN_USER_SUBSCRIPTIONS", "Already included in your subscriptions")
                h.hasTicket(video, now) -> Reply.failure("TICKET_EXISTS", "Already rented")
                c["subscription"] != "true" && video.pricingMatrixId == null -> Reply.failure("MISSING_PRICING_OPTION", "The video is not for sale")
                !store.paymentsAccepted -> Reply.failure("INSUFFICIENT_CREDIT", "The payment was not completed")
                else -> {
                    val option = catalogue.pricingMatrices[video.pricingMatrixId]?.objects("options")?.firstOrNull { it.str("id") == c["pricing_id"] }
                        ?: catalogue.pricingMatrices[video.pricingMatrixId]?.objects("options")?.firstOrNull()
                    val hours = option?.long("rentalPeriod") ?: 48
                    h.tickets += Ticket(store.nextId(), video, option?.str("type") ?: "RENTAL", now, now + hours * 3_600_000L)
                    Reply.success("Order completed")
                }
            }
        }
        "RechargeInternalPrepaid" -> {
            val option = catalogue.rechargeOptions.firstOrNull { it.str("id") == c["option_id"] } ?: return Reply.failure("INVALID_OPTION_ID", "Unknown option")
            if (!store.paymentsAccepted) return Reply.failure("FAILED_TO_DEBIT_IN_EXTERNAL_SYSTEM", "The payment was not completed")
            h.prepaidBalance += option.get("price").asDouble
            Reply.success("Balance recharged")
        }
        "GetVideoTicketList" -> {
            val tickets = h.tickets.filter { it.windowEnd > now || c["est_expired_filter"] == "true" }
                .filter { c["external_asset_id"] == null || it.video.externalId == c["external_asset_id"] }
                .filter { c["type"].isNullOrEmpty() || c["type"] == "transaction" || it.type.equals(c["type"], true) }
                .sortedByDescending { it.windowStart }
            val from = c.int("from") ?: 0
            val page = tickets.drop(from).take(c.int("count") ?: tickets.size)
            Reply.response(page.map { ticketJson(it, h) }, "metadata" to metadata(c, tickets.size, now))
        }
        // Recordings
        "OrderRecording" -> orderRecording(c, h, now)
        "DeleteRecording" -> if (deleteRecording(h, c["recording_id"], c["future"] == "true", c["past"] == "true", now)) Reply.success("Recording deleted")
            else Reply.failure("INVALID_RECORDING_ID", "Unknown recording")
        "GetRecordingTicketList" -> {
            val start = c.long("start_date")
            val end = c.long("end_date")
            val list = h.recordings
                .filter { c["series_ticket_id"] == null || it.seriesTicketId?.toString() == c["series_ticket_id"] }
                .filter { (start == null || it.programme.end > start) && (end == null || it.programme.start < end) }
                .sortedBy { it.programme.start }
                .let { if (c["order"] == "asc") it else it.reversed() }
            Reply.response(list.map { recordingJson(it, now) })
        }
        "GetSeriesTicketList" -> Reply.response(h.recordings.filter { it.seriesTicketId != null }.groupBy { it.seriesTicketId }.map { (id, recordings) ->
            val first = recordings.first().programme
            obj("responseElementType" to "SeriesTicket", "id" to id, "name" to (first.slot.seriesName ?: first.name), "seriesName" to (first.slot.seriesName ?: first.name),
                "channelExternalId" to first.channel.externalId, "channelId" to first.channel.id, "recordings" to recordings.size)
        })
        else -> Reply.notFound(c.path)
    }
}

private fun pin(value: String?, set: (String) -> Unit): Reply {
    if (value == null || !value.matches(Regex("\\d{4}"))) return Reply.failure("INVALID_PIN", "The PIN must have four digits")
    set(value)
    return Reply.response(obj("status" to "SUCCESS"))
}

private fun packageJson(p: JsonObject) = obj("responseElementType" to "ChannelPackage", "id" to p.long("id"), "externalId" to p.str("externalId"),
    "name" to p.str("name"), "description" to p.str("description"), "price" to 0.0, "subscriptionExpiration" to "")

private fun serviceJson(s: JsonObject) = obj("responseElementType" to "Service", "id" to s.int("id"), "externalId" to s.str("externalId"),
    "name" to s.str("name"), "model" to s.str("model"), "description" to s.str("name"), "subscriptionExpiration" to "")

private fun terminalJson(t: Terminal, catalogue: Catalogue) = obj(
    "responseElementType" to "Terminal", "id" to t.id, "serialNumber" to t.serialNumber, "name" to t.name,
    "registrationDate" to t.registrationDate, "terminalModelId" to t.model, "activationCode" to "", "ip" to "", "macAddress" to "",
    "manufacturerId" to "", "operatorId" to "", "smartCardId" to "",
    "model" to obj("externalId" to t.model, "categoryExternalId" to (catalogue.terminalModels.firstOrNull { it.str("externalId") == t.model }?.str("categoryExternalId") ?: ""),
        "name" to (catalogue.terminalModels.firstOrNull { it.str("externalId") == t.model }?.str("name") ?: t.model)),
)

fun metadata(c: Call, fullLength: Int, now: Long) = obj("fullLength" to fullLength, "request" to c.path, "timestamp" to now)

/** A serial number that is given must be one of the household's terminals. */
private fun terminalError(c: Call, h: Household): Reply? {
    val serial = c["serial_number"]
    return if (!serial.isNullOrEmpty() && h.terminals.none { it.serialNumber.equals(serial, ignoreCase = true) }) Reply.failure("INVALID_TERMINAL", "The terminal is not registered") else null
}

private fun BackendStandIn.livePlayingInfo(c: Call, h: Household, now: Long): Reply {
    val catalogue = store.catalogue
    terminalError(c, h)?.let { return it }
    val service = c["time_shifting_service"] ?: ""
    val (channel, programme, position) = when {
        service.contains("npvr") -> {
            val recording = h.recordings.firstOrNull { it.id.toString() == c["recording_id"] } ?: return Reply.failure("INVALID_RECORDING_ID", "Unknown recording")
            if (recording.status(now) == 1) return Reply.failure("INVALID_RECORDING_ID", "The recording has not started")
            Triple(recording.programme.channel, recording.programme, recording.resumePosition)
        }
        service.contains("stov") || service.contains("catchup") -> {
            val channel = catalogue.channel(c["channel_external_id"]) ?: return Reply.failure("INVALID_CHANNEL", "Unknown channel")
            val programme = catalogue.programme(c["program_external_id"])?.takeIf { it.channel == channel } ?: return Reply.failure("INVALID_PROGRAM_ID", "Unknown programme")
            if (!channel.catchup || !programme.slot.catchup) return Reply.failure("SERVICE_NOT_AVAILABLE_ON_DEVICE", "No catch-up on this channel")
            if (programme.start > now) return Reply.failure("INVALID_PROGRAM_ID", "The programme has not started")
            Triple(channel, programme, 0L)
        }
        else -> {
            val channel = catalogue.channel(c["channel_external_id"]) ?: return Reply.failure("INVALID_CHANNEL", "Unknown channel")
            Triple(channel, catalogue.programmeAt(channel, now), 0L)
        }
    }
    if (channel !in h.subscribedChannels()) return Reply.failure("USER_NOT_SUBSCRIBED_TO_CHANNEL", "The channel is not in your packages")
    val kind = if (service.contains("npvr")) "recording/${c["recording_id"]}" else if (service.isNotEmpty() && programme != null) "catchup/${programme.externalId}" else "live/${channel.externalId}"
    return Reply.response(obj(
        "responseElementType" to "LivePlayingInfo",
        "channelId" to channel.id,
        "playingUrl" to "${c.base}streams/$kind/manifest.mpd",
        "sourceType" to "DASH",
        "casToken" to if (c["include_cas_token"] == "true") "cas-${h.id}-${channel.id}" else "",
        "duration" to (programme?.let { ((it.end - it.start) / 1000).toString() } ?: ""),
        "resumePosition" to position.toString(),
        "urlExpiration" to now + 3_600_000L,
        "thumbnailsUrl" to "",
        "parentalRatings" to listOfNotNull(programme).map {
            obj("responseElementType" to "ParentalRating", "prLevel" to it.slot.prLevel.toString(), "prName" to (PR_NAMES[it.slot.prLevel] ?: ""),
                "durationMillis" to (it.end - it.start).toString(), "shiftFromStartMillis" to "0")
        },
    ))
}

private fun BackendStandIn.orderRecording(c: Call, h: Household, now: Long): Reply {
    val catalogue = store.catalogue
    if ("npvr" !in h.services) return Reply.failure("SERVICE_UNSUBSCRIBED", "Recordings are not included in your subscriptions")
    val programme = catalogue.programme(c.long("program_id")) ?: catalogue.programme(c["program_id"]) ?: return Reply.failure("INVALID_PROGRAM_ID", "Unknown programme")
    if (programme.end <= now) return Reply.failure("PROGRAM_ALREADY_ENDED", "The programme has already ended")
    if (h.recordings.any { it.programme.id == programme.id }) return Reply.failure("RECORDING_EXISTS", "The programme is already recorded")
    val targets = if (c["recursive"] == "true") {
        // the same title on the same channel over the coming week
        (0L..6L).flatMap { catalogue.programmesOn(programme.channel, catalogue.epochDay(programme.start) + it) }
            .filter { it.name == programme.name && it.end > now && h.recordings.none { r -> r.programme.id == it.id } }
    } else listOf(programme)
    val quota = h.npvrQuotaHours * Household.GB_PER_HOUR
    val needed = targets.sumOf { (it.end - it.start) * Household.GB_PER_HOUR / 3_600_000L }
    if (c["allow_scheduling_over_quota"] != "true" && h.recordedBytes(now, true) + h.recordedBytes(now, false) + needed > quota)
        return Reply.failure("QUOTA_EXCEEDED", "Not enough space for the recording")
    val series = if (c["recursive"] == "true") store.nextId() else null
    targets.forEach { h.recordings += Recording(store.nextId(), it, series) }
    return Reply.success("Recording scheduled", obj("recordingId" to h.recordings.last().id.toString(), "seriesTicketId" to series?.toString()))
}

/** Pages of the catalogue: series and season pages, the profile-types and team-choice pages, one page per genre and one per scene. */
private fun BackendStandIn.page(c: Call): Reply {
    val catalogue = store.catalogue
    val id = c["external_id"] ?: return Reply.failure("MISSING_PARAMETER", "external_id")
    val now = System.currentTimeMillis()
    val page: JsonObject = catalogue.season(id)?.let { s ->
        obj("id" to (id.hashCode().toLong() and 0xffffff), "externalId" to s.externalId, "name" to "${s.series.name} - ${s.name}",
            "description" to s.series.description, "template" to "SeriesSeason",
            "attachments" to listOf(attachment("COVER", s.series.cover)),
            "extrafields" to listOf(extrafield("seriesExternalId", s.series.externalId), extrafield("seasonNumber", s.number.toString())))
    } ?: catalogue.seriesOf(id)?.let { s ->
        // A series' own page (the page a series link asks for), with the security groups its videos carry.
        obj("id" to (id.hashCode().toLong() and 0xffffff), "externalId" to s.externalId, "name" to s.name, "description" to s.description,
            "template" to "SeriesFolder", "attachments" to listOf(attachment("COVER", s.cover)), "extrafields" to emptyList<Any>(),
            "securityGroups" to listOfNotNull(s.packageId?.let { obj("responseElementType" to "SecurityGroup", "externalId" to it, "type" to "SUBSCRIPTION") }))
    } ?: catalogue.genre(id)?.let { g ->
        obj("id" to g.id, "externalId" to g.externalId, "name" to g.name, "description" to g.name, "template" to "Heading",
            "attachments" to listOf(attachment("COVER", "images/genres/${g.externalId.lowercase()}.png")), "extrafields" to emptyList<Any>())
    } ?: catalogue.scenes.getAsJsonObject(id)?.let { s ->
        obj("id" to (id.hashCode().toLong() and 0xffffff), "externalId" to id, "name" to s.str("title"), "description" to s.str("title"), "template" to "Heading",
            "attachments" to listOf(attachment("COVER", "images/scenes/${id.lowercase()}.png")), "extrafields" to emptyList<Any>())
    } ?: catalogue.video(id)?.takeIf { !it.isEpisode }?.let { v ->
        // A movie's own page, under the template of its video (SVOD, or VOD when it is rented); it names its trailer
        // attachment (the value GetAttachmentPlayingInfo is asked with).
        obj("id" to v.assetId, "externalId" to v.externalId, "name" to v.name, "description" to v.description,
            "template" to if (v.pricingMatrixId != null) "VOD_SERVICE" else "SVOD_SERVICE",
            "attachments" to listOf(attachment("COVER", v.cover), attachment("TRAILER_1", "TRAILER_1", "trailer-${v.externalId}")), "extrafields" to emptyList<Any>())
    } ?: when (id) {
        "PROFILE_TYPES" -> obj("id" to 1, "externalId" to id, "name" to "Tipos de perfil", "description" to "", "template" to "AppInfo",
            "attachments" to listOf(attachment("JSON", "/configProfileTypes.json")), "extrafields" to emptyList<Any>())
        // The team choice's page: its favoriteTeams attachment names the teams file of the image repository (data/images/teams.json).
        "PAGE_MYTEAM" -> obj("id" to 2, "externalId" to id, "name" to "Mi equipo", "description" to "", "template" to "AppInfo",
            "attachments" to listOf(attachment("favoriteTeams", "teams.json")), "extrafields" to emptyList<Any>())
        else -> null
    } ?: return Reply.failure("INVALID_PAGE_ID", "Unknown page $id")
    page.addProperty("responseElementType", "Page")
    page.addProperty("isSecured", false)
    page.addProperty("isBlockedBrowsing", false)
    page.addProperty("status", 1)
    page.addProperty("parentId", 0)
    if (!page.has("securityGroups")) page.add("securityGroups", json(emptyList<Any>()))
    return Reply.response(page, "metadata" to metadata(c, 1, now))
}

/** A category listing: the videos and series of a genre, or of everything for an unknown category. */
private fun BackendStandIn.unifiedList(c: Call, now: Long): Reply {
    val catalogue = store.catalogue
    val genre = catalogue.genre(c["external_category_id"])
    val household = store.household(c)
    val movies = catalogue.movies.filter { genre == null || genre in it.genres }.map { videoJson(it, household, now) }
    val series = catalogue.series.filter { genre == null || genre in it.genres }.map { s ->
        seriesJson(s).apply {
            addProperty("template", "SeriesFolder"); addProperty("type", "series"); addProperty("id", s.externalId.hashCode().toLong() and 0xffffff)
            add("tvShowSeries", obj("externalId" to s.externalId, "seriesExternalId" to s.externalId, "prLevel" to s.prLevel, "contentProviderName" to "tvprovider"))
        }
    }
    val all = movies + series
    val from = c.int("from") ?: 0
    val items = all.drop(from).take(c.int("count") ?: all.size)
    return Reply.response(items, "metadata" to metadata(c, all.size, now))
}
