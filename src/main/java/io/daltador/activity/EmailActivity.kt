/*
 * Runs an email settings screen that shows one of several panels, depending on whether the
 * signed-in user's email is verified, and lets the user send a verification link, change the
 * address or set a password. initView reads the user loaded by initData, picks a STATE and passes
 * it to updateView, which shows a panel directly or, for VERIFIED, first asks the server whether a
 * password is still missing. A successful sendLink switches to the waiting panel and starts two
 * loops: a once-per-second resend countdown on a Handler and an RxJava interval that calls
 * refreshEmail every five seconds. onDestroy stops both loops. The Apollo callbacks are posted
 * through uiHandler before they update views.
 */
package io.daltador.activity

import android.graphics.Typeface
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import go.daltador.IsUserVerifyEmailButNoPwdQuery
import go.daltador.RefreshEmailQuery
import go.daltador.SendVerifyLinkMutation
import go.daltador.SetPasswordMutation
import io.daltador.R
import io.daltador.base.BaseActivity
import io.daltador.bean.UserBean
import io.daltador.databinding.ActivityEmailNewBinding
import io.daltador.network.ApiClient
import io.daltador.util.DialogUtil
import io.daltador.util.ErrorUtil
import io.daltador.util.KeyboardUtil
import io.daltador.util.UserUtil
import io.daltador.util.Utils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class EmailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Current panel choice; lateinit, so it is assigned in initView before any click handler or
     * refreshEmail can read it.
     */
    lateinit var state: STATE
    private lateinit var mBinding: ActivityEmailNewBinding

    /**
     * Copy of the user's last non-blank email, refreshed by every updateView call.
     */
    var emalAddressStr = ""

    /**
     * Cached signed-in user; refreshEmail and IsUserVerifyEmailButNoPwd dereference it with !!,
     * relying on initView having closed the screen when it is null.
     */
    var self: UserBean? = null

    override fun initData() {
        self = UserUtil.getInstance().user
    }

    override fun getViewBinding(): ActivityEmailNewBinding {
        mBinding = ActivityEmailNewBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initView() {
        // Without a user there is no email state to show, so the screen closes before any listener
        // is attached.
        if (self == null) {
            finish()
            return
        }
        mBinding.titleLayout.titleFinishTv.setOnClickListener(this)
        mBinding.sendVerification.setOnClickListener(this)
        mBinding.changeEmail.setOnClickListener(this)
        mBinding.changePassEmailIv.setOnClickListener(this)
        mBinding.changePassEmailSendTv.setOnClickListener(this)
        mBinding.changeEmailAddressTV.setOnClickListener(this)
        mBinding.vision.setOnClickListener(this)
        mBinding.timeTv.setOnClickListener(this)
        mBinding.changePassContinueTv.setOnClickListener(this)
        mBinding.changePassEmailInputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Send is enabled only for a non-empty address that differs from the stored one;
            // retyping the current email exactly keeps it disabled.
            override fun afterTextChanged(p0: Editable?) {
                val text = p0.toString()
                if (text == self?.email) {
                    mBinding.changePassEmailSendTv.isEnabled = false
                } else if (text.isEmpty()) {
                    mBinding.changePassEmailSendTv.isEnabled = false
                } else {
                    mBinding.changePassEmailSendTv.isEnabled = true
                }
            }
        })
        mBinding.changePassInputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Continue only requires some text here; the password format is checked later by
            // hasError when the button is tapped.
            override fun afterTextChanged(p0: Editable?) {
                val text = p0.toString()
                if (text.isEmpty()) {
                    mBinding.changePassContinueTv.isEnabled = false
                } else {
                    mBinding.changePassContinueTv.isEnabled = true
                }
            }
        })
        // The password rules hint is visible only while the password field has focus.
        mBinding.changePassInputEt.setOnFocusChangeListener { p0, p1 ->
            mBinding.changePassErrHintTv.visibility = if (p1) View.VISIBLE else View.GONE
        }
        mBinding.titleLayout.titleTv.text = "Email"
        // emailVerified is nullable, and only an explicit true counts as verified; null or false
        // both give UNVERIFIED.
        state = if (self?.emailVerified == true)
            STATE.VERIFIED
        else
            STATE.UNVERIFIED
        updateView(state)
    }

    override fun onDestroy() {
        // Stopping the countdown and the polling subscription here keeps either of them from
        // touching the views after the activity is gone.
        cancelTimer()
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.title_finishTv -> finish()
            R.id.send_verification -> {
                val unverifiedEmail = mBinding.unverifiedEmail.text.toString()
                if (Utils.isValidEmail(unverifiedEmail)) {
                    // Disabled to block repeated sends; sendLink turns it back on when the request
                    // fails or the server returns an error.
                    mBinding.sendVerification.isEnabled = false
                    sendLink(unverifiedEmail)

                } else {
                    mBinding.unverifiedEmail.error = getString(R.string.invalid_email)
                }

            }
            R.id.change_email_addressTV -> {
                val changeEmail = mBinding.newEmail.text.toString()
                if (Utils.isValidEmail(changeEmail)) {
                    // This disables the send verification button rather than the one tapped; the
                    // sendLink failure paths re-enable that same button.
                    mBinding.sendVerification.isEnabled = false
                    sendLink(changeEmail)
                } else {
                    mBinding.newEmail.error = getString(R.string.invalid_email)
                }
            }
            R.id.change_email -> {
                state = STATE.CHANGE_EMAIL
                updateView(state)
            }
            R.id.changePassEmailIv -> {
                mBinding.changePassEmailLayout.visibility = View.GONE
                mBinding.changePassEmailInputLayout.visibility = View.VISIBLE
            }
            R.id.changePassEmailSendTv -> {
                val email = mBinding.changePassEmailInputEt.text.toString()
                if (Utils.isValidEmail(email)) {
                    sendLink(email)

                } else {
                    mBinding.changePassEmailInputEt.error = getString(R.string.invalid_email)
                }
            }
            R.id.timeTv -> {
                // Resending stops the current poll first; a successful sendLink starts a fresh one
                // for the address shown in the waiting panel.
                disposable?.dispose()
                sendLink(mBinding.waitResultEmailTv.text.toString())
            }
            R.id.vision -> {
                switchVision()
            }
            R.id.changePassContinueTv -> {
                // The keyboard is hidden before validation, so an error set on the password field
                // is not covered by it.
                KeyboardUtil.hideSoftInput(this)
                if (!hasError()) {
                    val emailStr: String = mBinding.changePassEmailInputEt.text.toString()
                    val passwordStr: String = mBinding.changePassInputEt.text.toString()
                    setEmailWithPassword(emailStr, passwordStr)
                }
            }

        }
    }

    /**
     * A selected vision toggle means the password is shown in plain text; each tap flips it.
     */
    private fun switchVision() {
        if (mBinding.vision.isSelected) {
            mBinding.vision.isSelected = false
            mBinding.changePassInputEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            // Changing inputType can move the cursor, so it is put back at the end of the text.
            mBinding.changePassInputEt.setSelection(mBinding.changePassInputEt.text.length)
        } else {
            mBinding.vision.isSelected = true
            mBinding.changePassInputEt.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            mBinding.changePassInputEt.setSelection(mBinding.changePassInputEt.text.length)
        }
        // The typeface is reset after each inputType change, so both modes show the text in the
        // same font.
        mBinding.changePassInputEt.typeface = Typeface.DEFAULT
    }

    /**
     * Returns true and sets an error on the password field when Utils.isValidPassword rejects its
     * text; otherwise returns false and leaves the field untouched.
     */
    private fun hasError(): Boolean {
        if (!Utils.isValidPassword(mBinding.changePassInputEt.text.toString())) {
            mBinding.changePassInputEt.error = getString(R.string.invalid_password)
            return true
        }
        return false
    }

    /**
     * Each setStatus method shows exactly one of the five top-level panels and hides the other
     * four; each fills in the stored email only when it is not blank.
     */
    private fun setStatusNotVerify() {
        mBinding.unverifiedLay.visibility = View.VISIBLE
        mBinding.verifiedLay.visibility = View.GONE
        mBinding.changeLay.visibility = View.GONE
        mBinding.waitEmailResultLayout.visibility = View.GONE
        mBinding.changePassLayout.visibility = View.GONE
        self?.email?.apply {
            if (!isBlank()) {
                mBinding.unverifiedEmail.setText(this)
            }
        }
    }

    private fun setStatusChangeEmail() {
        mBinding.unverifiedLay.visibility = View.GONE
        mBinding.verifiedLay.visibility = View.GONE
        mBinding.changeLay.visibility = View.VISIBLE
        mBinding.waitEmailResultLayout.visibility = View.GONE
        mBinding.changePassLayout.visibility = View.GONE
        self?.email?.apply {
            if (!isBlank()) {
                mBinding.curEmail.text = this
            }
        }
    }

    /**
     * Both action buttons start disabled. Putting the current email into the input fires its
     * watcher, which keeps send disabled because the text equals the stored address.
     */
    private fun setStatusWithOutPass() {
        mBinding.unverifiedLay.visibility = View.GONE
        mBinding.verifiedLay.visibility = View.GONE
        mBinding.changeLay.visibility = View.GONE
        mBinding.waitEmailResultLayout.visibility = View.GONE
        mBinding.changePassLayout.visibility = View.VISIBLE
        mBinding.changePassEmailLayout.visibility = View.VISIBLE
        mBinding.changePassEmailInputLayout.visibility = View.GONE

        mBinding.changePassContinueTv.isEnabled = false
        mBinding.changePassEmailSendTv.isEnabled = false

        self?.email?.apply {
            if (!isBlank()) {
                mBinding.changePassEmailTv.text = this
                mBinding.changePassEmailInputEt.setText(this)
            }
        }
    }


    private fun setStatusVerifyed() {
        mBinding.unverifiedLay.visibility = View.GONE
        mBinding.verifiedLay.visibility = View.VISIBLE
        mBinding.changeLay.visibility = View.GONE
        mBinding.waitEmailResultLayout.visibility = View.GONE
        mBinding.changePassLayout.visibility = View.GONE
        self?.email?.apply {
            if (!isBlank()) {
                mBinding.verifiedEmail.setText(this)
            }
        }
    }

    /**
     * waitResultEmailTv is also the address that refreshEmail compares against and that the timeTv
     * resend uses.
     */
    private fun setStatusWaitResult(email: String) {
        mBinding.unverifiedLay.visibility = View.GONE
        mBinding.verifiedLay.visibility = View.GONE
        mBinding.changeLay.visibility = View.GONE
        mBinding.waitEmailResultLayout.visibility = View.VISIBLE
        mBinding.changePassLayout.visibility = View.GONE
        mBinding.waitResultEmailTv.text = email
    }

    /**
     * Seconds left before a resend is allowed; set from the server's remainSeconds and decremented
     * by runnable.
     */
    internal var i = 0
    /**
     * Current polling subscription; disposed on verification, on resend and in onDestroy.
     */
    var disposable: Disposable? = null

    // Polls the server every 5 seconds until the email is verified
    private fun refreshState() {
        // interval emits its first tick after five seconds and then every five seconds, on
        // RxJava's computation scheduler by default.
        val observable = Observable.interval(5L, TimeUnit.SECONDS)
        disposable = observable.subscribe {
            refreshEmail()
        }
    }

    /**
     * Fetches the user's current email and verification flag; a failure is ignored, so the next
     * poll simply tries again.
     */
    private fun refreshEmail() {
        val callback = ApolloCallback<RefreshEmailQuery.Data>(object : ApolloCall.Callback<RefreshEmailQuery.Data>() {
            override fun onFailure(e: ApolloException) {

            }

            override fun onResponse(response: Response<RefreshEmailQuery.Data>) {
                // A response without the private user data ends the callback without changing
                // anything.
                val me = response.data()?.me()?.private_() ?: return
                self!!.apply {
                    // The stored email is overwritten before the comparison. If the server address
                    // differs from the awaited one, the method returns without touching the
                    // verified flag, and polling continues.
                    email = me.email()
                    val text = mBinding.waitResultEmailTv.text.toString()
                    if (text != email) {
                        return
                    }
                    emailVerified = me.emailVerified()
                    // The updated user is saved back to UserUtil so the rest of the app sees the
                    // new email and flag.
                    UserUtil.getInstance().user = this
                    if (emailVerified != true) {
                        return
                    }
                    // Once verified, polling stops; updateView with VERIFIED then runs the
                    // password check to choose the final panel.
                    disposable?.dispose()
                    state = if (emailVerified == true)
                        STATE.VERIFIED
                    else
                        STATE.UNVERIFIED
                    updateView(state)
                }

            }

        }, uiHandler)
        val query = RefreshEmailQuery.builder().build()
        ApiClient.getApolloClient(this).query(query).enqueue(callback)
    }

    /**
     * Asks the server to mail a verification link to the address; a progress dialog is shown until
     * either callback hides it.
     */
    private fun sendLink(email: String) {
        val callback = ApolloCallback<SendVerifyLinkMutation.Data>(object : ApolloCall.Callback<SendVerifyLinkMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                DialogUtil.hideProgress(this@EmailActivity)
                mBinding.sendVerification.isEnabled = true
            }

            override fun onResponse(response: Response<SendVerifyLinkMutation.Data>) {
                DialogUtil.hideProgress(this@EmailActivity)
                // A server error object is shown to the user and both send buttons are re-enabled,
                // so no countdown or polling starts.
                response.data()?.sendVerificationLinkToEmail()?.err()?.apply {
                    val errorFragment = fragments().errorFragment()
                    ErrorUtil.showError(this@EmailActivity, errorFragment)
                    mBinding.sendVerification.isEnabled = true
                    mBinding.changePassEmailSendTv.isEnabled = true
                    return@onResponse
                }
                // With remainSeconds 60, the label shows "60 s" and i becomes 60. Each tick
                // decrements first, so the label runs 59 down to 1 and after the sixtieth tick
                // shows "Resend" with the button enabled.
                response.data()?.sendVerificationLinkToEmail()?.remainSeconds()?.let {
                    setStatusWaitResult(email)
                    mBinding.timeTv.text = "$it s"
                    i = it
                    mBinding.timeTv.isEnabled = false
                    // Any pending tick is removed first, so only one countdown chain posts
                    // runnable at a time.
                    cancelTimer()
                    startTimer()
                    disposable = null
                    refreshState()
                }
            }

        }, uiHandler)
        DialogUtil.showProgress(this)
        val mutation = SendVerifyLinkMutation.builder().email(email).build()
        ApiClient.getApolloClient(this).mutate(mutation).enqueue(callback)
    }

    /**
     * Builds SetPasswordMutation from the password argument alone; a server error is shown and the
     * current panel stays, while success switches to the verified panel.
     */
    private fun setEmailWithPassword(email: String, password: String) {
        val callback = ApolloCallback<SetPasswordMutation.Data>(object : ApolloCall.Callback<SetPasswordMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                DialogUtil.hideProgress(this@EmailActivity)
                mBinding.sendVerification.isEnabled = true
            }

            override fun onResponse(response: Response<SetPasswordMutation.Data>) {
                DialogUtil.hideProgress(this@EmailActivity)
                try {
                    // A null data here throws, and the catch below reports the exception message
                    // instead of crashing.
                    response.data!!.setPassword().err()?.apply {
                        val errorFragment = fragments().errorFragment()
                        ErrorUtil.showError(this@EmailActivity, errorFragment)
                        return@onResponse
                    }
                    setStatusVerifyed()

                } catch (ex: Exception) {
                    ex.printStackTrace()
                    ErrorUtil.showError(this@EmailActivity, ex.message)

                }


            }

        }, uiHandler)
        DialogUtil.showProgress(this)
        val mutation = SetPasswordMutation.builder().password(password).build()
        ApiClient.getApolloClient(this).mutate(mutation).enqueue(callback)
    }
    /**
     * Decides which panel a verified user sees: the set-password panel if the server reports a
     * verified email without a password, otherwise the verified panel.
     */
    private fun IsUserVerifyEmailButNoPwd() {
        val callback = ApolloCallback<IsUserVerifyEmailButNoPwdQuery.Data>(object : ApolloCall.Callback<IsUserVerifyEmailButNoPwdQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                DialogUtil.hideProgress(this@EmailActivity)
                mBinding.sendVerification.isEnabled = true
                // On a network failure, the verified panel is still shown, along with the error.
                setStatusVerifyed()
                ErrorUtil.showError(this@EmailActivity, e.message)
            }

            override fun onResponse(response: Response<IsUserVerifyEmailButNoPwdQuery.Data>) {
                DialogUtil.hideProgress(this@EmailActivity)
                try {
                    val  isUserVerifyEmailButNoPwd=response.data()?.IsUserVerifyEmailButNoPwd()
                    // A null result throws here, and the catch falls back to the verified panel.
                    var  isUserVerifyEmailButNoPwdb=isUserVerifyEmailButNoPwd!!.isUserVerifyEmailButNoPwd()
                    if (isUserVerifyEmailButNoPwdb){
                        setStatusWithOutPass()
                    }else{
                        setStatusVerifyed()

                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    setStatusVerifyed()

                }


            }

        }, uiHandler)
        DialogUtil.showProgress(this)
        val builder = IsUserVerifyEmailButNoPwdQuery.builder()
        // self is non-null here because initView finishes the screen otherwise, before updateView
        // can be reached.
        val build = builder.username(self!!.username).build()
        ApiClient.getApolloClient(this).query(build).enqueue(callback)
    }

    override fun initLayoutId(): Int {
        return R.layout.activity_email_new
    }


    /**
     * Created while the activity is constructed, so it posts to that thread's looper.
     */
    private val handler = Handler()
    // Counts down the resend delay once per second
    private val runnable = Runnable {
        // The tick decrements first and reposts itself only while the count is still positive;
        // otherwise it ends the chain and enables resend.
        i--
        if (i > 0) {
            mBinding.timeTv.text = "$i s"
            startTimer()
        } else {
            mBinding.timeTv.isEnabled = true
            mBinding.timeTv.text = "Resend"
        }
    }

    /**
     * Schedules a single tick one second ahead; the countdown continues only because runnable
     * calls this again.
     */
    private fun startTimer() {
        handler.postDelayed(runnable, 1000)
    }

    private fun cancelTimer() {
        // Removes every pending post of runnable; called before each restart and in onDestroy.
        handler.removeCallbacks(runnable)
    }

    /**
     * Refreshes emalAddressStr, then picks the panel. VERIFIED does not show a panel directly and
     * waits for the server password check.
     */
    private fun updateView(state: STATE) {
        self?.email?.apply {
            if (!isBlank()) {
                emalAddressStr = this
            }
        }
        when (state) {
            STATE.UNVERIFIED -> setStatusNotVerify()
            STATE.VERIFIED -> IsUserVerifyEmailButNoPwd()
            STATE.CHANGE_EMAIL -> setStatusChangeEmail()
        }
    }

    /**
     * Only VERIFIED involves a network round trip before a panel appears; the waiting and
     * set-password panels are reached through callbacks, not through these values.
     */
    enum class STATE {
        UNVERIFIED, VERIFIED, CHANGE_EMAIL
    }

}
