/*
 * A view model drives the nine-grid lottery page through LiveData. getBalance loads the grid bean
 * and the tasks. startLottery asks the server for a draw, then steps a highlight round the outer
 * cells on the main thread until it stops on the drawn cell, and only then publishes the result
 * and the new count. showReward plays a reward video and, once verified, claims the reward and
 * updates the count; withdraw sends a withdrawal and refreshes the tasks. The bean in
 * lotteryResponse is shared and changed in place, so getBalance must fill it before a draw or a
 * reward.
 */
package com.ralrolio.common_business.ninelottery.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.common.withdraw.dialog.WithdrawTipDialog
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.LotteryTaskData
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.WithdrawInfoData
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiService
import com.garrilix.common.network.lotteryDraw
import com.garrilix.common.network.lotteryInfo
import com.garrilix.common.network.lotteryTask
import com.garrilix.common.network.lotteryVideoReward
import com.garrilix.common.network.lotteryWithdraw
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AppConfigSpUtils
import unnamed.RewardVideoCallback
import unnamed.RewardVideoRequest

/** The nine-grid lottery: the page's data, draws, video rewards and withdrawals. */
class NineLotteryViewModel : BaseViewModel() {
    /**
     * Set by getBalance; startLottery and showReward change this bean in place and need it
     * non-null.
     */
    val lotteryResponse = MutableLiveData<NineLotteryBean>()

    /** lotteryResponse's bean again, after its counts changed. */
    val lotteryResetResponse = MutableLiveData<NineLotteryBean>()

    val lotteryResultResponse = MutableLiveData<Boolean>()
    val lotteryResultData = MutableLiveData<LotteryData?>()

    val updateMoveTx = MutableLiveData<Int>()

    /** True when a video's reward came: drawing may go on. */
    val showGoldDialog = MutableLiveData<Boolean>()
    val withdrawSuccess = MutableLiveData<Boolean>()
    val taskResult = MutableLiveData<LotteryTaskData?>()
    var canShowingTxNewTwoDialog = false

    private val handler = Handler(Looper.getMainLooper())
    private var running = false
    /**
     * A position in RING, not a grid index; it is kept between spins, so each spin starts where
     * the last one stopped.
     */
    private var ring = 0
    private var videoType = 0
    private var withdrawInfoData: WithdrawInfoData? = null
    private var withdrawInfoBean: WithdrawInfoBean? = null

    fun getIsLotteryRunning() = running

    fun getCurWithdrawMoney() = withdrawInfoData

    fun setWithdrawInfoData(data: WithdrawInfoData?) {
        withdrawInfoData = data
    }

    fun getWithdrawInfoBean() = withdrawInfoBean

    fun resetVideoType() {
        videoType = 0
    }

    fun lotteryResultReset() {
        lotteryResultResponse.value = false
    }

    fun getBalance(type: String, from: String) {
        lotteryResponse.value = ApiService.lotteryInfo()
        taskResult.value = ApiService.lotteryTask()
    }

    /** Shows the rules on the very first visit; whether it did. */
    fun checkFirstLotteryDialog(activity: FragmentActivity): Boolean {
        // The flag is written before the dialog shows, so every later call returns false even if
        // this dialog is closed at once.
        if (AppConfigSpUtils.getBoolean(KEY_FIRST_LOTTERY, false)) return false
        AppConfigSpUtils.putBoolean(KEY_FIRST_LOTTERY, true)
        AlertDialog.Builder(activity).setTitle("抽奖说明").setPositiveButton("知道了", null)
            .setMessage("每次抽奖消耗1次机会，次数用完可看视频领取更多次数；抽中的红包可直接提现。").show()
        return true
    }

    fun startCxjdjLottery() {
        if ((lotteryResponse.value?.cxjdj_num ?: 0) > 0) startLottery()
    }

    /** Draws; the highlight runs a round or more to the drawn cell. */
    fun startLottery() {
        // A null answer means no draw was made: a toast shows and no spin starts.
        val (cell, left) = ApiService.lotteryDraw() ?: return ToastHelper.showTextToast("抽奖次数不足")
        val bean = lotteryResponse.value!!
        val list = bean.list!!
        running = true
        // Example: ring 0 (cell 0 lit) and drawn cell 8 at RING index 4 give 8 + 4 = 12 steps, and
        // 12 % 8 = 4 lands on cell 8. A spin takes 8 to 15 steps, and it lands on the drawn cell
        // only when that cell is in RING.
        var steps = RING.size + (RING.indexOf(cell) - ring + RING.size) % RING.size
        handler.postDelayed(object : Runnable {
            override fun run() {
                // The lit cell is cleared before moving on, so one cell at a time has isSelect
                // set.
                list[RING[ring]].isSelect = false
                ring = (ring + 1) % RING.size
                list[RING[ring]].isSelect = true
                updateMoveTx.value = RING[ring]
                if (--steps > 0) {
                    handler.postDelayed(this, STEP_MS)
                    return
                }
                // lotteryResultData is set before lotteryResultResponse, so observers of the
                // latter already find the won cell.
                running = false
                bean.cxjdj_num = left
                lotteryResultData.value = list[cell]
                lotteryResetResponse.value = bean
                lotteryResultResponse.value = true
            }
        }, STEP_MS)
    }

    /** Plays a reward video, then takes its reward: [adPos] 20081 draws, 20080 a gift. */
    fun showReward(activity: FragmentActivity, adPos: Int, videoType: Int, callback: () -> Unit) {
        // Stored because the reward claim reads this field when the reward arrives; a
        // resetVideoType call before then changes what is sent.
        this.videoType = videoType
        val request = RewardVideoRequest(activity, videoType).apply { setParams(adPos, "", "") }.build()
        BestInterFullRewardAdPresenter.getInstance(activity).show(activity, request, object : RewardVideoCallback(request) {
            override fun onRewardVerify() {
                // This override does not call the base one, so no TaskDoneEvent is posted for this
                // video; the claim returns draws left and gold won.
                val (left, gold) = ApiService.lotteryVideoReward(adPos, this@NineLotteryViewModel.videoType)
                if (gold > 0) ToastHelper.showTextToast("幸运礼包 +${gold}金币")
                lotteryResponse.value!!.cxjdj_num = left
                lotteryResetResponse.value = lotteryResponse.value
                callback()
                showGoldDialog.value = true
            }
        })
    }

    /** Sends [info] to the server; a refusal shows why. */
    fun withdraw(activity: FragmentActivity, info: WithdrawInfoBean, type: Int) {
        withdrawInfoBean = info
        // A non-null answer is the server's reason for refusing; null means the withdrawal went
        // through.
        val refused = ApiService.lotteryWithdraw(info.money)
        if (refused != null) {
            WithdrawTipDialog(activity, refused) {}.show()
        } else {
            withdrawSuccess.value = true
            taskResult.value = ApiService.lotteryTask()
        }
    }

    override fun onCleared() {
        // Drops any spin still in progress, so no step touches the LiveData after the view model
        // is cleared.
        handler.removeCallbacksAndMessages(null)
    }

    private companion object {
        const val KEY_FIRST_LOTTERY = "KEY_FIRST_LOTTERY"
        /**
         * At 80 ms a step, a 12-step spin takes about 960 ms.
         */
        const val STEP_MS = 80L

        /** The outer cells clockwise. */
        val RING = intArrayOf(0, 1, 2, 5, 8, 7, 6, 3)
    }
}
