/*
 * Defines the contract between the checkout-and-delivery screen and its presenter. The View
 * exposes rendering calls (pay type, shipping type and cart lists, payment summary, overweight
 * notices), dialogs and error display, click tracking, and hooks for third-party payment SDKs. The
 * Presenter receives user actions such as promotion, payment and delivery selections and the
 * checkout click. It works on an IAbsShoppingCart delegate given through setDelegate. It pushes
 * results back through the View's show methods. Queries such as getString, getCheckoutPayTypeName
 * and isAppInstalled let the presenter read resources, selection state and installed apps only
 * through the View.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery

import android.content.DialogInterface
import androidx.annotation.StringRes
import com.torlanix.BaseView
import com.torlanix.base.utils.errorcode.ErrorDisplayCodeUtil
import com.torlanix.core.model.shoppingcart.StatisticsTypeDef
import com.torlanix.core.model.shoppingcart.v4.ShoppingCartData
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.module.shoppingcart.payment.ThirdPartySDKPayment
import com.torlanix.module.shoppingcart.ui.IAbsShoppingCart
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.overweightdialog.OverweightDialogAction
import java.math.BigDecimal

/**
 * 結帳和配送的MVP
 *
 */
interface ShoppingCartCheckoutAndDeliveryContract {

    /**
     * Bound to the Presenter below through BaseView<Presenter>. Its methods fall into four groups:
     * fire-and-forget display calls, tracking calls that carry the current checkout and shipping
     * click counts, synchronous queries that return a value to the presenter, and preparePayment,
     * which reports back asynchronously through its callback.
     */
    interface View : BaseView<Presenter> {
        /**
         * 送出新的 plugField
         */
        fun trackCheckoutClick(
                returnCode: ReturnCode,
                statisticsTypeDef: String,
                checkoutClickTimes: Int,
                shippingClickTimes: Int
        )

        /**
         * 送出新的 plugField
         */
        fun trackShippingClick(
                returnCode: ReturnCode,
                statisticsTypeDef: String,
                checkoutClickTimes: Int,
                shippingClickTimes: Int
        )

        /**
         * 開啟第三方支付SDK
         */
        fun openThirdPartyPay(typeName: String, packageName: String)

        /**
         * 顯示付款方案清單
         */
        fun showPayTypeList(mWrapperList: List<DisplayPayTypeWrapper>)

        /**
         * 顯示取貨方式清單
         */
        fun showShippingTypeList(mWrapperList: List<DisplayShippingTypeListWrapper>)

        /**
         * 顯示購物內容
         */
        fun showShoppingCart(shoppingCartData: ShoppingCartData)

        /**
         * 顯示付款細節
         */
        fun showPayTypeDetail(typeName: String)

        /**
         * 顯示 Toast 文字訊息給使用者
         */
        fun showToast(message: String)

        /**
         * 顯示對話框
         */
        fun showConfirmDialog(
                message: String,
                clickListener: DialogInterface.OnClickListener
        )

        /**
         * 顯示錯誤對話框
         */
        fun showError(message: String)

        /**
         * 顯示文字訊息給使用者
         */
        fun showMessage(message: String)

        /**
         * 開啟網頁 URL
         */
        fun openUrl(url: String)

        /**
         * 設定進度條的顯示狀態
         * 應該只有真的需要使用外部設定進度條顯示狀態的可以打開使用
         * 否則一般是走 showLoading() or hideLoading()
         */
        fun setProgressVisible(isShow: Boolean)

        /**
         * 取得當前選擇的付款方式名稱
         */
        fun getCheckoutPayTypeName(): String

        /**
         * 顯示最後付款細節
         * @param totalPayment 合計付款
         */
        fun showPaymentSummary(selectedAreaName: String, totalPayment: BigDecimal)

        /**
         * 取得字串
         */
        fun getString(@StringRes resInt: Int): String

        /**
         * 顯示重量超過梯次提示
         */
        fun showOverweightDialog(action: OverweightDialogAction)

        /**
         * 顯示重量超過梯次訊息
         */
        fun showOverweightInfo(selectedShippingArea: String, totalWeight: BigDecimal)

        /**
         * 顯示錯誤代碼彈跳畫面Zxx
         */
        fun showErrorDialog(host: ErrorDisplayCodeUtil.Host?, apiCode: String?)

        /**
         * Receives text that is already prepared for display, whereas showErrorCode and
         * showErrorDialog receive a throwable or API code to turn into a message.
         */
        fun showDisplayMessage(displayMessage: String)

        /**
         * 顯示錯誤訊息
         */
        fun showErrorCode(throwable: Throwable?, errorCode: String?)

        /**
         * The usual way to toggle progress, as opposed to setProgressVisible. Each showLoading
         * should be matched by a hideLoading, including on failure paths, or the indicator stays
         * on screen.
         */
        fun showLoading()
        fun hideLoading()

        /**
         * 檢查APP是否有安裝
         * @param packageName app的packageName
         * @param minSupportVersion app的最小api支援版本
         */
        fun isAppInstalled(packageName: String, minSupportVersion: Int): Boolean

        /**
         * 準備與第三方付款sdk溝通設定
         * @param typeDef 第三方付款
         * @param cb 當準備好後
         */
        fun preparePayment(typeDef: StatisticsTypeDef,
                       cb: ThirdPartySDKPayment.OnReadyPreparePaymentCallBack)
    }

    /**
     * Selections arrive in different forms: a list position plus promotion id, a payment key
     * string, or a numeric delivery type id. onPositionSelected carries an optionGroup position.
     */
    interface Presenter {
        /**
         * Supplies the shopping-cart delegate the presenter acts on; the contract itself places no
         * order on this call relative to onViewReady.
         */
        fun setDelegate(delegate: IAbsShoppingCart)
        /**
         *
         * 當 view 已經初始化完成時
         * 可以使用在當 View 初始化完成時，需要初始化的事件作用
         */
        fun onViewReady()

        /**
         * 刷新資料
         */
        fun refresh()

        /**
         * 選擇商品的促銷活動
         */
        fun selectPromotion(position: Int, selectedPromotionId: Long)

        /**
         * 選擇付款方式
         */
        fun onPaymentKeySelected(key: String)

        /**
         * 選擇物流方式
         */
        fun selectDeliveryType(deliveryTypeId: Int)

        /**
         * 點擊結帳
         */
        fun onCheckoutClick()

        /**
         * 確定商品重量溢出
         */
        fun onConfirm()

        /**
         * 選擇物流後重置optionGroup的position
         */
        fun onPositionSelected(position: Int)
    }
}
