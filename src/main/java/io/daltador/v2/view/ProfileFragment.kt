/*
 * Profile screen whose one onClick dispatches on view id to the profile's destinations. Connection
 * lists (sub, following, follower) and settings are added as fragments over R.id.container on the
 * back stack, each through a fresh transaction from the fragmentTransaction getter. Clip
 * management and payment open activities, help and legal links open in WebActivity through
 * browseUrl, and social links try the native app first, then fall back to a web link.
 * DaltaDorApp.startNew is set to true before starting any of these in-app activities. The
 * ViewModel comes from the hosting MainActivity in onCreate, before any view exists.
 */
package io.daltador.v2.view

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentTransaction

import io.daltador.DaltaDorApp
import io.daltador.R
import io.daltador.activity.ClipMgtActivity
import io.daltador.activity.MainActivity
import io.daltador.activity.WebActivity
import io.daltador.databinding.FragmentProfileV2Binding
import io.daltador.fragment.ConnectFragment
import io.daltador.notification.FirebaseUtil
import io.daltador.payment.view.LemonsActivity
import io.daltador.util.DialogUtil
import io.daltador.v2.base.BaseFragment
import io.daltador.v2.util.obtainViewModel
import io.daltador.v2.viewmodel.ProfileViewModel

class ProfileFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in onCreateView; any use before the view is created throws.
     */
    private lateinit var binding: FragmentProfileV2Binding
    /**
     * Set in onCreate, so setBaseViewModel can return it before the view exists.
     */
    private lateinit var viewModel: ProfileViewModel

    companion object {
        fun getInstance(): ProfileFragment = ProfileFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is attached by onCreate, but the cast inside requires it to be a
        // MainActivity.
        viewModel = obtainViewModel()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates through DataBindingUtil, casts to the concrete binding, stores it in the field,
        // then returns its root as the fragment's view.
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_profile_v2, container, false)
                .run { this as FragmentProfileV2Binding }
                .also { binding = it }
                .run { root }
    }

    override fun setBaseViewModel(): ProfileViewModel = viewModel

    private fun obtainViewModel() = (activity as MainActivity).obtainViewModel(ProfileViewModel::class.java)


    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            R.id.sub_lay -> {
                // ConnectFragment receives a "type" argument of sub, following or follower to
                // choose its list; the three branches differ only in that value.
                ConnectFragment().apply {
                    arguments = Bundle().apply {
                        putString("type", "sub")
                    }
                }.run {
                    // add, not replace, keeps this profile underneath, and the back-stack entry
                    // lets Back remove the overlay.
                    fragmentTransaction.add(R.id.container, this, "Connect")
                            .addToBackStack("ConnectFragment")
                            .commit()
                }
            }
            R.id.following_lay -> {
                ConnectFragment().apply {
                    arguments = Bundle().apply {
                        putString("type", "following")
                    }
                }.run {
                    fragmentTransaction.add(R.id.container, this, "Connect")
                            .addToBackStack("ConnectFragment")
                            .commit()
                }
            }
            R.id.follower_lay -> {
                ConnectFragment().apply {
                    arguments = Bundle().apply {
                        putString("type", "follower")
                    }
                }.run {
                    fragmentTransaction.add(R.id.container, this, "Connect")
                            .addToBackStack("ConnectFragment")
                            .commit()
                }
            }

            R.id.mobile_stream -> {
                browseUrl("https://help.streamsite.example/en-us/article/how-to-stream-from-mobile-phone-1bkbjam/")
            }
            R.id.cash_in -> {
                // The startNew flag is set before each activity launch from this screen, here and
                // in clip_mgt and browseUrl.
                DaltaDorApp.startNew = true
                Intent(
                        baseActivity,
                        LemonsActivity::class.java
                ).run { startActivity(this) }
            }
            R.id.setting -> {
                // Settings is stacked over the profile the same way as the connection lists, under
                // its own tag and back-stack name.
                fragmentTransaction.add(R.id.container, SettingFragment.newInstance(), "Setting")
                        .addToBackStack("SettingFragment")
                        .commit()
            }
            R.id.clip_mgt -> {
                DaltaDorApp.startNew = true
                Intent(baseActivity, ClipMgtActivity::class.java).run {
                    startActivity(this)
                }
            }
            R.id.community -> {
                browseUrl("https://go.streamsite.example/community")
            }
            R.id.help -> {
                browseUrl("https://go.streamsite.example/help")
            }
            R.id.contact -> {
                browseUrl("https://go.streamsite.example/contact")
            }
            R.id.legal -> {
                browseUrl("https://go.streamsite.example/legal")
            }
            R.id.log_out -> {

                // The lambda deregisters the push token for baseActivity when DialogUtil invokes
                // it; its dialog and index parameters go unused.
                DialogUtil.showDialog(
                        baseActivity,
                        getString(R.string.sign_out_tip),
                        getString(R.string.sign_out)
                ) { dialog: DialogInterface, _: Int ->
                        FirebaseUtil.getInstance().deregisterToken(baseActivity, false)
                }
            }
            R.id.facebook_page -> {
                // If no installed app handles the app URI, startActivity throws and the catch
                // opens the web link instead; any exception leads to the fallback.
                try {
                    Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000000")).run {
                        startActivity(this)
                    }
                } catch (e: Exception) {
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://go.streamsite.example/facebook")).run {
                        startActivity(this)
                    }
                }
            }

            R.id.twitter_page -> {
                try {
                    Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=ExampleStreamSite")).run {
                        startActivity(this)
                    }
                } catch (e: Exception) {
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://go.streamsite.example/twitter")).run {
                        startActivity(this)
                    }
                }
            }

            R.id.insta_page -> {
                try {
                    Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/streamsite")).apply {
                        // Fixing the package limits the intent to that one app, so if it is
                        // missing startActivity throws and the web fallback runs.
                        `package` = "com.instagram.android"
                        startActivity(this)
                    }
                } catch (e: Exception) {
                    Intent(Intent.ACTION_VIEW, Uri.parse("http://go.streamsite.example/instagram")).run {
                        startActivity(this)
                    }
                }
            }

            R.id.discord_page -> {
                try {
                    Intent(Intent.ACTION_VIEW, Uri.parse("http://discord.gg/streamsite")).apply {
                        // The same package restriction and fallback apply here and in the next
                        // branch.
                        `package` = "com.discord"
                        startActivity(this)
                    }
                } catch (e: Exception) {
                    Intent(Intent.ACTION_VIEW, Uri.parse("http://go.streamsite.example/discord")).run {
                        startActivity(this)
                    }
                }
            }

            R.id.youtube_page -> {
                try {
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/streamsite")).apply {
                        `package` = "com.google.android.youtube"
                        startActivity(this)
                    }
                } catch (e: Exception) {
                    Intent(Intent.ACTION_VIEW, Uri.parse("http://go.streamsite.example/youtube")).run {
                        startActivity(this)
                    }
                }
            }
        }
    }

    /**
     * Opens the page inside WebActivity, passed as the "url" extra, rather than in an external
     * browser.
     */
    private fun browseUrl(url: String) {
        DaltaDorApp.startNew = true
        Intent(baseActivity, WebActivity::class.java).run {
            putExtra("url", url)
            startActivity(this)
        }
    }

    /**
     * Every read begins a new transaction, so each branch commits its own; the two-argument
     * setCustomAnimations sets only enter and exit, so popping uses no custom animation.
     */
    private val fragmentTransaction: FragmentTransaction
        get() {
            return requireActivity()
                    .supportFragmentManager
                    .beginTransaction()
                    .apply {
                        setCustomAnimations(
                                R.anim.slide_in_left,
                                R.anim.slide_out_right
                        )
                    }
        }
}
