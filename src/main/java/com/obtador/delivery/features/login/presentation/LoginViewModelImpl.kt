/*
 * Drives the login screen by turning each LoginAction into LoginState updates through transform,
 * or into a one-off LoginEvent through post. Country codes are loaded and stored in state first;
 * login later reads that stored list to prefix the phone number. It then chains a monitoring call,
 * a messaging-token save and tracking before it reports success or failure. Each background
 * request subscribes on the io scheduler, delivers its result on the ui scheduler, and joins one
 * CompositeDisposable that onCleared clears.
 */
package com.obtador.delivery.features.login.presentation

import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.login.core.interactor.GetAvailableCountryCodesInteractor
import com.obtador.delivery.features.login.core.interactor.LoginInteractor
import com.obtador.delivery.features.login.core.interactor.LoginResultModel
import com.obtador.delivery.features.login.core.interactor.ResetPasswordInteractor
import com.obtador.delivery.features.login.core.interactor.SaveMessagingTokenInteractor
import com.obtador.delivery.features.login.core.interactor.model.GetAvailableCountryCodesErrorModel
import com.obtador.delivery.features.login.core.interactor.model.GetAvailableCountryCodesResultModel
import com.obtador.delivery.features.login.core.interactor.model.ResetPasswordErrorModel
import com.obtador.delivery.features.login.core.interactor.model.ResetPasswordResultModel
import com.obtador.delivery.features.login.core.presentation.LoginResources
import com.obtador.delivery.features.login.core.presentation.LoginThotResources
import com.obtador.delivery.features.login.core.presentation.LoginViewModel
import com.obtador.delivery.features.login.core.presentation.model.LoginAction
import com.obtador.delivery.features.login.core.presentation.model.LoginEvent
import com.obtador.delivery.features.login.core.presentation.model.LoginState
import com.obtador.delivery.features.login.externallibrarymonitor.core.interactor.ExternalLibraryMonitorLoginInteractor
import com.obtador.delivery.features.login.tracker.TrackLoginInteractor
import com.obtador.thot.core.Logger
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class LoginViewModelImpl internal constructor(
  private val loginInteractor: LoginInteractor,
  private val resetPasswordInteractor: ResetPasswordInteractor,
  private val saveMessagingTokenInteractor: SaveMessagingTokenInteractor,
  private val getAvailableCountryCodesInteractor: GetAvailableCountryCodesInteractor,
  private val externalLibraryMonitorLoginInteractor: ExternalLibraryMonitorLoginInteractor,
  private val trackLoginInteractor: TrackLoginInteractor,

  internal val loginResources: LoginResources,
  internal val loginThotResources: LoginThotResources,

  private val schedulerProvider: SchedulerProvider,
  internal val thot: Logger,

  loginState: LoginState = LoginState()
) : LoginViewModel(loginState){

  /**
   * Holds every subscription this view model starts, so onCleared can cancel them all at once.
   */
  private val disposable = CompositeDisposable()

  init {
    // The identity transform leaves the given initial state unchanged.
    transform { previousState -> previousState }
  }

  override fun onCleared() {
    super.onCleared()
    // Clearing cancels requests still in flight, so their callbacks no longer call transform once
    // the view model is cleared.
    disposable.clear()
  }

  override fun handle(action: LoginAction) {
    when (action) {
      is LoginAction.GetCountryCodes -> getAvailableCountryCodes()
      is LoginAction.Log -> login(action.phone, action.password, action.countryCodeIndex)
      is LoginAction.Verify -> verify(action.phone, action.password)
      is LoginAction.RequestResetPassword -> requestResetPassword(action.phone)
      is LoginAction.ResetPassword -> resetPassword(action.phone)
    }
  }

  /**
   * On success, both lists are mapped from the same source list in the same order. So
   * formattedCountryCodes[i] describes countryCodes[i], and login depends on that match through
   * countryCodeIndex. A failure is only logged: the state keeps its previous codes. A null error
   * gives the code text "null", and only the Default error contributes its own message.
   */
  fun getAvailableCountryCodes() {
    getAvailableCountryCodesInteractor()
      .subscribeOn(schedulerProvider.io())
      .observeOn(schedulerProvider.ui())
      .subscribe { result ->
        when (result) {
          is GetAvailableCountryCodesResultModel.Success -> transform { previousState ->
            previousState.copy(
              formattedCountryCodes = result.countryCodes.map { loginResources.formattedCountryCode(it.phoneCode, it.unicode) },
              countryCodes = result.countryCodes.map { it.phoneCode },
              error = ""
            )
          }
          is GetAvailableCountryCodesResultModel.Failure -> thot.error(
            loginThotResources.gettingCountryCodesError(
              code = result.error?.javaClass?.simpleName.toString(),
              message = if (result.error is GetAvailableCountryCodesErrorModel.Default) result.error.message ?: "unknown message" else "no message"
            )
          )
        }
      }
      .addTo(disposable)
  }

  /**
   * The current state is read once with firstOrError, and the stored code at countryCodeIndex is
   * put before the phone number. For example, the code "+34" and the phone "600111222" are sent as
   * "+34600111222". An index outside the stored list throws, and the error callback then shows
   * errorGeneric.
   */
  fun login(phoneNumber: String, password: String, countryCodeIndex: Int) {
    getStateChanges()
      .firstOrError()
      .map { it.countryCodes }
      .flatMap { countryCodes -> loginInteractor(countryCodes[countryCodeIndex]+phoneNumber, password).firstOrError() }
      .flatMap { result ->
        if (result is LoginResultModel.Success) externalLibraryMonitorLoginInteractor()
          .onErrorComplete()
          .toSingle { result }
        else {
          // A Failure passes through unchanged so that the later steps still run. On success,
          // onErrorComplete swallows any monitor error, so the login stays a Success.
          Single.just(result)
        }
      }
      .flatMap { loginResult ->
        if (loginResult is LoginResultModel.Success) {
          // A failed token save is logged and then swallowed, so it cannot turn a successful login
          // into an error.
          saveMessagingTokenInteractor()
            .doOnError { thot.error(loginThotResources.saveMessagingTokenError(it.message ?: "unknown")) }
            .onErrorComplete()
            .toSingle { loginResult }
        } else {
          Single.just(loginResult)
        }
      }
      .flatMap { result ->
        trackLoginInteractor(result is LoginResultModel.Success)
          .toSingle { result }
      }
      .subscribeOn(schedulerProvider.io())
      .observeOn(schedulerProvider.ui())
      .doOnSubscribe {
        // doOnSubscribe runs when subscribe is called, before the io work starts. It shows loading
        // and disables the button at once, and clears earlier feedback.
        transform { previousState ->
          previousState.copy(
            isLoginLoading = true,
            isLoginEnabled = false,
            error = "",
            message = ""
          )
        }
      }
      .subscribe({ result ->
        when(result) {
          is LoginResultModel.Success -> transform { previousState ->
            previousState.copy(
              isLoggedIn = true,
              isLoginLoading = false,
              isLoginEnabled = true,
              error = ""
            )
          }
          is LoginResultModel.Failure -> {
            // The raw server message is logged. toErrorMessage then maps it to user text, and a
            // null message falls back to errorGeneric.
            thot.error(loginThotResources.loginError(result.message ?: "unknown"))

            transform { previousState ->
              previousState.copy(
                error = result.message?.toErrorMessage() ?: loginResources.errorGeneric,
                isLoginLoading = false,
                isLoginEnabled = true
              )
            }
          }
        }
      }, { error ->
        thot.error(loginThotResources.loginError(error.message ?: "unknown"))

        // Any exception in the chain, including an out-of-range country index, ends here. The
        // login button is always re-enabled and loading turned off.
        transform { previousState ->
          previousState.copy(
            error = loginResources.errorGeneric,
            isLoginLoading = false,
            isLoginEnabled = true
          )
        }
      }).addTo(disposable)
  }

  /**
   * The button is enabled only when both fields hold non-blank text. Clearing message and error
   * removes old feedback while the user edits.
   */
  fun verify(phoneNumber: String, password: String) {
    transform { previousState ->
      previousState.copy(
        isLoginEnabled = isNotEmptyAndNotBlank(phoneNumber) && isNotEmptyAndNotBlank(password),
        message = "",
        error = ""
      )
    }
  }

  /**
   * Only posts the dialog event, with its texts and the phone; the state does not change here.
   */
  fun requestResetPassword(phone: String) {
    post(LoginEvent.OpenResetPasswordDialog(
      loginResources.resetPasswordDialogTitle,
      loginResources.resetPasswordDialogPositiveButton,
      loginResources.resetPasswordDialogNegativeButton,
      phone
    ))
  }

  fun resetPassword(phone: String) {
    resetPasswordInteractor(
      phoneNumber = phone
    )
      .subscribeOn(schedulerProvider.io())
      .observeOn(schedulerProvider.ui())
      .doOnSubscribe {
        // While the request runs, the reset button stays disabled and loading is shown, so no
        // second request can start.
        transform { previousState ->
          previousState.copy(
            isResetPasswordEnabled = false,
            isResetPasswordLoading = true,
            error = "",
            message = ""
          )
        }
      }
      .subscribe { result ->
        transform { previousState ->
          when (result) {
            is ResetPasswordResultModel.Success -> previousState.copy(
              isResetPasswordEnabled = true,
              isResetPasswordLoading = false,
              message = loginResources.successMessageResetPassword
            )
            is ResetPasswordResultModel.Failure -> {
              // The when below has no else branch, so as an expression it must cover every
              // ResetPasswordErrorModel entry. Adding an entry means adding its message here.
              thot.error(loginThotResources.resetPasswordError(result.error.toString()))
              previousState.copy(
                isResetPasswordEnabled = true,
                isResetPasswordLoading = false,
                error = when (result.error) {
                  ResetPasswordErrorModel.DEFAULT -> loginResources.errorResetPassword
                  ResetPasswordErrorModel.RATE_LIMIT_ERROR -> loginResources.errorResetPasswordRateLimit
                }
              )
            }
          }
        }
      }
      .addTo(disposable)
  }

  /**
   * "" and "   " both return false; " a" returns true.
   */
  private fun isNotEmptyAndNotBlank(value: String) = value.isNotEmpty() && !value.isBlank()

  /**
   * Both known codes map to errorWrongCredentials, and any other string maps to errorUnknown.
   */
  internal fun String.toErrorMessage() = when (this) {
    "LOGIN_WRONG_CREDENTIALS" -> loginResources.errorWrongCredentials
    "LOGIN_UNKNOWN_ERROR" -> loginResources.errorWrongCredentials
    else -> loginResources.errorUnknown
  }
}
