/*
 * Loads clip category titles off the main thread and publishes them through titleLiveData.
 * fetchClipTitle starts on uiScope, which runs on the main dispatcher under viewModelJob. It
 * switches to the IO dispatcher for the repository call, then posts either the category list or
 * null. An Error result, a nonzero errorcode and a missing cates list all post null, so observers
 * must treat null as a failed load.
 */
package com.sollano.main.clip

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sollano.common.repository.Result
import com.sollano.main.repository.HomeRepository
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewClipViewModel : ViewModel() {
    companion object {
        const val TAG = "NewClipViewModel"
    }

    /**
     * Because this is a SupervisorJob, one failing child coroutine in uiScope does not cancel the
     * other children.
     */
    val viewModelJob = SupervisorJob()
    val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Repo
     */
    private val homeRepository by lazy {
        HomeRepository.instance
    }

    var titleLiveData = MutableLiveData<List<Cate>>()

    var disposableT: CompositeDisposable = CompositeDisposable()


    fun fetchClipTitle() {
        uiScope.launch {
            val result = withContext(Dispatchers.IO) {
                homeRepository.getClipTitle()
            }

            if (result is Result.Error) {
                titleLiveData.postValue(null)
            } else {
                // Any result that is not an Error is treated as a Success whose data is a
                // VideoCatesResponse.
                val data = (result as Result.Success<*>).data as VideoCatesResponse
                if (data.errorcode != 0) {
                    titleLiveData.postValue(null)
                } else {
                    val cates = data.cates
                    if (cates != null) {
                        titleLiveData.postValue(cates)
                    } else {
                        titleLiveData.postValue(null)
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposableT.clear()
    }
}
