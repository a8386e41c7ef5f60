/*
 * Exposes the app's formatted version text and the current user to the profile screen.
 */
package io.daltador.v2.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.daltador.R
import io.daltador.bean.UserBean
import io.daltador.util.UserUtil
import io.daltador.util.Utils
import io.daltador.v2.base.BaseViewModel
import io.daltador.v2.repository.ApolloRepository

class ProfileViewModel(private val app: Application, private val repo: ApolloRepository): BaseViewModel(app) {

    val version: LiveData<String>
    val user: LiveData<UserBean>

    /**
     * version is filled once from the string template and the version code, so it never changes.
     * user is the same LiveData held by UserUtil, so updates made there show here.
     */
    init {
        val template = app.getString(R.string.daltador_version)
        val result = String.format(template, Utils.getVersionCode(app.applicationContext))
        version = MutableLiveData(result)
        user = UserUtil.getInstance().userLiveData
    }

}
