package com.torlanix.core.model.shoppingcart.v4

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One payment option as the checkout shows it.
 */
@Parcelize
data class DisplayPayType(
    val statisticsTypeDef: String? = null,
    val installmentType: InstallmentType? = null,
    val limitedBanks: List<String>? = null,
    val payTypeList: List<PayTypeList>? = null,
) : Parcelable

@Parcelize
data class InstallmentType(
    val installmentDef: Int? = null,
    val interestDisplayName: String? = null,
    val isHasInterest: Boolean? = null,
    val bankList: List<String>? = null,
) : Parcelable

/**
 * One entry of [DisplayPayType.payTypeList]: the card brands accepted by a pay type.
 */
@Parcelize
data class PayTypeList(
    val statisticsTypeDef: String? = null,
    val creditCardBrandList: List<String?>? = null,
) : Parcelable
