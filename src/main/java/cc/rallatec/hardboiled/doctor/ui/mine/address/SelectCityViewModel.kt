/*
 * Holds the province and city tree parsed from the bundled "city.json" asset and matches a located
 * city name against it. loadCities parses the asset into `cities`. selectCity parses it again only
 * when `cities` is still null or empty, then searches each province's children for the name. Both
 * run in viewModelScope on the Main dispatcher, so the asset read and Gson parse happen on the
 * main thread.
 */
package cc.rallatec.hardboiled.doctor.ui.mine.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.AppPrefs
import cc.rallatec.hardboiled.doctor.base.BaseViewModel
import cc.rallatec.hardboiled.doctor.http.response.GetCity
import com.blankj.utilcode.util.ResourceUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class SelectCityViewModel : BaseViewModel() {

    val loading = MutableLiveData(false)
    val toastMessage = MutableLiveData<String>()

    val cities = MutableLiveData<List<GetCity>>()
    /**
     * Reset to false at the start of every search and set to true only on a match, so it stays
     * false when nothing matches.
     */
    var found = MutableLiveData<Boolean>()
        private set

    fun loadCities() {
        viewModelScope.launch(Dispatchers.Main) {
            // 加载并解析城市数据
            val cityJson = ResourceUtils.readAssets2String("city.json")
            val typeToken: Type = object : TypeToken<List<GetCity>>() {}.type
            cities.value = Gson().fromJson(cityJson, typeToken)
        }
    }

    fun selectCity(cityName: String) {
        viewModelScope.launch(Dispatchers.Main) {
            found.value = false
            if (cities.value.isNullOrEmpty()) {
                val cityJson = ResourceUtils.readAssets2String("city.json")
                val typeToken: Type = object : TypeToken<List<GetCity>>() {}.type
                cities.value = Gson().fromJson(cityJson, typeToken)
            }

            cities.value?.let {
                for (province in it) {
                    for (city in province.children) {
                        // Uses exact string equality, and the first match in province order wins.
                        // For example, "C" under "P" stores "P,C", and return@launch ends the
                        // search.
                        if (cityName == city.name) {
                            AppPrefs.locationCity = "${province.name},${city.name}"
                            found.value = true
                            return@launch
                        }
                    }
                }
            }
        }
    }

}
