package com.sollano.common.base

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.analyse.utils.UmengUtils
import com.sollano.common.dialog.CommonDialog
import com.sollano.common.tools.DialogUtils
import com.sollano.common.tools.SPUtils

/**
 * Base fragment that tracks page visibility by class name, builds ViewModels with the application
 * factory, and keeps at most one error dialog per slot.
 */
abstract class BaseFragment : Fragment() {

    private fun saveLastWindow(titleName: String) {
        SPUtils.getInstance().lastWindow = titleName
    }

    open fun initView2(view: View) {
    }

    var errorDialog: CommonDialog? = null
    var errorDialogT: CommonDialog? = null

    abstract fun createBinding(inflater: LayoutInflater?, container: ViewGroup?): ViewDataBinding?
    open fun createView(inflater: LayoutInflater?, container: ViewGroup?): View? = null

    open fun initData2(savedInstanceState: Bundle?) {}
    open fun initListener2() {}
    open fun bindEvent() {}
    open fun getTabResId(): Int? {
        return null
    }

    private var title: String? = null

    open fun getTitle(): String? {
        return title
    }

    open fun setTitle(name: String) {
        title = name
    }

    private fun initBigTabUmeng(isVisibleToUser: Boolean) {
        // The tracking name is looked up by the fragment's simple class name. With no entry, no
        // page start or end is sent and the last window is not saved.
        val pageName = UmengUtils.fetchFragmentName()[this.javaClass.simpleName]
        if (TextUtils.isEmpty(pageName)) return
        if (isVisibleToUser) {
            AnalyseUtils.analyseOnPageStart(pageName!!)
        } else {
            AnalyseUtils.analyseOnPageEnd(pageName!!)
        }
        // The last window is saved only when the page becomes visible.
        if (isVisibleToUser) {
            saveLastWindow(pageName)
        }
    }

    open fun <T : ViewModel> getViewModel(clazz: Class<T>): T {
        return getViewModel(viewModelStore, clazz)
    }

    /**
     * Uses the application-scoped AndroidViewModelFactory, so BaseApplication.application must
     * already be set.
     */
    open fun <T : ViewModel?> getViewModel(store: ViewModelStore, clazz: Class<T>): T {
        return ViewModelProvider(
            store,
            ViewModelProvider.AndroidViewModelFactory
                .getInstance(BaseApplication.application)
        ).get(clazz)
    }

    open fun isFragmentActive(): Boolean {
        // True only when attached to a non-finishing activity.
        return if (activity != null && activity?.isFinishing == false && isAdded) {
            true
        } else false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Data, listeners and events are set up after onViewCreated and initView2, so views are
        // already available.
        initData2(savedInstanceState)
        initListener2()
        bindEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // createBinding is called twice here. The returned root comes from the second call, and
        // the first result is discarded. createView is used only when createBinding returns null.
        return if (createBinding(inflater, container) != null) {
            createBinding(inflater, container)?.root
        } else {
            createView(inflater, container)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only errorDialog is released here. errorDialogT stays referenced after destroy.
        errorDialog = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both dialogs are dismissed when the view goes away, but the instances are kept for
        // reuse.
        errorDialog?.dismiss()
        errorDialogT?.dismiss()
    }

    override fun onPause() {
        super.onPause()
        initBigTabUmeng(false)
        val message = "onPause fragment=${this.javaClass.simpleName}"
    }

    override fun onResume() {
        super.onResume()
        initBigTabUmeng(true)
        val message = "onResume fragment=${this.javaClass.simpleName}"
    }

    override fun onStop() {
        super.onStop()
        // On stop only errorDialog is dismissed. errorDialogT can remain showing.
        errorDialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView2(view)
    }

    open fun showSimpleErrorDialog(
        title: String?,
        content: String,
        clickListener: View.OnClickListener,
        dismissListener: View.OnClickListener
    ) {
        // Does nothing when the fragment is not active. This keeps the forced-unwrapped context
        // from being null.
        if (!isFragmentActive()) return

        // Any earlier dialog is dismissed, and a new one is built with the current title, content
        // and listeners.
        errorDialog?.dismiss()
        errorDialog = DialogUtils.showCommonDialog(
            context!!,
            title,
            content,
            clickListener,
            dismissListener
        )
    }

    /**
     * 显示公共的Dialog2
     *
     * @param title           标题
     * @param msg             显示信息
     * @param cancelStr       取消文本
     * @param cancelListener  取消点击事件
     * @param sureStr         确定文本
     * @param sureListener    确定点击事件
     */
    open fun showErrorDialog2(
        title: String?,
        msg: String,
        cancelStr: String?,
        cancelListener: View.OnClickListener,
        sureStr: String?,
        sureListener: View.OnClickListener
    ) {
        if (!isFragmentActive()) return
        // Shares errorDialog with showSimpleErrorDialog. An existing dialog from either method is
        // dismissed, and a new one is built with the current content.
        errorDialog?.dismiss()
        errorDialog = DialogUtils.showCommonDialog(
            context!!,
            title,
            msg,
            cancelStr,
            cancelListener,
            sureStr,
            sureListener
        )
    }

    /**
     * 显示公共的Dialog2
     *
     * @param title           标题
     * @param msg             显示信息
     * @param cancelStr       取消文本
     * @param cancelListener  取消点击事件
     * @param sureStr         确定文本
     * @param sureListener    确定点击事件
     */
    open fun showErrorDialogT(
        title: String?,
        msg: String,
        cancelStr: String?,
        cancelListener: View.OnClickListener,
        sureStr: String?,
        sureListener: View.OnClickListener?,
        dismiss: Boolean
    ) {
        // Unlike the other dialog methods, there is no active check here, and context is passed as
        // it is, possibly null. An existing errorDialogT is dismissed, and a new one is built with
        // the current text and listeners.
        errorDialogT?.dismiss()
        errorDialogT = DialogUtils.showCommonDialog(
            context,
            title,
            msg,
            cancelStr,
            cancelListener,
            sureStr,
            sureListener,
            dismiss
        )
    }


}
