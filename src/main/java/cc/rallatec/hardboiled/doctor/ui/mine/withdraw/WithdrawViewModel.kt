/*
 * Sends one withdrawal through RecordRepository and reports progress through LiveData that the
 * activity observes. loading is true while the repository flow runs. errorMessage takes the
 * message of any upstream failure. depositRecords receives a record built locally from the
 * submitted amount once the flow emits.
 */
package cc.rallatec.hardboiled.doctor.ui.mine.withdraw

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cc.rallatec.hardboiled.doctor.base.BaseViewModel
import cc.rallatec.hardboiled.doctor.http.response.QueryDepositRecords
import cc.rallatec.hardboiled.doctor.repository.RecordRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class WithdrawViewModel : BaseViewModel() {

    private val repository by lazy {
        RecordRepository()
    }
    val loading = MutableLiveData(false)
    val errorMessage = MutableLiveData<String?>()

    val depositRecords = MutableLiveData<QueryDepositRecords?>(null)

    fun requestWithdraw(
        amount: Int,
        name: String,
        bankAccount: String,
        bankInfo: String
    ) {
        // Clearing depositRecords first keeps a previous result from reaching the observer again.
        viewModelScope.launch(Dispatchers.Main) {
            depositRecords.postValue(null)
            loading.postValue(true)

            repository.sendDeposit(amount, name, bankAccount, bankInfo)
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    errorMessage.postValue(e.message)
                }.onCompletion {
                    // onCompletion runs whether the flow ends normally, fails or is cancelled,
                    // which is why the loading dialog gets dismissed in every case.
                    loading.postValue(false)
                }
                .collectLatest {
                    // Local record for the detail page, stamped with the current time in seconds
                    val list = mutableListOf<QueryDepositRecords.DepositRecordsInfo>().apply {
                        add(
                            QueryDepositRecords.DepositRecordsInfo(
                                0,
                                "",
                                (System.currentTimeMillis() / 1000).toInt()
                            )
                        )
                    }
                    // The emitted value is unused; amount is the cent count, so 1250 is sent as
                    // "1250".
                    depositRecords.postValue(QueryDepositRecords(amount.toString(), 0, list))
                }
        }
    }
}
