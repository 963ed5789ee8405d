/*
 * Holds the two edited prices and sends them to DoctorRepository.submitProduct, exposing progress
 * and result as LiveData that the screen observes. submitPrice runs the request flow on IO and
 * reports failure through errorMessage and success through success.
 */
package cc.rallatec.hardboiled.doctor.ui.mine.price

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cc.rallatec.hardboiled.doctor.base.BaseViewModel
import cc.rallatec.hardboiled.doctor.repository.DoctorRepository
import com.blankj.utilcode.util.StringUtils
import app.common.ErrorMessages
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.resources.StringResources

class PriceViewModel : BaseViewModel() {

    private val repository by lazy { DoctorRepository() }

    val loading = MutableLiveData(false)
    val errorMessage = MutableLiveData<String>()

    val tuwenPrice = MutableLiveData(0.toBigDecimal())
    val packetPrice = MutableLiveData(0.toBigDecimal())

    val success = MutableLiveData(false)

    fun submitPrice() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // movePointRight(2) scales by 100, e.g. 12.34 becomes 1234. intValueExact throws
                // ArithmeticException when a fraction remains, as with 12.345, or the result is
                // too big for Int. A null price sends 0.
                val onePrice = tuwenPrice.value?.movePointRight(2)?.intValueExact() ?: 0
                val packPrice = packetPrice.value?.movePointRight(2)?.intValueExact() ?: 0
                // Both conversions run before loading turns on, so a format error never shows the
                // loading dialog.
                loading.postValue(true)
                success.postValue(false)
                repository.submitProduct(onePrice, packPrice)
                    .flowOn(Dispatchers.IO)
                    .catch { error ->
                        errorMessage.postValue(
                            ErrorMessages.getErrorMessage(StringResources.error_doctor_product_send, error)
                        )
                    }
                    .onCompletion {
                        // This runs whether the flow ends normally or with an error, so loading is
                        // cleared in both cases.
                        loading.postValue(false)
                    }
                    .collect {
                        // Each emitted value marks success, and the value itself is ignored.
                        success.postValue(true)
                    }
            } catch (e: ArithmeticException) {
                // This is reached only when a price cannot be turned into a whole number of
                // hundredths.
                errorMessage.postValue(StringUtils.getString(StringResources.error_doctor_product_format))
            }
        }
    }
}
