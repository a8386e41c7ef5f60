/*
 * A dialog that shows the result of a chest giveaway: a list of winners plus a line for the
 * current user. The arguments carry the winners, the streamer's display name, the total value, the
 * user's reward and a ticket flag. When the logged-in user is the streamer, the dialog shows the
 * total sent or that nobody claimed it; for anyone else it shows the reward or that they did not
 * win. Style and window size depend on orientation, so the dialog closes on configuration changes
 * and when the player enters picture-in-picture.
 */
package io.daltador.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import io.daltador.R
import io.daltador.activity.MainActivity
import io.daltador.adapter.WinnerAdapter
import io.daltador.base.BaseDialog
import io.daltador.bean.WinnerBean
import io.daltador.databinding.FragmentWinnerBinding
import io.daltador.util.FormatUtil
import io.daltador.util.ScreenUtil
import io.daltador.util.UserUtil

class ChestWinnerFragment: BaseDialog(){
    private lateinit var mAdapter : WinnerAdapter

    var mBindingDialog: FragmentWinnerBinding? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWinnerBinding {
        mBindingDialog = FragmentWinnerBinding.inflate(inflater, container, false)
        return mBindingDialog!!
    }
    override fun initLayoutRes() = R.layout.fragment_winner


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait uses the bottom style and landscape the end-aligned style, matching the window
        // placement set in onStart.
        if (mActivity!!.isPortrait){
            setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_Bottom)
        } else {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_END)
        }
    }

    override fun initView() {
        mBindingDialog!!.rootLayout.setOnClickListener{
            dismissAllowingStateLoss()
        }
        val stringArrayList = arguments!!.getParcelableArrayList<WinnerBean>("winners")
        // A missing "winners" list becomes an empty list, so the adapter always gets a list.
        val reward = stringArrayList ?: ArrayList()
        mAdapter = WinnerAdapter(activity!!,reward )
        mBindingDialog!!.listWinner.adapter = mAdapter
        val streamer = arguments!!.getString("displayname")
        // Comparing display names selects the streamer's own view of the giveaway.
        if ( UserUtil.getInstance().user!= null && UserUtil.getInstance().user.displayname == streamer){
            // An empty winners list means nobody claimed the chest, so the total is not shown.
            if (reward.size>0){
                val string = arguments!!.getString("total_value")
                mBindingDialog!!.txtName.text = getString(R.string.giveaway_sent)
                mBindingDialog!!.txtValue.text=FormatUtil.format(string)
                mBindingDialog!!.txtValue.textSize = 20f
                mBindingDialog!!.txtValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_diamond_12,0,0,0)
            }else{
                mBindingDialog!!.txtValue.text= getString(R.string.no_claimer)
                mBindingDialog!!.txtValue.textSize = 14f
                mBindingDialog!!.txtValue.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            }
            // Returning here keeps the viewer's branch below from overwriting the streamer's text.
            return
        }
        mBindingDialog!!.txtName.text = getString(R.string.From) + " " + streamer
        // Missing reward defaults to "0"; it is parsed as a double, and only a value above zero
        // counts as a win, so "0" or "0.0" shows not_winner.
        val string = arguments!!.getString("reward", "0")!!
        if (string.toDouble()>0){
            mBindingDialog!!.txtValue.textSize = 20f
            // With a ticket, a " +" suffix and a ticket icon on the right show that a ticket was
            // won besides the diamonds.
            if(arguments!!.getBoolean("hasTicket")){
                mBindingDialog!!.txtValue.text=FormatUtil.format(string)+" +"
                mBindingDialog!!.txtValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_diamond,0,R.drawable.ic_happy_ticket_large,0)

            }else{
                mBindingDialog!!.txtValue.text=FormatUtil.format(string)
                mBindingDialog!!.txtValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_diamond,0,0,0)
            }
        }else{
            mBindingDialog!!.txtValue.text = getString(R.string.not_winner)
            mBindingDialog!!.txtValue.textSize = 14f
            mBindingDialog!!.txtValue.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        }




    }
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        // The dialog window is marked fullscreen.
        window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        var params: WindowManager.LayoutParams? = null
        params = window?.attributes
        if (mActivity!!.isPortrait) {
            window?.setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params?.gravity = Gravity.CENTER
        } else {
            // Landscape gives a panel a third of the width returned by ScreenUtil.getWidth, at
            // full height, so a width of 1920 gives 640.
            window?.setLayout(
                    ScreenUtil.getWidth(mActivity!!) / 3,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
            params?.gravity = Gravity.END
        }
        params?.dimAmount = 0F //不使用遮挡层

        window?.attributes = params
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientation was used to pick the style and size, so the dialog is closed rather than
        // kept with the wrong layout.
        dismissAllowingStateLoss()
    }

    /**
     * [android.app.Activity.onPictureInPictureModeChanged]
     *
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        if (mActivity is MainActivity) {
            // The dialog closes only when the hosting MainActivity's player fragment reports
            // picture-in-picture.
            if ((mActivity as MainActivity).playerFragment.isPip) {
                dismissAllowingStateLoss()
            }
        }
    }
    override fun initData() {

    }
}
