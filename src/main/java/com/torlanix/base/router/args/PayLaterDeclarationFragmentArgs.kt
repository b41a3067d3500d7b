package com.torlanix.base.router.args

import android.os.Bundle

/**
 * Route arguments of the pay-later declaration screen, read from the fragment's arguments.
 */
class PayLaterDeclarationFragmentArgs(arguments: Bundle) {
    val payLaterType: String = arguments.getString("payLaterType").orEmpty()
}
