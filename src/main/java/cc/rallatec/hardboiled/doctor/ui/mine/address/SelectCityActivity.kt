/*
 * Shows a two-pane province and city picker and returns the chosen "province,city" text to the
 * caller under "RESULT_KEY_NAME" before finishing. The province and city lists come from
 * SelectCityViewModel, which parses a bundled asset. The highlighted province is tracked by the
 * mutable `selected` flag on each GetCity item, and the city pane always shows that province's
 * children. A location fix is passed to viewModel.selectCity, which stores the matching
 * "province,city" in AppPrefs and sets `found`, and this refreshes the "last located" header row
 * at the top of the city list. That header is a lateinit view, so initView must run before `found`
 * can emit true.
 */
package cc.rallatec.hardboiled.doctor.ui.mine.address

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.AppPrefs
import common.LocationHelper
import app.common.PermissionHelper
import app.resources.ColorRes
import app.resources.DrawableRes
import app.resources.LayoutIds
import app.resources.StringResources
import app.resources.ViewIds
import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.databinding.ActivitySelectCityBinding
import cc.rallatec.hardboiled.doctor.http.response.GetCity
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * <pre>
 *     desc   : 选择城市
 * </pre>
 */
class SelectCityActivity : BaseVBActivity<ActivitySelectCityBinding>() {

    /**
     * viewModels() ties the view model to this activity, so parsed data survives configuration
     * changes.
     */
    val viewModel: SelectCityViewModel by viewModels()

    /**
     * Both adapters are created once, so the observers and click handlers all work on the same
     * data lists.
     */
    private val provinceAdapter = ProvinceAdapter()
    private val cityAdapter = CityAdapter()

    /**
     * Holds the header row of the city list, which is assigned in initView and rewritten by the
     * `found` observer.
     */
    private lateinit var defaultCity: TextView

    /**
     * Only reads `selected` to choose the background: gray for the highlighted province and white
     * otherwise; onProvinceClick and the cities observer set the flag.
     */
    class ProvinceAdapter :
        BaseQuickAdapter<GetCity, BaseViewHolder>(LayoutIds.item_select_city) {

        override fun convert(holder: BaseViewHolder, item: GetCity) {
            holder.setText(ViewIds.tvContent, item.name)
            if (item.selected) {
                holder.setBackgroundResource(ViewIds.tvContent, ColorRes.gray_DDDDDD)
            } else {
                holder.setBackgroundResource(ViewIds.tvContent, ColorRes.white)
            }
        }
    }

    /**
     * Same rendering as ProvinceAdapter, but for the children of the currently highlighted
     * province.
     */
    class CityAdapter :
        BaseQuickAdapter<GetCity.Children, BaseViewHolder>(LayoutIds.item_select_city) {

        override fun convert(holder: BaseViewHolder, item: GetCity.Children) {
            holder.setText(ViewIds.tvContent, item.name)
            if (item.selected) {
                holder.setBackgroundResource(ViewIds.tvContent, ColorRes.gray_DDDDDD)
            } else {
                holder.setBackgroundResource(ViewIds.tvContent, ColorRes.white)
            }
        }
    }

    /**
     * Parsing the asset is started first, then the location flow runs; if location services are
     * off, the system settings screen opens and the flow continues in settingsLauncher.
     */
    override fun initData() {
        // 加载并解析城市数据
        viewModel.loadCities()
        if (PermissionHelper.isLocationEnabled(this)) {
            requestLocation()
        } else {
            //定位服务未开启，引导用户开启GPS
            val intent = Intent().apply {
                action = android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
            }
            settingsLauncher.launch(intent)
        }
    }

    /**
     * registerForActivityResult must be called before the activity starts, so this is a property.
     * The callback checks again because the user can come back from settings without turning
     * location on.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
            if (PermissionHelper.isLocationEnabled(this)) {
                requestLocation()
            } else {
                ToastUtils.showShort(StringResources.permission_location_error)
                // 定位服务未开启
            }
        }

    private fun requestLocation() {
        // The decor view anchors the permission request; the first lambda starts locating and the
        // second passes the granted flag to onPermissionResult.
        PermissionHelper.requestLocationPermission(
            window.decorView,
            {
                LocationHelper.startLocation()
            },
            { granted: Boolean ->
                onPermissionResult(granted)
            }
        )
    }

    private fun onPermissionResult(granted: Boolean) {
        ToastUtils.showShort(StringResources.permission_location_error)
    }

    override fun initListener() {
        // A null or empty list closes the screen, since there is nothing to pick.
        viewModel.cities.observe(this) { getCities ->
            if (getCities.isNullOrEmpty()) {
                finish()
                return@observe
            }
            // Highlights the first province and shows its cities. For example, with [A, B], A is
            // gray and A's children fill the right pane.
            getCities[0].selected = true
            provinceAdapter.setList(getCities)
            // 加载第一个数据
            cityAdapter.setList(getCities[0].children)
        }
        viewModel.found.observe(this) { found ->
            if (found) {
                // Rereads AppPrefs, which selectCity has just written, so the header shows e.g.
                // "P,C(上次定位)".
                defaultCity.text =
                    if (AppPrefs.locationCity.isNullOrEmpty()) "请选择城市" else "${AppPrefs.locationCity}(上次定位)"
            }
        }
        viewModel.loading.observe(this) { loading ->
            if (loading) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }
        viewModel.toastMessage.observe(this) { toast ->
            if (toast.isNotEmpty()) {
                showShortMessage(toast)
                finish()
            }
        }
    }

    override fun initView() {
        binding.titleHead.backText.setOnClickListener(::onCloseClick)
        binding.titleHead.titleText.setText(StringResources.select_city_title)

        // One decoration instance is shared by both lists; if the drawable is missing, the default
        // divider stays.
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val dividerShape = ContextCompat.getDrawable(this, DrawableRes.shape_divider_select_city)
        if (dividerShape != null) {
            dividerItemDecoration.setDrawable(dividerShape)
        }

        binding.rvProvince.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvProvince.addItemDecoration(dividerItemDecoration)
        binding.rvProvince.adapter = provinceAdapter//将创建的适配器绑定到RecyclerView

        binding.rvCity.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvCity.addItemDecoration(dividerItemDecoration)
        binding.rvCity.adapter = cityAdapter//将创建的适配器绑定到RecyclerView

        // Inflated from the same item layout as the rows; the cast requires that layout's root to
        // be a TextView.
        defaultCity = View.inflate(this, LayoutIds.item_select_city, null) as TextView
        defaultCity.setOnClickListener(::onDefaultCityClick)
        defaultCity.text =
            if (AppPrefs.locationCity.isNullOrEmpty()) "请选择城市" else "${AppPrefs.locationCity}(上次定位)"
        cityAdapter.addHeaderView(defaultCity)
        provinceAdapter.setOnItemClickListener(::onProvinceClick)//点击监听
        cityAdapter.setOnItemClickListener(::onCityClick)//点击监听

        LocationHelper.bind(this)
        // Only the city name is used. The helper is cancelled after the first callback, so later
        // fixes don't run the search again.
        LocationHelper.setCallback { province, city ->
            viewModel.selectCity(city)
            LocationHelper.cancel()
        }

    }

    /**
     * 关闭
     */
    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * 上次定位
     */
    private fun onDefaultCityClick(view: View) {
        // Does nothing when no earlier location is stored; otherwise it returns the stored
        // "province,city" text unchanged.
        if (!AppPrefs.locationCity.isNullOrEmpty()) {
            //回传
            val intent = Intent()
            intent.putExtra(
                "RESULT_KEY_NAME",
                AppPrefs.locationCity
            )
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * RecyclerView 点击事件
     */
    private fun onProvinceClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Every selected flag is cleared first, with each affected row redrawn. Then the clicked
        // item is marked and its cities replace the right pane. For example, if B is highlighted
        // and D is clicked, B is cleared, D turns gray, and D's children are shown.
        val item = adapter.getItem(position) as GetCity
        //重置之前选择的条目
        for ((key, value) in adapter.data.withIndex()) {
            val getCity = value as GetCity
            if (getCity.selected) {
                getCity.selected = false
                adapter.notifyItemChanged(key)
            }
        }

        item.selected = true
        adapter.notifyItemChanged(position)
        cityAdapter.setList(item.children)
    }

    /**
     * City 点击事件
     */
    private fun onCityClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as GetCity.Children
        var provinceName = ""
        // Uses the first province flagged as selected; if none is flagged, provinceName stays
        // empty and the result becomes ",city".
        for (province in provinceAdapter.data) {
            if (province.selected) {
                provinceName = province.name
                break
            }
        }
        val text = "${provinceName},${item.name}"
        //回传
        val intent = Intent()
        intent.putExtra("RESULT_KEY_NAME", text)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops location updates when the screen is destroyed.
        LocationHelper.cancel()
    }

    companion object
}
