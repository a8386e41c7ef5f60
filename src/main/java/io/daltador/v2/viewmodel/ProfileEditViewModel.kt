/*
 * Profile edit view model that only stores its application and repository.
 */
package io.daltador.v2.viewmodel

import android.app.Application
import io.daltador.v2.base.BaseViewModel
import io.daltador.v2.repository.ApolloRepository

class ProfileEditViewModel(private val app: Application, private val repo: ApolloRepository): BaseViewModel(app) {
}
