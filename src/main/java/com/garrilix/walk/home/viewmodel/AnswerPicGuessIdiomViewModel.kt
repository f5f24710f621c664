package com.garrilix.walk.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.IdentifyWordsRedBean
import com.garrilix.common.bean.PicGuessIdiomModel
import com.garrilix.common.network.ApiService
import com.garrilix.common.network.idiomQuestion
import com.garrilix.common.network.idiomReward
import com.garrilix.common.network.idiomSolve
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AnswerPicGuessIdiomViewModel : BaseViewModel() {
    val questionResult = MutableLiveData<PicGuessIdiomModel.Result>()
    /** Asks the page to load the next question. */
    val reloadEvent = MutableLiveData<Unit>()
    val rewardBean = MutableLiveData<IdentifyWordsRedBean>()

    // Shown by the layout
    val topic = MutableLiveData<String>()
    val progress = MutableLiveData<Int>()
    val progressText = MutableLiveData<String>()
    val remainCount = MutableLiveData<String>()
    val withdrawal = MutableLiveData<String>()
    val redNum = MutableLiveData<Int>()
    val tipCount = MutableLiveData<Int>()
    val removeCount = MutableLiveData<Int>()
    val tipEnabled = MutableLiveData<Boolean>()
    val removeEnabled = MutableLiveData<Boolean>()
    val redPaper1Enabled = MutableLiveData<Boolean>()
    val redPaper2Enabled = MutableLiveData<Boolean>()
    val redPaper3Enabled = MutableLiveData<Boolean>()
    val redPaper4Enabled = MutableLiveData<Boolean>()

    fun loadQuestion() {
        questionResult.value = ApiService.idiomQuestion()
    }

    /** Reports the question on screen as solved, then asks for the next one. */
    fun requestNextQuestion() {
        questionResult.value?.let { ApiService.idiomSolve(it.qestion.id) }
        reloadEvent.value = Unit
    }

    /** The red packet taken without the video ([type] "one"). */
    fun reportRedPacket(type: String) {
        rewardBean.value = ApiService.idiomReward(type)
    }

    /** A reward earned by a video: "cai" a red paper refilled, "all" the red packet; [did] the video's id. */
    fun reportAction(type: String, did: String) {
        rewardBean.value = ApiService.idiomReward(type)
    }
}
