/*
 * Holds the paged deposit-record stream from RecordRepository, cached in viewModelScope so loaded
 * pages outlive configuration changes, and exposes it as LiveData for WithdrawRecordActivity.
 */
package cc.rallatec.hardboiled.doctor.ui.mine.withdraw.record

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import cc.rallatec.hardboiled.doctor.base.BaseViewModel
import cc.rallatec.hardboiled.doctor.repository.RecordRepository

class WithdrawRecordViewModel : BaseViewModel() {

    private val repository by lazy { RecordRepository() }
    val pagingData = repository.queryDepositRecords().cachedIn(viewModelScope).asLiveData()
}
