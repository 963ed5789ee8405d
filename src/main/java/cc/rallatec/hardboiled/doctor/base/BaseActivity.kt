/*
 * Base for activities: it registers each instance with MyApplication on create and removes it on
 * destroy. It keeps one lazily built loading dialog that is reused across calls, and it refreshes
 * ConfigurationHelper whenever the configuration changes.
 */
package cc.rallatec.hardboiled.doctor.base

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import common.ConfigurationHelper

abstract class BaseActivity: AppCompatActivity() {

    private var progressDialog: ProgressDialog? = null

    fun showLoadingDialog(msg: String? = null) {
        // The dialog is built on first use and kept, so later calls only replace its message and
        // show it again. A touch outside does not cancel it, but a cancel by back reaches
        // onLoadingDialogCancel.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this)
            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.setOnCancelListener {
                onLoadingDialogCancel(it)
            }
        }
        progressDialog?.setMessage(msg)
        progressDialog?.show()
    }

    private fun onLoadingDialogCancel(dialog: DialogInterface) {

    }

    fun dismissLoadingDialog() {
        progressDialog?.dismiss()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ConfigurationHelper.update(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as MyApplication).addActivity(this)
    }

    override fun onDestroy() {
        // The dialog is dismissed before unregistering and destroying, so it is not left showing
        // on a window that is going away.
        dismissLoadingDialog()
        (application as MyApplication).removeActivity(this)
        super.onDestroy()
    }
}
