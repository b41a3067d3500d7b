/*
 * Robolectric test that launches PayLaterDeclarationFragment in ContentFragmentHolderActivity for
 * the type "AFTEE". It checks the title, the up arrow, the declaration text and its single terms
 * link, then clicks the link and inspects the activity that was started.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.declaration

import android.app.ActionBar
import android.content.Intent
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import com.torlanix.ContentFragmentHolderActivity
import com.torlanix.module.shoppingcart.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PayLaterDeclarationFragmentTest {

    @Test
    fun declarationNamesThePayLaterTypeWithATappableTermsLink() {
        val context = RuntimeEnvironment.getApplication()
        val terms = context.getString(R.string.pay_later_declaration_terms)
        val type = "AFTEE"
        val intent = ContentFragmentHolderActivity.createIntent(context, PayLaterDeclarationFragment.newInstance(type))
        val activity = Robolectric.buildActivity(ContentFragmentHolderActivity::class.java, intent).setup().get()

        assertEquals(context.getString(R.string.shoppingcart_declaration_title), activity.actionBar!!.title)
        assertTrue(activity.actionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        val textView = activity.findViewById<TextView>(R.id.afteeDeclaration)
        val text = textView.text as Spanned
        // The view's text is the formatted declaration followed by two newlines, so the fragment
        // is expected to append them to the generated text.
        assertEquals(context.getString(R.string.pay_later_declaration, type, terms) + "\n\n", text.toString())
        assertTrue(textView.movementMethod is LinkMovementMethod)

        // single() fails unless exactly one URLSpan exists, and that span's range must cover
        // exactly the terms phrase.
        val link = text.getSpans(0, text.length, URLSpan::class.java).single()
        assertEquals(terms, text.substring(text.getSpanStart(link), text.getSpanEnd(link)))
        // URLSpan.onClick starts an ACTION_VIEW intent for its URL; Robolectric records it instead
        // of launching it, so nextStartedActivity returns it.
        link.onClick(textView)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(context.getString(R.string.pay_later_declaration_terms_url), opened.dataString)
    }
}
