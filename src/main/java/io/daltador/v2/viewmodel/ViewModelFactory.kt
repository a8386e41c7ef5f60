/*
 * Builds one shared ViewModelFactory per process, holding the application and a new
 * ApolloRepositoryImpl.
 */
package io.daltador.v2.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import io.daltador.v2.repository.ApolloRepository
import io.daltador.v2.repository.ApolloRepositoryImpl

class ViewModelFactory private constructor(private val app: Application, private val repo: ApolloRepository) : ViewModelProvider.NewInstanceFactory() {

    companion object {

        @Volatile
        private var INSTANCE: ViewModelFactory? = null

        /**
         * Double-checked locking: the volatile field is read without a lock, then checked again
         * inside it, so concurrent first calls create only one instance. The app passed on later
         * calls is ignored.
         */
        fun getInstance(app: Application): ViewModelFactory =
                INSTANCE ?: synchronized(ViewModelFactory::class.java) {
                    INSTANCE ?: ViewModelFactory(app, ApolloRepositoryImpl())
                            .also { INSTANCE = it }
                }
    }

}
