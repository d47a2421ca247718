/*
 * Deletes a folder in the background: deleteApkFile builds a path under the public Downloads
 * directory, has AppUtils.deleteDir remove it on the io scheduler and then moves delivery to the
 * main thread.
 */
package com.sollano.main.mvvm.viewmodel

import android.os.Environment
import androidx.lifecycle.ViewModel
import com.sollano.common.tools.AppUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class SplashViewModel : ViewModel() {
    companion object {
        const val TAG = "SplashViewModel"
    }

    /**
     * No subscriber callbacks are given, and the returned Disposable is discarded, so the deletion
     * can't be cancelled.
     */
    fun deleteApkFile() {
        Observable.create<Int> { emitter ->
            val filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .absolutePath + File.separator + "mobileTv"
            AppUtils.deleteDir(File(filePath))
            emitter.onNext(1)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

}
