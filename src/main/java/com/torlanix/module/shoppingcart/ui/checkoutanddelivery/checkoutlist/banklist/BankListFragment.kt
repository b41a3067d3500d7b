/*
 * Shows the bank details behind one payment option. newInstance stores a DisplayPayType in the
 * fragment arguments, onCreate reads it back, and onCreateView renders it. An installment type
 * shows the installment count, interest label and an interest or zero-percent icon. A credit type
 * with limited banks shows those banks. In both cases the credit-card brand strip is filled from
 * the matching payTypeList entry.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.banklist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torlanix.ContentFragmentHolderActivity
import com.torlanix.base.utils.StringUtils
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.core.model.shoppingcart.v4.DisplayPayType
import com.torlanix.module.shoppingcart.R
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.creditcardbrand.CreditCardBrandView

/**
 * 各支付方式細節清單
 * can use [BankListFragment.newInstance] to create instance and pass [DisplayPayType] to it.
 *
 */
class BankListFragment : ActionBarFragment() {

    /**
     * Null when no pay type was passed; rendering then skips both branches.
     */
    private var payType: DisplayPayType? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only runs when hosted by ContentFragmentHolderActivity; other hosts get no layout
        // adjustment.
        if (context is ContentFragmentHolderActivity) {
            context.adjustForContentFragment()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the same key that newInstance writes, so the two must stay in step.
        payType = arguments?.getParcelable(EXTRA_SHOP_INSTALLMENT_LIST)
    }

    override fun onCreateView(
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = layoutInflater.inflate(
                R.layout.banklist_layout,
                viewGroup,
                false
        )

        val textViewTitle = root.findViewById<TextView>(R.id.tv_bank_list_title)
        val bankListTextView = root.findViewById<TextView>(R.id.tv_bank_list)
        // The installment check runs first, so a type that has both installmentType and
        // limitedBanks is shown as installment. If neither applies, the title and bank text keep
        // their layout defaults and no action bar title is set.
        if (payType.isInstallmentPayType()) {
            setActionBarTitleRes(com.torlanix.R.string.installment_creditcard_installment)
            // The explicit == true comparison sends a null isHasInterest to the zero-percent icon,
            // the same as false.
            if (payType?.installmentType?.isHasInterest == true) {
                textViewTitle.setCompoundDrawablesWithIntrinsicBounds(
                        com.torlanix.R.drawable.icon_delivery_staging,
                        0,
                        0,
                        0
                )
            } else {
                textViewTitle.setCompoundDrawablesWithIntrinsicBounds(
                        com.torlanix.R.drawable.icon_delivery_zeropercent,
                        0,
                        0,
                        0
                )
            }

            // A missing installment count or interest name is formatted as an empty string rather
            // than "null".
            textViewTitle.text = getString(
                    com.torlanix.R.string.installment_total_bank_count_with_interest,
                    payType?.installmentType?.installmentDef?.toString() ?: "",
                    payType?.installmentType?.interestDisplayName ?: ""
            )

            // A null bank list becomes an empty list before being joined for display.
            bankListTextView.text = StringUtils.joinToDisplayText(payType?.installmentType?.bankList ?: emptyList())
        } else if (payType.isCreditPayType()) {
            setActionBarTitleRes(com.torlanix.R.string.delivery_cathay_pay)
            textViewTitle.setCompoundDrawablesWithIntrinsicBounds(
                    com.torlanix.R.drawable.icon_delivery_staging,
                    0,
                    0,
                    0
            )
            textViewTitle.setText(com.torlanix.R.string.credit_card_available_banks)
            bankListTextView.text = StringUtils.joinToDisplayText(payType?.limitedBanks ?: emptyList())
        }

        val creditCardBrandView = root.findViewById<CreditCardBrandView>(R.id.credit_card_brand_view)
        // Picks the first payTypeList entry whose statisticsTypeDef equals this pay type's own.
        // Null brands are dropped. No match, or no list at all, gives an empty brand list.
        val creditCardBrandList = if (payType?.payTypeList != null) {
            val matchingPayType = payType?.payTypeList?.firstOrNull {
                it.statisticsTypeDef == payType?.statisticsTypeDef
            }
            matchingPayType?.creditCardBrandList?.filterNotNull() ?: emptyList()
        } else {
            emptyList()
        }

        creditCardBrandView.setCreditCardBrandList(creditCardBrandList)
        return root
    }

    private fun DisplayPayType?.isCreditPayType(): Boolean {
        // An empty limitedBanks list does not count as a credit type, so it falls through to no
        // branch.
        return this?.limitedBanks != null && this.limitedBanks.isNotEmpty()
    }

    /**
     * Accepts a null receiver and returns false for it, so callers need no null check.
     */
    private fun DisplayPayType?.isInstallmentPayType(): Boolean {
        return this?.installmentType != null
    }

    companion object {
        private const val EXTRA_SHOP_INSTALLMENT_LIST = "com.extra.shopinstallmentlist"

        fun newInstance(displayPayType: DisplayPayType?): BankListFragment {
            val fragment = BankListFragment()
            val bundle = Bundle()
            // A null displayPayType is stored as-is and read back as null in onCreate.
            bundle.putParcelable(EXTRA_SHOP_INSTALLMENT_LIST, displayPayType)
            fragment.arguments = bundle
            return fragment
        }
    }

}
