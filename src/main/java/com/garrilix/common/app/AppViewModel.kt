package com.garrilix.common.app

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** State the whole app shares. */
class AppViewModel : BaseViewModel() {
    /** True when the web page should close at once instead of going back through its history. */
    val skipWebGoBack = MutableLiveData(false)

    private val charging = ChargingStateLiveData()

    /** Whether the device is charging, fed by App's battery receiver. */
    fun chargingState(): ChargingStateLiveData = charging
}

class ChargingStateLiveData : MutableLiveData<Boolean>() {
    /** Observes while the fragment's view lives. */
    fun observeInFragment(fragment: Fragment, observer: Observer<Boolean>) =
        observe(fragment.viewLifecycleOwner, observer)
}

val appViewModel: AppViewModel by lazy { AppViewModel() }
