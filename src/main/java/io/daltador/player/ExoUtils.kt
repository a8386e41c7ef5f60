/*
 * Holds one Media3 data source factory for the app, with a user agent built from the app name.
 */
package io.daltador.player

import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSourceFactory
import io.daltador.DaltaDorApp
import io.daltador.R

object ExoUtils {
    /**
     * This is read when the object first initializes, so the app context must exist by then.
     */
    private val application = DaltaDorApp.getContext()

    internal fun createDataSourceFactory(): DataSource.Factory =
        DefaultDataSourceFactory(
            application,
            Util.getUserAgent(application, application.resources.getString(R.string.app_name))
        )

    /**
     * The factory is created on first access and then reused.
     */
    val dataSourceFactory: DataSource.Factory by lazy { createDataSourceFactory() }
}
