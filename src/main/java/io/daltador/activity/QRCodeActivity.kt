/*
 * Shows a QR code for an address passed in the "addr" extra and closes at once when that extra is
 * missing or blank. Tapping the address text copies it to the clipboard and confirms with a short
 * toast.
 */
package io.daltador.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.Toast

import io.daltador.R
import io.daltador.base.BaseActivity
import io.daltador.databinding.ActivityQrCodeBinding
import io.daltador.util.QRUtil

class QRCodeActivity : BaseActivity(), View.OnClickListener {
    /**
     * Read lazily from the starting intent, so the first access in initView fixes its value for
     * later copies.
     */
    private val addr: String? by lazy {
        intent.getStringExtra("addr")
    }

    private var bitmap: Bitmap? = null
    private lateinit var mBinding: ActivityQrCodeBinding

    override fun getViewBinding(): ActivityQrCodeBinding = ActivityQrCodeBinding.inflate(layoutInflater)
        .also { mBinding = it }

    override fun initView() {
        // Click listeners are set only on this path; a null or blank address finishes the activity
        // instead.
        addr?.let {
            if (it.isNotBlank()) {
                bitmap = QRUtil.writeQRCode(it)
                mBinding.qrImg.setImageBitmap(bitmap)
                mBinding.addrTxt.text = addr
                mBinding.backBtn.setOnClickListener(this)
                mBinding.addrTxt.setOnClickListener(this)
            } else {
                finish()
            }
        } ?: finish()
    }

    override fun onClick(v: View) {
        if (v == mBinding.backBtn) {
            finish()
        } else if (v == mBinding.addrTxt) {
            // Setting the primary clip replaces whatever the clipboard held, using "address" as
            // the clip label.
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("address", addr)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this, getString(R.string.copied_clipboard), Toast.LENGTH_SHORT).show()
        }
    }

    override fun initData() {

    }

    override fun initLayoutId(): Int {
        return R.layout.activity_qr_code
    }
}
