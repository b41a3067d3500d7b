package com.torlanix.nineyirouter.routeargs

import android.app.Fragment
import android.os.Bundle

/**
 * Route arguments of this fragment, built on first use from its arguments by [T]'s constructor
 * that takes a Bundle.
 */
inline fun <reified T : Any> Fragment.routeArgs(): Lazy<T> = lazy {
    T::class.java.getConstructor(Bundle::class.java).newInstance(arguments ?: Bundle())
}
