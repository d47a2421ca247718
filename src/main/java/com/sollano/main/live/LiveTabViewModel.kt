/*
 * Holds a list LiveData, a per-id LiveData map and a CompositeDisposable, whose subscriptions are
 * disposed when the ViewModel is cleared.
 */
package com.sollano.main.live

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

class LiveTabViewModel : ViewModel() {
    var data = MutableLiveData<ListDataBean>()
    private var liveTabModelSparse = SparseArray<MutableLiveData<ListDataBean>>()
    var compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
