/*
 * Robolectric tests of BankListFragment hosted in ContentFragmentHolderActivity. Each test wraps a
 * DisplayPayType with newInstance, launches the holder through createIntent, then reads the title,
 * texts, icon and brand strip. The cases cover an installment pay type, a limited-bank pay type,
 * installment winning when both are set, and the cases where neither is set or no pay type is
 * given, in which the layout texts stay empty.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.banklist

import android.app.ActionBar
import android.widget.TextView
import com.torlanix.ContentFragmentHolderActivity
import com.torlanix.R
import com.torlanix.core.model.shoppingcart.v4.DisplayPayType
import com.torlanix.core.model.shoppingcart.v4.InstallmentType
import com.torlanix.core.model.shoppingcart.v4.PayTypeList
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.creditcardbrand.CreditCardBrandView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BankListFragmentTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Six installments with interest over two banks, so the count reaches the title text as the
     * string "6".
     */
    private val installment = InstallmentType(6, "3% interest", true, listOf("Bank A", "Bank B"))
    /**
     * Brands are expected to be picked by matching statisticsTypeDef, and the null inside the
     * installment entry is expected to be dropped from the strip.
     */
    private val brandEntries = listOf(
        PayTypeList("CreditCardOnce", listOf("JCB")),
        PayTypeList("CreditCardInstallment", listOf("VISA", null, "MASTER")),
    )

    /**
     * setup() drives the activity through create, start and resume, so the fragment is added and
     * its view is built before any assertion runs.
     */
    private fun launch(payType: DisplayPayType?): ContentFragmentHolderActivity {
        val intent = ContentFragmentHolderActivity.createIntent(context, BankListFragment.newInstance(payType))
        return Robolectric.buildActivity(ContentFragmentHolderActivity::class.java, intent).setup().get()
    }

    private fun ContentFragmentHolderActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Reads the resource id that the left compound drawable of the title (index 0 of
     * compoundDrawables) was created from.
     */
    private fun ContentFragmentHolderActivity.icon() =
        shadowOf(findViewById<TextView>(R.id.tv_bank_list_title).compoundDrawables[0]).createdFromResId

    /**
     * Collects each child TextView's text in order, matching how CreditCardBrandView adds one
     * TextView per brand.
     */
    private fun ContentFragmentHolderActivity.brands() =
        findViewById<CreditCardBrandView>(R.id.credit_card_brand_view).let { view ->
            (0 until view.childCount).map { (view.getChildAt(it) as TextView).text.toString() }
        }

    @Test
    fun installmentPayTypeShowsCountInterestBanksAndMatchingBrands() {
        val activity = launch(DisplayPayType("CreditCardInstallment", installment, payTypeList = brandEntries))

        assertEquals(context.getString(R.string.installment_creditcard_installment), activity.actionBar!!.title)
        assertEquals(
            context.getString(R.string.installment_total_bank_count_with_interest, "6", "3% interest"),
            activity.text(R.id.tv_bank_list_title)
        )
        assertEquals(R.drawable.icon_delivery_staging, activity.icon())
        assertEquals("Bank A、Bank B", activity.text(R.id.tv_bank_list))
        // VISA and MASTER come from the CreditCardInstallment entry, and the null between them
        // must not appear.
        assertEquals(listOf("VISA", "MASTER"), activity.brands())

        // Home-as-up must be enabled, and selecting the home item must finish the holder through
        // onOptionsItemSelected.
        assertTrue(activity.actionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun creditPayTypeWithLimitedBanksShowsAvailableBanks() {
        val activity = launch(DisplayPayType("CreditCardOnce", limitedBanks = listOf("Bank C", "Bank D"), payTypeList = brandEntries))

        assertEquals(context.getString(R.string.delivery_cathay_pay), activity.actionBar!!.title)
        assertEquals(context.getString(R.string.credit_card_available_banks), activity.text(R.id.tv_bank_list_title))
        assertEquals("Bank C、Bank D", activity.text(R.id.tv_bank_list))
        assertEquals(listOf("JCB"), activity.brands())
    }

    @Test
    fun installmentIconFollowsInterestAndInstallmentWinsOverLimitedBanks() {
        for (hasInterest in listOf(false, null)) {
            // Both a false and a null interest flag are expected to give the zero-percent icon.
            val activity = launch(DisplayPayType(installmentType = installment.copy(isHasInterest = hasInterest)))
            assertEquals(R.drawable.icon_delivery_zeropercent, activity.icon())
        }

        // "Unlisted" matches no brand entry, so the strip stays empty, while the installment
        // branch still wins over limitedBanks.
        val both = launch(
            DisplayPayType("Unlisted", installment, limitedBanks = listOf("Bank C"), payTypeList = brandEntries)
        )
        assertEquals(context.getString(R.string.installment_creditcard_installment), both.actionBar!!.title)
        assertEquals("Bank A、Bank B", both.text(R.id.tv_bank_list))
        assertEquals(emptyList<String>(), both.brands())
    }

    @Test
    fun payTypeWithNeitherOrNoneKeepsLayoutTextsAndSetsNoTitle() {
        for (payType in listOf(DisplayPayType(limitedBanks = emptyList()), null)) {
            val activity = launch(payType)
            // When no branch applies, the action bar keeps the activity's own title.
            assertEquals(activity.title, activity.actionBar!!.title)
            assertEquals("", activity.text(R.id.tv_bank_list_title))
            assertEquals("", activity.text(R.id.tv_bank_list))
            assertEquals(emptyList<String>(), activity.brands())
        }
    }
}
