/*
 * Keeps downloaded ids as one comma-joined string under a single SpUtils key and publishes the
 * parsed list through LiveData; the full-screen flag is one LiveData exposed both mutable and
 * read-only.
 */
package com.garrilix.walk.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SpUtils

/** The ids of the wallpapers downloaded so far (kept in SpUtils) and the full-screen flag. */
class WallpaperDetailViewModel : BaseViewModel() {
    private val downloaded = MutableLiveData<List<String>>()
    private val showAll = MutableLiveData<Boolean>()

    fun loadData() = downloaded.postValue(ids())

    fun recordDownload(id: String) {
        // An id already recorded is appended again, and the whole list is rewritten each time.
        val ids = ids() + id
        SpUtils.putString(KEY_DOWNLOADED, ids.joinToString(","))
        downloaded.postValue(ids)
    }

    fun downloadedLive(): LiveData<List<String>> = downloaded

    fun showAllState(): MutableLiveData<Boolean> = showAll

    fun showAllLive(): LiveData<Boolean> = showAll

    /**
     * "a,b" gives [a, b]; an empty stored string splits to one empty entry, which the filter
     * drops.
     */
    private fun ids() = SpUtils.getString(KEY_DOWNLOADED).split(",").filter { it.isNotEmpty() }

    companion object {
        private const val KEY_DOWNLOADED = "KEY_DOWNLOADED_WALLPAPERS"
    }
}
