/*
 * Shows the settings screen by binding its layout to a SettingViewModel taken from the hosting
 * MainActivity. The two switches report to that view model, while the edit, email and back views
 * use this fragment's own click handler. onCreateView must run before setBaseViewModel, which
 * reads the view model back from the binding.
 */
package io.daltador.v2.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import io.daltador.R
import io.daltador.activity.EmailActivity
import io.daltador.activity.MainActivity
import io.daltador.databinding.FragmentSettingV2Binding
import io.daltador.v2.base.BaseFragment
import io.daltador.v2.listener.ViewClickListener
import io.daltador.v2.util.obtainViewModel
import io.daltador.v2.viewmodel.SettingViewModel

class SettingFragment:BaseFragment(), View.OnClickListener {

    private lateinit var dataBinding: FragmentSettingV2Binding

    companion object {
        fun newInstance(): SettingFragment {
            return SettingFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
        ): View? {
        val binding = inflater.inflate(R.layout.fragment_setting_v2, container, false)
        // The cast inside obtainViewModel means this fragment works only when hosted by
        // MainActivity.
        val viewModel = obtainViewModel()
        FragmentSettingV2Binding.bind(binding).let {
            it.setting = viewModel
            it.listener = object : ViewClickListener {
                override fun onClick(view: View) {
                    when (view.id) {
                        // Each switch passes its new checked state, and the view model ignores a
                        // value equal to the current one.
                        R.id.nsfw_switch -> viewModel.changeShowNSFW((view as Switch).isChecked)
                        R.id.pop_out_switch -> viewModel.changePopOut((view as Switch).isChecked)
                    }
                }
            }
            // Kept so setBaseViewModel returns the same view model the layout is bound to.
            dataBinding = it
            // Ties the binding's LiveData observation to the view's lifecycle, so bound
            // expressions refresh only while the view exists.
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the view is set and the three click targets can be found.
        bindClick()
    }

    override fun setBaseViewModel(): SettingViewModel {
        // Throws if called before onCreateView has assigned dataBinding.
        return dataBinding.setting!!
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back_btn -> activity!!.onBackPressed()
            // Adds the profile editor over container instead of replacing this screen, and records
            // it on the back stack so back removes it.
            R.id.edit -> getFragmentTransaction().add(R.id.container, ProfileEditFragment.getInstance(), "Profile Edit").addToBackStack("ProfileEditFragment").commit()
            R.id.email -> startActivity(Intent(activity, EmailActivity::class.java))
        }
    }

    private fun bindClick() {
        view?.let {
            it.findViewById<TextView>(R.id.edit).setOnClickListener(this)
            it.findViewById<TextView>(R.id.email).setOnClickListener(this)
            it.findViewById<ImageView>(R.id.back_btn).setOnClickListener(this)
        }
    }

    private fun getFragmentTransaction(): FragmentTransaction {
        val fragmentTransaction = activity!!.supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
        return fragmentTransaction
    }

    private fun obtainViewModel(): SettingViewModel {
        return (activity as MainActivity).obtainViewModel(SettingViewModel::class.java)
    }
}
