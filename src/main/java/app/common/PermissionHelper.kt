/*
 * Asks for Android runtime permissions through PermissionUtils while a PermissionView overlay
 * explains the request on top of the caller's root view. The audio, camera and location requests
 * each pass one permission and a title and message resource to checkAndRequest. That method runs
 * the success callback at once when the permission is already granted, and otherwise hands off to
 * requestWithPermissionView, which adds the overlay, starts the system request and removes the
 * overlay when the request ends. The image request does its own grant checks, picks its
 * permissions by SDK level and then goes straight to the overlay step. isLocationEnabled is a
 * separate check of the location providers.
 */
package app.common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.view.View
import android.view.ViewGroup
import app.resources.StringResources
import cc.rallatec.hardboiled.doctor.widge.PermissionView
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 * 权限帮助类
 */
abstract class PermissionHelper {

    companion object {

        /**
         * 检查权限并在未授权时显示权限提示弹窗
         */
        private fun checkAndRequest(
            view: View,
            permissions: List<String>,
            title: Int,
            message: Int,
            doOnSuccess: () -> Unit,
            doOnResult: ((forever: Boolean) -> Unit)?
        ) {
            // PermissionUtils.isGranted is true only when every listed permission is granted; if
            // even one is missing, the whole list is requested again.
            if (PermissionUtils.isGranted(*permissions.toTypedArray())) {
                doOnSuccess()
            } else {
                // rootView must really be a ViewGroup, because the overlay is added to it as a
                // child; any other View makes this cast throw ClassCastException.
                requestWithPermissionView(
                    view as ViewGroup,
                    permissions,
                    title,
                    message,
                    doOnSuccess,
                    doOnResult
                )
            }
        }

        private fun requestWithPermissionView(
            viewGroup: ViewGroup,
            permissions: List<String>,
            title: Int,
            message: Int,
            doOnSuccess: () -> Unit,
            doOnResult: ((forever: Boolean) -> Unit)?
        ) {
            // The overlay is built from the container's context and filled with the same title and
            // message resources that the caller chose.
            val permissionView = PermissionView(viewGroup.context)
            permissionView.setContent(title, message)
            // The overlay is appended as the last child before the request starts, so it stays in
            // the layout while the system dialog is showing.
            viewGroup.addView(permissionView)

            // The spread array gives PermissionUtils the same permissions that were checked, and
            // FullCallback reports both the granted case and the denied case.
            PermissionUtils.permission(*permissions.toTypedArray())
                .callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(grantedList: MutableList<String>) {
                        // On success the caller's callback runs first and the overlay is removed
                        // after it; doOnResult is not called on this path.
                        doOnSuccess()
                        viewGroup.removeView(permissionView)
                    }

                    override fun onDenied(
                        deniedForeverList: MutableList<String>,
                        deniedList: MutableList<String>
                    ) {
                        // If any permission was denied with "don't ask again", the app's system
                        // settings page is opened, since the system dialog will not be shown for
                        // it any more.
                        if (deniedForeverList.isNotEmpty()) {
                            PermissionUtils.launchAppDetailsSettings()
                        }
                        // doOnResult gets true when something was denied forever and false when it
                        // was only denied this time; a null doOnResult is skipped, and the overlay
                        // is removed in both cases.
                        doOnResult?.invoke(deniedForeverList.isNotEmpty())
                        viewGroup.removeView(permissionView)
                    }
                })
                .theme { activity ->
                    setFullScreen(activity)
                }
                .request()
        }

        /**
         * Runs on the activity that PermissionUtils gives to the theme callback, making that
         * request screen full screen.
         */
        private fun setFullScreen(activity: Activity) {
            ScreenUtils.setFullScreen(activity)
        }

        /**
         * 检查麦克风权限
         */
        fun requestAudioPermission(
            rootView: View,
            doOnSuccess: () -> Unit,
            doOnResult: ((forever: Boolean) -> Unit)?
        ) {
            checkAndRequest(
                rootView,
                listOf(Manifest.permission.RECORD_AUDIO),
                StringResources.permission_audio_title,
                StringResources.permission_audio,
                doOnSuccess,
                doOnResult
            )
        }

        /**
         * 检查相机权限
         */
        fun requestCameraPermission(
            rootView: View,
            doOnSuccess: () -> Unit,
            doOnResult: ((forever: Boolean) -> Unit)?
        ) {
            checkAndRequest(
                rootView,
                listOf(PermissionConstants.CAMERA),
                StringResources.permission_camera_title,
                StringResources.permission_camera,
                doOnSuccess,
                doOnResult
            )
        }

        /**
         * 检查定位权限
         */
        fun requestLocationPermission(
            rootView: View,
            doOnSuccess: () -> Unit,
            doOnResult: ((forever: Boolean) -> Unit)?
        ) {
            checkAndRequest(
                rootView,
                listOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                StringResources.permission_location_title,
                StringResources.permission_location,
                doOnSuccess,
                doOnResult
            )
        }

        /**
         * 检查图片权限
         */
        fun requestImagePermission(
            rootView: View,
            doOnSuccess: () -> Unit,
            doOnResult: ((forever: Boolean) -> Unit)?
        ) {

            // Any one of the three grants below is enough to call doOnSuccess and return, and the
            // checks are tried from the newest API level to the oldest.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES)
            ) {
                doOnSuccess()
                return
            }

            // On API 34 and above, partial access to photos the user picked also counts as
            // granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
            ) {
                doOnSuccess()
                return
            }

            // This is reached on all versions, so a legacy storage grant also counts as granted.
            if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                doOnSuccess()
                return
            }

            // The permissions to request depend on the SDK level: API 34 and above asks for both
            // media permissions, API 33 asks for READ_MEDIA_IMAGES only, and anything older asks
            // for READ_EXTERNAL_STORAGE.
            val newPermissionsRequest = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                    listOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    )
                }

                Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU -> {
                    listOf(Manifest.permission.READ_MEDIA_IMAGES)
                }

                else -> {
                    listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }

            // checkAndRequest is skipped here because the grant checks above have already run.
            requestWithPermissionView(
                rootView as ViewGroup,
                newPermissionsRequest,
                StringResources.permission_images_title,
                StringResources.permission_images,
                doOnSuccess,
                doOnResult
            )
        }

        /**
         * 判断位置服务是否打开
         */
        fun isLocationEnabled(activity: Activity): Boolean {
            // Reports whether location services are switched on, not whether the app holds a
            // location permission.
            val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // True if either the GPS provider or the network provider is enabled.
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }

    }
}
