/*
 * Shows the declaration text for one pay-later type. The text is produced by
 * PayLaterPaymentView.generateDeclarationSpannedText and made tappable with LinkMovementMethod.
 * The type string comes from route args, which newInstance writes under the key "payLaterType".
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.declaration

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torlanix.ContentFragmentHolderActivity
import com.torlanix.base.router.args.PayLaterDeclarationFragmentArgs
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.module.shoppingcart.R
import com.torlanix.nineyirouter.routeargs.routeArgs

class PayLaterDeclarationFragment : ActionBarFragment() {

    /**
     * Resolved lazily from the fragment's route arguments when first used in onCreateView.
     */
    private val args: PayLaterDeclarationFragmentArgs by routeArgs()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (activity is ContentFragmentHolderActivity) {
            (activity as ContentFragmentHolderActivity).adjustForContentFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(
            R.layout.aftee_declaration_fragment,
            container,
            false
        )

        val textView = root.findViewById<TextView>(R.id.afteeDeclaration)
        val context = textView.context

        val declarationSpannableStringBuilder = PayLaterPaymentView.generateDeclarationSpannedText(
            context,
            args.payLaterType
        )

        // The two appended newlines add blank space after the declaration text at the bottom of
        // the view.
        textView.text = declarationSpannableStringBuilder.append("\n\n")
        // Without this, link spans in the declaration show as styled text but do not respond to
        // taps.
        textView.movementMethod = LinkMovementMethod.getInstance()

        return root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart so the title is restored each time the fragment becomes visible again.
        setActionBarTitle(getString(R.string.shoppingcart_declaration_title))
    }

    companion object {
        fun newInstance(payLaterType: String): PayLaterDeclarationFragment {
            val payLaterDeclarationFragment = PayLaterDeclarationFragment()
            val bundle = Bundle()
            // The key name matches the payLaterType property read through args.
            bundle.putString("payLaterType", payLaterType)
            payLaterDeclarationFragment.arguments = bundle
            return payLaterDeclarationFragment
        }
    }
}
