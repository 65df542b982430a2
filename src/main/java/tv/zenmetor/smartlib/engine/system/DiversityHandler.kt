/*
 * Declares a class with no fields, methods or behaviour.
 */
package tv.zenmetor.smartlib.engine.system

class DiversityHandler {
    /**
     * The companion object is empty, so it adds no shared members.
     */
    companion object
}
