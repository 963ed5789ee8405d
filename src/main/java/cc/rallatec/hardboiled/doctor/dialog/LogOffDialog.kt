/*
 * Confirmation dialog built as an AlertDialog in onCreateDialog. The negative button has a null
 * listener, so it only closes the dialog; only the positive button runs the onConfirm passed to
 * the constructor.
 */
package cc.rallatec.hardboiled.doctor.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.resources.StringResources

/**
 * Asks the doctor to confirm cancelling the account; confirming runs onConfirm.
 */
class LogOffDialog(private val onConfirm: () -> Unit) : DialogFragment() {
    /**
     * A new AlertDialog is built each time the fragment creates its dialog, using the fragment's
     * context.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(StringResources.log_off_title)
            .setMessage(StringResources.log_off_content)
            .setNegativeButton(StringResources.cancel, null)
            .setPositiveButton(StringResources.log_off_confirm) { _, _ -> onConfirm() }
            .create()
}
