/*
 * Shows a Christmas campaign dialog once to users who have no login token, queued through
 * SequenceActionManager rather than shown directly. The confirm button opens AccountActivity, and
 * destroying the view ends the queued action.
 */
package io.daltador.app.event

import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import io.daltador.activity.AccountActivity
import io.daltador.core.action.PriorityAction
import io.daltador.core.action.SequenceActionManager
import io.daltador.core.base.BaseBindingDialogFragment
import io.daltador.core.extensions.showSingle
import io.daltador.databinding.DialogChristrmsEventDescriptionBinding
import io.daltador.setting.Setting
import io.daltador.util.CampaignUtil
import io.daltador.util.UserUtil

class ChristmasEventDialogFragment :
    BaseBindingDialogFragment<DialogChristrmsEventDescriptionBinding>(
        DialogChristrmsEventDescriptionBinding::inflate
    ) {

    /**
     * The same instance is passed to the queue and ended in onDestroyView, so both calls refer to
     * one action.
     */
    val priorityAction = PriorityAction(2)

    companion object {
        @JvmStatic
        fun shouldShowChristmasEvent(activity: AppCompatActivity) {
            if (CampaignUtil.isChristmasEvent()) {
                // An empty or null login token counts as logged out.
                if (Setting.App.showChristmasEventDialog && TextUtils.isEmpty(UserUtil.getInstance().getLoginToken(activity))) {
                    val dialog = ChristmasEventDialogFragment()
                    SequenceActionManager.enqueue(dialog.priorityAction) {
                        // The flag is cleared only when the queued block runs, so a dialog that is
                        // never shown stays eligible next time.
                        Setting.App.showChristmasEventDialog = false
                        dialog.showSingle(activity)
                    }
                }
            }
        }

    }

    override fun onViewBindingCreated(binding: DialogChristrmsEventDescriptionBinding?) {
        super.onViewBindingCreated(binding)

        // Tapping anywhere on the root only dismisses, with no navigation.
        binding?.root?.setOnClickListener {
            dismiss()
        }

        binding?.tvConfirm?.setOnClickListener {
            dismiss()
            AccountActivity::class.java.also {
                startActivity(Intent(context, it))
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every dismissal path, including back and root taps.
        priorityAction.onActionEnd()
    }

    override fun isCancelable(): Boolean = true
}
