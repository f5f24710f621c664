/*
 * Builds an activity's view model and data binding from the classes its subclass passes as type
 * arguments, then shows the bound view and calls initView last. Both classes come from
 * typeArgument, so a subclass must name concrete ones or onCreate fails.
 */
package com.garrilix.mvvm.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** An activity showing layoutId() through its binding DB, with the view model VM. */
abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this)[typeArgument(javaClass, BaseViewModel::class.java)] as VM
        val view = layoutInflater.inflate(layoutId(), null)
        // bind is a static method of the binding class, hence the null receiver.
        @Suppress("UNCHECKED_CAST")
        mDatabind = typeArgument(javaClass, ViewDataBinding::class.java)
            .getMethod("bind", View::class.java).invoke(null, view) as DB
        mDatabind.lifecycleOwner = this
        setContentView(view)
        initView(savedInstanceState)
    }
}
