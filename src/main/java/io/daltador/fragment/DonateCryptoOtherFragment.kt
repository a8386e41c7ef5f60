/*
 * Shows the address that crypto donations are sent to, with copy and QR actions, and lets the user
 * register their own sending address. The receiver address comes from the parent
 * DonateCryptoFragment and the saved sender address from the current user, both read once when
 * first used. A text watcher enables saving only for a well-formed address that differs from both.
 * Saving sends a GraphQL mutation and, on success, writes the address into the user object and
 * locks the save controls again.
 */
package io.daltador.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import go.daltador.SetTronSenderAddrMutation

import io.daltador.DaltaDorApp
import io.daltador.R
import io.daltador.activity.AccountActivity
import io.daltador.activity.QRCodeActivity
import io.daltador.base.BaseFragment
import io.daltador.bean.UserBean
import io.daltador.databinding.FragmentDonateCryptoOtherBinding
import io.daltador.network.ApiClient
import io.daltador.util.UserUtil

class DonateCryptoOtherFragment : BaseFragment(), View.OnClickListener {
    lateinit var mBinding: FragmentDonateCryptoOtherBinding
    /**
     * Reads the parent's address on first use, so this fragment must be a child of
     * DonateCryptoFragment or the cast throws.
     */
    private val bttAddr: String? by lazy {
        (parentFragment as DonateCryptoFragment).bttAddr
    }
    /**
     * Evaluated once: later changes to the user's saved address do not update this value while the
     * fragment lives.
     */
    private val mAddr: String? by lazy {
        UserUtil.getInstance().user?.bttSenderAddr
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDonateCryptoOtherBinding {
        mBinding = FragmentDonateCryptoOtherBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_donate_crypto_other
    }

    override fun initData() {
    }

    override fun initView() {
        // A null or blank receiver address shows as empty text, and the copy and QR buttons below
        // are hidden so neither can act on it.
        mBinding.receiverAddrTxt.text = if (!bttAddr.isNullOrBlank()) bttAddr else ""
        mBinding.copyBtn.visibility = if (!bttAddr.isNullOrBlank()) View.VISIBLE else View.GONE
        mBinding.qrBtn.visibility = if (!bttAddr.isNullOrBlank()) View.VISIBLE else View.GONE
        // The saved address is filled in before the watcher is attached, so this setText does not
        // run the watcher's checks.
        if (!mAddr.isNullOrBlank()) {
            mBinding.senderAddrTxt.setText(mAddr)
            mBinding.tipsImg.visibility = View.GONE
        } else {
            mBinding.tipsImg.visibility = View.VISIBLE
        }
        mBinding.copyBtn.setOnClickListener(this)
        mBinding.qrBtn.setOnClickListener(this)
        mBinding.tipsImg.setOnClickListener(this)
        // Both controls start disabled and are enabled only by the watcher once the user edits the
        // field.
        mBinding.inputLay.isEnabled = false
        mBinding.saveBtn.isEnabled = false
        mBinding.saveBtn.setOnClickListener(this)
        mBinding.senderAddrTxt.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val inputAddr = s.toString().trim()
                mBinding.tipsImg.visibility = if (inputAddr.isEmpty()) View.VISIBLE else View.GONE
                // Example: retyping the already saved address, or pasting the receiver address,
                // leaves saving disabled even though the format is valid.
                mBinding.saveBtn.isEnabled = isValidAddr(inputAddr) && inputAddr != mAddr && inputAddr != bttAddr
                mBinding.inputLay.isEnabled = isValidAddr(inputAddr) && inputAddr != mAddr && inputAddr != bttAddr
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int){}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int){}
        })
    }

    override fun onClick(v: View?) {
        // Matches the clicked view against each bound view instance rather than by id.
        when (v) {
            mBinding.copyBtn -> {
                val address = mBinding.receiverAddrTxt.text.toString().trim()
                // The copied text is the trimmed contents of the receiver field, which is empty
                // when no receiver address was given.
                val cm = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData = ClipData.newPlainText("address", address)
                cm.setPrimaryClip(mClipData)
                Toast.makeText(
                    mActivity,
                    mActivity.getString(R.string.copied_clipboard),
                    Toast.LENGTH_SHORT
                )
                    .show()

            }
            mBinding.qrBtn -> {
                val address = mBinding.receiverAddrTxt.text.toString().trim()
                val intent = Intent(mActivity, QRCodeActivity::class.java)
                // QRCodeActivity receives the address under the "addr" extra.
                intent.putExtra("addr", address)
                mActivity.startActivity(intent)
            }
            mBinding.tipsImg -> {
                AddrTipsFragment().apply {
                    mActivity.supportFragmentManager.beginTransaction()
                        .add(this, "Addr Tips")
                        .commit()
                }
            }
            mBinding.saveBtn -> {
                val user = UserUtil.getInstance().user
                // Without a logged-in user the global startNew flag is set and the account screen
                // opens; nothing is sent.
                if (user == null) {
                    DaltaDorApp.startNew = true
                    startActivity(Intent(mActivity, AccountActivity::class.java))
                } else {
                    val inputAddr = mBinding.senderAddrTxt.text.toString().trim()
                    setTronSenderAddr(inputAddr, user)
                }
            }


        }

    }

    // Accepts 20 to 40 alphanumeric characters
    private fun isValidAddr(addr: String): Boolean {
        // The pattern is anchored at both ends, so a 34-character letter-and-digit string passes
        // while any space, dash or 41st character fails.
        return addr.matches("^[A-Za-z0-9]{20,40}$".toRegex())
    }

    private fun setTronSenderAddr(address: String, self: UserBean) {
        // The callback only changes state in onResponse; a GraphQL error in the payload is shown
        // as a long toast of "code: message".
        val call = object: ApolloCall.Callback<SetTronSenderAddrMutation.Data>() {
            override fun onFailure(e: ApolloException) {
            }

            override fun onResponse(response: Response<SetTronSenderAddrMutation.Data>) {
                val data = response.data()
                val err = data?.tronSenderAddressSet()?.err()
                if (err != null) {
                    val error = err.fragments().errorFragment()
                    Toast.makeText(mActivity, "${error.code()}: ${error.message()}", Toast.LENGTH_LONG).show()
                } else {
                    // Updates the passed user object in place, then disables the controls so the
                    // same address cannot be submitted twice.
                    self.bttSenderAddr = address
                    mBinding.inputLay.isEnabled = false
                    mBinding.saveBtn.isEnabled = false
                }
            }
        }
        val mutation = SetTronSenderAddrMutation.builder()
            .address(address)
            .build()

        // ApolloCallback routes the callback through uiHandler, which lets onResponse touch views
        // and show toasts.
        ApiClient.getApolloClient(mActivity).mutate(mutation)
            .enqueue(ApolloCallback(call, uiHandler))
    }

}
