/*
 * Exposes the account label from the wording catalogue and a live data of any value for observers,
 * alongside the home content loader it receives.
 */
package app.home.viewmodel

import androidx.lifecycle.MutableLiveData
import app.browse.HomeContentLoader
import app.ui.base.BaseViewModel
import com.orange.es.wasabi.WasABI

class AccountViewModel(
        val getHome: HomeContentLoader) : BaseViewModel() {

    val myAccountLabel: String = WasABI.getWordingString("geyper.my.account")

    //region *** Live Data declaration ***
    private val liveDataLazy by lazy { MutableLiveData<Any>() }
    val liveData: MutableLiveData<Any> = liveDataLazy
    //endregion
}
