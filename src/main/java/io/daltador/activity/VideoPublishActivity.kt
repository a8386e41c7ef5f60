/*
 * Collects a title and a send-to-chat choice for a video clip described by intent extras, then
 * broadcasts them over EventBus and closes. initData copies the extras into fields, and initView
 * uses those fields to fill the thumbnail, the title box and the chat checkbox. On publish, the
 * isReplay extra picks which event is posted. After startup, the selected state of the sendChat
 * view is the only record of the chat choice.
 */
package io.daltador.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import io.daltador.R
import io.daltador.base.BaseActivity
import io.daltador.databinding.ActivityVideoPublishNewBinding
import io.daltador.eventbus.ReplayPublishEvent
import io.daltador.eventbus.VideoFinishEvent
import io.daltador.eventbus.VideoPublishEvent
import io.daltador.widget.GlideApp
import org.greenrobot.eventbus.EventBus

class VideoPublishActivity:BaseActivity(), View.OnClickListener {
    private var streamer:String = ""
    private var permlink:String = ""
    var url:String = ""
    private var imgUrl:String = ""
    private var title:String = ""
    private var sendChat:Boolean = false
    /**
     * Start and end times come from int extras that default to 0, and they are passed unchanged
     * into whichever publish event is posted.
     */
    var mStartTime = 0
    var mEndTime = 0
    private var isReplay:Boolean = false
    private var displayname:String = ""
    private var config = ""
    private var text:String=""
    private var videoWidth = 0
    private  var videoHeight = 0
/**
 * mBinding is assigned only here, so reading the lateinit field before this runs throws
 * UninitializedPropertyAccessException.
 */
override fun getViewBinding(): ActivityVideoPublishNewBinding {
    mBinding = ActivityVideoPublishNewBinding.inflate(layoutInflater)
    return mBinding
}

    private lateinit var mBinding: ActivityVideoPublishNewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature only works before a content view is set, so the window setup comes
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
    }
    override fun initData() {
        // Each missing string extra becomes an empty string, so none of these fields is ever null.
        streamer = intent.getStringExtra("streamer")?:""
        permlink = intent.getStringExtra("permlink")?:""
        imgUrl = intent.getStringExtra("imgUrl")?:""
        title = intent.getStringExtra("title")?:""
        url = intent.getStringExtra("url")?:""
        text = intent.getStringExtra("text")?:""
        mStartTime = intent.getIntExtra("mStartTime",0)
        mEndTime = intent.getIntExtra("mEndTime",0)

        sendChat = intent.getBooleanExtra("send_chat",false)
        isReplay = intent.getBooleanExtra("isReplay",false)
        displayname = intent.getStringExtra("displayname")?:""
        config = intent.getStringExtra("config")?:""
        // If displayname is empty, the hint reads "Help  with good title…" with a double space.
        mBinding.titleTxt.hint = "Help "+displayname+" with good title for this clip to get more exposure and awareness."
        Log.d("main1245","isReplay"+isReplay)


    }
    override fun initView() {
        mBinding.colseTV.setOnClickListener(this)
        mBinding.publishBtn.setOnClickListener(this)
        mBinding.sendChat.setOnClickListener(this)
        mBinding.sendChatIV.setOnClickListener(this)
        GlideApp.with(this)
            .load(imgUrl)
            .placeholder(R.color.gray_light)
            .into(mBinding.thumbnail)

        // The text extra prefills the editable title. The fallback title is used only when the box
        // is empty at publish time.
        mBinding.titleTxt.setText(text)

        // The send_chat extra sets the initial selected state, and onClick later reads that state
        // to decide the chat flag.
        if (sendChat){
            mBinding.sendChat.isSelected = true
            mBinding.sendChatIV.setImageResource(R.drawable.ic_nike_daltador_new)
        }else{
            mBinding.sendChat.isSelected = false
            mBinding.sendChatIV.setImageResource(R.drawable.ic_uncheck_12_new)
        }
        mBinding.titleTxt.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // The counter shows the current length over 100, so 42 characters gives "42/100".
                // The code only displays the count and does not limit the input.
                mBinding.titleCountTv.text = s.length.toString()+"/100"
            }

            override fun afterTextChanged(s: Editable) {
            }

        })

    }
    override fun onClick(v: View) {
        when(v.id){
            R.id.colseTV->{
                finish()
            }
            R.id.publish_btn->{
                // isEmpty does not trim, so a title of only spaces is kept as is. An empty box
                // falls back to the title extra.
                var titleValue = mBinding.titleTxt.editableText.toString()
                if (titleValue.isEmpty()) titleValue = title
                // A non-replay clip posts VideoPublishEvent, which takes an extra literal false
                // argument that ReplayPublishEvent does not.
                if (!isReplay) {
                    EventBus.getDefault()
                        .post(
                            VideoPublishEvent(
                                streamer,
                                permlink,
                                url,
                                imgUrl,
                                titleValue,
                                mBinding.sendChat.isSelected,
                                false,
                                displayname,
                                mStartTime,
                                mEndTime
                            )
                        )
                }else{
                    EventBus.getDefault()
                        .post(
                            ReplayPublishEvent(streamer,
                                permlink,
                                url,
                                imgUrl,
                                titleValue,
                                mBinding.sendChat.isSelected,
                                displayname,
                                mStartTime,
                                mEndTime))
                }
                // VideoFinishEvent(0) is posted after either publish event and before the screen
                // closes.
                EventBus.getDefault().post(VideoFinishEvent(0))
                finish()
            }
            R.id.send_chat->{
                // Flipping isSelected and then swapping the icon keeps the image in step with the
                // state that publish reads.
                mBinding.sendChat.isSelected = !mBinding.sendChat.isSelected
                if (mBinding.sendChat.isSelected){
                    mBinding.sendChatIV.setImageResource(R.drawable.ic_nike_daltador_new)
                }else{
                    mBinding.sendChatIV.setImageResource(R.drawable.ic_uncheck_12_new)
                }

            }
            R.id.send_chatIV->{
                // A tap on the icon is forwarded to sendChat, so both views share the single
                // toggle branch above.
                mBinding.sendChat.performClick()
            }
        }
    }

    override fun initLayoutId(): Int {
        return R.layout.activity_video_publish_new
    }

}
