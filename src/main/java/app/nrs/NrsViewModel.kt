/*
 * Holds the eligibility and NRS use cases for result handlers to call and exposes the mapped NRS
 * landing value.
 */
package app.nrs

import androidx.lifecycle.MutableLiveData
import app.feature.EligibilityStatusUseCase
import app.feature.NrsUseCase
import app.ui.base.BaseViewModel
import com.orange.es.orangetv.presentation.view.feature.nrs.model.NrsVo as NrsLandingVO

class NrsViewModel(
    val getServiceStatus: EligibilityStatusUseCase,
    val getNrsScreen: NrsUseCase
) : BaseViewModel() {
    val resultLiveData: MutableLiveData<NrsLandingVO?> by lazy {
        MutableLiveData()
    }

    /**
     * Reading the lazy property here forces it, so nrsLanding and resultLiveData are the same
     * LiveData object.
     */
    val nrsLanding: MutableLiveData<NrsLandingVO?> = resultLiveData
}
