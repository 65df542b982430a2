/*
 * Reads one ad from a QuickJS object into Kotlin fields, all set once in the constructor. The
 * scalar fields and the ad type are read strictly, so a property that does not cast to the
 * expected JS type throws out of the constructor. The two non-linear resource lists are parsed
 * leniently by the companion helper. Equality and hashing use only the creative id, the ad id and
 * the start position.
 */
package tv.zenmetor.smartlib.ad

import com.hippo.quickjs.android.JSArray
import com.hippo.quickjs.android.JSDataException
import com.hippo.quickjs.android.JSNumber
import com.hippo.quickjs.android.JSObject
import com.hippo.quickjs.android.JSString
import app.resource.NonLinearResource
import java.util.Objects
import tv.zenmetor.smartlib.engine.manager.LoggerManager

/**
 * Data model for a JS ad
 *
 */
class AdData(jsAd: JSObject) {
    // Our data members
    val adType: AdType
    val index: Int
    val creativeId: String
    val adId: String
    val startPosition: Long
    val skipPosition: Long
    val duration: Long
    val clickURL: String
    val nonLinearIframeResources: ArrayList<NonLinearResource>
    val nonLinearStaticResources: ArrayList<NonLinearResource>

    init {
        index = jsAd.getProperty("index").cast(JSNumber::class.java).int
        creativeId = jsAd.getProperty("creativeId").cast(JSString::class.java).string
        adId = jsAd.getProperty("adId").cast(JSString::class.java).string
        startPosition = jsAd.getProperty("startPosition").cast(JSNumber::class.java).long
        skipPosition = jsAd.getProperty("skipPosition").cast(JSNumber::class.java).long
        duration = jsAd.getProperty("duration").cast(JSNumber::class.java).long
        clickURL = jsAd.getProperty("clickURL").cast(JSString::class.java).string
        val adTypeStr = jsAd.getProperty("adType").cast(JSString::class.java).string
        // first throws NoSuchElementException when no AdType has a matching value, so an unknown
        // ad type string makes construction fail.
        adType = AdType.values().first { it.value == adTypeStr }
        // A bad entry inside either array does not make construction fail. Parsing stops at that
        // entry and keeps the entries read before it.
        nonLinearIframeResources = parseNonLinearResources(jsAd.getProperty("nonLinearIframeResources").cast(JSArray::class.java))
        nonLinearStaticResources = parseNonLinearResources(jsAd.getProperty("nonLinearStaticResources").cast(JSArray::class.java))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Never equal if null or not the same class
        if (other == null || javaClass != other.javaClass) return false

        // Cast the object to being the same class as the current one and compare the values
        val o = other as AdData
        // Two ads with the same start position, creative id and ad id count as equal even if their
        // type, duration or resources differ. hashCode uses the same three fields so the two
        // methods stay consistent.
        return startPosition == o.startPosition && creativeId == o.creativeId && adId == o.adId
    }

    override fun hashCode(): Int {
        return Objects.hash(creativeId, adId, startPosition)
    }

    /**
     * The labels carry an m prefix that the property names lack. The resource lists print through
     * NonLinearResource's own toString.
     */
    override fun toString(): String {
        return "AdData {\n" +
                "    mAdType='" + adType.value + "', \n" +
                "    index=" + index + ", \n" +
                "    mCreativeId='" + creativeId + "', \n" +
                "    mAdId='" + adId + "', \n" +
                "    mStartPosition=" + startPosition + ", \n" +
                "    mSkipPosition=" + skipPosition + ", \n" +
                "    mDuration=" + duration + ", \n" +
                "    mClickURL='" + clickURL + "', \n" +
                "    mNonLinearIframeResources=" + nonLinearIframeResources.toString() + ", \n" +
                "    mNonLinearStaticResources=" + nonLinearStaticResources.toString() + "\n" +
                "  }"
    }

    companion object {
        /**
         * Simple helper to parse non linear information
         *
         * @param jsArray the array to parse
         * @return the list of resources
         */
        @JvmStatic
        fun parseNonLinearResources(jsArray: JSArray): ArrayList<NonLinearResource> {
            val ret = ArrayList<NonLinearResource>()
            try {
                // Example: if entry 2 of 4 lacks a string url, the error is logged, entries 0 and
                // 1 are returned, and entries 2 and 3 are dropped.
                for (i in 0 until jsArray.length) {
                    val jsObject = jsArray.getProperty(i).cast(JSObject::class.java)
                    val url = jsObject.getProperty("url").cast(JSString::class.java).string
                    val parameters = jsObject.getProperty("parameters").cast(JSString::class.java).string
                    ret.add(NonLinearResource(url, parameters))
                }
            } catch (e: JSDataException) {
                LoggerManager.instance.printErrorLogs("BpkAdData", "Failed decoding nonLinearInfo JSON: " + e.message)
            }
            return ret
        }
    }
}
