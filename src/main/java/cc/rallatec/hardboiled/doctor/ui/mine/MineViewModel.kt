/*
 * Loads the data for the doctor's own profile screen: profile details, income totals and product
 * prices, exposed as LiveData for the UI to observe. loadDoctorData starts all three requests as
 * separate coroutine tasks before awaiting any of them. It then handles their results one by one
 * in a fixed order, posting either values or an error message for each. Profile values are also
 * copied into AppPrefs, and the loading flag spans the whole sequence.
 */
package cc.rallatec.hardboiled.doctor.ui.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.AppPrefs
import app.common.Logger
import app.resources.StringResources
import cc.rallatec.hardboiled.doctor.base.BaseViewModel
import cc.rallatec.hardboiled.doctor.http.response.QueryFinance
import cc.rallatec.hardboiled.doctor.http.response.QueryMyInfo
import cc.rallatec.hardboiled.doctor.http.response.QueryProduct
import cc.rallatec.hardboiled.doctor.repository.DoctorRepository
import cc.rallatec.hardboiled.doctor.repository.RecordRepository
import com.blankj.utilcode.util.StringUtils
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MineViewModel : BaseViewModel() {
    private val doctorRepository by lazy { DoctorRepository() }
    private val financeRepository by lazy { RecordRepository() }
    val loading = MutableLiveData(false)
    val error = MutableLiveData<String>()
    val doctorInfo = MutableLiveData<QueryMyInfo>()
    /**
     * Money fields start at zero, so observers show 0 before the first load finishes or when a
     * request fails.
     */
    val todayIncome = MutableLiveData(BigDecimal(0))
    val totalIncome = MutableLiveData(BigDecimal(0))
    val withdrawIncome = MutableLiveData(BigDecimal(0))
    val onePrice = MutableLiveData(BigDecimal(0))
    val packPrice = MutableLiveData(BigDecimal(0))
    /**
     * Each call launches a new coroutine in viewModelScope, so the work is cancelled when the
     * ViewModel is cleared, and overlapping calls post into the same LiveData.
     */
    fun loadDoctorData() {
        viewModelScope.launch(Dispatchers.Main) {
            loading.postValue(true)
            // Each task catches its own exception and yields null, so one failure cancels neither
            // its sibling tasks nor the launching coroutine; the null becomes an error post below.
            val doctorAsync = async<QueryMyInfo?> {
                try {
                    doctorRepository.fetchMyInfoOrNull()
                } catch (e: Exception) {
                    Logger.log(StringUtils.getString(StringResources.error_doctor_info))
                    e.printStackTrace()
                    null
                }
            }
            val incomeAsync = async<QueryFinance?> {
                try {
                    financeRepository.fetchFinance()
                } catch (e: Exception) {
                    Logger.log(StringUtils.getString(StringResources.error_doctor_income))
                    e.printStackTrace()
                    null
                }
            }
            val productAsync = async<QueryProduct?> {
                try {
                    doctorRepository.fetchProduct(AppPrefs.userUid)
                } catch (e: Exception) {
                    Logger.log(StringUtils.getString(StringResources.error_doctor_product))
                    e.printStackTrace()
                    null
                }
            }
            // Awaiting in this order means income and product results are applied only after the
            // profile request completes, even if they finished first.
            val result = doctorAsync.await()
            if (result == null) {
                error.postValue(StringUtils.getString(StringResources.error_doctor_info))
            } else {
                // Missing profile fields are written as empty strings, so earlier stored values
                // are replaced rather than kept.
                AppPrefs.userPhone = result.phone ?: ""
                AppPrefs.userNickname = result.name ?: ""
                AppPrefs.userAvatar = result.avatar ?: ""
                doctorInfo.postValue(result)
            }
            val income = incomeAsync.await()
            if (income == null) {
                // An error is posted once per failed request; with postValue, a later post can
                // replace an earlier one before observers see it.
                error.postValue(StringUtils.getString(StringResources.error_doctor_income))
            } else {
                // The integer amount is used as the unscaled value with scale 2, so 1234 becomes
                // 12.34 and a null amount becomes 0.00.
                todayIncome.postValue((income.today_amount ?: 0).toBigInteger().toBigDecimal(2).setScale(2, RoundingMode.DOWN))
                totalIncome.postValue((income.total_amount ?: 0).toBigInteger().toBigDecimal(2).setScale(2, RoundingMode.DOWN))
                withdrawIncome.postValue((income.withdraw_amount ?: 0).toBigInteger().toBigDecimal(2).setScale(2, RoundingMode.DOWN))
            }
            val product = productAsync.await()
            if (product == null) {
                error.postValue(StringUtils.getString(StringResources.error_doctor_product))
            } else {
                // Prices use the same conversion as income, so 990 becomes 9.90.
                onePrice.postValue((product.one_price ?: 0).toBigInteger().toBigDecimal(2).setScale(2, RoundingMode.DOWN))
                packPrice.postValue((product.pack_price ?: 0).toBigInteger().toBigDecimal(2).setScale(2, RoundingMode.DOWN))
            }
            // Cleared only after all three results are handled, whether or not any of them failed.
            loading.postValue(false)
        }
    }
}
