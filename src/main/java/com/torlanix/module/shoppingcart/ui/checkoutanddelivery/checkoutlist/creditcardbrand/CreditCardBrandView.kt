/*
 * Shows brand names as one TextView child per name, in list order.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.creditcardbrand

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The credit-card brand strip: one item per brand, showing its name.
 */
class CreditCardBrandView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun setCreditCardBrandList(creditCardBrandList: List<String>) {
        // Clearing first makes each call replace the strip instead of appending to it; an empty
        // list leaves the strip empty.
        removeAllViews()
        creditCardBrandList.forEach { brand ->
            addView(TextView(context).apply { text = brand })
        }
    }
}
