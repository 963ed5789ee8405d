package cc.rallatec.hardboiled.doctor.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Result of the device self-check: shows the message; closing it calls onConfirm, if given.
 */
class SelfTestDialog(private val msg: String, private val onConfirm: (() -> Unit)? = null) :
    DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage(msg)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm?.invoke() }
            .create()
    }
}
