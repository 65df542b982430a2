// Stand-in for the SmartLib SDK's steering pathway, which is not in this tree: one pathway of the script's
// content-steering manifest, handed to the diversity plugin as the plugin library's own pathway class
// (found by name; it is not in this tree either, so toNative gives null and the manifest is not set).
package app.diversity

class SteeringPathway {
    var id: String? = null
    var baseUri: String? = null
    var priority: Int = 0
    var businessWeight: Double = 0.0

    fun toNative(): Any? = try {
        val pathwayClass = Class.forName("tv.zenmetor.diversity.model.SteeringPathway")
        pathwayClass.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Double::class.javaPrimitiveType)
            .newInstance(id, baseUri, priority, businessWeight)
    } catch (e: Exception) {
        null
    }
}
