/*
 * Developer screen that shows the billing client's connection state, offers a forced crash and a
 * crash-log viewer, and lists the selectable server environments. Choosing an environment opens a
 * confirm dialog. On confirm, the choice is saved, the service domain is updated, the Firebase
 * token is deregistered, and then the app relaunches itself through an alarm and ends its own
 * process.
 */
package io.daltador.develop

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import io.daltador.R
import io.daltador.app.wallet.billing.BillingClientConnectState
import io.daltador.app.wallet.billing.BillingManager
import io.daltador.base.BaseBindingActivity
import io.daltador.bean.live.SelectItemInfo
import io.daltador.databinding.ActivityDevelopTestBinding
import io.daltador.develop.crash.CrashLogViewerDialogFragment
import io.daltador.env.ENV
import io.daltador.notification.FirebaseUtil
import io.daltador.setting.Setting

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class DevelopSettingActivity :
    BaseBindingActivity<ActivityDevelopTestBinding>(ActivityDevelopTestBinding::inflate) {

    private val  billingManager: BillingManager by inject()

    override fun onViewBindingCreated(binding: ActivityDevelopTestBinding) {
        // A state that is neither Connected nor Disconnected gets no result, so the text reads
        // "Disconnected(null)".
        billingManager.billingClientConnectEvent.observe(this) { it ->
            if (it is BillingClientConnectState.Connected) {
                binding.tvBillingState.setText("BillingClient state: Connected")
            } else {
                binding.tvBillingState.setText("BillingClient state: Disconnected(" + (it as? BillingClientConnectState.Disconnected)?.result + ")")
            }
        }

        binding.tvCrashNow.setOnClickListener {
            // Thrown on the main thread from the click handler, so it crashes the process on
            // purpose.
            throw Exception("Crash Now for Testing")
        }
        binding.tvCrashLog.setOnClickListener {
            CrashLogViewerDialogFragment.newInstance()
                .show(supportFragmentManager, "CrashLogViewerDialogFragment")
        }

        binding.layoutActionBar.titleTv.setText("Develop Setting")
        binding.layoutActionBar.vStartClickArea.setOnClickListener {
            onBackPressed()
        }


        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter =
            EnvListAdapter().apply {
                // Each supported domain's first component is used as the item's id, name and third
                // field. The item whose id equals the stored env starts selected.
                setList(ENV.supportedDomains.toList().map {
                    SelectItemInfo(it.first, it.first, it.first).apply {
                        select = (it.first == Setting.App.env)
                    }
                })
                // Nothing changes until the dialog is confirmed, and a position that is not a
                // SelectItemInfo is ignored.
                setOnItemClickListener { adapter, view, position ->
                    val item = adapter.getItem(position) as? SelectItemInfo ?: return@setOnItemClickListener
                    ConfirmEnvDialog().apply {
                        setClickListener(object : ConfirmEnvDialog.IClickListener {
                            override fun clickSure() {
                                // The env is saved before the domain update and the restart, so
                                // the relaunched process reads the new value.
                                Setting.App.env = item.id
                                ENV.updateServiceDomain(item.id)
                                FirebaseUtil.getInstance().deregisterToken(this@DevelopSettingActivity, false)
                                restartAppWithDelay(300, 500)
                            }
                        })
                    }.show(supportFragmentManager, ConfirmEnvDialog.tag)
                }
            }
    }

    /**
     * Declared inner so it can use the activity as the context when resolving colors. Selected
     * rows show the right-side icon and the brand color; other rows show white text.
     */
    inner class EnvListAdapter :
        BaseQuickAdapter<SelectItemInfo, BaseViewHolder>(R.layout.bottome_single_item_dialog_list_item) {

        override fun convert(holder: BaseViewHolder, item: SelectItemInfo) {
            holder.setVisible(R.id.rightIv, item.select)
            holder.getView<TextView>(R.id.itemTv).setTextColor(
                if (item.select) {
                    ContextCompat.getColor(this@DevelopSettingActivity, R.color.daltador)
                } else {
                    ContextCompat.getColor(this@DevelopSettingActivity, R.color.white)
                }
            )
            holder.setText(R.id.itemTv, item.name)
        }
    }

    /**
     * With the call above, the process exits after about 300 ms and the alarm fires at about 500
     * ms, so the relaunch lands after the old process is gone. If no AlarmManager is returned, the
     * app still exits but does not relaunch.
     */
    fun restartAppWithDelay(exitDelay: Long, restartDelay: Long) {
        // 重启应用
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        if (alarmManager != null) {
            val restartMillis = System.currentTimeMillis() + restartDelay // 准备重启的时间
            val restartIntent = packageManager.getLaunchIntentForPackage(packageName)
            // CLEAR_TASK together with NEW_TASK starts the launcher activity in a fresh task.
            restartIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // RTC uses wall-clock time and does not wake the device. FLAG_CANCEL_CURRENT replaces
            // any earlier pending intent with request code 0.
            alarmManager[AlarmManager.RTC, restartMillis] = PendingIntent.getActivity(
                this, 0, restartIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        // 退出应用
        lifecycleScope.launch {
            // Runs in lifecycleScope, so if the activity is destroyed before the delay ends, the
            // coroutine is cancelled and the exit does not happen.
            delay(exitDelay)
            System.exit(0)
        }
    }
}
