/*
 * Bottom dialog for one emoji named by the EMOJI_NAME argument. It loads the image from EMOJI_URL
 * plus the name, shows the name, and queries the server for details. Global emotes get a fixed
 * description. Other emotes that have a creator reveal a visit button, which posts PlayEvent with
 * the creator's display name and dismisses. With no name nothing is loaded, and query failures
 * leave only the image and name.
 */
package io.daltador.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.bumptech.glide.Glide
import go.daltador.EmojiByNameQuery
import go.daltador.type.EmoteLevel
import io.daltador.Constants.DaltaDorConstant
import io.daltador.R
import io.daltador.base.BottomDialog
import io.daltador.databinding.FragmentScEmojiBinding
import io.daltador.eventbus.PlayEvent
import io.daltador.network.ApiClient
import org.greenrobot.eventbus.EventBus

class SCEmojiFragment : BottomDialog(), View.OnClickListener {

   private var emojiName: String? = null
   /**
    * Stays null until the query returns a creator, and the visit button is wired only then.
    */
   private var displayname: String? = null

   override fun initData() {
      // Without arguments emojiName stays null and initView skips all loading.
      val arguments = arguments
      if (arguments != null) {
         emojiName = arguments.getString(EMOJI_NAME)
      }
   }

   var mBindingDialog: FragmentScEmojiBinding? = null
   override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentScEmojiBinding {
      mBindingDialog = FragmentScEmojiBinding.inflate(inflater, container, false)
      return mBindingDialog!!
   }

   override fun initView() {
      if (emojiName != null) {
         Glide.with(this).load("${DaltaDorConstant.EMOJI_URL}$emojiName")
            .into(mBindingDialog!!.emojiImg)
         mBindingDialog!!.emojiNameTxt.text = emojiName
         // The query runs only here, so it always has a non-null name.
         getEmoji()
      }
   }

   override fun initLayoutRes(): Int {
      return R.layout.fragment_sc_emoji
   }

   override fun onClick(v: View) {
      // Only the visit button is handled, and it is matched by reference.
      if (v === mBindingDialog!!.visitBtn) {
         EventBus.getDefault().post(PlayEvent(displayname))
         dismiss()
      }
   }

   private fun getEmoji() {
      val callback = ApolloCallback(object : ApolloCall.Callback<EmojiByNameQuery.Data>() {
         override fun onResponse(response: Response<EmojiByNameQuery.Data>) {
            // Responses arriving after the dialog is detached are dropped before views are
            // touched.
            if (!isAdded) {
               return
            }
            val data = response.data
            if (data?.emoteByName() != null) {
               val emoji = data.emoteByName()
               if (emoji!!.emote().level() === EmoteLevel.GLOBAL_LEVEL) {
                  mBindingDialog!!.emojiDescTxt.text = getString(R.string.global_emoji)
               } else if (emoji.creator() != null) {
                  mBindingDialog!!.visitBtn.visibility = View.VISIBLE
                  mBindingDialog!!.dividerView.visibility = View.VISIBLE
                  displayname = emoji.creator()!!.displayname()
                  mBindingDialog!!.emojiDescTxt.text =
                     getString(R.string.emoji_desc, displayname)
                  mBindingDialog!!.visitBtn.text =
                     getString(R.string.visit_streamer_channel, displayname)
                  mBindingDialog!!.visitBtn.setOnClickListener(this@SCEmojiFragment)
               }
            }
         }

         // Failures are ignored, so the dialog keeps only the image and name.
         override fun onFailure(e: ApolloException) {}
      }, uiHandler)
      val query = EmojiByNameQuery.builder().name(emojiName!!).build()
      ApiClient.getApolloClient(mActivity).query(query).enqueue(callback)
   }

    companion object {
        /**
         * Argument key that initData reads to get the emoji name.
         */
        const val EMOJI_NAME = "emoji_name"
    }
}
