/*
 * Builds the pay-later declaration text by formatting the declaration string with the pay-later
 * type and the terms phrase, then putting a URLSpan over that phrase so it opens the terms
 * address.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.declaration

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import com.torlanix.module.shoppingcart.R

object PayLaterPaymentView {

    /**
     * The declaration naming [payLaterType], with its terms phrase linked to the terms address.
     */
    fun generateDeclarationSpannedText(context: Context, payLaterType: String): SpannableStringBuilder {
        val terms = context.getString(R.string.pay_later_declaration_terms)
        val text = SpannableStringBuilder(context.getString(R.string.pay_later_declaration, payLaterType, terms))
        // The span covers the first occurrence of the phrase: a 5-character phrase found at index
        // 20 spans 20 until 25.
        val start = text.indexOf(terms)
        text.setSpan(
            URLSpan(context.getString(R.string.pay_later_declaration_terms_url)),
            start,
            start + terms.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return text
    }
}
