/*
 * Shows the size and free space of internal storage and, when present, of external storage, and
 * lets the user choose which one downloads are saved to. The stored download path in DSPUtils is
 * the source of truth: initView and isInnerStore read it, and onPathChoose writes it. A tap on a
 * row sets isSelectedInner and then asks CommonManager, on an IO thread, whether any download is
 * unfinished. Back on the main thread, it either applies the choice through onPathChoose or shows
 * a refusal dialog. Every applied choice, including a fallback to internal storage, posts a
 * DownloadPathEvent.
 */
package com.sollano.me.settings

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.common.base.BaseActivity
import com.sollano.common.base.OnClickListener
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.FileSizeUtil
import com.sollano.m3u8download.manager.CommonManager
import com.sollano.m3u8download.utils.DSPUtils
import com.sollano.me.R
import com.sollano.me.databinding.ActivityDataPathBinding
import com.sollano.me.store.DownloadPathEvent
import com.sollano.me.utils.PermissionToolsMe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import androidx.databinding.DataBindingUtil
import org.greenrobot.eventbus.EventBus

@Route(path = "/me_activity/data_path")
class DataPathActivity : BaseActivity(), OnClickListener {
    /**
     * Inflated in onCreate; every other method reads it, so they may only run after
     * setContentView.
     */
    private lateinit var binding: ActivityDataPathBinding
    /**
     * Root of external storage as returned by checkExternalMemory, or null when there is none;
     * onPathChoose builds the download folder from it.
     */
    private var externalPath: String? = null
    /**
     * The row the user last asked for. It is set before the unfinished-task check runs, and
     * onPathChoose reads it to decide both the checkmarks and the path to store.
     */
    private var isSelectedInner: Boolean = false

    companion object {
        const val TAG = "DataPathActivity"
    }

    /**
     * All three rows use this activity as their listener, so taps arrive in onNoDoubleClick and
     * are told apart by view id.
     */
    private fun initClick() {
        binding.pathBackIv.setOnClickListener(this)
        binding.phoneRl.setOnClickListener(this)
        binding.outStoreRl.setOnClickListener(this)
    }

    /**
     * Fills both info lines with the same format string, given the formatted total size and the
     * formatted free size.
     */
    private fun initData() {
        //设置信息
        val total: Long = FileSizeUtil.getTotalInternalMemorySize()
        val totalSize = FileSizeUtil.formatFileSize(total, true)
        val free = FileSizeUtil.getAvailableInternalMemorySize()
        val freeSizeSingle = FileSizeUtil.formatFileSize(free, true)

        binding.storeInfoTv.text =
            String.format(AppUtils.getLocalString(R.string.data_path_info), totalSize, freeSizeSingle)

        //扩展存储路径//如果没有，反之先隐藏
        externalPath = FileSizeUtil.checkExternalMemory()
        // With no external storage, its row is hidden. A saved external path is then reset to the
        // internal default, and the checkmarks are redrawn so they match the new stored value.
        if (externalPath == null) {
            binding.outStoreRl.visibility = View.GONE
            if (!isInnerStore()) {
                DSPUtils.getInstance().setDownloadPath(true, null)
                initView()
            }
        } else {
            binding.outStoreRl.visibility = View.VISIBLE
            // Both figures are measured at the externalPath root, not at the app folder that
            // onPathChoose creates.
            val totalExternal =
                FileSizeUtil.formatFileSize(FileSizeUtil.getTotalExternalMemorySize(externalPath), true)
            val freeExternal =
                FileSizeUtil.formatFileSize(FileSizeUtil.getAvailableExternalMemorySize(externalPath), true)
            binding.outInfoTv.text =
                String.format(AppUtils.getLocalString(R.string.data_path_info), totalExternal, freeExternal)
        }
    }

    /**
     * Draws the checkmarks from the stored path rather than from isSelectedInner, and brings
     * isSelectedInner into line with that path.
     */
    private fun initView() {
        if (isInnerStore()) {
            isSelectedInner = true
            binding.phoneSelectCb.setBackgroundResource(R.mipmap.edit_yes)
            binding.outSelectCb.setBackgroundResource(R.mipmap.edit_no)
        } else {
            isSelectedInner = false
            binding.phoneSelectCb.setBackgroundResource(R.mipmap.edit_no)
            binding.outSelectCb.setBackgroundResource(R.mipmap.edit_yes)
        }
    }

    /**
     * Reads the stored path on every call, so it reflects the latest setDownloadPath from any of
     * the branches.
     */
    private fun isInnerStore(): Boolean {
        return AppUtils.isInnerPath(DSPUtils.getInstance().downloadPath)
    }

    /**
     * 选项卡发生变化，设置之前判断无任务下载
     */
    private fun onPathChoose() {
        // The checkmarks are drawn first from the requested choice. The fallback branches below
        // may draw them back to the phone row if external storage turns out to be unusable.
        if (isSelectedInner) {
            //选择手机
            binding.phoneSelectCb.setBackgroundResource(R.mipmap.edit_yes)
            binding.outSelectCb.setBackgroundResource(R.mipmap.edit_no)
        } else {
            //选择外存
            binding.phoneSelectCb.setBackgroundResource(R.mipmap.edit_no)
            binding.outSelectCb.setBackgroundResource(R.mipmap.edit_yes)
        }
        //设置下载路径
        if (isSelectedInner) {
            DSPUtils.getInstance().setDownloadPath(true, null)
        } else {
            // This covers both a null and an empty root. The choice falls back to internal
            // storage, so the UI never shows external while the stored path is internal.
            if (TextUtils.isEmpty(externalPath)) {
                DSPUtils.getInstance().setDownloadPath(true, null)
                binding.phoneSelectCb.setBackgroundResource(R.mipmap.edit_yes)
                binding.outSelectCb.setBackgroundResource(R.mipmap.edit_no)
            } else {
                // For example, a root of /mnt/ext gives /mnt/ext/Android/data/ followed by this
                // app's package name.
                val destPath =
                    (externalPath + File.separator + "Android" + File.separator + "data" + File.separator
                            + packageName)
                val destFile = File(destPath)
                // mkdirs can fail without throwing, so the second exists check below decides
                // whether the folder is usable.
                if (!destFile.exists()) {
                    destFile.mkdirs()
                }
                if (!destFile.exists()) {
                    //路径不存在
                    DSPUtils.getInstance().setDownloadPath(true, null)
                    binding.phoneSelectCb.setBackgroundResource(R.mipmap.edit_yes)
                    binding.outSelectCb.setBackgroundResource(R.mipmap.edit_no)
                } else {
                    // The same folder is saved both as the download path and as the user SD path.
                    DSPUtils.getInstance().setDownloadPath(false, destPath)
                    DSPUtils.getInstance().setUserSDPath(destPath)
                }
            }
        }
        // Posted on every branch, fallbacks included, so listeners re-read the stored path
        // whatever the outcome was.
        EventBus.getDefault().post(DownloadPathEvent())
    }

    /**
     * Used both when unfinished tasks block the switch and when the check itself fails. Confirm
     * dismisses errorDialog, and there is no cancel action.
     */
    private fun showErrorDialog() {
        val mTitle = AppUtils.getLocalString(R.string.tips_title);
        val msgContent = AppUtils.getLocalString(R.string.switch_path_msg);
        val confirmBtnStr = AppUtils.getLocalString(R.string.btn_confirm);
        val cancelBtnStr = AppUtils.getLocalString(R.string.btn_cancel);
        showErrorDialog3(
            mTitle,
            msgContent,
            confirmBtnStr,
            { errorDialog?.dismiss() },
            cancelBtnStr,
            null,
            true
        )
    }

    /**
     * setContentView has to come first because of binding. initView runs before initData so that
     * initData's fallback for missing external storage can redraw the rows.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_data_path)
        initView()
        initClick()
        initData()
    }

    override fun onNoDoubleClick(v: View?) {
        super.onNoDoubleClick(v)
        // Each row branch first checks isInnerStore, so tapping the row that is already stored
        // does nothing.
        when (v!!.id) {
            R.id.path_back_iv -> finish()
            R.id.phone_rl -> {
                AnalyseUtils.analysisMe("setting_cache_inner")
                //选择手机路径
                if (!isInnerStore()) {
                    isSelectedInner = true
                    // hasUnFinishTask runs on the IO scheduler. It emits 1 when tasks are
                    // unfinished and 2 when there are none, and the result is observed on the main
                    // thread because the handlers touch views.
                    Observable.create<Int> {
                        if (CommonManager.getInstance().hasUnFinishTask()) {
                            //有未完成任务 不允许切换
                            it.onNext(1)
                        } else {
                            //无任务可切换
                            it.onNext(2)
                        }
                    }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Any value other than 1 lets the switch go ahead.
                            if (it != 1) {
                                onPathChoose()
                            } else {
                                //有未完成任务 不允许切换
                                showErrorDialog()
                            }
                        }, {
                            // An error in the check is treated like unfinished tasks, so the path
                            // stays unchanged.
                            showErrorDialog()
                        }).isDisposed
                }
            }
            R.id.out_store_rl -> {
                AnalyseUtils.analysisMe("setting_cache_sdcard")
                //选择外部存储路径
                if (isInnerStore()) {
                    // Switching to external storage first needs the permission; when it is denied,
                    // neither isSelectedInner nor the path changes.
                    PermissionToolsMe.checkPermission(
                        this,
                        object : PermissionToolsMe.OnPermissionCallback {
                            override fun onPermission(granted: Boolean) {
                                if (granted) {
                                    isSelectedInner = false
                                    // This is the same unfinished-task gate as in the phone row
                                    // branch.
                                    Observable.create<Int> {
                                        if (CommonManager.getInstance().hasUnFinishTask()) {
                                            //有未完成任务 不允许切换
                                            it.onNext(1)
                                        } else {
                                            //无任务可切换
                                            it.onNext(2)
                                        }
                                    }.subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({
                                            if (it != 1) {
                                                onPathChoose()
                                            } else {
                                                //有未完成任务 不允许切换
                                                showErrorDialog()
                                            }
                                        }, {
                                            showErrorDialog()
                                        }).isDisposed
                                }
                            }
                        })
                }
            }
        }
    }
}
