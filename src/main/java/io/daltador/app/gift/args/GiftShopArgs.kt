/*
 * Carries an optional permLink, empty by default, as bundle arguments for the gift shop.
 */
package io.daltador.app.gift.args

import io.daltador.core.args.BundleArgs

data class GiftShopArgs(val permLink:String ="") : BundleArgs
