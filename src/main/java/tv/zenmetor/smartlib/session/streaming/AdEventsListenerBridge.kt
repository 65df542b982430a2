/*
 * Receives ad events from the script as raw JSValue arguments, wraps them in AdData and
 * AdBreakData, and forwards each one to the matching method of the caller's
 * AdManager.AdEventsListener. AbstractSession.bindAdEventsListener exposes an instance of it to
 * the script.
 */
package tv.zenmetor.smartlib.session.streaming

import com.hippo.quickjs.android.JSObject
import com.hippo.quickjs.android.JSValue

import tv.zenmetor.smartlib.ad.AdBreakData
import tv.zenmetor.smartlib.ad.AdData
import tv.zenmetor.smartlib.ad.AdManager

/**
 * Holds no state besides listener. Each callback builds new wrapper objects for every event.
 */
class AdEventsListenerBridge(private val listener: AdManager.AdEventsListener) : AbstractSession.AdEventsListenerWrapper {

        /**
         * Every handler casts each JSValue to JSObject before wrapping it, so the script is
         * expected to pass objects for these arguments.
         */
        override fun onPrepareAdBreak(adBreakDataJSValue: JSValue) {
            val adBreakDataJSObject = adBreakDataJSValue.cast(JSObject::class.java)
            listener.onPrepareAdBreak(AdBreakData(adBreakDataJSObject))
        }

        override fun onAdBreakBegin(adBreakDataJSValue: JSValue) {
            val adBreakDataJSObject = adBreakDataJSValue.cast(JSObject::class.java)
            listener.onAdBreakBegin(AdBreakData(adBreakDataJSObject))
        }

        /**
         * onPrepareAd, onAdBegin and onAdEnd each deliver the ad's data together with its ad break
         * data, in that order.
         */
        override fun onPrepareAd(adDataJSValue: JSValue, adBreakDataJSValue: JSValue) {
            val adDataJSObject = adDataJSValue.cast(JSObject::class.java)
            val adBreakDataJSObject = adBreakDataJSValue.cast(JSObject::class.java)
            listener.onPrepareAd(
                AdData(adDataJSObject),
                AdBreakData(adBreakDataJSObject)
            )
        }

        override fun onAdBegin(adDataJSValue: JSValue, adBreakDataJSValue: JSValue) {
            val adDataJSObject = adDataJSValue.cast(JSObject::class.java)
            val adBreakDataJSObject = adBreakDataJSValue.cast(JSObject::class.java)
            listener.onAdBegin(
                AdData(adDataJSObject),
                AdBreakData(adBreakDataJSObject)
            )
        }

        override fun onAdEnd(adDataJSValue: JSValue, adBreakDataJSValue: JSValue) {
            val adDataJSObject = adDataJSValue.cast(JSObject::class.java)
            val adBreakDataJSObject = adBreakDataJSValue.cast(JSObject::class.java)
            listener.onAdEnd(
                AdData(adDataJSObject),
                AdBreakData(adBreakDataJSObject)
            )
        }

        /**
         * The three timing values pass through unchanged and keep the interface's order: position,
         * duration, then time left before the ad can be skipped.
         */
        override fun onAdSkippable(
            adDataJSValue: JSValue,
            adBreakDataJSValue: JSValue,
            position: Long,
            adDuration: Long,
            timeBeforeSkip: Long
        ) {
            val adDataJSObject = adDataJSValue.cast(JSObject::class.java)
            val adBreakDataJSObject = adBreakDataJSValue.cast(JSObject::class.java)
            listener.onAdSkippable(
                AdData(adDataJSObject),
                AdBreakData(adBreakDataJSObject),
                position, adDuration, timeBeforeSkip
            )
        }

        override fun onAdBreakEnd(adBreakDataJSValue: JSValue) {
            val adBreakDataJSObject = adBreakDataJSValue.cast(JSObject::class.java)
            listener.onAdBreakEnd(AdBreakData(adBreakDataJSObject))
        }
    }
