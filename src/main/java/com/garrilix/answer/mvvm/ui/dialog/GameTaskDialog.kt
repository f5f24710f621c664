/*
 * Shows a bottom popup that lists game tasks under two tabs, using the shared view model for
 * loading and claiming. getData asks the view model for the current tab's tasks. The
 * taskListLiveData observer stores each result in tabDataMap by tab and fills the adapter. A
 * button tap either closes the popup and runs a navigation callback, or asks to claim a reward,
 * which the rewardLiveData observer then applies. The flags shouldReload, needRefreshFirst and
 * needRefreshSecond decide whether showing the popup or switching tabs fetches again or reuses the
 * cached list.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogGameTaskBinding
import com.garrilix.answer.mvvm.ui.adapter.GameTaskAdapter
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.App
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResult
import com.garrilix.common.network.Refreshable
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.lxj.xpopup.core.BottomPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.DensityUtils
import unnamed.StatisticsManager

@SuppressLint("ViewConstructor")
class GameTaskDialog(
    mContext: Context,
    private val mVm: AnswerHomeViewModel,
    private val goAnswerListener: () -> Unit,
    private val goAnswerWithdraw: () -> Unit,
    private val takeSuccessListener: (Boolean) -> Unit,
    private val goSignInListener: () -> Unit,
) :
    BottomPopupView(mContext), Refreshable {
    /**
     * Null until onCreate binds the layout, so every access goes through a safe call.
     */
    private var binding: DialogGameTaskBinding? = null
    private val gameTaskAdapter by lazy { GameTaskAdapter() }
    /**
     * Starts true, so the first onShow fetches too, even though onCreate has already called
     * getData.
     */
    private var shouldReload = true
    /**
     * Set by onShow when the other tab's cached list still has unfinished tasks; switchTab reads
     * it, and entering either tab with its flag set clears both flags and fetches again.
     */
    private var needRefreshFirst = false
    private var needRefreshSecond = false
    private var selectedItem: GameTaskBean.Result.TaskItemBean? = null
    /**
     * Stays -1 until a claim is tapped; the reward observer uses it to index the adapter and the
     * cached list.
     */
    private var selectedPosition = -1


    /**
     * Bound as the layout's click variable; the tab numbers passed here are the same values stored
     * in binding.type.
     */
    inner class TabClickHandler {
        fun onFirstTabClick() = switchTab(1)
        fun onSecondTabClick() = switchTab(2)
    }

    override fun getImplLayoutId() = R.layout.dialog_game_task

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            lifecycleOwner = this@GameTaskDialog
            // The tab value also becomes the request argument, e.g. type 1 is sent as "1".
            type = 1 // 默认选中第一个Tab
            vm = mVm
            click = TabClickHandler()

            refreshLayout.setOnRefreshListener {
                getData()
                // 4秒后停止刷新动画
                root.postDelayed({
                    refreshLayout.isRefreshing = false
                }, 4000)
            }
        }
        initRecyclerView()
        observeViewModel()
        getData()
    }


    override fun refresh() {
        getData()
    }

    override fun onShow() {
        super.onShow()
        // Status 0 marks an unfinished task, whose button leaves the popup, so any such row forces
        // a fetch the next time the popup is shown.
        if (gameTaskAdapter.data.any { it.status == 0 }) {
            shouldReload = true
        }
        // 检查 shouldReload 且满足不重复加载条件
        if (shouldReload) {
            shouldReload = false
            getData()
        }

        // 预判另一个Tab的未完成状态
        val targetType = if (binding?.type == 1) 2 else 1
        // Only the other tab's cached list is checked, and these flags are only ever set here,
        // never cleared.
        if (mVm.tabDataMap.isNotEmpty() && mVm.tabDataMap[targetType]?.any { it.status == 0 } == true) {
            if (targetType == 1) {
                needRefreshFirst = true
            } else {
                // 标记第二个Tab需要刷新
                needRefreshSecond = true
            }
        }
    }


    private fun getData() {
        mVm.loadTasks(binding?.type.toString())
    }

    private fun initRecyclerView() {
        // 初始化RecyclerView
        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                LinearSpacingItemDecoration(
                    DensityUtils.dp(8),
                    0,
                    false
                )
            )
            adapter = gameTaskAdapter
        }

        // Only this button is registered, so it is the only view the child click listener below
        // receives.
        gameTaskAdapter.addChildClickViewIds(R.id.stv_btn)

        // 子控件点击
        gameTaskAdapter.setOnItemChildClickListener { _, view, position ->
            if (!ClickUtils.canClick())return@setOnItemChildClickListener
            val item = gameTaskAdapter.getItem(position)
            if (view.id == R.id.stv_btn) {
                // Status 0 sends the user away based on task type, and types not listed do
                // nothing. Status 1 claims the reward, and any other status is ignored.
                when (item.status) {
                    0 -> {
                        when (item.type) {
                            2, 4, 7 -> {
                                dismiss()
                                goAnswerListener()
                            }

                            8 -> {
                                dismiss()
                                goAnswerWithdraw()
                            }

                            1 -> {
                                dismiss()
                                // Signing in happens outside the popup, so the next onShow fetches
                                // the list again.
                                shouldReload = true // 跳转前标记需要刷新
                                goSignInListener()
                            }
                        }
                    }

                    1 -> {
                        // 如果是未领取的状态，则执行领取逻辑
                        selectedItem = item
                        selectedPosition = position
                        StatisticsManager.getInstance()
                            .onEvent(App.pageName, "cgtasklist_dlqbutton_click")
                        mVm.receiveReward(selectedItem?.id.toString())
                    }
                }
            }
        }

    }

    private fun observeViewModel() {
        mVm.apply {
            taskListLiveData.observe(this@GameTaskDialog) { result ->
                binding?.refreshLayout?.isRefreshing = false // 停止刷新动画
                binding?.result = result
                when (result?.status) {
                    Status.SUCCESS -> {
                        binding?.recyclerView?.visible()
                        val tasks = result.data?.taskList
                        // The cache is keyed by the tab selected when the result arrives, and
                        // switchTab later reads this cache.
                        tabDataMap[binding?.type] = tasks
                        gameTaskAdapter.setList(tasks)
                    }

                    // On an empty result, a non-empty cached list for this tab is shown again;
                    // otherwise the view is left unchanged.
                    Status.EMPTY -> {
                        tabDataMap[binding?.type]?.let { tasks ->
                            if (tasks.isNotEmpty()) {
                                // 如果有缓存数据，显示缓存数据
                                gameTaskAdapter.setList(tabDataMap[binding?.type])
                                binding?.recyclerView?.visible()
                            }
                        }
                    }

                    else -> {
                    }
                }
            }

            rewardLiveData.observe(this@GameTaskDialog) { result ->
                result?.let {
                    selectedItem?.status = 2 // 更新状态为已领取
                    val list = tabDataMap[binding?.type] // 获取当前Tab数据
                    // Also updates the cached list, so a later tab switch that reads from the
                    // cache still shows this item as claimed.
                    list?.get(selectedPosition)?.status = 2
                    gameTaskAdapter.setData(selectedPosition, selectedItem!!) // 刷新Adapter
                    // Clearing the value keeps the same reward from being applied again if it is
                    // delivered a second time.
                    mVm.rewardLiveData.value = null
                    ToastHelper.show("恭喜您领了" + it.red + "元")
                    val taskList = gameTaskAdapter.data
                    // If rows with status 1 remain, the popup stays open with false; otherwise it
                    // closes with true. Example: with two claimable rows, claiming one leaves one,
                    // so false.
                    val unclaimedReward = taskList.filter { it.status == 1 }
                    if (unclaimedReward.isNotEmpty()) {
                        takeSuccessListener(false)
                    } else {
                        dismiss()
                        takeSuccessListener(true)
                    }
                }
            }


        }
    }


    private fun switchTab(target: Int) {
        if (binding?.type == target) return // 相同Tab不处理
        binding?.type = target
        // A pending flag for the target tab forces a fetch. Otherwise, cached data is pushed into
        // taskListLiveData as a success, which runs the SUCCESS branch again without a request.
        // With no cache, the list is hidden and fetched.
        when {
            target == 1 && needRefreshFirst -> {
                needRefreshFirst = false
                needRefreshSecond = false
                getData()
            }
            target == 2 && needRefreshSecond -> {
                needRefreshFirst = false
                needRefreshSecond = false
                getData()
            }
            else -> {
                val cachedData = mVm.tabDataMap[target]
                if (!cachedData.isNullOrEmpty()) {
                    mVm.taskListLiveData.value = ApiResult.success(GameTaskBean.Result(cachedData))
                } else {
                    binding?.recyclerView?.gone()
                    getData() // 首次切换必须加载数据
                }
            }
        }

    }


}
