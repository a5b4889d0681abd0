/*
 * Keeps the home page's latest server data in two forms: plain fields in the nested SFCState for
 * direct reads, and LiveData for observers. updateSfcIndex writes the state first and then posts
 * the response, so an observer that reacts to the posted response already finds the same data
 * through getSfcState(). Loading and errno go through postValue, so they can be set from any
 * thread.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** The hitch-ride home page's data, which the home request callbacks fill. */
class SFCHomeViewModel : ViewModel() {
    private val sfcState = SFCState()
    private val sfcLoading = MutableLiveData<Boolean>()
    private val sfcActLiveData = MutableLiveData<JsonElement?>()
    val sfcIndexLiveData = MutableLiveData<SFCIndexResponse>()
    val errnoLiveData = MutableLiveData<Int?>()

    fun getSfcState() = sfcState

    fun getSfcLoading() = sfcLoading

    fun getSfcActLiveData() = sfcActLiveData

    fun finishLoading() = sfcLoading.postValue(false)

    fun updateSfcIndex(response: SFCIndexResponse) {
        sfcState.setSfcIndexData(response.data)
        sfcIndexLiveData.postValue(response)
    }

    fun updateErrno(errno: Int?) = errnoLiveData.postValue(errno)

    /** The last index, activities and trip list the server sent. */
    class SFCState {
        // Replaced by each updateSfcIndex call, and null when that response carried no data.
        private var sfcIndexData: JsonObject? = null
        private var sfcActs: JsonElement? = null
        private var travelList: JsonElement? = null

        fun getSfcIndexData() = sfcIndexData

        fun setSfcIndexData(data: JsonObject?) {
            sfcIndexData = data
        }

        fun setSfcActs(acts: JsonElement?) {
            sfcActs = acts
        }

        fun setTravelList(list: JsonElement?) {
            travelList = list
        }
    }
}
