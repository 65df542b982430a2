// Part of the backend stand-in (see StandIn.kt): the state it keeps in memory, seeded from
// data/users.json: households with their members, profiles, terminals, recordings, wish lists,
// viewing positions, purchases, open stream sessions and the login sessions behind the cookies.
package backend

import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

class Terminal(val id: Long, val serialNumber: String, var name: String, val model: String, val registrationDate: Long)

class Profile(
    var id: Int,
    var name: String,
    var type: String,
    var image: String,
    val editable: Int,
    val createdBy: String,
) {
    var suspended = 0
    var firstLogin = true
    val properties = linkedMapOf<String, String>()
    val favouriteChannels = mutableListOf<String>()
    val wishlist = mutableListOf<String>()
    val events = mutableListOf<Map<String, String>>()
}

class Recording(val id: Long, val programme: Programme, val seriesTicketId: Long?) {
    var resumePosition = 0L
    fun status(now: Long) = when {
        programme.end <= now -> 3
        programme.start <= now -> 2
        else -> 1
    }
}

class Ticket(val id: Long, val video: Video, val type: String, val windowStart: Long, val windowEnd: Long)

class StreamSession(val id: String, val type: String, val deviceId: String, val contentId: String, val created: Long, val expires: Long)

class Household(val seed: JsonObject, private val catalogue: Catalogue, private val ids: AtomicLong) {
    private val info = seed.getAsJsonObject("household")
    val id: Long = info.long("id")!!
    val externalId: String = info.str("externalId")!!
    val username: String = seed.str("username")!!
    val password: String = seed.str("password")!!
    val member: JsonObject = seed.getAsJsonObject("member")
    var memberPin: String = member.str("pin") ?: "0000"
    var parentalPin: String = seed.str("parentalPin") ?: "0000"
    var prepaidBalance: Double = seed.get("prepaidBalance")?.asDouble ?: 0.0
    val bouquet: String = seed.str("bouquet")!!
    val packages: MutableSet<String> = seed.strings("packages").toMutableSet()
    val services: MutableSet<String> = seed.strings("services").toMutableSet()
    val maxTerminals = seed.int("maxTerminals") ?: 5
    val maxStreams = seed.int("maxStreams") ?: 2
    val npvrQuotaHours = seed.int("npvrQuotaHours") ?: 0
    val terminals = mutableListOf<Terminal>()
    val profiles = mutableListOf<Profile>()
    val recordings = CopyOnWriteArrayList<Recording>()
    val tickets = mutableListOf<Ticket>()
    val streamSessions = CopyOnWriteArrayList<StreamSession>()
    val positions = linkedMapOf<String, Long>()
    val lastViewed = linkedMapOf<String, Long>()
    val excludedFromWatching = mutableSetOf<String>()
    val clientData = linkedMapOf<String, String>()
    /** The push token registered for each app package (RegisterExternalToken). */
    val pushTokens = linkedMapOf<String, String>()
    val ottCatalogs = mutableSetOf<String>()
    var consents: JsonObject? = null
    var downloads = 0

    init {
        val now = System.currentTimeMillis()
        seed.objects("terminals").forEach {
            terminals += Terminal(ids.incrementAndGet(), it.str("serialNumber")!!, it.str("name")!!, it.str("model")!!, now - 30L * DAY)
        }
        seed.objects("profiles").forEach { p ->
            profiles += Profile(p.int("id")!!, p.str("name")!!, p.str("type")!!, p.str("image")!!, p.int("editable") ?: 1, p.str("createdBy") ?: "user").apply {
                firstLogin = false
                favouriteChannels += p.strings("favouriteChannels")
                wishlist += p.strings("wishlist")
            }
        }
        val today = catalogue.epochDay(now)
        seed.objects("recordings").forEach { r ->
            val channel = catalogue.channel(r.str("channel")) ?: return@forEach
            catalogue.programmesOn(channel, today + (r.long("dayOffset") ?: 0)).getOrNull(r.int("slot") ?: 0)?.let {
                recordings += Recording(ids.incrementAndGet(), it, null)
            }
        }
        seed.getAsJsonObject("positions")?.entrySet()?.forEach { (video, position) ->
            positions[video] = position.asLong
            lastViewed[video] = now - DAY
        }
    }

    /** Channels of the bouquet whose package the household subscribes to. */
    fun subscribedChannels(): List<Channel> = catalogue.channels.filter { it.packageId in packages }
    fun subscribes(video: Video) = video.packageId != null && video.packageId in packages
    fun hasTicket(video: Video, now: Long) = tickets.any { it.video == video && it.windowEnd > now }
    fun canWatch(video: Video, now: Long) = subscribes(video) || hasTicket(video, now)
    fun profile(id: String?): Profile? = profiles.firstOrNull { it.id.toString() == id }

    /** Bytes the recordings take, at a nominal 2 GB an hour. */
    fun recordedBytes(now: Long, scheduled: Boolean) = recordings.filter { (it.status(now) == 1) == scheduled }
        .sumOf { (it.programme.end - it.programme.start) * GB_PER_HOUR / 3_600_000L }

    companion object {
        const val DAY = 24L * 60 * 60 * 1000
        const val GB_PER_HOUR = 2L * 1024 * 1024 * 1024
    }
}

class Store(val catalogue: Catalogue) {
    private val ids = AtomicLong(90_000)
    val households: List<Household> = catalogue.users.map { Household(it, catalogue, ids) }
    private val sessions = linkedMapOf<String, Household>()
    private val compassSessions = linkedMapOf<String, Pair<Household, Profile>>()
    private val shortLinks = linkedMapOf<String, String>()

    /** Test hook: purchases (orders, prepaid recharges) are refused as unpaid unless a test sets this. */
    @Volatile
    var paymentsAccepted = false

    fun nextId(): Long = ids.incrementAndGet()

    @Synchronized
    fun login(username: String?, password: String?): String? {
        val household = households.firstOrNull { it.username == username && it.password == password } ?: return null
        return UUID.randomUUID().toString().also { sessions[it] = household }
    }

    @Synchronized
    fun logout(token: String?) { sessions.remove(token) }

    @Synchronized
    fun household(call: Call): Household? = sessions[call.cookies["identity"]]

    @Synchronized
    fun compassLogin(household: Household, profile: Profile): String =
        UUID.randomUUID().toString().also { compassSessions[it] = household to profile }

    /** The profile a Compass call acts on: the compass session's, else the one named in the X-PROFILE-ID header, else the first. */
    @Synchronized
    fun profile(call: Call, household: Household): Profile? =
        compassSessions[call.cookies["compass-identity"]]?.takeIf { it.first == household }?.second?.takeIf { it in household.profiles }
            ?: household.profile(call.header("X-PROFILE-ID"))
            ?: household.profiles.firstOrNull()

    @Synchronized
    fun shorten(url: String): String = shortLinks.entries.firstOrNull { it.value == url }?.key
        ?: Integer.toString(url.hashCode() and 0x7fffffff, 36).also { shortLinks[it] = url }

    @Synchronized
    fun expand(path: String): String? = shortLinks[path]
}
