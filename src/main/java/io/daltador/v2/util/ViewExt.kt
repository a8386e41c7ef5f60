/*
 * Fetches a ViewModel of the given class scoped to the activity and built by the app's
 * ViewModelFactory, so fragments of one activity share one instance.
 */
package io.daltador.v2.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import io.daltador.base.BaseActivity
import io.daltador.v2.viewmodel.ViewModelFactory

fun <T : ViewModel> BaseActivity.obtainViewModel(viewModelClass: Class<T>) =
        ViewModelProviders.of(this,
                (ViewModelFactory.getInstance(application) as ViewModelProvider.Factory)
        ).get(viewModelClass)
