/*
 * A full-screen dialog for editing one text overlay. It reads an EditTextInfo from the "edit"
 * argument and fills the edit view with its text, color and font. Font and color pickers, both
 * routed through onItemClick, change the edit view while it is open. Tapping the root or done
 * button, any editor action, or the back key dismisses the dialog. onDismiss then copies the edit
 * view's final state back into the same EditTextInfo and passes it to the registered listener.
 */
package io.daltador.fragment.video

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import io.daltador.R
import io.daltador.adapter.ColorPickerAdapter
import io.daltador.adapter.FontPickerAdapter
import io.daltador.base.FullDialog
import io.daltador.databinding.FragmentVideoEditTextBinding
import io.daltador.util.KeyboardUtil
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.Serializable

class TextDialog : FullDialog(), View.OnClickListener, OnItemClickListener {

    /**
     * Used only in callbackResult, so it must be set before the dialog is dismissed or the edit
     * result is never delivered.
     */
    private var mOnStateChangeListener: OnStateChangeListener? = null
    private var mEditInfo: EditTextInfo? = null
    private lateinit var mFontAdapter: FontPickerAdapter
    private lateinit var mColorAdapter: ColorPickerAdapter
    /**
     * Background spans added over composing text by filterComposingText, kept so a later call with
     * no composing region can remove them.
     */
    private val masks: MutableList<BackgroundColorSpan> = ArrayList()

    var mBindingDialog: FragmentVideoEditTextBinding? = null

    companion object {
        /**
         * Shared by every instance; set true in initData and false in onDismiss, so it tracks
         * whether any TextDialog is currently open.
         */
        var mIsShowing = false

        /**
         * Passed in through arguments and returned to the listener as the same object with updated
         * fields; layoutWidth is carried but never read or written here.
         */
        class EditTextInfo :
            Serializable {
            var text: String? = null
            var font: String? = null
            var textWidth = 0
            var textHeight = 0
            var textColor = 0
            var layoutWidth = 0
        }
    }

    override fun initData() {
        mIsShowing = true
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentVideoEditTextBinding {
        // Kept in a field because the other methods reach the views through it after inflation.
        mBindingDialog = FragmentVideoEditTextBinding.inflate(inflater,container,false)
        return mBindingDialog as FragmentVideoEditTextBinding
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Key code 4 is the platform back key; consuming it and dismissing runs onDismiss, so back
        // still delivers the result.
        dialog.setOnKeyListener { dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent ->
            if (keyCode == 4) {
                dialogInterface.dismiss()
                true
            } else {
                false
            }
        }
        // Resize mode shrinks the window when the keyboard opens, so the edit view and pickers
        // stay visible above it.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return dialog
    }

    override fun initView() {
        KeyboardUtil.showSoftInput(mActivity)
        mBindingDialog!!.editView.requestFocus()
        mBindingDialog!!.rootLayout.setOnClickListener(this)
        mBindingDialog!!.doneBtn.setOnClickListener(this)
        mFontAdapter = FontPickerAdapter()
        mBindingDialog!!.recyclerFont.adapter = mFontAdapter
        mFontAdapter.setOnItemClickListener(this)
        mColorAdapter = ColorPickerAdapter()
        mBindingDialog!!.recyclerColor.adapter = mColorAdapter
        mColorAdapter.setOnItemClickListener(this)
        // Any editor action closes the dialog
        mBindingDialog!!.editView.setOnEditorActionListener { _, _, _ ->
            KeyboardUtil.hideKeyboard(mActivity!!, mBindingDialog!!.editView)
            dismissAllowingStateLoss()
            true
        }
        // With no "edit" argument the dialog closes at once; callbackResult then sees a null
        // mEditInfo and reports nothing.
        mEditInfo = arguments?.getSerializable("edit") as EditTextInfo?
        if (mEditInfo == null) {
            dismissAllowingStateLoss()
            return
        }
        mBindingDialog!!.editView.setText(mEditInfo!!.text)

        mBindingDialog!!.editView.setCurrentColor(mEditInfo!!.textColor)
        val font = mEditInfo!!.font
        mBindingDialog!!.editView.setFontPath(font)

        // The saved font path is matched by substring to a picker row: "kollektif" selects row 1
        // and "typewriter" row 2; any other path leaves the adapter's default selection.
        if (font != null && font.contains("kollektif")) {
            mFontAdapter.setSelect(1)
        } else if (font != null && font.contains("typewriter")) {
            mFontAdapter.setSelect(2)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mIsShowing = false
        val editable = mBindingDialog!!.editView.text
        // The string this returns is discarded; the call is made for its side effect of masking or
        // unmasking the composing region in the editable.
        filterComposingText(editable!!)
        callbackResult()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.root_layout,
            R.id.done_btn,
            -> {
                KeyboardUtil.hideKeyboard(mActivity!!, mBindingDialog!!.editView)
                dismissAllowingStateLoss()
            }
            else -> {
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is ColorPickerAdapter) {
            // The color adapter holds color resource ids, so each item is resolved to an actual
            // color before it is applied.
            val color = ContextCompat.getColor(mActivity!!, adapter.getItem(position))
            mBindingDialog!!.editView.setTextColor(color)
        } else if (adapter is FontPickerAdapter) {
            adapter.setSelect(position)
            // Row 0 stands for no custom font and clears the path, so the edit view falls back to
            // its default typeface.
            if (position == 0) {
                mBindingDialog!!.editView.setFontPath(null)
            } else if (adapter.getItem(position) != null) {
                val outputDirectory =
                    mActivity!!.getExternalFilesDir(Environment.DIRECTORY_DCIM)
                val fontDir = File(outputDirectory, adapter.getItem(position))
                val fontFile = File(fontDir, "font.ttf")
                // The asset is copied only when this call creates the font's directory; if the
                // directory already exists, whatever font.ttf is there is used as is, and a
                // missing file gives a null path below.
                if (!fontDir.exists() && fontDir.mkdir()) {
                    copyAssets(adapter.getItem(position), fontFile)
                }
                mBindingDialog!!.editView.setFontPath(if (fontFile.exists()) fontFile.absolutePath else null)
            }
        }
    }

    private fun callbackResult() {
        if (mEditInfo == null) {
            return
        }
        if (mOnStateChangeListener != null && mEditInfo != null) {
            val editable = mBindingDialog!!.editView.text
            mEditInfo!!.text =
                if (TextUtils.isEmpty(editable)) null else editable.toString()
            mEditInfo!!.textColor = mBindingDialog!!.editView.getCurrentTextColor()
            mEditInfo!!.font = mBindingDialog!!.editView.getFontPath()
            // Width and height are the edit view's measured size when the dialog closes, not the
            // size of the text itself.
            mEditInfo!!.textWidth = mBindingDialog!!.editView.getWidth()
            mEditInfo!!.textHeight = mBindingDialog!!.editView.getHeight()
            mOnStateChangeListener!!.onTextEditCompleted(mEditInfo!!)
        }
    }

    fun setOnStateChangeListener(onStateChangeListener: OnStateChangeListener) {
        mOnStateChangeListener = onStateChangeListener
    }

    fun interface OnStateChangeListener {
        fun onTextEditCompleted(result: EditTextInfo)
    }

    // Masks the composing region of the text and returns the text without it
    private fun filterComposingText(s: Editable): String {
        // Both stay 0 when no composing span is found, so the two subSequence calls then rebuild
        // the whole text.
        var start = 0
        var end = 0
        val builder = StringBuilder()
        val spans = s.getSpans(0, s.length, Any::class.java)
        if (spans != null) {
            // Spans are searched from last to first, and only the first one carrying
            // SPAN_COMPOSING is used. For "hello wor" with "wor" composing over 6..9, the result
            // is "hello " and a mask is set over 6..9.
            var i = spans.size - 1
            while (i >= 0) {
                val span = spans[i]
                val flag = s.getSpanFlags(span)
                val composing = flag and Spanned.SPAN_COMPOSING
                Log.d(
                    "EDITTEXT",
                    "SpanFlag : $flag is composing$composing"
                )
                if (composing != 0) {
                    start = s.getSpanStart(span)
                    end = s.getSpanEnd(span)
                    Log.d(
                        "EDITTEXT",
                        "startAnimation : $start end : $end"
                    )
                    break
                }
                i--
            }
        }
        builder.append(s.subSequence(0, start))
        builder.append(s.subSequence(end, s.length))
        // With no composing region, any masks added earlier are removed; otherwise a new
        // translucent mask is added and remembered.
        if (start == end) {
            if (masks.size > 0) {
                for (span in masks) {
                    s.removeSpan(span)
                }
                masks.clear()
            }
        } else {
            val maskColor = BackgroundColorSpan(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.trans_black80
                )
            )
            s.setSpan(maskColor, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            masks.add(maskColor)
        }
        Log.d("EDITTEXT", "str : $builder")
        return builder.toString()
    }

    private fun copyAssets(font: String, fontFile: File) {
        val assetManager = mActivity!!.assets
        // Every file in the "fonts" asset folder whose name contains the given font name is copied
        // to the same fontFile, so when several match, the last one copied wins.
        val list = assetManager.list("fonts")
        if (list != null) {
            for (name in list) {
                if (name.contains(font)) {
                    var ins: InputStream? = null
                    var out: FileOutputStream? = null
                    try {
                        ins = assetManager.open("fonts/$name")
                        out = FileOutputStream(fontFile)
                        ins.copyTo(out, bufferSize = 1024)
                        ins.close()
                        out.flush()
                        out.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        ins?.close()
                        out?.flush()
                        out?.close()
                    }
                }
            }
        }
    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_video_edit_text
    }

}
