/*
 * Base for view models: setting an ErrorFragment on error makes an observing BaseFragment show it
 * through ErrorUtil.
 */
package io.daltador.v2.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import go.daltador.fragment.ErrorFragment

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val error: MutableLiveData<ErrorFragment> = MutableLiveData()

}
