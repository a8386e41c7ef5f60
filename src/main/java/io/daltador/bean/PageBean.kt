package io.daltador.bean

import android.os.Parcelable

import go.daltador.fragment.PageInfoFragment
import kotlinx.parcelize.Parcelize

/**
 * A parcelable pagination cursor, built from a page info fragment.
 */
@Parcelize
data class PageBean(var endCursor: String?, val hasNextPage: Boolean) :
    Parcelable {

    /**
     * A null page gives a null cursor, and a null page or null hasNextPage gives false.
     */
    constructor(page: PageInfoFragment?) : this(
        page?.endCursor(),
        if (page?.hasNextPage() ?: false) true else false
    )

}
