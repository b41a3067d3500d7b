package com.torlanix.base.views.appcompat

import android.app.Fragment

/**
 * Base of the content fragments: sets the host activity's action bar title.
 */
open class ActionBarFragment : Fragment() {

    fun setActionBarTitle(title: String) {
        activity?.actionBar?.title = title
    }

    fun setActionBarTitleRes(titleRes: Int) {
        setActionBarTitle(getString(titleRes))
    }
}
