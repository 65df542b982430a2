package compat

import android.os.Bundle
import com.orange.es.orangetv.presentation.view.feature.pis.model.PISItemVO

/** Typed reads of a Bundle's Parcelables (the getter that takes the class, API 33 and up). */
object ParcelableCompat {
    fun readPisItem(bundle: Bundle): PISItemVO? = bundle.getParcelable("PIS_ITEM", PISItemVO::class.java)
}
