/*
 * Runs a character-picking quiz screen. The view model delivers each question; the fragment fills
 * a grid of character tiles and four answer slots, checks the player's entry, and shows dialogs
 * and ads between questions. Daily tool allowances live in SpUtils preferences: free and ad-earned
 * tips, and free and ad-earned removals. updateToolCounts mirrors them into view-model LiveData
 * and must follow every write to them. Reward-video results come back later as EventBus
 * TaskDoneEvents handled in onTaskDoneEvent, so the fragment registers in initData and unregisters
 * in onDetach. Four red-packet flags also persist and are reset on the first question of a new
 * day.
 */
package com.garrilix.walk.home.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.app.App
import com.garrilix.common.bean.IdentifyWordsRedBean
import com.garrilix.common.bean.PicGuessIdiomModel
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.TaskDoneEvent
import com.garrilix.common.event.TaskType
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.initRecyclerView
import com.garrilix.walk.databinding.FragmentAnswerPicGuessIdiomBinding
import com.garrilix.walk.dialog.PicGuessIdiomFinishDialog
import com.garrilix.walk.dialog.PicGuessIdiomNextDialog
import com.garrilix.walk.dialog.PicGuessIdiomRedDialog
import com.garrilix.walk.dialog.PicGuessIdiomTipsDialog
import com.garrilix.walk.dialog.RewardAccountDialog
import com.garrilix.walk.home.adapter.PicGuessIdiomAdapter
import com.garrilix.walk.home.adapter.PicGuessIdiomAnswerAdapter
import com.garrilix.walk.home.model.PicGuessIdiomItem
import com.garrilix.walk.home.viewmodel.AnswerPicGuessIdiomViewModel
import com.lxj.xpopup.XPopup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.Analytics
import unnamed.RewardVideoCallback
import unnamed.RewardVideoRequest
import unnamed.SoundUtils
import unnamed.SpUtils
import unnamed.StatusBarUtils
import unnamed.TimeUtils
import unnamed.TranslucentUtils

/**
 * 首页猜成语页面
 *
 */
class AnswerPicGuessIdiomFragment :
    BaseDbFragment<AnswerPicGuessIdiomViewModel, FragmentAnswerPicGuessIdiomBinding>() {
    /**
     * Counts next-question dialogs since the last interstitial; maybeShowInterAd compares it with
     * kdcAdRate and resets it to 0 after showing the ad.
     */
    private var nextDialogCount = 0
    /**
     * Overwritten by each question result; with the initial 5, the fifth next-question dialog is
     * the first that can trigger an interstitial.
     */
    private var kdcAdRate = 5

    /**
     * Created on the first reward video and cleared in onDetach.
     */
    private var bestRewardPresenter: BestInterFullRewardAdPresenter? = null

    private var isFinished = false

    /**
     * Amounts handed to the red-packet dialog after the last question of a round; replaced by
     * every question result.
     */
    private var allRealGold = 1.25
    private var xRealGold = 0.01
    /**
     * A null exp in the result is stored as 0.
     */
    private var expReward = 0

    /**
     * Answer slots in a 4-column grid. Slot status 0 is idle and 1 marks the slot that the next
     * tile fills. Status 2 is set after a right answer, and status 3 after a wrong one.
     */
    private val guessIdiomAdapter: PicGuessIdiomAdapter by lazy { PicGuessIdiomAdapter() }
    /**
     * Character tiles in a 6-column grid; a tile can be placed only while isSelectable is true and
     * isRemoved is false.
     */
    private val idiomAnswerAdapter: PicGuessIdiomAnswerAdapter by lazy { PicGuessIdiomAnswerAdapter() }

    /**
     * Compared with the four slot words joined in order to decide a full entry.
     */
    private var rightAnswer = ""

    /**
     * Id of the question whose free tip was already charged; starts at -1 before any question is
     * charged.
     */
    private var chargedQuestionId = -1
    private var questionId = 0
    /**
     * Daily allowances from the latest result; onTaskDoneEvent adds them onto the free counts when
     * an ad-earned tip or removal completes.
     */
    private var tipNum = 0
    private var removeInterferenceNum = 0
    //一道题最多使用去除干扰3次
    private var removeUsedCount = 0

    private var redPaperView: View? = null

    /**
     * Questions left in the round including the current one, computed as end + 1 - start; a value
     * of 1 means the red-packet dialog follows a right answer.
     */
    private var answerLength = 10

    /**
     * Blocks tile taps from the moment all four slots are filled until initEnterAnswerList resets
     * the slots after its delay.
     */
    private var isAnswering = false

    /**
     * An instance is bound as the layout's click variable in initView; the layout calls these
     * methods.
     */
    inner class ClickHandler {
        fun onCloseClick() {
            activity?.finish()
        }

        /**
         * Refill has no free count; it goes straight to a reward video, and the effect is applied
         * in onTaskDoneEvent under TaskType.REFILL.
         */
        fun onRefillRewardClick() {
            val rewardParam = RewardVideoParam()
            rewardParam.position = TaskType.REFILL
            rewardParam.type = 5000
            showRewardVideo(rewardParam)
        }

        /**
         * A free removal marks as removed up to 4 tiles whose character is not in rightAnswer, at
         * most 3 times per question, and lowers the stored free count by one. With no free count
         * it offers a reward video while ad-earned removals remain.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun onRemoveClick() {
            Analytics.getInstance().track(App.pageKey, "ktc_qcgrxbtn_click")
            // 还有免费的去除干扰次数
            if (mViewModel.removeCount.value!! > 0) {
                if (removeUsedCount >= 3) {
                    ToastUtils.showShort("一题最多可使用3次")
                } else {
                    // Example: tiles A B C D E F G H with answer ABCD mark E, F, G and H, and the
                    // loop stops at removeCount 4; tiles removed earlier are not counted again.
                    var removeCount = 0
                    for (i in 0 until idiomAnswerAdapter.data.size) {
                        // Skips a tile that is already removed or whose character is in the answer.
                        var skipTile = false
                        if (idiomAnswerAdapter.data[i].isRemoved) {
                            skipTile = true
                        } else {
                            for (j in 0 until rightAnswer.length) {
                                if (idiomAnswerAdapter.data[i].word == rightAnswer[j].toString()) {
                                    skipTile = true
                                }
                            }
                        }

                        if (!skipTile) {
                            idiomAnswerAdapter.data[i].isRemoved = true
                            removeCount++
                        }

                        if (removeCount >= 4) {
                            break
                        }
                    }
                    // Counted even when no tile qualified, so a fourth press on the same question
                    // is refused; handleQuestionResult resets it to 0.
                    removeUsedCount += 1

                    // Reached only when the removeCount LiveData was above 0, which mirrors this
                    // same stored value.
                    SpUtils.putInt(
                        "PIC_GUESS_IDIOM_REMOVE_FREE",
                        getToolCount(3) - 1
                    )
                    updateToolCounts()
                }

                // Also runs on the 3-per-question refusal, repainting the tiles unchanged.
                idiomAnswerAdapter.notifyDataSetChanged()
            } else if (getToolCount(4) > 0) {
                val rewardParam = RewardVideoParam()
                rewardParam.position = TaskType.REMOVE
                rewardParam.type = 5000
                showRewardVideo(rewardParam)
            } else {
                ToastUtils.showShort("去除干扰项次数已用完")
            }
        }

        fun onTipClick() {
            Analytics.getInstance().track(App.pageKey, "ktc_tipbtn_click")
            // A free tip is charged once per question: chargedQuestionId remembers the question id
            // already charged, so reopening the tip dialog on that question costs nothing. Answers
            // shorter than 4 characters show no dialog and charge nothing.
            if (mViewModel.tipCount.value!! > 0) {
                // 若果当前关键词小于4个则不弹出提示窗
                if (rightAnswer.length < 4) {
                    return
                }
                showTipsDialog(rightAnswer)
                if (chargedQuestionId != questionId) {
                    chargedQuestionId = questionId
                    SpUtils.putInt(
                        "PIC_GUESS_IDIOM_TIPS_FREE",
                        getToolCount(1) - 1
                    )
                    updateToolCounts()
                }
            } else if (getToolCount(2) > 0) {
                val rewardParam = RewardVideoParam()
                rewardParam.position = TaskType.TIPS
                rewardParam.type = 5000
                showRewardVideo(rewardParam)
            } else {
                ToastUtils.showShort("提示次数已用完")
            }
        }
    }

    /**
     * Called for each reloadEvent emission; asks the view model to load the question again.
     */
    private fun onRefreshEvent() {
        mViewModel.loadQuestion()
    }

    /**
     * Returns without showing anything when isAdDisabled() is true.
     */
    private fun showInterAd(adId: Int) {
        if (isAdDisabled()) return
        InterFullSinglePresenter.getInstance(mActivity).show(adId, mActivity)
    }

    /**
     * Copies the four stored counts into the view model. Each enabled flag is false while free
     * uses remain; otherwise it is true only if ad-earned uses remain. Example: free tips 0 and ad
     * tips 2 give tipCount 0 and tipEnabled true.
     */
    private fun updateToolCounts() {
        mViewModel.tipCount.value = getToolCount(1)

        if (getToolCount(1) > 0) {
            mViewModel.tipEnabled.value = false
        } else {
            mViewModel.tipEnabled.value = getToolCount(2) > 0
        }

        mViewModel.removeCount.value = getToolCount(3)
        if (getToolCount(3) > 0) {
            mViewModel.removeEnabled.value = false
        } else {
            mViewModel.removeEnabled.value = getToolCount(4) > 0
        }
    }

    /**
     * Shown when the result reports the quiz finished; its callback stores the finish-all flag and
     * closes the activity.
     */
    private fun showFinishDialog() {
        val builder = XPopup.Builder(mActivity)
        builder.ಽ(false)
        builder.ᲅ(Color.parseColor("#CC000000"))
        val finishDialog = PicGuessIdiomFinishDialog(mActivity) {
            SpUtils.putBoolean("PIC_GUESS_IDIOM_FINISH_ALL", true)
            activity?.finish()
        }
        builder.asCustom(finishDialog)
        finishDialog.show()
    }

    /**
     * Clears status on every slot and gives the tapped slot status 1, so onAnswerItemClick places
     * the next tile there.
     */
    private fun onGuessItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        SoundUtils.playClick()
        for (index in 0 until guessIdiomAdapter.data.size) {
            guessIdiomAdapter.data[index].status = 0
        }

        guessIdiomAdapter.data[position].status = 1
        guessIdiomAdapter.notifyDataSetChanged()
    }

    /**
     * Maps a tool code to its preference: 1 free tips, 2 ad tips, 3 free removals, and any other
     * value ad removals.
     */
    private fun getToolCount(type: Int): Int {
        return when (type) {
            1 -> SpUtils.getInt("PIC_GUESS_IDIOM_TIPS_FREE")
            2 -> SpUtils.getInt("PIC_GUESS_IDIOM_TIPS_AD")
            3 -> SpUtils.getInt("PIC_GUESS_IDIOM_REMOVE_FREE")
            else -> SpUtils.getInt("PIC_GUESS_IDIOM_REMOVE_AD")
        }
    }

    /**
     * Applies one loaded question. The finished check comes first, so a finished result shows only
     * the finish dialog and leaves the board and counts untouched.
     */
    private fun handleQuestionResult(
        viewModel: AnswerPicGuessIdiomViewModel,
        result: PicGuessIdiomModel.Result
    ) {
        isFinished = result.isFinish() == 1
        if (isFinished) {
            showFinishDialog()
            return
        }

        viewModel.redNum.value = result.redNum
        allRealGold = result.allRealGold
        xRealGold = result.xRealGold
        expReward = result.exp ?: 0
        kdcAdRate = result.kdcAdRate

        rightAnswer = result.qestion.rightStr
        questionId = result.qestion.id
        viewModel.withdrawal.value = "￥${result.withdrawalLimit}"

        viewModel.progressText.value = "第${result.redPacketProgress.start}题"
        // Example: start 3 and end 5 give answerLength 3, shown as "3题".
        answerLength = result.redPacketProgress.end + 1 - result.redPacketProgress.start
        viewModel.remainCount.value = "${answerLength}题"
        viewModel.topic.value = result.qestion.topic
        // Integer arithmetic: start 3 and end 5 give 100 * 2 / 4 = 50.
        viewModel.progress.value =
            100 * (result.redPacketProgress.start - 1) / (result.redPacketProgress.end - 1)

        // Each mixed character becomes one tile for the answer grid.
        val decorList = arrayListOf<PicGuessIdiomItem>()
        result.qestion.mixedCharacter.forEach {
            decorList.add(PicGuessIdiomItem(it))
        }
        idiomAnswerAdapter.ᎄ(decorList)
        // When the stored save time is not today, this result's allowances overwrite the four
        // stored counts and all four red-packet flags reset. On other loads the stored counts keep
        // what the player has already spent.
        val saveTime = SpUtils.getLong("PIC_GUESS_IDIOM_SAVE_TIME")
        if (!TimeUtils.isToday(saveTime)) {
            SpUtils.putLong("PIC_GUESS_IDIOM_SAVE_TIME", System.currentTimeMillis())
            SpUtils.putInt("PIC_GUESS_IDIOM_TIPS_FREE", result.tipNum)
            SpUtils.putInt("PIC_GUESS_IDIOM_TIPS_AD", result.tipNumAdd)
            SpUtils.putInt("PIC_GUESS_IDIOM_REMOVE_FREE", result.removeInterferenceNum)
            SpUtils.putInt("PIC_GUESS_IDIOM_REMOVE_AD", result.removeInterferenceNumAdd)
            updateToolCounts()

            SpUtils.putBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_1", false)
            SpUtils.putBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_2", false)
            SpUtils.putBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_3", false)
            SpUtils.putBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_4", false)
        }
        // Runs on every result, so the red-packet LiveData follows the stored flags even without a
        // day change.
        refreshRedPaperState()
        tipNum = result.tipNum
        removeInterferenceNum = result.removeInterferenceNum
        // The 3-per-question removal limit starts over with each question.
        removeUsedCount = 0
    }

    private fun showTipsDialog(rightAnswer: String) {
        val builder = XPopup.Builder(mActivity)
        val tipsDialog = PicGuessIdiomTipsDialog(mActivity, rightAnswer) {
        }
        builder.asCustom(tipsDialog)
        tipsDialog.show()
    }

    /**
     * Builds four empty slots, with the first given status 1, and hands them to the slot adapter
     * after delayTime ms on the main thread. isAnswering is cleared only then, so tile taps stay
     * blocked during the delay.
     */
    private fun initEnterAnswerList(delayTime: Long = 0) {
        val list = arrayListOf<PicGuessIdiomItem>()
        for (item in 0 until 4) {
            val status = if (item == 0) 1 else 0
            list.add(PicGuessIdiomItem(status = status))
        }
        lifecycleScope.launch(Dispatchers.Main) {
            delay(delayTime)
            isAnswering = false
            guessIdiomAdapter.ᎄ(list)
        }
    }

    /**
     * Places the tapped tile into the slot with status 1. If that slot already held a word, a tile
     * with that word is released. Once all four slots hold words the guess is checked; otherwise
     * status 1 moves to another empty slot.
     */
    private fun onAnswerItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        SoundUtils.playClick()
        if (isAnswering) {
            return
        }
        if (!idiomAnswerAdapter.data[position].isSelectable) {
            return
        }
        if (idiomAnswerAdapter.data[position].isRemoved) {
            return
        }
        for (idx in 0 until guessIdiomAdapter.data.size) {
            val isAnswerIdx = guessIdiomAdapter.data[idx].status == 1
            if (isAnswerIdx) {
                val tappedWord = idiomAnswerAdapter.data[position].word
                if (!TextUtils.isEmpty(guessIdiomAdapter.data[idx].word)) {
                    // Matches by word only, so with duplicate characters the first equal tile is
                    // the one made selectable again.
                    for (t in 0 until idiomAnswerAdapter.data.size) {
                        if (guessIdiomAdapter.data[idx].word == idiomAnswerAdapter.data[t].word) {
                            idiomAnswerAdapter.data[t].isSelectable = true
                            break
                        }
                    }
                }
                guessIdiomAdapter.data[idx].word = idiomAnswerAdapter.data[position].word
                guessIdiomAdapter.data[idx].status = 0

                idiomAnswerAdapter.data[position].isSelectable = false

                // currentAnswer is compared only when allSelected stays true, so at that point it
                // is the four slot words in order.
                var allSelected = true
                var currentAnswer = ""
                for (i in guessIdiomAdapter.data.indices) {
                    if (TextUtils.isEmpty(guessIdiomAdapter.data[i].word)) {
                        allSelected = false
                        currentAnswer += tappedWord
                    } else {
                        currentAnswer += guessIdiomAdapter.data[i].word
                    }
                }

                if (allSelected) {
                    // initEnterAnswerList(1000) clears the slots and isAnswering after 1 second,
                    // on both a right and a wrong guess.
                    isAnswering = true
                    initEnterAnswerList(1000)
                    //判断最终答案
                    if (rightAnswer == currentAnswer) {
                        SoundUtils.playRight()
                        for (i in 0 until guessIdiomAdapter.data.size) {
                            guessIdiomAdapter.data[i].status = 2
                        }
                        lifecycleScope.launch(Dispatchers.Main) {
                            delay(1000)
                            // answerLength 1 ends the round with the red-packet dialog; otherwise
                            // the next dialog shows the questions left, e.g. answerLength 3 gives
                            // "2题". Both branches request the next question.
                            if (answerLength - 1 == 0) {
                                showRedPaperDialog(allRealGold, xRealGold)
                                mViewModel.requestNextQuestion()
                            } else {
                                showNextDialog("${answerLength - 1}题")
                                mViewModel.requestNextQuestion()
                            }
                        }
                    } else {
                        // A wrong guess gives the slots status 3 until the reset and makes every
                        // tile selectable again, then vibrates.
                        SoundUtils.playWrong()
                        for (i in 0 until guessIdiomAdapter.data.size) {
                            guessIdiomAdapter.data[i].status = 3
                        }
                        for (i in 0 until idiomAnswerAdapter.data.size) {
                            idiomAnswerAdapter.data[i].isSelectable = true
                        }
                        vibrate(mActivity)
                    }
                } else {
                    // Searches for an empty slot after idx first and then wraps to the start.
                    // Example: with slots A,_,C,D and idx 2 just filled, slot 3 is full and slot 0
                    // is full, so slot 1 gets status 1. Slot 1 is the only empty slot left by that
                    // point.
                    if (idx + 1 < 4) {
                        if (TextUtils.isEmpty(guessIdiomAdapter.data[idx + 1].word)) {
                            guessIdiomAdapter.data[idx + 1].status = 1
                            break
                        } else if (idx + 2 < 4) {
                            if (TextUtils.isEmpty(guessIdiomAdapter.data[idx + 2].word)) {
                                guessIdiomAdapter.data[idx + 2].status = 1
                                break
                            } else if (idx + 3 < 4) {
                                if (TextUtils.isEmpty(guessIdiomAdapter.data[idx + 3].word)) {
                                    guessIdiomAdapter.data[idx + 3].status = 1
                                    break
                                }
                            }
                        }
                        if (TextUtils.isEmpty(guessIdiomAdapter.data[0].word)) {
                            guessIdiomAdapter.data[0].status = 1
                            break
                        }
                        guessIdiomAdapter.data[1].status = 1
                        break
                    } else {
                        if (TextUtils.isEmpty(guessIdiomAdapter.data[0].word)) {
                            guessIdiomAdapter.data[0].status = 1
                            break
                        } else if (TextUtils.isEmpty(guessIdiomAdapter.data[1].word)) {
                            guessIdiomAdapter.data[1].status = 1
                            break
                        } else if (TextUtils.isEmpty(guessIdiomAdapter.data[2].word)) {
                            guessIdiomAdapter.data[2].status = 1
                            break
                        }
                        break
                    }
                }
            }
        }

        idiomAnswerAdapter.notifyDataSetChanged()
        guessIdiomAdapter.notifyDataSetChanged()
    }

    /**
     * Runs when rewardBean emits. It requests the question again, fills the top bar's level
     * progress and balance, and shows the bar; the RewardAccountDialog callback hides it again.
     * Null level values become 0 on the progress bar.
     */
    @SuppressLint("SetTextI18n")
    private fun updateRewardBar(rewardBean: IdentifyWordsRedBean) {
        mViewModel.loadQuestion()
        val rewardBar = mDatabind.includeRewardTopBar
        val progressBar = rewardBar.progressBar
        progressBar.max = rewardBean.next_level_exp ?: 0
        progressBar.progress = rewardBean.current_level_exp ?: 0

        val noExp = rewardBean.exp ?: 0 <= 0
        if (noExp) {
            rewardBar.gpExp.gone()
        } else {
            rewardBar.gpExp.visible()
            rewardBar.tvLevel.text = "${rewardBean.current_level}级"
        }
        // stripTrailingZeros removes the trailing zero, so 2.0 is shown as "¥2" and 1.50 as
        // "¥1.5".
        rewardBar.tvMoney.text = "¥${rewardBean.money?.toBigDecimal()?.stripTrailingZeros()?.toPlainString()}"

        rewardBar.root.visible()

        RewardAccountDialog.show(
            mActivity,
            rewardBean.exp,
            rewardBean.red.toString(),
            rewardBar.anchorView1,
            rewardBar.anchorView2
        ) {
            rewardBar.root.gone()
        }
    }

    /**
     * Wires both grids to this fragment's adapters and routes item clicks to onGuessItemClick and
     * onAnswerItemClick.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter() {
        mDatabind.rvIdiom.initRecyclerView(
            GridLayoutManager(context, 4),
            guessIdiomAdapter,
            false
        )
        guessIdiomAdapter.setOnItemClickListener { adapter, view, position ->
            onGuessItemClick(adapter, view, position)
        }

        mDatabind.rvAnswer.initRecyclerView(GridLayoutManager(context, 6), idiomAnswerAdapter, false)
        idiomAnswerAdapter.setOnItemClickListener { adapter, view, position ->
            onAnswerItemClick(adapter, view, position)
        }
    }

    /**
     * Builds a request from the param's type, position, taskId and did, and shows it through one
     * shared presenter. The reward itself is applied in onTaskDoneEvent, which switches on the
     * same TaskType constants that are set as position.
     */
    private fun showRewardVideo(rewardVideoParam: RewardVideoParam) {
        if (null == bestRewardPresenter) {
            bestRewardPresenter =
                BestInterFullRewardAdPresenter.getInstance(mActivity)
        }

        val videoRequestBase = RewardVideoRequest(
            mActivity,
            rewardVideoParam.type
        )
        videoRequestBase.setParams(
            rewardVideoParam.position,
            rewardVideoParam.taskId,
            rewardVideoParam.did
        )
        videoRequestBase.setCallback(null)
        bestRewardPresenter?.show(
            mActivity,
            videoRequestBase.build(),
            RewardVideoCallback(videoRequestBase)
        )
    }

    /**
     * The first dialog callback starts a RED_PACKET reward video and tracks receipt. The second
     * stores the red-paper view, reports the packet through the view model and may show
     * interstitial 1109.
     */
    private fun showRedPaperDialog(gold: Double, realGold: Double) {
        Analytics.getInstance().track(App.pageKey, "ktc_taskhbpop_view")
        val builder = XPopup.Builder(mActivity)
        builder.ᲅ(Color.parseColor("#CC000000"))
        builder.ಽ(false)

        val dialog = PicGuessIdiomRedDialog(mActivity, gold, realGold, expReward, {
            val param = RewardVideoParam()
            param.position = TaskType.RED_PACKET
            param.type = 5000
            showRewardVideo(param)
            Analytics.getInstance().track(App.pageKey, "ktc_taskhb_recevie")
        }) {
            redPaperView = mDatabind.redPaper
            mViewModel.reportRedPacket("one")
            showInterAd(1109)
        }
        builder.asCustom(dialog)
        dialog.show()
    }

    /**
     * Each packet's LiveData is enabled while its stored opened flag is false.
     */
    private fun refreshRedPaperState() {
        mViewModel.redPaper1Enabled.value =
            !SpUtils.getBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_1")
        mViewModel.redPaper2Enabled.value =
            !SpUtils.getBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_2")
        mViewModel.redPaper3Enabled.value =
            !SpUtils.getBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_3")
        mViewModel.redPaper4Enabled.value =
            !SpUtils.getBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_4")
    }

    /**
     * Every next dialog counts toward kdcAdRate; both of its callbacks go through
     * maybeShowInterAd.
     */
    private fun showNextDialog(index: String) {
        nextDialogCount++
        val builder = XPopup.Builder(mActivity)
        builder.ಽ(false)
        builder.ᲅ(Color.parseColor("#CC000000"))
        val nextDialog = PicGuessIdiomNextDialog(
            mActivity, index,
            rightAnswer, {
                maybeShowInterAd()
            }) {
            maybeShowInterAd()
        }
        builder.asCustom(nextDialog)
        nextDialog.show()
    }

    /**
     * Example: with kdcAdRate 3, the third dialog's callback shows interstitial 1107 and resets
     * the count. If the dialog's other callback also runs, it then finds the count below the rate
     * and shows nothing.
     */
    private fun maybeShowInterAd() {
        if (nextDialogCount >= kdcAdRate) {
            showInterAd(1107)
            nextDialogCount = 0
        }
    }

    /**
     * The pattern means no delay, then 500 ms of vibration; a repeat index of -1 plays it once.
     */
    private fun vibrate(context: Context) {
        (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(
            longArrayOf(0, 500), -1
        )
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop with the fragment's view.
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.apply {
            questionResult.observe(viewLifecycleOwner) {
                handleQuestionResult(mViewModel, it)
            }
            reloadEvent.observe(viewLifecycleOwner) {
                onRefreshEvent()
            }

            rewardBean.observe(viewLifecycleOwner) {
                updateRewardBar(it)
            }

        }
    }

    /**
     * Requests the question, sets the tool buttons from the stored counts and shows empty slots at
     * once. The isRegistered check keeps a second initData from registering twice, which EventBus
     * rejects.
     */
    override fun initData() {
        mViewModel.loadQuestion()
        updateToolCounts()
        initEnterAnswerList()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        Analytics.getInstance().track(App.pageKey, "ktc_view")
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.click = ClickHandler()
        StatusBarUtils.setTransparent(mActivity)
        StatusBarUtils.setLightMode(mActivity)
        TranslucentUtils.fit(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(mActivity))
        val statusLayoutParam =
            mDatabind.includeRewardTopBar.flStatusBar.layoutParams
        statusLayoutParam.height = StatusBarUtils.getStatusBarHeight(mActivity)
        mDatabind.includeRewardTopBar.flStatusBar.layoutParams = statusLayoutParam
        initAdapter()
    }


    /**
     * After this, reward events are no longer delivered to this fragment.
     */
    override fun onDetach() {
        super.onDetach()
        bestRewardPresenter = null
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * EventBus delivers this on the main thread; a null event or a detached fragment is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskDoneEvent(taskDoneEvent: TaskDoneEvent?) {
        if (isDetached || taskDoneEvent == null) {
            return
        }

        when (taskDoneEvent.type) {
            TaskType.TIPS -> {
                // Example: tipNum 2, free tips 0 and ad tips 3 become free tips 2 and ad tips 2.
                SpUtils.putInt("PIC_GUESS_IDIOM_TIPS_FREE", tipNum + getToolCount(1))
                SpUtils.putInt("PIC_GUESS_IDIOM_TIPS_AD", getToolCount(2) - 1)
                updateToolCounts()
            }
            TaskType.REMOVE -> {
                // Same pattern as tips: adds removeInterferenceNum to the free removals and uses
                // up one ad-earned removal.
                SpUtils.putInt(
                    "PIC_GUESS_IDIOM_REMOVE_FREE",
                    removeInterferenceNum + getToolCount(3)
                )
                SpUtils.putInt("PIC_GUESS_IDIOM_REMOVE_AD", getToolCount(4) - 1)
                updateToolCounts()
            }
            TaskType.REFILL -> {
                // Lowers redNum by one but never below 0; a null value is left as is.
                val num = mViewModel.redNum.value
                if (num != null && num > 0) {
                    mViewModel.redNum.value = num - 1
                }

                // Opens the first enabled packet from 4 down to 1, persisting its flag. A null
                // LiveData value matches no branch, and when none is enabled nothing changes.
                when (true) {
                    (mViewModel.redPaper4Enabled.value) -> {
                        mViewModel.redPaper4Enabled.value = false
                        SpUtils.putBoolean(
                            "IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_4",
                            true
                        )
                    }

                    (mViewModel.redPaper3Enabled.value) -> {
                        mViewModel.redPaper3Enabled.value = false
                        SpUtils.putBoolean(
                            "IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_3",
                            true
                        )
                    }

                    (mViewModel.redPaper2Enabled.value) -> {
                        mViewModel.redPaper2Enabled.value = false
                        SpUtils.putBoolean(
                            "IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_2",
                            true
                        )
                    }

                    (mViewModel.redPaper1Enabled.value) -> {
                        mViewModel.redPaper1Enabled.value = false
                        SpUtils.putBoolean(
                            "IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_1",
                            true
                        )
                    }
                    else -> {

                    }
                }
                // Reports the refill with the event's data, or "0" when it carries none.
                mViewModel.reportAction("cai", taskDoneEvent.data ?: "0")
            }
            TaskType.RED_PACKET -> {
                // Reports the red-packet reward with the event's data, or "0" when it carries
                // none.
                mViewModel.reportAction("all", taskDoneEvent.data ?: "0")
            }
            else -> {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
