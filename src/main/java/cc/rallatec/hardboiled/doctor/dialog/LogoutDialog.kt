/*
 * Logout confirmation built as an AlertDialog in onCreateDialog. Cancel has a null listener and
 * only closes the dialog; only the positive button calls the onConfirm given at construction.
 */
package cc.rallatec.hardboiled.doctor.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.resources.StringResources

/**
 * Asks the doctor to confirm logging out; confirming runs onConfirm.
 */
class LogoutDialog(private val onConfirm: () -> Unit) : DialogFragment() {
    /**
     * The dialog is rebuilt from the string resources each time the fragment creates it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(StringResources.logout_title)
            .setMessage(StringResources.logout_content)
            .setNegativeButton(StringResources.cancel, null)
            .setPositiveButton(StringResources.confirm) { _, _ -> onConfirm() }
            .create()
}
