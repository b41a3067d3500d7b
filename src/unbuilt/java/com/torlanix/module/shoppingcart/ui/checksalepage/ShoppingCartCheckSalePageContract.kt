/*
 * Defines the two halves of an MVP pair for the shopping cart sale-page screen. The Presenter
 * takes lifecycle calls, cart reloads, checkout and item gestures such as select, delete, long
 * click and change. The View renders whatever the presenter decides: the cart and its list,
 * progress, empty or content states, dialogs, toasts, errors, price-limit warnings and footers.
 * Several methods have default arguments, so callers can leave out the progress flag, the toast
 * duration or the dialog listener.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Toast
import com.torlanix.base.modulecontract.shoppingcart.BaseShoppingCartSalePageWrapper
import com.torlanix.base.modulecontract.shoppingcart.IShoppingCartWrapper
import com.torlanix.core.model.shoppingcart.v4.SalePageList
import com.torlanix.core.model.shoppingcart.v4.SelectedDeliveryPeriod
import com.torlanix.core.model.shoppingcart.v4.SelectedMaxDeliveryCount
import com.torlanix.core.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.module.shoppingcart.ui.checksalepage.data.ButtonActionType
import com.torlanix.module.shoppingcart.ui.checksalepage.data.NextStepAlertWrapper
import com.torlanix.module.shoppingcart.ui.checksalepage.loyaltypoint.LoyaltyPointFooterDataWrapper
import com.torlanix.module.shoppingcart.ui.checksalepage.shippingfooter.ShippingFooterController
import java.math.BigDecimal
import java.util.ArrayList

interface ShoppingCartCheckSalePageContract {
    interface Presenter {
        /**
         * The default of false means a plain call reloads the list without showing the progress
         * bar.
         */
        fun fetchShoppingCartSaleList(shouldShowProgressBar: Boolean = false)
        fun onViewReady()
        /**
         * The return type is nullable, so callers must handle a null cart.
         */
        fun getShoppingCart(): ShoppingCartV4?
        fun onDeliveryPeriodSelected(selectedDeliveryPeriod: SelectedDeliveryPeriod)
        fun onMaxDeliveryCountSelected(selectedMaxDeliveryCount: SelectedMaxDeliveryCount)
        /**
         * redirectPath is nullable, so an action can arrive with no path.
         */
        fun onButtonAction(
            action: ButtonActionType,
            redirectPath: String?
        )

        fun reloadCart()
        fun onCheckout()

        fun updateCartItem(
            index: Int,
            wrapper: IShoppingCartWrapper,
        )

        /**
         * Takes any number of type ids as a vararg, including none, and returns an Int count.
         */
        fun countItemsOfType(vararg types: Int): Int

        fun deleteSalePage(wrapper: BaseShoppingCartSalePageWrapper)
        fun removeSalePage(salePageId: Int)
        fun onItemSelected(wrapper: BaseShoppingCartSalePageWrapper, viewType: Int)
        fun onItemDelete(wrapper: BaseShoppingCartSalePageWrapper)
        fun onItemLongClick(wrapper: BaseShoppingCartSalePageWrapper, viewType: Int)
        fun onItemChanged(wrapper: BaseShoppingCartSalePageWrapper)
        fun onItemClick(wrapper: BaseShoppingCartSalePageWrapper, viewType: Int)

        fun refresh()

        /**
         * The bundle is nullable, so implementations must accept a call with nothing saved.
         */
        fun onRestoreState(bundle: Bundle?)
        fun onDestroy()
    }

    interface View {
        fun showShoppingCart(shoppingCartV4: ShoppingCartV4?)
        fun showShoppingCartList(shoppingCartDataList: ArrayList<IShoppingCartWrapper>)
        /**
         * The duration defaults to Toast.LENGTH_SHORT, so most callers pass only the message.
         */
        fun showToast(message: String, duration: Int = Toast.LENGTH_SHORT)
        fun showProgress()
        fun hideProgress()
        fun hideCheckoutButton()
        fun hideDialog()
        fun showMessage(message: String)
        fun dismissDialog()

        fun clearAlerts()
        fun hideEmptyState()
        fun showEmptyCart()
        fun showCartContent()
        fun hideCartContent()
        fun refreshView()

        fun showCartSummary(shoppingCartV4: ShoppingCartV4)
        /**
         * The error code is nullable, so implementations must cope with a missing code.
         */
        fun showApiError(errorCode: String?)
        /**
         * Both the throwable and the code are nullable, so either one may be absent.
         */
        fun showError(throwable: Throwable?, errorCode: String?)
        fun showAlertDialog(listener: DialogInterface.OnClickListener?)
        /**
         * Only positive and neutral click listeners are passed; there is no third listener
         * parameter.
         */
        fun showThreeChoiceDialog(
            message: String,
            positiveClick: DialogInterface.OnClickListener,
            neutralClick: DialogInterface.OnClickListener,
        )

        fun showNextStepAlert(wrapper: NextStepAlertWrapper)
        fun finishRefreshing()
        fun showUnReachPurchaseExtraAmount(unReachPurchaseExtraAmount: BigDecimal)
        fun openRedirectUrl(redirectUrl: String)

        /**
         * Takes the item's view type and its swipe position along with the wrapper.
         */
        fun refreshItem(wrapper: BaseShoppingCartSalePageWrapper, viewType: Int, swipePosition: Int)
        /**
         * Receives the quantity the item was reset to, along with the wrapper.
         */
        fun showItemQtyRestored(wrapper: BaseShoppingCartSalePageWrapper, originalQty: Int)
        fun showSoldOutList(soldOutList: List<SalePageList>)

        fun showPriceLimitWarning(priceLimit: BigDecimal)

        /**
         * The listener defaults to null, so a call with only the message is allowed.
         */
        fun showConfirmMessageDialogue(
            message: String,
            listener: DialogInterface.OnClickListener? = null,
        )

        fun showPriceLimitExceeded(priceLimit: BigDecimal)
        /**
         * Returns a nullable Context, so the presenter must check it before use.
         */
        fun getContext(): Context?
        fun showOptionalTypeSelection(
            wrapper: BaseShoppingCartSalePageWrapper,
            optionalTypeDef: String,
            optionalTypeId: Int,
            viewType: Int,
        )

        fun showOptionalTypeDialog(
            wrapper: BaseShoppingCartSalePageWrapper,
            optionalTypeDef: String,
            optionalTypeId: Int,
            viewType: Int,
        )

        fun clearEmptyView()
        /**
         * The follow-up is passed in as a lambda, so the presenter decides what runs after
         * confirmation.
         */
        fun showPromotionConfirm(promotionCount: Int, onContinue: () -> Unit)

        /**
         * Returns the footer controller itself, so the presenter can work with it directly.
         */
        fun getShippingFooter(): ShippingFooterController
        /**
         * The callback gets a Boolean and two BigDecimal values, which the presenter supplies as a
         * lambda.
         */
        fun showLoyaltyPointFooter(
            data: LoyaltyPointFooterDataWrapper,
            onDataChanged: (Boolean, BigDecimal, BigDecimal) -> Unit
        )
    }
}
