/*
 * Shows a one-time notice about a wallet change. The confirm button clears
 * Setting.App.isShowNewWalletDialog and dismisses. showDialogIfNeed shows it only while the
 * current time is before the fixed date1201 cutoff and that flag is still true.
 */
package io.daltador.app.wallet.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import io.daltador.core.base.BaseBindingDialogFragment
import io.daltador.databinding.DialogWalltetChangedInformationBinding
import io.daltador.setting.Setting

class NoticeNewWalletDialog : BaseBindingDialogFragment<DialogWalltetChangedInformationBinding>(
    DialogWalltetChangedInformationBinding::inflate
) {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.confirm?.setOnClickListener {
            // Only the confirm button clears the flag. Dismissing the dialog any other way leaves
            // it set, so showDialogIfNeed will show it again.
            Setting.App.isShowNewWalletDialog=false
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

    }


    companion object {
        private const val date1201 = 1764547200000L
        fun showDialogIfNeed(manager: FragmentManager) {
            val now = System.currentTimeMillis();
            // Both conditions must hold. After the cutoff the dialog never shows, whatever the
            // flag says.
            val needShowNew=now < date1201 && Setting.App.isShowNewWalletDialog
            if (needShowNew) {
                NoticeNewWalletDialog().show(manager, "NoticeNewWalletDialog")
            }
        }
    }

}
