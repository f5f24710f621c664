/*
 * Runs a nine-cell prize draw screen that is driven by LiveData from NineLotteryViewModel. When a
 * draw result arrives, it updates the counts and the start button icon, then picks a gold dialog,
 * a withdraw dialog or a gift animation followed by a reward video, based on the result type.
 * Draws chain on their own: closing a gold dialog, closing a withdraw success dialog, or a true
 * showGoldDialog value each call checkAutoLottery. That call starts another draw while the stored
 * auto flag is on and draws remain. Gold won is summed in totalGold and posted as an event when
 * the host activity's lifecycle observer fires.
 */
package com.ralrolio.common_business.ninelottery.ui

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.common.withdraw.tixian.WithdrawBaseFragment
import com.common.withdraw.tixian.WithdrawInfoBean
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.FragmentNineLotteryBinding
import com.ralrolio.common_business.ninelottery.dialog.HomeRandomTxDialog
import com.ralrolio.common_business.ninelottery.dialog.NewTwoWithdrawSuccessDialog
import com.ralrolio.common_business.ninelottery.dialog.gold.NineLotteryGoldDialogFragment
import com.ralrolio.common_business.ninelottery.viewmodel.NineLotteryViewModel
import com.garrilix.ad.msdk.presenter.BannerAdPresenter
import com.garrilix.common.app.App
import com.garrilix.common.app.EuCookieManager
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.WithdrawInfoData
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ActionChecker
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import unnamed.AppConfigManager
import unnamed.AppConfigSpUtils
import unnamed.AppLiveData
import unnamed.JsonUtils
import unnamed.NineListAdapterPro
import unnamed.StatusBarUtils
import unnamed.ViewSizeUtils
import unnamed.onThrottle1s

class NineLotteryFragment : WithdrawBaseFragment<NineLotteryViewModel, FragmentNineLotteryBinding>() {

    /**
     * Set from the gold dialog's isAutoClose flag; it decides whether the lifecycle observer posts
     * a GoldCloseEvent.
     */
    private var isGetGold = false
    /**
     * Running sum of gold from every showGoldDialog call, including calls where the dialog itself
     * is not shown.
     */
    private var totalGold = 0

    private var lotteryAdapter: NineListAdapterPro? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Mirrors the stored "KEY_AUTO_LOTTERY" preference, which defaults to true; only this class
     * writes it, while the listeners read it.
     */
    var autoLottery = false
        private set
    /**
     * Reward video type chosen from the result: type 3 sets 3 and type 4 sets 1, and the value is
     * read when the gift animation ends.
     */
    var videoType = 0
        private set

    private val tag = "NineLotteryFragment"

    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance for the whole process;
         * config value 1 therefore fires the event once per process.
         */
        private var adShown = false
    }

    /**
     * Applied to txInfo only when startWithdraw is called with type 1.
     */
    private var payType = 2

    override fun createObserver() {
        super.createObserver()
        // 监听返回数据并更新UI
        mViewModel.lotteryResponse.observe(this) {
            updateLotteryView(it)
            // 更新抽奖列表
            val list = it.list
            setupLotteryAdapter(list!!)

            val noticeList = ArrayList<String>()
            it.lunbo!!.forEach { data ->
                noticeList.add(data.text!!)
            }
            // The notice banner is hidden and not fed when no texts arrive.
            mDatabind.tvContent.visibility = if (noticeList.isNotEmpty()) View.VISIBLE else View.GONE
            if (noticeList.isNotEmpty()) {
                mDatabind.verticalBanner.setData(noticeList)
            }

            // 开始抽奖
            if (!mViewModel.checkFirstLotteryDialog(requireActivity())) {
                checkAutoLottery()
            }
        }

        // 监听开奖数据并更新UI
        mViewModel.lotteryResultResponse.observe(this) {

            // A false value is ignored, and lotteryResultReset is only reached inside this branch.
            if (it) {
                mDatabind.startIv.visibility = View.VISIBLE

                //展示弹框，金币，提现
                val data = mViewModel.lotteryResultData.value
                val type = data?.type
                // Example: type 2 with tixian_gui_ze.money 0.5 opens the withdraw dialog with
                // "0.5"; types outside 1 to 4 only make startIv visible again.
                when (type) {
                    //金币
                    1 -> {
                        showGoldDialog(data?.gold.toString(), "")
                    }
                    //提现
                    2 -> {

                        showWithdrawMoneyDialog(data?.tixian_gui_ze?.money.toString())
                    }
                    //幸运礼包
                    3 -> {
                        Log.e("dev_tag", "幸运礼包-后台返回-type:" + type)
                        //展示动画，展示视频
                        videoType = 3
                        Log.e("dev_tag", "幸运礼包--videoType:" + videoType)
                        showGiftAnimation()
                    }
                    4 -> {
                        Log.e("dev_tag", "幸运礼包-后台返回-type:" + type)
                        //展示动画，展示视频
                        videoType = 1
                        Log.e("dev_tag", "幸运礼包--videoType:" + videoType)
                        showGiftAnimation()
                    }
                }

                mViewModel.lotteryResultReset()
            }

        }

        // A reset refreshes the counts and the button icon but not the prize list.
        mViewModel.lotteryResetResponse.observe(this) {
            updateLotteryView(it)
        }

        // 抽奖结果后，更新列表
        mViewModel.updateMoveTx.observe(this) {
            lotteryAdapter?.notifyDataSetChanged()
        }

        // A true value continues the auto-draw chain.
        mViewModel.showGoldDialog.observe(this) {
            if (it == true) {
                checkAutoLottery()
            }
        }

        // 监听提现成功
        mViewModel.withdrawSuccess.observe(this) {
            // pay_type is force-unwrapped, so a missing withdraw info bean throws.
            val withdrawMoney = mViewModel.getCurWithdrawMoney()?.money.toString()
            val payType = mViewModel.getWithdrawInfoBean()?.pay_type
            showWithdrawSuccessDialog(withdrawMoney, payType!!)
        }

        // 监听任务完成情况
        mViewModel.taskResult.observe(this) { taskData ->
            if (mActivity.isDestroyed || taskData == null) return@observe
            taskData.xjdrwtx?.let {
                // 检查提现任务是否完成：
                // 1. 已完成次数大于0
                // 2. 已完成次数等于需要完成次数
                // 3. is_tx()为false
                val hasCompleted = it.finish_num > 0
                val isFullyCompleted = it.finish_num == it.need_num
                val canWithdraw = !it.is_tx()

                // Example: finish_num 3 with need_num 3 and is_tx() false shows the toast after
                // 500 ms; finish_num 2 of 3 shows nothing.
                if (hasCompleted && isFullyCompleted && canWithdraw) {
                    mDatabind.root.postDelayed({
                        ToastHelper.showTextToast(
                            "恭喜完成提现任务！\n返回每日任务列表可领取提现奖励")
                    }, 500L)
                }
            }
        }

        (activity as BaseReplaceFragmentActivity).onLifeChanged.observe(this) {
            Log.e("666666", "抽现金大奖-finish-isGetGold:" + isGetGold)
            // Reports the accumulated gold only when the last gold dialog closed automatically.
            if (isGetGold) {
                EventBus.getDefault().post(
                    GoldCloseEvent(
                        "抽现金大奖金币弹窗",
                        true,
                        totalGold
                    )
                )
            }
            mViewModel.resetVideoType()
            // 配置为1时只触发一次，为2时每次都触发
            if (AppConfigManager.config.ad_cddn_list?.cddn_ad_ccxjdjymfhcdy == 1 && !adShown) {
                adShown = true
                AppLiveData.eventLiveData.value = true
            } else if (AppConfigManager.config.ad_cddn_list?.cddn_ad_ccxjdjymfhcdy == 2) {
                AppLiveData.eventLiveData.value = true
            }

        }

    }

    private fun showWithdrawMoneyDialog(tixianMoney: String) {
        HomeRandomTxDialog.show(
            mActivity,
            tixianMoney
        ) {
            // Only callback value 1 goes on to withdraw, using the result's tixian_gui_ze with
            // type 1.
            if (it == 1) {
                val data = mViewModel.lotteryResultData.value
                val withdrawBean = data?.tixian_gui_ze
                //金额数量， 提现类型
                startWithdraw(withdrawBean, 1)
            }
        }
    }

    /**
     * Stores the withdraw data in the view model, converts it to a WithdrawInfoBean, copies money
     * into user_money and submits it.
     */
    private fun startWithdraw(withdrawInfoData: WithdrawInfoData?, type: Int) {
        mViewModel.setWithdrawInfoData(withdrawInfoData)

        val withdrawMoney = mViewModel.getCurWithdrawMoney()?.money?.toFloat() ?: 0f
        // Example: money "0.3" gives true and "0.29" gives false; a missing money value becomes 0f
        // and gives false.
        mViewModel.canShowingTxNewTwoDialog = withdrawMoney >= 0.3
        // A JSON round trip copies the fields that match by name from WithdrawInfoData into
        // WithdrawInfoBean.
        val txInfo = JsonUtils.fromJson(
            JsonUtils.toJson(withdrawInfoData),
            WithdrawInfoBean::class.java
        )
        if (type == 1) {
            txInfo?.pay_type = payType
        }
        txInfo?.user_money = txInfo?.money
        Log.e("dev_tag", "txInfo:${JsonUtils.toJson(txInfo)}")
        Log.e("dev_tag", "提现参数:${JsonUtils.toJson(txInfo)}")

        // txInfo is force-unwrapped, so a conversion that returns null throws here.
        mViewModel.withdraw(
            requireActivity(),
            txInfo!!,
            type
        )
    }

    private fun updateLotteryView(lotteryResponse: NineLotteryBean) {
        // 更新剩余抽奖次数
        mDatabind.tvLotteryBoxCount.text = lotteryResponse.cxjdj_num.toString()
        mDatabind.tvFreeTimes.text = "限时+${lotteryResponse.lingqu_ad_num}"

        // 更新抽奖按钮图标
        mDatabind.tvFreeTimes.visibility = if (lotteryResponse.cxjdj_num!! > 0) View.GONE else View.VISIBLE
        if (lotteryResponse.cxjdj_num!! <= 0) {
            mDatabind.startIv.setImageResource(
                if (lotteryResponse.lingqu_ad_type in 1..2)
                    R.mipmap.circle_lottery_btn_ad
                else
                    R.mipmap.circle_lottery_btn
            )
        } else {
            mDatabind.startIv.setImageResource(R.mipmap.icon_nine_lottery_start)
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_nine_lottery
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        activity?.apply {
            StatusBarUtils.transparentStatusBar(this)
            StatusBarUtils.setStatusBarLightMode(this)
            val stateH = StatusBarUtils.getStatusBarHeight(this)
            ViewSizeUtils.setHeight(
                mDatabind.flStatusBar,
                stateH
            )
        }

        mViewModel.getBalance("0", "1")

        showBottomBanner()

        // 加载自动抽奖设置
        loadAutoLotterySetting()

        // Both click listeners keep a reference to this fragment and read autoLottery and
        // mViewModel from it.
        mDatabind.llAutoLottery.setOnClickListener(ToggleAutoLotteryListener(this))

        mDatabind.titleBar.setOnClickListener(ClosePageListener(this))

        (activity as BaseReplaceFragmentActivity).onLifeChanged.observe(this) {
            EuCookieManager.getInstance().currentContext(activity)
        }

        // 设置抽奖列表点击事件
        mDatabind.lvPrize.setOnItemClickListener { adapterView, view, i, l ->
            Log.e("dev_tag", "点击position:" + i)
            // Only position 4 reacts, and it calls startLottery(true), which never falls back to a
            // reward video or a free draw.
            if (ActionChecker.canAct() && !mViewModel.getIsLotteryRunning()) {
                when (i) {
                    4 -> {
                        startLottery(true)
                    }
                }
            }
        }

        // 设置抽奖按钮点击事件
        mDatabind.startIv.onThrottle1s(action = {
            if (ActionChecker.canAct() && !mViewModel.getIsLotteryRunning()) {
                mViewModel.lotteryResponse.value?.let {
                    startLottery(false)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.resetVideoType()
    }

    private fun showBottomBanner() {
        // The bottom banner is skipped when App.showAdType reports isActiveAd.
        if (App.showAdType.isActiveAd()) return
        BannerAdPresenter(requireActivity()).apply {
                    setBannerInfo(1, "抽现金大奖底部")
                }.loadBannerAd(
                    mDatabind.llBottomAd,
                    requireActivity()
                )
    }


    // 设置抽奖列表适配器
    private fun setupLotteryAdapter(lotteryList: List<LotteryData>) {
        // A new adapter is built on each lotteryResponse emission, while updateMoveTx only
        // notifies the current adapter.
        lotteryAdapter = NineListAdapterPro(
            context,
            lotteryList
        )
        mDatabind.lvPrize.adapter = lotteryAdapter
    }

    // 检查自动抽奖
    internal fun checkAutoLottery() {

        // Reads the preference again on every call instead of trusting the cached field.
        autoLottery = AppConfigSpUtils.getBoolean(
            "KEY_AUTO_LOTTERY",
            true
        )
        val lottery_num = mViewModel.lotteryResponse.value?.cxjdj_num
        // Calls startLottery with quota true, so it uses only remaining draws and never shows an
        // ad.
        if (autoLottery && lottery_num!! > 0) {
            startLottery(true)
        }
    }

    // 加载自动抽奖设置
    internal fun loadAutoLotterySetting() {
        // Keeps the cached flag and the toggle icon in step with the stored preference.
        autoLottery = AppConfigSpUtils.getBoolean(
            "KEY_AUTO_LOTTERY",
            true
        )
        mDatabind.ivToggleAuto.setImageResource(
            if (autoLottery) R.mipmap.luck_red_icon_select else R.mipmap.luck_red_icon_unselect
        )
    }

    // 开始抽奖
    private fun startLottery(quota: Boolean) {
        val cxjdj_num = mViewModel.lotteryResponse.value?.cxjdj_num
        val lingqu_ad_type = mViewModel.lotteryResponse.value?.lingqu_ad_type

        if (cxjdj_num!! > 0) {
            mViewModel.startCxjdjLottery()
        } else {
            if (!quota) {
                //如果配置了看广告则看弹出广告
                if (lingqu_ad_type!! > 0) {
                    mViewModel.showReward(requireActivity(), 20081, lingqu_ad_type) {
                    }
                } else {
                    mViewModel.startLottery()
                }
            }
        }
    }

    // 播放礼包动画
    private fun showGiftAnimation() {
        // Removes earlier listeners so that repeated gift results do not stack onAnimationEnd
        // callbacks.
        mDatabind.lottieAnimationView.removeAllAnimatorListeners()
        mDatabind.lottieAnimationView.clearAnimation()
        mDatabind.layoutEmpty.visibility = View.VISIBLE

        mDatabind.lottieAnimationView.setImageAssetsFolder("giftlottery")
        mDatabind.lottieAnimationView.setAnimation("gift_lottery.json")
        mDatabind.lottieAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}

            override fun onAnimationEnd(p0: Animator) {
                Log.e("dev_tag", "礼包动画结束----")
                // The overlay is hidden and the video shown only when
                // ActionChecker.canPlayReward() allows it.
                if (ActionChecker.canPlayReward()) {
                    mDatabind.layoutEmpty.visibility = View.GONE
                    Log.e("dev_tag", "展示视频----:" + videoType)
                    // 按礼包类型展示激励视频
                    mViewModel.showReward(requireActivity(), 20080, videoType) {
                    }
                }
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }

        })
        mDatabind.lottieAnimationView.playAnimation()
    }

    fun showGoldDialog(balance: String?, did: String) {
        // Example: balances "50" then "30" give 80; a non-numeric balance adds 0.
        totalGold += balance?.toIntOrNull() ?: 0
        if (ActionChecker.canAct()) {
            NineLotteryGoldDialogFragment.newInstance().apply {
                setData(
                    balance,
                    RefreshHomeEvent.POSITION_NINE_LOTTERY,
                    false,
                    "抽现金大奖金币弹窗",
                    did
                )
                // On dismiss, the auto-close flag is recorded and the auto-draw chain continues.
                onDismiss { _, isAutoClose ->
                    isGetGold = isAutoClose
                    Log.e("666666", "OnGoldDismiss:" + isAutoClose)
                    checkAutoLottery()
                }
            }.show(childFragmentManager, tag)
        }
    }

    private fun showWithdrawSuccessDialog(withdrawMoney: String, withdrawType: Int) {
        NewTwoWithdrawSuccessDialog.show(
            requireActivity(),
            withdrawMoney,
            0,
            4,
            withdrawType
        ) {
            // Closing the success dialog continues the auto-draw chain.
            checkAutoLottery()
        }
    }
}
