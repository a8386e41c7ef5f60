/*
 * Base activity that builds a ViewBinding from the supplied factory, makes its root the content
 * view, and hands it to the subclass before the status bar is styled.
 */
package io.daltador.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.gyf.immersionbar.ImmersionBar

import io.daltador.R

abstract class BaseBindingActivity<VB : ViewBinding>(
    private val inflateViewBinding: ((LayoutInflater) -> VB),
) : AppCompatActivity() {
    /**
     * Non-null only between onCreate and onDestroy, so subclasses reading it outside that span get
     * null.
     */
    protected var binding: VB? = null
    protected var immersionBar: ImmersionBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateViewBinding.invoke(layoutInflater)
        setContentView(binding?.root)
        onViewBindingCreated(binding!!)
        immersionBar = createImmersionBar()
    }

    /**
     * Subclasses override this to change status bar styling; init() applies the chained settings,
     * and apply returns the same ImmersionBar so it can be kept in immersionBar.
     */
    protected open fun createImmersionBar(): ImmersionBar {
        return ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .statusBarColor(R.color.COLOR_202225)
                .init()
        }
    }

    abstract fun onViewBindingCreated(binding: VB)

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        immersionBar = null
    }
}
