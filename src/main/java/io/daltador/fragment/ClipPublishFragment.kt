/*
 * Shows a bottom-anchored dialog that lets the user publish a clip taken either from a live stream
 * or from a replay. initView reads the stream details from the fragment arguments. It then asks
 * the GraphQL server for the current clip through one of two mutations, retrying until a shared
 * counter runs out and then closing. When a clip arrives, its url and thumbnail are stored and the
 * edit and publish buttons are enabled. Publishing posts a ReplayPublishEvent or a
 * VideoPublishEvent on EventBus, and editing opens VideoCropActivity with the same data. The
 * dialog registers with EventBus in onCreate, unregisters in onDismiss, and closes itself when a
 * VideoFinishEvent arrives.
 */
package io.daltador.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import go.daltador.CurrentLivestreamClipMutation
import go.daltador.ReplayCurClipMutation
import io.daltador.DaltaDorApp
import io.daltador.R
import io.daltador.activity.VideoCropActivity
import io.daltador.base.BaseDialog
import io.daltador.databinding.FragmentClipPublishNewBinding
import io.daltador.eventbus.ReplayPublishEvent
import io.daltador.eventbus.ScreenRotateEvent
import io.daltador.eventbus.VideoFinishEvent
import io.daltador.eventbus.VideoPublishEvent
import io.daltador.network.ApiClient
import io.daltador.util.MyToastUtil
import io.daltador.util.ScreenRotateUtils
import io.daltador.widget.GlideApp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ClipPublishFragment : BaseDialog(), View.OnClickListener {


    private lateinit var streamer: String
    private lateinit var permlink: String
    private lateinit var displayname: String
    /**
     * imgUrl and url are assigned only in the clip callbacks, and reading a lateinit before it is
     * assigned throws. onClick reads both, so the edit and publish buttons stay disabled until a
     * clip has been stored.
     */
    private lateinit var imgUrl: String
    private lateinit var url: String
    private lateinit var title: String
    private var mBindingDialog: FragmentClipPublishNewBinding? = null
    /**
     * One counter is shared by both fetch paths and is never reset. Each empty or failed response
     * increments it. With the check below 4, counts 1 to 3 schedule another try, and count 4
     * dismisses the dialog, so there are at most four requests one second apart.
     */
    var replayRetryCount = 0
    var playbackurl: String = ""
    /**
     * Holds the "lookat" argument converted from milliseconds to whole seconds, and is sent only
     * with the replay mutation.
     */
    var lookat = 0
    var isReplay = false

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentClipPublishNewBinding {
        // The binding is kept in a field because initView, onClick and both network callbacks all
        // reach the views through it.
        mBindingDialog = FragmentClipPublishNewBinding.inflate(inflater, container, false)
        return mBindingDialog!!
    }


    override fun initView() {

        // The send-chat option starts selected, so publish and edit pass true for it unless the
        // user toggles it off.
        mBindingDialog!!.sendChat.isSelected = true
        mBindingDialog!!.sendChat.setOnClickListener(this)
        mBindingDialog!!.sendChatIV.setOnClickListener(this)
        mBindingDialog!!.editBtn.setOnClickListener(this)
        mBindingDialog!!.publishBtn.setOnClickListener(this)
        mBindingDialog!!.colseTV.setOnClickListener(this)
        // A missing argument key falls back to an empty string, which the blank check below
        // catches.
        streamer = arguments!!.getString("username", "")
        permlink = arguments!!.getString("permlink", "")
        displayname = arguments!!.getString("displayname", "")
        title = arguments!!.getString("title", "")
        playbackurl = arguments!!.getString("playbackUrl", "")
        isReplay = arguments!!.getBoolean("isReplay", false)
        // Integer division drops the remainder, so a value of 90500 ms becomes 90.
        lookat = (arguments!!.getLong("lookat", 0) / 1000).toInt()

        mBindingDialog!!.titleTxt.hint =
            String.format(getString(R.string.help_with_good_title), displayname)


        // Without a streamer or permlink no clip can be requested, so the dialog closes at once.
        // The text watcher below is still attached in that case.
        if (streamer.isBlank() || permlink.isBlank()) {
            dismissAllowingStateLoss()
        } else {
            if (isReplay) {
                getReplayCurClip()
            } else {
                getCurClip()
            }

        }


        mBindingDialog!!.titleTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length against 100, for example "37/100". This watcher only
                // displays the count and does not limit input.
                mBindingDialog!!.titleCountTv.text = "${s?.length}/100"
            }

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    override fun initData() {

    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_clip_publish_new
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate. The
        // EventBus registration here is paired with the unregister call in onDismiss.
        setStyle(0, R.style.Dialog_Bottom)
        EventBus.getDefault().register(this)
    }


    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // The window is stretched to full width with wrap-content height and pinned to the bottom.
        // This is done in onStart because the dialog's window exists by then.
        window?.setLayout(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        window?.attributes = params

    }

    override fun onResume() {
        super.onResume()
        // Stops the activity's rotation helper while the dialog is visible. onDismiss later posts
        // ScreenRotateEvent(true) for whatever subscriber handles it.
        ScreenRotateUtils.getInstance(mActivity).stop()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The event is posted before this fragment unregisters, and this fragment has no
        // subscriber for it.
        EventBus.getDefault().post(ScreenRotateEvent(true))
        EventBus.getDefault().unregister(this)
        super.onDismiss(dialog)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.colseTV -> this.dismissAllowingStateLoss()
            R.id.edit_btn -> {
                // Sets the app-wide startNew flag, then hands every clip field, the typed title
                // and the chat toggle to VideoCropActivity. The dialog stays open; onFinishEvent
                // closes it when a VideoFinishEvent arrives.
                DaltaDorApp.startNew = true
                val context = mActivity
                val intent = Intent(context, VideoCropActivity::class.java)
                intent.putExtra("streamer", streamer)
                intent.putExtra("permlink", permlink)
                intent.putExtra("url", url)
                intent.putExtra("imgUrl", imgUrl)
                intent.putExtra("displayname", displayname)
                intent.putExtra("isReplay", isReplay)
                intent.putExtra("title", title)
                intent.putExtra("text", mBindingDialog!!.titleTxt.editableText.toString())
                intent.putExtra("send_chat", mBindingDialog!!.sendChat.isSelected)
                startActivity(intent)
            }
            R.id.send_chat -> {
                // Flips the selection and swaps the icon so that it mirrors the new state.
                mBindingDialog!!.sendChat.isSelected = !mBindingDialog!!.sendChat.isSelected
                if (mBindingDialog!!.sendChat.isSelected) mBindingDialog!!.sendChatIV.setImageResource(
                    R.drawable.ic_nike_daltador_new
                ) else mBindingDialog!!.sendChatIV.setImageResource(
                    R.drawable.ic_uncheck_12_new
                )

            }
            // A tap on the icon is routed through the text's click handler, so the toggle and the
            // icon cannot drift apart.
            R.id.send_chatIV -> mBindingDialog!!.sendChat.performClick()
            R.id.publish_btn -> {


                // The local variable shadows the field. An empty input falls back to the title
                // passed in the arguments, but whitespace-only input is published as typed.
                var title: String = mBindingDialog!!.titleTxt.editableText.toString()
                if (title.isEmpty()) {
                    title = this.title
                }
                // Both branches carry the same clip data. Replays go out as a ReplayPublishEvent,
                // and live clips as a VideoPublishEvent with an added false flag.
                if (isReplay) {
                    EventBus.getDefault().post(
                        ReplayPublishEvent(
                            streamer,
                            permlink,
                            url,
                            imgUrl,
                            title,
                            mBindingDialog!!.sendChat.isSelected,
                            displayname,
                            0,
                            60
                        )
                    )
                } else {
                    EventBus.getDefault().post(
                        VideoPublishEvent(
                            streamer,
                            permlink,
                            url,
                            imgUrl,
                            title,
                            mBindingDialog!!.sendChat.isSelected,
                            false,
                            displayname,
                            0,
                            60
                        )
                    )
                }

                // The dialog closes right after posting; any upload is left to subscribers of the
                // event.
                this.dismissAllowingStateLoss()
            }
        }
    }

    private fun getCurClip() {

        // Returns without requesting anything if there is no binding with a progress bar.
        if (mBindingDialog?.progressBar == null) return
        mBindingDialog!!.progressBar.visibility = View.VISIBLE
        // Both buttons are disabled while the request runs, so neither click path can read url or
        // imgUrl before they are set.
        mBindingDialog!!.publishBtn.isEnabled = false
        mBindingDialog!!.editBtn.isEnabled = false

        val currentLivestreamClipCall = ApiClient.getApolloClient(mActivity).mutate(
            CurrentLivestreamClipMutation.builder().streamer(
                streamer
            ).build()
        )


        // ApolloCallback delivers onResponse and onFailure through uiHandler, which is why the
        // views are changed directly inside them.
        val callback: ApolloCallback<CurrentLivestreamClipMutation.Data> = ApolloCallback(
            object : ApolloCall.Callback<CurrentLivestreamClipMutation.Data>() {
                override fun onResponse(response: Response<CurrentLivestreamClipMutation.Data>) {
                    // The response can arrive after the fragment has been removed, so no view work
                    // is done in that case.
                    if (!isAdded) {
                        return
                    }
                    mBindingDialog!!.progressBar.visibility = View.GONE
                    try {
                        val body: CurrentLivestreamClipMutation.Data? = response.data()
                        val clip: CurrentLivestreamClipMutation.CurrentLivestreamClip? = body?.currentLivestreamClip()
                        // A null clip is treated as not ready yet and counts toward the retry
                        // limit, just like a failure does.
                        if (clip != null) {
                            imgUrl = clip.imgUrl()
                            url = clip.url()
                            mBindingDialog!!.editBtn.isEnabled = true
                            mBindingDialog!!.publishBtn.isEnabled = true
                            GlideApp.with(mActivity).load(imgUrl).placeholder(R.color.gray_light).into(
                                mBindingDialog!!.thumbnail
                            )
                        } else {
                            ++replayRetryCount
                            if (replayRetryCount < 4) {
                                // The retry is queued on the progress bar's message queue and runs
                                // after 1000 ms.
                                mBindingDialog!!.progressBar.postDelayed({ getCurClip() }, 1000)
                            } else {
                                dismissAllowingStateLoss()
                            }
                        }
                    } catch (e: Exception) {
                        // An exception is only shown as a toast. No retry is scheduled in this
                        // case, and the buttons stay disabled.
                        MyToastUtil.showToast(e.message)
                        e.printStackTrace()
                    }
                }

                override fun onFailure(e: ApolloException) {
                    if (mBindingDialog?.progressBar != null) {
                        val progressBar = mBindingDialog!!.progressBar
                        // Failure handling is posted onto the progress bar's queue, and the
                        // isAdded check runs inside the runnable. It hides the spinner and then
                        // applies the same retry rule as an empty response.
                        progressBar
                            .post(Runnable {
                                if (!isAdded) {
                                    return@Runnable
                                }
                                progressBar.visibility = View.GONE
                                ++replayRetryCount
                                if (replayRetryCount < 4) {
                                    progressBar.postDelayed({ getCurClip() }, 1000)
                                } else {
                                    dismissAllowingStateLoss()
                                }
                            })
                    }
                }

            }, this.uiHandler
        )
        currentLivestreamClipCall.enqueue(callback)

    }

    private fun getReplayCurClip() {

        mBindingDialog!!.progressBar.visibility = View.VISIBLE
        mBindingDialog!!.publishBtn.isEnabled = false
        mBindingDialog!!.editBtn.isEnabled = false

        // The replay mutation sends the username, lookat in seconds and the playback url.
        val replayCurClipCall = ApiClient.getApolloClient(mActivity).mutate(
            ReplayCurClipMutation.builder().username(streamer).lookat(lookat).playbackurl(playbackurl)
                .build()
        )


        val callback: ApolloCallback<ReplayCurClipMutation.Data> = ApolloCallback(
            object : ApolloCall.Callback<ReplayCurClipMutation.Data>() {
                override fun onResponse(response: Response<ReplayCurClipMutation.Data>) {
                    if (!isAdded) {
                        return
                    }
                    mBindingDialog!!.progressBar.visibility = View.GONE
                    try {
                        val body: ReplayCurClipMutation.Data? = response.data()
                        val message: String? = body?.currentReplayClip()?.err()?.message()
                        // An error message from the server is shown as a long toast and closes the
                        // dialog without any retry.
                        if (message != null) {
                            MyToastUtil.showLongToast(message)
                            dismissAllowingStateLoss()
                            return;
                        }
                        // The clip is read again from response.data(), the same source as body
                        // above.
                        val clip: ReplayCurClipMutation.CurrentReplayClip? = response.data()?.currentReplayClip()
                        if (clip != null) {
                            imgUrl = clip.imgUrl()
                            url = clip.url()
                            mBindingDialog!!.editBtn.isEnabled = true
                            mBindingDialog!!.publishBtn.isEnabled = true
                            GlideApp.with(mActivity).load(imgUrl).placeholder(R.color.gray_light).into(
                                mBindingDialog!!.thumbnail
                            )
                        } else {
                            ++replayRetryCount
                            if (replayRetryCount < 4) {
                                mBindingDialog!!.progressBar.postDelayed({ getReplayCurClip() }, 1000)
                            } else {
                                dismissAllowingStateLoss()
                            }
                        }
                    } catch (e: Exception) {
                        MyToastUtil.showToast(e.message)
                        e.printStackTrace()
                    }
                }

                override fun onFailure(e: ApolloException) {
                    // A failure counts toward the same limit as an empty response and retries
                    // after one second.
                    if (mBindingDialog?.progressBar == null) return

                    ++replayRetryCount
                    if (replayRetryCount < 4) {
                        mBindingDialog!!.progressBar.postDelayed({ getReplayCurClip() }, 1000)
                    } else {
                        dismissAllowingStateLoss()
                    }


                }

            }, this.uiHandler
        )
        replayCurClipCall.enqueue(callback)

    }


    /**
     * Runs on the main thread, as dismissing a dialog requires. It closes this dialog whenever any
     * VideoFinishEvent is posted while it is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(event: VideoFinishEvent) {
        dismissAllowingStateLoss()
    }

}
