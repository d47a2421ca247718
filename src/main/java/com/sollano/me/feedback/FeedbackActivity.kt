/*
 * Shows a chat-style feedback screen: it loads the earlier feedback thread from FeedbackViewModel
 * into a RecyclerView and posts new messages the user types. onCreate sets the binding, and
 * initView then creates the model, the list and the adapter, which every later step needs. The
 * activity and FeedbackAdapter share one ArrayList, which the activity edits in place before
 * notifying the adapter. Two LiveData streams drive the screen: data replaces the thread after a
 * fetch, and postFeedbackData appends one posted message; a null on either opens an error dialog
 * whose confirm button fetches the thread again.
 */
package com.sollano.me.feedback

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.sollano.common.base.BaseActivity
import com.sollano.common.base.OnClickListener
import com.sollano.common.tools.AlertUtils
import com.sollano.common.tools.AppUtils
import com.sollano.common.widget.WrapContentLinearLayoutManager
import com.sollano.me.R
import com.sollano.me.databinding.ActivityFeedbackBinding

@Route(path = "/me_activity/feedback")
class FeedbackActivity : BaseActivity(), OnClickListener {

    private lateinit var binding: ActivityFeedbackBinding
    private lateinit var model: FeedbackViewModel
    private lateinit var adapter: FeedbackAdapter
    /**
     * The same list object the adapter reads; it is mutated here and never reassigned after
     * initView.
     */
    private lateinit var feedbackInfos: ArrayList<FeedbackInfo>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_feedback)
        // initView must run first, because it assigns the lateinit model and adapter that the
        // click handler, the observers and initData use, and reading them earlier throws.
        initView()
        initClick()
        initListener()
        initData()
    }

    override fun onNoDoubleClick(v: View?) {
        super.onNoDoubleClick(v)
        when (v!!.id) {
            R.id.feedback_send_tv -> {
                // Rejects text that is empty or only whitespace, such as three spaces, with a
                // prompt and sends no request.
                if (TextUtils.isEmpty(binding.feedbackInputEt.text.toString())
                    || TextUtils.isEmpty(binding.feedbackInputEt.text.toString().trim())
                ) {
                    AlertUtils.alert(AppUtils.getLocalString(R.string.input_feedback_content))
                    return
                }
                // Square brackets are sent as curly braces
                val msg = binding.feedbackInputEt.text.toString().replace("[", "{")
                    .replace("]", "}")
                // The connectivity check comes after validation, so empty input is reported first
                // even when the device is offline.
                if (!AppUtils.isConnected()) {
                    AlertUtils.alert(AppUtils.getLocalString(R.string.no_net_error))
                    return
                }
                binding.loadingView.showLoading()
                // The send button stays disabled until postFeedbackData emits, which blocks a
                // second post while one is pending; the observer enables it again on both success
                // and failure.
                binding.feedbackSendTv.isEnabled = false
                // Trimmed after the bracket swap, so "  [hi]  " is sent as "{hi}".
                model.postFeedback(msg.trim())
            }
            R.id.layoutBack -> finish()
        }
    }

    private fun initView() {
        feedbackInfos = ArrayList()
        model =
            getViewModel(FeedbackViewModel::class.java)
        binding.feedbackRc.layoutManager = WrapContentLinearLayoutManager(this)
        adapter = FeedbackAdapter(this, feedbackInfos)
        binding.feedbackRc.adapter = adapter
    }

    private fun initClick() {
        binding.feedbackSendTv.setOnClickListener(this)
        binding.layoutBack.setOnClickListener(this)
    }

    private fun initListener() {
        // Result of a post: null means it failed, and any other value is the message to append to
        // the thread.
        model.postFeedbackData.observe(this, Observer<FeedbackInfo?> { data ->
            binding.loadingView.hideLoading()
            binding.feedbackSendTv.isEnabled = true
            if (data == null) {
                showError1()
                println("FeedbackViewModel, initClick22")
                return@Observer
            }
            println("FeedbackViewModel, initClick33")
            refreshUI(data)
        })

        // A null list shows the load error, an empty list leaves the adapter as is, and a
        // non-empty list replaces the current items, so a refetch after an earlier load does not
        // duplicate them.
        model.data.observe(this, Observer<List<FeedbackInfo>?> { list ->
            binding.loadingView.hideLoading()
            if (list == null) {
                showError()
                return@Observer
            }
            if (list.size == 0) return@Observer
            feedbackInfos.clear()
            feedbackInfos.addAll(list)
            adapter.notifyDataSetChanged()
            // Scrolls to the newest message at the last index, for example index 4 when there are
            // five items.
            binding.feedbackRc.scrollToPosition(feedbackInfos.size - 1)
        })
    }

    /**
     * When the device is offline at start, the load-error dialog opens at once instead of a fetch;
     * its confirm button then retries.
     */
    private fun initData() {
        if (!AppUtils.isConnected()) {
            showError()
            return
        }
        binding.loadingView.showLoading()
        model.fetchFeedback()
    }

    /**
     * Appends one message instead of reloading: with three items shown, the new one goes to index
     * 3 and only that row is inserted. The input is cleared only here, so a failed post keeps the
     * typed text.
     */
    private fun refreshUI(feedBackInfo: FeedbackInfo) {
        binding.feedbackInputEt.setText("")
        feedbackInfos.add(feedBackInfo)
        adapter.notifyItemInserted(feedbackInfos.size - 1)
        binding.feedbackRc.scrollToPosition(feedbackInfos.size - 1)
    }

    /**
     * Load-failure dialog: confirm dismisses it, fetches the thread again and shows the spinner,
     * which the data observer hides; cancel only dismisses it.
     */
    private fun showError() {
        showErrorDialog3(
            AppUtils.getLocalString(R.string.tips_title),
            AppUtils.getLocalString(R.string.feedback_error),
            AppUtils.getLocalString(R.string.btn_confirm),
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val dialog: Dialog? = errorDialog
                    dialog?.dismiss()
                    model.fetchFeedback()
                    binding.loadingView.showLoading()
                }
            },
            AppUtils.getLocalString(R.string.btn_cancel),
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val dialog: Dialog? = errorDialog
                    dialog?.dismiss()
                }
            },
            true
        )
    }

    /**
     * Post-failure dialog with its own message; confirm also fetches the whole thread again rather
     * than resending the text, which stays in the input box.
     */
    private fun showError1() {
        showErrorDialog3(
            AppUtils.getLocalString(R.string.tips_title),
            AppUtils.getLocalString(R.string.feedback_post_error),
            AppUtils.getLocalString(R.string.btn_confirm),
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val dialog: Dialog? = errorDialog
                    dialog?.dismiss()
                    model.fetchFeedback()
                    binding.loadingView.showLoading()
                }
            },
            AppUtils.getLocalString(R.string.btn_cancel),
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val dialog: Dialog? = errorDialog
                    dialog?.dismiss()
                }
            },
            true
        )
    }
}
