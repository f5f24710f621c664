/*
 * Holds the charging flag that ToolMainFragment writes and binds to its layout.
 */
package com.garrilix.hycd.viewmodel

import androidx.lifecycle.MutableLiveData

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolMainViewModel : BaseViewModel() {
    val charging = MutableLiveData<Boolean>()
}
