/*
 * Holds one content fragment in android.R.id.content. createIntent records the fragment's class
 * name and arguments; onCreate re-creates the fragment from them and adds it once, when there is
 * no saved state (after that the framework restores it).
 */
package com.torlanix

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

class ContentFragmentHolderActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = Fragment.instantiate(
                this,
                intent.getStringExtra(EXTRA_FRAGMENT_CLASS),
                intent.getBundleExtra(EXTRA_FRAGMENT_ARGUMENTS)
            )
            fragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        }
    }

    /**
     * Called by the content fragment once attached: shows the action bar's up arrow.
     */
    fun adjustForContentFragment() {
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val EXTRA_FRAGMENT_CLASS = "com.torlanix.extra.fragmentclass"
        private const val EXTRA_FRAGMENT_ARGUMENTS = "com.torlanix.extra.fragmentarguments"

        fun createIntent(context: Context, fragment: Fragment): Intent =
            Intent(context, ContentFragmentHolderActivity::class.java)
                .putExtra(EXTRA_FRAGMENT_CLASS, fragment.javaClass.name)
                .putExtra(EXTRA_FRAGMENT_ARGUMENTS, fragment.arguments)
    }
}
