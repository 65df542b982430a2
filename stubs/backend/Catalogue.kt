// Part of the backend stand-in (see StandIn.kt): the made-up catalogue read from data/catalogue.json
// (channels and their daily schedules, movies, series, packages, scenes) and the programme guide
// laid out from those schedules over the days around today.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class Genre(val id: Long, val externalId: String, val name: String)

class Channel(json: JsonObject, genres: Map<String, Genre>) {
    val id: Long = json.long("id")!!
    val externalId: String = json.str("externalId")!!
    val name: String = json.str("name")!!
    val number: Int = json.int("number")!!
    val prLevel: Int = json.int("prLevel") ?: 1
    val packageId: String = json.str("package")!!
    val catchup: Boolean = json.bool("catchup") ?: false
    val slots: List<Slot> = json.objects("schedule").map { Slot(it, genres, prLevel) }
    val logo get() = "images/channels/${externalId.lowercase()}_logo.png"
}

class Slot(json: JsonObject, genres: Map<String, Genre>, channelPrLevel: Int) {
    val name: String = json.str("name")!!
    val minutes: Int = json.int("minutes")!!
    val genre: Genre? = genres[json.str("genre")]
    val description: String = json.str("description") ?: ""
    val seriesName: String? = json.str("seriesName")
    val season: String? = json.str("season")
    val prLevel: Int = json.int("prLevel") ?: channelPrLevel
    /** Whether the programme's rights allow catch-up where its channel has it. */
    val catchup: Boolean = json.bool("catchup") ?: true
    /** Whether a live event is shown later than it happens (given only for the events that say so). */
    val deferred: Boolean? = json.bool("deferred")
}

/** A programme of the guide; its id encodes channel, day and position, so it can be found again from the id alone. */
class Programme(val channel: Channel, val epochDay: Long, val index: Int, val slot: Slot, val start: Long, val end: Long) {
    val id: Long = (channel.id * 100_000 + epochDay) * 100 + index
    val externalId: String get() = "P$id"
    val name get() = slot.name
    val image get() = "images/programs/${channel.externalId.lowercase()}_${index % channel.slots.size}.jpg"
    val episodeId: String get() = if (slot.seriesName != null) "E$id" else ""
    fun isLive(now: Long) = start <= now && now < end
}

class Video(json: JsonObject, genres: Map<String, Genre>, val series: Series? = null, val season: Season? = null, val episodeNumber: Int? = null) {
    val externalId: String = json.str("externalId")!!
    val assetId: Long = json.long("assetId")!!
    val name: String = json.str("name")!!
    val description: String = json.str("description") ?: series?.description ?: ""
    val year: Int = json.int("year") ?: season?.year ?: series?.year ?: 2020
    val duration: Int = json.int("duration")!!
    val prLevel: Int = json.int("prLevel") ?: series?.prLevel ?: 1
    val genres: List<Genre> = json.strings("genres").mapNotNull { genres[it] }.ifEmpty { series?.genres ?: emptyList() }
    val packageId: String? = json.str("package") ?: series?.packageId
    val pricingMatrixId: Long? = json.long("pricingMatrixId")
    /** The service of the video's package (none without one), set by the catalogue. */
    var service: String? = null
    val price: Double? = json.get("price")?.asDouble
    val cast: List<String> = json.strings("cast").ifEmpty { series?.cast ?: emptyList() }
    val director: String? = json.str("director")
    /** "Streaming", or "Streaming and Download" for a video that can be downloaded (the forms the app compares with). */
    val deliveryMode: String = json.str("deliveryMode") ?: series?.deliveryMode ?: "Streaming"
    val isEpisode get() = series != null
    val cover get() = "images/vod/${externalId.lowercase()}_cover.jpg"
    val poster get() = "images/vod/${externalId.lowercase()}_poster.jpg"
    val streamPath get() = "streams/vod/$externalId/manifest.mpd"
}

class Season(json: JsonObject, val series: Series) {
    val externalId: String = json.str("externalId")!!
    val number: Int = json.int("number")!!
    val year: Int = json.int("year") ?: series.year
    val name get() = "Temporada $number"
    lateinit var episodes: List<Video>
}

class Series(json: JsonObject, genres: Map<String, Genre>) {
    val externalId: String = json.str("externalId")!!
    val name: String = json.str("name")!!
    val description: String = json.str("description") ?: ""
    val year: Int = json.int("year") ?: 2020
    val prLevel: Int = json.int("prLevel") ?: 1
    val genres: List<Genre> = json.strings("genres").mapNotNull { genres[it] }
    val packageId: String? = json.str("package")
    val cast: List<String> = json.strings("cast")
    val deliveryMode: String? = json.str("deliveryMode")
    val seasons: List<Season> = json.objects("seasons").map { s ->
        Season(s, this).also { season ->
            season.episodes = s.objects("episodes").mapIndexed { i, e -> Video(e, genres, this, season, i + 1) }
        }
    }
    val cover get() = "images/vod/${externalId.lowercase()}_cover.jpg"
    val poster get() = "images/vod/${externalId.lowercase()}_poster.jpg"
}

class Catalogue(val dir: File, root: JsonObject, val users: List<JsonObject>) {
    val zone: ZoneId = ZoneId.systemDefault()
    val genres: Map<String, Genre> = root.objects("genres").associate {
        it.str("externalId")!! to Genre(it.long("id")!!, it.str("externalId")!!, it.str("name")!!)
    }
    val bouquets = root.objects("bouquets")
    val packages = root.objects("packages")
    val services = root.objects("services")
    val terminalModels = root.objects("terminalModels")
    val channels: List<Channel> = root.objects("channels").map { Channel(it, genres) }
    val movies: List<Video> = root.objects("movies").map { Video(it, genres) }
    val series: List<Series> = root.objects("series").map { Series(it, genres) }
    val episodes: List<Video> = series.flatMap { s -> s.seasons.flatMap { it.episodes } }
    init {
        (movies + episodes).forEach { it.service = packageOf(it.packageId)?.str("service") }
    }
    val pricingMatrices: Map<Long, JsonObject> = root.objects("pricingMatrices").associateBy { it.long("id")!! }
    val rechargeOptions = root.objects("rechargeOptions")
    val scenes: JsonObject = root.getAsJsonObject("scenes")

    fun channel(id: String?): Channel? = channels.firstOrNull { it.externalId == id || it.id.toString() == id }
    fun video(id: String?): Video? = (movies + episodes).firstOrNull { it.externalId == id || it.assetId.toString() == id }
    fun seriesOf(id: String?): Series? = series.firstOrNull { it.externalId == id }
    fun season(id: String?): Season? = series.flatMap { it.seasons }.firstOrNull { it.externalId == id }
    fun genre(id: String?): Genre? = genres[id] ?: genres.values.firstOrNull { it.id.toString() == id || it.name.equals(id, true) }
    fun packageOf(id: String?) = packages.firstOrNull { it.str("externalId") == id }

    /** Text of a data file with ${base} replaced by the server root the request came to. */
    fun file(name: String, base: String): String = File(dir, name).readText().replace("\${base}", base)
    fun json(name: String, base: String): JsonObject = JsonParser.parseString(file(name, base)).asJsonObject

    /** The channel's schedule laid over one local day, starting at midnight and cut at the next one. */
    fun programmesOn(channel: Channel, epochDay: Long): List<Programme> {
        val day = LocalDate.ofEpochDay(epochDay)
        val dayStart = day.atStartOfDay(zone).toInstant().toEpochMilli()
        val dayEnd = day.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli()
        val result = mutableListOf<Programme>()
        var start = dayStart
        var index = 0
        val shift = (epochDay % channel.slots.size).toInt()
        while (start < dayEnd && index < 100) {
            val slot = channel.slots[(index + shift) % channel.slots.size]
            val end = minOf(start + slot.minutes * 60_000L, dayEnd)
            result += Programme(channel, epochDay, index, slot, start, end)
            start = end
            index++
        }
        return result
    }

    fun epochDay(time: Long): Long = Instant.ofEpochMilli(time).atZone(zone).toLocalDate().toEpochDay()

    /** Programmes of the channel that overlap [from, to). */
    fun programmes(channel: Channel, from: Long, to: Long): List<Programme> =
        (epochDay(from)..epochDay(to - 1)).flatMap { programmesOn(channel, it) }.filter { it.end > from && it.start < to }

    fun programmeAt(channel: Channel, time: Long): Programme? = programmesOn(channel, epochDay(time)).firstOrNull { it.isLive(time) }

    fun programme(id: Long?): Programme? {
        if (id == null || id < 0) return null
        val index = (id % 100).toInt()
        val epochDay = (id / 100) % 100_000
        val channel = channels.firstOrNull { it.id == id / 100 / 100_000 } ?: return null
        return programmesOn(channel, epochDay).getOrNull(index)
    }

    fun programme(externalId: String?): Programme? =
        programme(externalId?.removePrefix("P")?.removePrefix("E")?.toLongOrNull())

    fun date(epochDay: Long): String = LocalDate.ofEpochDay(epochDay).format(DateTimeFormatter.BASIC_ISO_DATE)

    companion object {
        fun load(dir: File): Catalogue {
            val root = JsonParser.parseString(File(dir, "catalogue.json").readText()).asJsonObject
            val users = JsonParser.parseString(File(dir, "users.json").readText()).asJsonObject.objects("users")
            return Catalogue(dir, root, users)
        }
    }
}
