/*
 * Shows a dialog fragment at most once per fragment manager, tagging it with its class's simple
 * name and skipping show when a fragment with that tag already exists. Dismissal finds visible
 * dialogs by that same simple name, either by tag or by scanning every fragment the manager holds.
 */
package io.daltador.core.extensions

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun DialogFragment.showSingle(activity: Activity?){
    // A null activity or one that is not an AppCompatActivity does nothing.
    val activityAppCompatActivity = activity as? AppCompatActivity
    activityAppCompatActivity?.supportFragmentManager?.apply {
        val tagFragment = this@showSingle.javaClass.simpleName
        if(findFragmentByTag(tagFragment) == null){
            this@showSingle.show(this, tagFragment)
        }
    }
}

fun DialogFragment.showSingle(fragmentManager: FragmentManager?){
    fragmentManager ?: return
    val tagFragment = this@showSingle.javaClass.simpleName
    if(fragmentManager.findFragmentByTag(tagFragment) == null){
        this@showSingle.show(fragmentManager, tagFragment)
    }
}

fun dismissDialogFragment(fragmentManager: FragmentManager, javaClass: Class<*>){
    val fragment = fragmentManager.findFragmentByTag(javaClass.simpleName)
    // Only a visible fragment is dismissed, and a non-dialog fragment holding that tag is ignored.
    if(fragment?.isVisible == true){
        (fragment as? DialogFragment)?.dismiss()
    }
}

/**
 * Matching is by simple name, so same-named classes in different packages both match, and an empty
 * list dismisses nothing.
 */
fun dismissDialogFragment(fragmentManager: FragmentManager, javaClassList: List<Class<*>>){
    val fragment = fragmentManager.fragments
    fragment.forEach {
        if(it?.isVisible == true && javaClassList.isEmpty().not()){
            for (item in javaClassList) {
                if(item.simpleName==it.javaClass.simpleName){
                    (it as? DialogFragment)?.dismiss()
                    // Stops at the first matching class, since one fragment needs only one
                    // dismiss.
                    break
                }
            }
        }
    }
}
