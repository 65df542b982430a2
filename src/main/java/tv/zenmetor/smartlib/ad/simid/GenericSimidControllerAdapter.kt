package tv.zenmetor.smartlib.ad.simid

import com.hippo.quickjs.android.JSObject
import io.SimidControllerAdapterHandler

/**
 * SIMID controller adapter for players implementing [IGenericSimidControllerApi].
 */
class GenericSimidControllerAdapter : SimidControllerAdapter() {
    private var api: IGenericSimidControllerApi? = null
    private var simidHandler: SimidControllerAdapterHandler? = null

    override fun attachSimidController(adapter: JSObject, player: Any, origin: String?): Boolean {
        // Use t to attach the SIMID controller
        val t = player
        if (checkSimidController(t)) {
            // Use __super's SimidControllerAdapter::attachSimidController instead of the one from __self (this one)
            super.attachSimidController(adapter, t, origin)

            // Use the typed reference from now on
            val genericApi = t as IGenericSimidControllerApi
            api = genericApi

            // Listen to the handler if there's any
            if (genericApi is SimidControllerAdapterHandler) {
                val handler = genericApi as SimidControllerAdapterHandler
                simidHandler = handler
                handler.setSimidControllerAdapterHandler(this)
            }
            return true
        }
        return false
    }

    override fun checkSimidController(player: Any): Boolean {
        return player is IGenericSimidControllerApi
    }

    override fun detachSimidController() {
        simidHandler?.setSimidControllerAdapterHandler(null)
        simidHandler = null
        api = null

        // Use __super's SimidControllerAdapter::detachSimidController instead of the one from __self (this one)
        super.detachSimidController()
    }

    override fun getName(): String {
        return api?.getSimidControllerName() ?: "Generic"
    }

    companion object
}
