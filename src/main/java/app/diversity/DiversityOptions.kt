/*
 * Mirrors a set of diversity tuning values between three forms: a QuickJS object built in the
 * shared CoreEngine context, and instances of classes in the tv.zenmetor.diversity.model package
 * that are reached by name through reflection. MetricOptions holds the per-metric sampling and
 * handicap values, and ThroughputOptions adds two flags. Each of its overrides calls super first,
 * so the base fields are handled before the extra ones. DiversityOptions gathers a mode, a score
 * factor and three metric option sets, and fills them from a configuration object. Its three
 * lateinit members must be assigned first, because only their contents are loaded.
 */
package app.diversity

import com.hippo.quickjs.android.JSBoolean
import com.hippo.quickjs.android.JSNumber
import com.hippo.quickjs.android.JSObject
import tv.zenmetor.smartlib.engine.CoreEngine

class DiversityOptions {

    /**
     * Per-metric settings; the class is open so ThroughputOptions can add fields while reusing
     * each read and write step through super calls.
     */
    open class MetricOptions {

        var sampleCount: Int = 0
        var ewmaWeight: Double = 0.0

        var handicapMinThreshold: Double = 0.0
        var handicapMaxThreshold: Double = 0.0
        var handicapWeight: Int = 0
        var handicapResetTimeoutSecs: Int = 0
        var handicapMinBufferRatio: Int = 0

        /**
         * Copies the seven values from a JS object and expects each named property to hold a
         * number; the integer fields go through the JSNumber int accessor and the others are read
         * as doubles.
         */
        open fun readFromJs(jsOptions: JSObject) {
            sampleCount = jsOptions.getProperty("sampleCount").cast(JSNumber::class.java).int
            ewmaWeight = jsOptions.getProperty("ewmaWeight").cast(JSNumber::class.java).double
            handicapMinThreshold = jsOptions.getProperty("handicapMinThreshold").cast(JSNumber::class.java).double
            handicapMaxThreshold = jsOptions.getProperty("handicapMaxThreshold").cast(JSNumber::class.java).double
            handicapWeight = jsOptions.getProperty("handicapWeight").cast(JSNumber::class.java).int
            handicapResetTimeoutSecs = jsOptions.getProperty("handicapResetTimeoutSecs").cast(JSNumber::class.java).int
            handicapMinBufferRatio = jsOptions.getProperty("handicapMinBufferRatio").cast(JSNumber::class.java).int
        }

        // Reads the values from a DiversityConfiguration.MetricConfig instance via reflection
        open fun readFromConfiguration(instance: Any) {
            // Fields are looked up on MetricConfig itself, so the instance must be that class or a
            // subclass of it; a null field value fails the cast to Int or Double.
            val metricConfigClass = Class.forName("tv.zenmetor.diversity.model.DiversityConfiguration\$MetricConfig")
            sampleCount = metricConfigClass.getDeclaredField("sampleCount").get(instance) as Int
            ewmaWeight = metricConfigClass.getDeclaredField("ewmaWeight").get(instance) as Double
            handicapMinThreshold = metricConfigClass.getDeclaredField("handicapMinThreshold").get(instance) as Double
            handicapMaxThreshold = metricConfigClass.getDeclaredField("handicapMaxThreshold").get(instance) as Double
            handicapWeight = metricConfigClass.getDeclaredField("handicapWeight").get(instance) as Int
            handicapResetTimeoutSecs = metricConfigClass.getDeclaredField("handicapResetTimeoutSecs").get(instance) as Int
            handicapMinBufferRatio = metricConfigClass.getDeclaredField("handicapMinBufferRatio").get(instance) as Int
        }

        open fun toJsObject(): JSObject {
            // Each call builds a new object in the engine's shared JS context, using the same
            // property names that readFromJs reads, so the result can be read back by it.
            val jsContext = CoreEngine.getInstance().jsContext
            val jsMetricOptions = jsContext.createJSObject()
            jsMetricOptions.setProperty("sampleCount", jsContext.createJSNumber(sampleCount))
            jsMetricOptions.setProperty("ewmaWeight", jsContext.createJSNumber(ewmaWeight))
            jsMetricOptions.setProperty("handicapMinThreshold", jsContext.createJSNumber(handicapMinThreshold))
            jsMetricOptions.setProperty("handicapMaxThreshold", jsContext.createJSNumber(handicapMaxThreshold))
            jsMetricOptions.setProperty("handicapWeight", jsContext.createJSNumber(handicapWeight))
            jsMetricOptions.setProperty("handicapResetTimeoutSecs", jsContext.createJSNumber(handicapResetTimeoutSecs))
            jsMetricOptions.setProperty("handicapMinBufferRatio", jsContext.createJSNumber(handicapMinBufferRatio))
            return jsMetricOptions
        }

        /**
         * Needs a no-argument constructor on MetricConfig. The call to writeToConfiguration is
         * dispatched virtually, so a subclass that overrides it would also write its own fields
         * here.
         */
        open fun createConfiguration(): Any {
            val metricConfigClass = Class.forName("tv.zenmetor.diversity.model.DiversityConfiguration\$MetricConfig")
            val result = metricConfigClass.getDeclaredConstructor().newInstance()
            writeToConfiguration(result)
            return result
        }

        /**
         * Uses the same field names as readFromConfiguration, so a write followed by a read on the
         * same instance gives back the same values.
         */
        open fun writeToConfiguration(instance: Any) {
            val metricConfigClass = Class.forName("tv.zenmetor.diversity.model.DiversityConfiguration\$MetricConfig")
            metricConfigClass.getDeclaredField("sampleCount").set(instance,sampleCount)
            metricConfigClass.getDeclaredField("ewmaWeight").set(instance,ewmaWeight)
            metricConfigClass.getDeclaredField("handicapMinThreshold").set(instance,handicapMinThreshold)
            metricConfigClass.getDeclaredField("handicapMaxThreshold").set(instance,handicapMaxThreshold)
            metricConfigClass.getDeclaredField("handicapWeight").set(instance,handicapWeight)
            metricConfigClass.getDeclaredField("handicapResetTimeoutSecs").set(instance,handicapResetTimeoutSecs)
            metricConfigClass.getDeclaredField("handicapMinBufferRatio").set(instance,handicapMinBufferRatio)
        }

        override fun toString(): String {
            return "MetricOptions{" +
                    "sampleCount=" + sampleCount +
                    ", ewmaWeight=" + ewmaWeight +
                    ", handicapMinThreshold=" + handicapMinThreshold +
                    ", handicapMaxThreshold=" + handicapMaxThreshold +
                    ", handicapWeight=" + handicapWeight +
                    ", handicapResetTimeoutSecs=" + handicapResetTimeoutSecs +
                    ", handicapMinBufferRatio=" + handicapMinBufferRatio +
                    '}'
        }
    }

    /**
     * Throughput settings: the base metric values plus the useCmsdEtp and useTtfb flags.
     */
    class ThroughputOptions : MetricOptions() {
        var useCmsdEtp: Boolean = false
        var useTtfb: Boolean = false

        override fun readFromJs(jsOptions: JSObject) {
            super.readFromJs(jsOptions)
            useCmsdEtp = jsOptions.getProperty("useCmsdEtp").cast(JSBoolean::class.java).boolean
            useTtfb = jsOptions.getProperty("useTtfb").cast(JSBoolean::class.java).boolean
        }

        /**
         * Base fields are read first through MetricConfig, then the flags through
         * ThroughputConfig, so the instance must be accepted by both reflected classes; otherwise
         * Field.get throws IllegalArgumentException.
         */
        override fun readFromConfiguration(instance: Any) {
            super.readFromConfiguration(instance)
            val metricConfigClass = Class.forName("tv.zenmetor.diversity.model.DiversityConfiguration\$ThroughputConfig")
            useCmsdEtp = metricConfigClass.getDeclaredField("useCmsdEtp").get(instance) as Boolean
            useTtfb = metricConfigClass.getDeclaredField("useTtfb").get(instance) as Boolean
        }

        /**
         * Adds the two flags to the object that super has already filled, so one JS object carries
         * all nine properties.
         */
        override fun toJsObject(): JSObject {
            val jsContext = CoreEngine.getInstance().jsContext
            val jsMetricOptions = super.toJsObject()
            jsMetricOptions.setProperty("useCmsdEtp", jsContext.createJSBoolean(useCmsdEtp))
            jsMetricOptions.setProperty("useTtfb", jsContext.createJSBoolean(useTtfb))
            return jsMetricOptions
        }

        /**
         * Does not call super, which would instantiate MetricConfig. It builds a ThroughputConfig
         * and fills it through the overridden writeToConfiguration, which writes the base fields
         * and then the flags.
         */
        override fun createConfiguration(): Any {
            val metricConfigClass = Class.forName("tv.zenmetor.diversity.model.DiversityConfiguration\$ThroughputConfig")
            val result = metricConfigClass.getDeclaredConstructor().newInstance()
            writeToConfiguration(result)
            return result
        }

        override fun writeToConfiguration(instance: Any) {
            super.writeToConfiguration(instance)
            val metricConfigClass = Class.forName("tv.zenmetor.diversity.model.DiversityConfiguration\$ThroughputConfig")
            metricConfigClass.getDeclaredField("useCmsdEtp").set(instance,useCmsdEtp)
            metricConfigClass.getDeclaredField("useTtfb").set(instance,useTtfb)
        }

        override fun toString(): String {
            return super.toString() + " - " + "ThroughputOptions{" +
                    "useCmsdEtp=" + useCmsdEtp +
                    ", useTtfb=" + useTtfb +
                    '}'
        }
    }

    var mode: Int = 0

    var useBusinessWeight: Boolean = false
    var scoreFactor: Double = 0.0

    /**
     * The owner must assign these before loadFromConfiguration or toString runs, because reading
     * an unassigned lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var throughputOptions: ThroughputOptions
    lateinit var ttfbOptions: MetricOptions
    lateinit var errorOptions: MetricOptions

    /**
     * Copies the scalar fields, then hands each nested config object to the matching options
     * instance. The throughput object goes to the ThroughputOptions override, while ttfb and error
     * use the base MetricOptions reader. conf is nullable, but Field.get on an instance field
     * throws NullPointerException when given null.
     */
    fun loadFromConfiguration(conf: Any?) {
        val configurationClass = Class.forName("tv.zenmetor.diversity.model.DiversityConfiguration")

        mode = configurationClass.getDeclaredField("mode").get(conf) as Int
        useBusinessWeight = configurationClass.getDeclaredField("useBusinessWeight").get(conf) as Boolean
        scoreFactor = configurationClass.getDeclaredField("scoreFactor").get(conf) as Double
        throughputOptions.readFromConfiguration(configurationClass.getDeclaredField("throughput").get(conf) as Any)
        ttfbOptions.readFromConfiguration(configurationClass.getDeclaredField("ttfb").get(conf) as Any)
        errorOptions.readFromConfiguration(configurationClass.getDeclaredField("error").get(conf) as Any)
    }

    override fun toString(): String {
        return "DiversityOptions{" +
                "mode=" + mode +
                ", useBusinessWeight=" + useBusinessWeight +
                ", scoreFactor=" + scoreFactor +
                ", throughput=" + throughputOptions +
                ", ttfb=" + ttfbOptions +
                ", error=" + errorOptions +
                '}'
    }
}
