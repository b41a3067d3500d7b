/*
 * Declares the callbacks a login checksum flow calls on its screen, covering phone display, error
 * and progress feedback, dialogs, and navigation chosen by login status.
 */
package com.torlanix.module.login.checksum;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlanix.base.config.data.RefereeInfo;
import com.torlanix.module.login.config.LoginStatus;

public interface LoginChecksumView {

    void showPhone(String phone);

    void showPhoneError(String message);

    void hideLoading();

    void showToast(String message);

    /**
     * The message is marked nullable, so implementations must cope with it being absent.
     */
    void showErrorMessage(@Nullable String message);

    void goBack();

    void showProgress();

    void showCaptchaError(String message);

    void dismissDialog();

    void showRetry();

    void hideProgress();

    void navigateToRegister();

    void showPasswordInput();

    void clearInput();

    void showAgreement();

    /**
     * Country code and status are non-null, but refereeInfo carries no annotation and may need a
     * null check.
     */
    void navigateToNextStep(@NonNull String countryCode, @NonNull LoginStatus response, RefereeInfo refereeInfo);

    void showChecksumSent();

    void showAccountError(String message);

    void showVerifyError();

    void navigateByStatus(@NonNull LoginStatus status, RefereeInfo refereeInfo);

    void showRefereeDialog(@NonNull LoginStatus status, RefereeInfo refereeInfo);
}
