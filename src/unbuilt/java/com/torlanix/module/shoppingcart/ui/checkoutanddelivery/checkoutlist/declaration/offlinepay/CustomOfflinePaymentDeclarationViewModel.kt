/*
 * Loads the offline-payment declaration entries for the current purchase and turns them into a
 * display list for the screen. fetchPaymentDeclarationData runs in viewModelScope: it gets a
 * purchase id from the repo, uses it to fetch the POS payment info, and maps the entries through
 * buildDeclarationWrappers. The list and a progress flag are kept in private MutableLiveData and
 * exposed to views only as read-only LiveData through the getters.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.declaration.offlinepay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlanix.data.model.shoppingcart.PaymentInfo
import com.torlanix.data.model.shoppingcart.PaymentInfoType
import kotlinx.coroutines.launch

class CustomOfflinePaymentDeclarationViewModel(
    private val repo: CustomOfflinePaymentDeclarationRepo,
) : ViewModel() {

    /**
     * Only this class writes to this holder; views observe it through declarationListData, so they
     * cannot change it.
     */
    private val declarationList: MutableLiveData<List<CustomOfflinePaymentDeclarationWrapper>> =
        MutableLiveData()
    private val declarationListData: LiveData<List<CustomOfflinePaymentDeclarationWrapper>> =
        declarationList
    private val showProgress: MutableLiveData<Boolean> =
        MutableLiveData(false)
    private val showProgressData: LiveData<Boolean> = showProgress

    fun fetchPaymentDeclarationData() {
        // postValue can be called from any thread and reaches observers later on the main thread,
        // so the spinner shows before the coroutine starts its work.
        showProgress.postValue(true)
        viewModelScope.launch {
            try {
                // The id must be fetched first because the payment-info call needs it as its
                // argument.
                val xPurchaseId = repo.getPosPaymentPurchaseId()
                val posPaymentList =
                    repo.getPosPaymentInfo(xPurchaseId).posPayment
                val cleanResult = buildDeclarationWrappers(posPaymentList)
                declarationList.postValue(cleanResult)
                showProgress.postValue(false)
            } catch (e: Exception) {
                // On any exception the list is set empty, which no successful load gives (it
                // always holds the hint), so observers can tell the load failed.
                declarationList.postValue(emptyList())
                showProgress.postValue(false)
            }
        }
    }

    fun getDeclarationList(): LiveData<List<CustomOfflinePaymentDeclarationWrapper>> {
        return declarationListData
    }

    fun getShowProgress(): LiveData<Boolean> {
        return showProgressData
    }

    fun buildDeclarationWrappers(info: List<PaymentInfo>): List<CustomOfflinePaymentDeclarationWrapper> {
        val result = mutableListOf<CustomOfflinePaymentDeclarationWrapper>()

        // The hint always comes first, so an empty payment list still yields a one-item list.
        result.add(CustomOfflinePaymentDeclarationWrapper.Hint())

        info.forEachIndexed { index, paymentInfo ->
            val showDivider = index != info.lastIndex
            when (PaymentInfoType.from(paymentInfo.type)) {
                PaymentInfoType.Text,
                PaymentInfoType.Note,
                -> result.add(
                    CustomOfflinePaymentDeclarationWrapper.Info(
                        infoTitle = paymentInfo.title,
                        info = paymentInfo.value,
                        showDivider = showDivider,
                    )
                )

                PaymentInfoType.Image -> result.add(
                    CustomOfflinePaymentDeclarationWrapper.Image(
                        infoTitle = paymentInfo.title,
                        imageUrl = "https://${paymentInfo.value}",
                        showDivider = showDivider,
                    )
                )

                else -> {
                    // Unknown types are skipped
                }
            }
        }

        return result
    }
}
