/*
 * Lets the user convert coins to diamonds: the input field is checked on every keystroke against
 * the coin balance held in the activity-scoped MyWalletViewModel, and the confirm button sends the
 * amount through exchangeCoinToDiamond. The balance and exchange results come back as LiveData
 * events observed here, and they drive the maximum-amount label, a progress bar, toasts and a
 * balance refresh. Three small methods set the input box's border to error, focus or plain state.
 * isValidAmount both answers and restyles the box, so each call can change what the user sees.
 */
package io.daltador.app.wallet

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import io.daltador.R
import io.daltador.activity.WebActivity
import io.daltador.app.wallet.viewmodel.MyWalletViewModel
import io.daltador.core.base.BaseBindingFragment
import io.daltador.core.request.ApiResult
import io.daltador.databinding.FragmentWalletExchangeBinding
import io.daltador.util.FormatUtil
import io.daltador.util.ToastUtils
import java.math.BigInteger
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class WalletExchangeFragment :
    BaseBindingFragment<FragmentWalletExchangeBinding>(FragmentWalletExchangeBinding::inflate) {

    companion object {
        fun newInstance() = WalletExchangeFragment()
    }

    /**
     * Scoped to the activity, so the balance and exchange requests are shared with any other
     * fragment of the same activity.
     */
    val viewModel: MyWalletViewModel by activityViewModel()

    /**
     * isTextChanged guards against re-entry, because calling setText from inside onTextChanged
     * fires this listener again.
     */
    private val textWatcherListener = object : TextWatcher {
        var isTextChanged: Boolean = false
        override fun afterTextChanged(t: Editable?) {}

        override fun beforeTextChanged(t: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Only one leading zero is removed per change: typing "05" becomes "5", and "007" becomes
        // "07", which still parses as 7. During the nested call made by setText, this method
        // returns at once. The outer call then mirrors the stripped text and sets the button
        // state.
        override fun onTextChanged(t: CharSequence?, start: Int, before: Int, count: Int) {
            if (isTextChanged) return
            binding?.apply {
                t?.apply {
                    var text: CharSequence = this
                    if (length > 1 && this[0] == '0' && !isTextChanged) {
                        text = removePrefix("0")
                        isTextChanged = true
                        binding?.etExchangeCoin?.let {
                            it.setText(text)
                            it.setSelection(text.length)
                        }
                    }
                    tvExchangeDiamond.text = text.toString()
                    // isValidAmount also sets the error or focus styling, so the border follows
                    // each keystroke.
                    if (isValidAmount(text.toString())) {
                        confirmBtn.isEnabled = true
                    } else {
                        confirmBtn.isEnabled = false
                    }
                }
            }
            // The flag is reset after the nested setText call has returned, so the next real edit
            // is processed again.
            isTextChanged = false
        }
    }

    override fun onViewBindingCreated(binding: FragmentWalletExchangeBinding?) {
        binding?.apply {
            // An empty listener consumes taps on the root, so they do not reach views underneath
            // the fragment.
            root.setOnClickListener{}
            helpContainer.setOnClickListener {
                WebActivity.launch(
                    activity,
                    "https://help.example/hc/en-us/articles/360039326011-Diamonds-and-Coins"
                )
            }
            etExchangeCoin.addTextChangedListener(textWatcherListener)
            etExchangeCoin.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    // Clears the border and hides the error when the field loses focus, including
                    // any error set by validation.
                    setEditTextNone()
                }
            }
            confirmBtn.setOnClickListener {
                try {
                    // Parsing first means empty or non-numeric input throws and lands in the
                    // catch, which shows the invalid-input message. isValidAmount then parses the
                    // same text again.
                    val exchangeCoin = BigInteger(etExchangeCoin.text.toString())
                    if (isValidAmount(etExchangeCoin.text.toString())) {
                        viewModel.exchangeCoinToDiamond(exchangeCoin.toString())
                        hideSoftInputFromWindow()
                    }
                } catch (t: Throwable) {
                    val errorMessage = getString(R.string.exchange_invalidInput)
                    setEditTextError(errorMessage)
                }
            }
        }

        // A missing balance or a null balanceCoin is shown as "0".
        viewModel.balanceRequest.responseEvent.observe(this) {
            binding?.tvMaxConvertibleAmount?.text =
                getString(
                    R.string.wallet_maximum_amount, FormatUtil.format(it?.balanceCoin() ?: "0")
                )
        }

        viewModel.exchangeCurrencyMutationRequest.networkResultEvent.observe(this) {
            if (it == null) return@observe
            when (it) {
                is ApiResult.Loading -> {
                    binding?.progressBar?.visibility = View.VISIBLE
                }
                is ApiResult.Success -> {
                    binding?.progressBar?.visibility = View.GONE
                    ToastUtils.show(getString(R.string.successfully_redeem))
                    // rest() clears the field, which runs the watcher on "". That input fails to
                    // parse, so the confirm button is disabled until a new amount is typed.
                    rest()
                    viewModel.fetchBalance()
                }
                is ApiResult.Error -> {
                    binding?.apply {
                        progressBar.visibility = View.GONE
                        // A null error message gives an empty string. The border still turns red,
                        // but the message view is hidden.
                        setEditTextError(it.message ?: "")
                    }
                    viewModel.fetchBalance()
                    ToastUtils.show(getString(R.string.somethin_went_wrong))
                }
                else -> {}
            }
        }
    }

    fun setEditTextError(message: String = "") {
        binding?.apply {
            llCoinContainer.delegate?.strokeColor =
                ContextCompat.getColor(root.context, R.color.COLOR_FF5C5C)
            llCoinContainer.delegate?.strokeWidth = 1
            tvErrorMessage.text = message
            tvErrorMessage.visibility = if (message.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    fun setEditTextFocus() {
        binding?.apply {
            llCoinContainer.delegate?.strokeColor =
                ContextCompat.getColor(root.context, R.color.daltador)
            llCoinContainer.delegate?.strokeWidth = 1
            tvErrorMessage.visibility = View.GONE
        }
    }

    fun setEditTextNone() {
        binding?.apply {
            llCoinContainer.delegate?.strokeColor =
                ContextCompat.getColor(root.context, R.color.transparent)
            llCoinContainer.delegate?.strokeWidth = 0
            tvErrorMessage.visibility = View.GONE
        }
    }

    /**
     * Puts the form back to an empty field with the focus-colored border.
     */
    fun rest() {
        binding?.tvErrorMessage?.visibility = View.GONE
        binding?.etExchangeCoin?.setText("")
        setEditTextFocus()
    }

    /**
     * Returns false when the text is not an integer, when it is below 1, or when it exceeds the
     * balance divided by 100000 using integer division. For example, a balance of "250000" allows
     * at most 2, so an input of 3 shows the over-max error. With no balance loaded the limit is 0:
     * an input of 1 then fails as over max, while 0 passes that check and fails as zero. A parse
     * failure returns false without changing the styling.
     */
    fun isValidAmount(amount: String): Boolean {
        return kotlin.runCatching {
            val exchangeCoin = BigInteger(amount)
            val maxExchangeCoin = viewModel.balanceRequest.responseEvent.value?.balanceCoin()
                .let { if (it.isNullOrEmpty()) "0" else it }
            if (exchangeCoin > BigInteger(maxExchangeCoin).divide(100000.toBigInteger())) {
                val errorMessage = getString(R.string.exchange_invalidInput_over_max)
                setEditTextError(errorMessage)
                return false
            }
            if (exchangeCoin < BigInteger.ONE) {
                val errorMessage = getString(R.string.exchange_invalidInput_zero)
                setEditTextError(errorMessage)
                return false
            } else {
                setEditTextFocus()
            }
            return true
        }.getOrElse {
            it.printStackTrace()
            return false
        }
    }
    //隐藏键盘
    fun hideSoftInputFromWindow() {
        // The keyboard is hidden only when the manager exists, is active and the field is still
        // attached to a window.
        val manager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        val windowToken = binding?.etExchangeCoin?.windowToken
        if (manager != null && manager.isActive && windowToken != null) {
            manager.hideSoftInputFromWindow(windowToken, 0)
        }
    }
}
