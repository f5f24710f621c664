/*
 * Creates a fragment's view model in onCreate and its data binding in onCreateView, both from the
 * classes its subclass passes as type arguments, then runs the subclass hooks once the view
 * exists. The host activity, kept from onAttach, is what openFragment starts the new page from.
 */
package com.garrilix.mvvm.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrilix.common.app.AdType
import com.garrilix.common.app.App
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * A fragment with the view model VM and the binding DB: layoutId() when it gives one, else DB's
 * own layout. Its view runs initView, createObserver and initData in that order.
 */
abstract class BaseDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB
    lateinit var mActivity: AppCompatActivity

    open fun layoutId(): Int = 0

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initData() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this)[typeArgument(javaClass, BaseViewModel::class.java)] as VM
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = typeArgument(javaClass, ViewDataBinding::class.java)
        @Suppress("UNCHECKED_CAST")
        mDatabind = if (layoutId() != 0) {
            binding.getMethod("bind", View::class.java)
                .invoke(null, inflater.inflate(layoutId(), container, false))
        } else {
            binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false)
        } as DB
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view's lifecycle rather than the fragment's, so bound LiveData stops updating once
        // the view is destroyed even while the fragment lives on.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    /** Opens [fragment] as a page of its own. */
    fun openFragment(fragment: Fragment) = BaseReplaceFragmentActivity.launch(fragment, mActivity)

    fun isAdDisabled(): Boolean = App.showAdType == AdType.OFF
}
