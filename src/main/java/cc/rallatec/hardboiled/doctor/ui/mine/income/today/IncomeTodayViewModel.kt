/*
 * Loads today's income records for a screen: loadIncome sets the loading flag, collects the
 * repository's income flow with upstream work on the IO dispatcher, and posts the list or an error
 * message to LiveData before clearing the flag.
 */
package cc.rallatec.hardboiled.doctor.ui.mine.income.today

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cc.rallatec.hardboiled.doctor.base.BaseViewModel
import cc.rallatec.hardboiled.doctor.http.response.QueryFinanceIncomes
import cc.rallatec.hardboiled.doctor.repository.RecordRepository
import app.common.ErrorMessages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import app.resources.StringResources

class IncomeTodayViewModel : BaseViewModel() {
    /**
     * Built lazily, on the first loadIncome call.
     */
    private val repository by lazy { RecordRepository() }

    val loading = MutableLiveData<Boolean>(false)
    val error = MutableLiveData<String>()
    val incomeList = MutableLiveData<List<QueryFinanceIncomes>>()

    fun loadIncome() {
        viewModelScope.launch(Dispatchers.Main) {
            loading.postValue(true)
            repository
                .fetchTodayIncomes()
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    error.postValue(ErrorMessages.getErrorMessage(StringResources.error_doctor_income, e))
                }
                .onCompletion {
                    // Runs after success or after catch has posted the error, so the loading flag
                    // is cleared either way.
                    loading.postValue(false)
                }
                .collect { list ->
                    incomeList.postValue(list ?: arrayListOf())
                }
        }
    }
}
