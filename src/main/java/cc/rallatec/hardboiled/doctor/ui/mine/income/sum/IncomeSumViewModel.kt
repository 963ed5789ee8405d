/*
 * Exposes the repository's paged income records as LiveData, cached in the view model's scope so a
 * recreated activity reuses loaded pages.
 */
package cc.rallatec.hardboiled.doctor.ui.mine.income.sum

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import cc.rallatec.hardboiled.doctor.base.BaseViewModel
import cc.rallatec.hardboiled.doctor.repository.RecordRepository

class IncomeSumViewModel : BaseViewModel() {

    private val repository by lazy { RecordRepository() }

    val pagingData = repository.queryIncomeRecords().cachedIn(viewModelScope).asLiveData()

}
