/*
 * Builds LoginViewModelImpl from hand-written interactors and checks two rules. The phone it sends
 * is the chosen country code followed by the number, and each login error code becomes a given
 * message. It also checks how ResetPasswordInteractorImpl turns reset error codes into error
 * models. All schedulers are trampolines, so each handle call has produced its state before
 * blockingFirst reads it. The Koin context started by the app's Application supplies the view
 * model's last dependency.
 */
package com.obtador.delivery.login

import com.obtador.delivery.AppHost
import com.obtador.delivery.R
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.login.core.interactor.GetAvailableCountryCodesInteractor
import com.obtador.delivery.features.login.core.interactor.LoginInteractor
import com.obtador.delivery.features.login.core.interactor.LoginResultModel
import com.obtador.delivery.features.login.core.interactor.ResetPasswordInteractor
import com.obtador.delivery.features.login.core.interactor.SaveMessagingTokenInteractor
import com.obtador.delivery.features.login.core.interactor.model.CountryCodeModel
import com.obtador.delivery.features.login.core.interactor.model.GetAvailableCountryCodesResultModel
import com.obtador.delivery.features.login.core.interactor.model.ResetPasswordErrorModel
import com.obtador.delivery.features.login.core.interactor.model.ResetPasswordResultModel
import com.obtador.delivery.features.login.core.presentation.model.LoginAction
import com.obtador.delivery.features.login.core.repository.ResetPasswordException
import com.obtador.delivery.features.login.core.repository.ResetPasswordRepository
import com.obtador.delivery.features.login.externallibrarymonitor.core.interactor.ExternalLibraryMonitorLoginInteractor
import com.obtador.delivery.features.login.interactor.ResetPasswordInteractorImpl
import com.obtador.delivery.features.login.presentation.LoginResourcesImpl
import com.obtador.delivery.features.login.presentation.LoginThotResourcesImpl
import com.obtador.delivery.features.login.presentation.LoginViewModelImpl
import com.obtador.delivery.features.login.tracker.TrackLoginInteractor
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules under log in and password reset: the phone sent is the chosen country code + the number; error codes to messages. */
@RunWith(RobolectricTestRunner::class)
class LoginRulesTest {
    @After fun tearDown() = AppHost.finish() // the app's Application started Koin

    private val res = RuntimeEnvironment.getApplication().resources
    /**
     * Each phone the login interactor receives, in call order.
     */
    private val phonesSent = mutableListOf<String>()
    /**
     * Every scheduler runs work on the calling thread, so handle returns only after the new state
     * is published.
     */
    private val now = object : SchedulerProvider {
        override fun computation() = Schedulers.trampoline()
        override fun ui() = Schedulers.trampoline()
        override fun io() = Schedulers.trampoline()
    }
    /**
     * One object serves both interfaces, completing at once.
     */
    private val done = object : SaveMessagingTokenInteractor, ExternalLibraryMonitorLoginInteractor {
        override fun invoke() = Completable.complete()
    }

    /** A view model whose login answers [result], with the country codes +33 and +32 loaded. */
    private fun loggedWith(result: LoginResultModel, number: String = "600000001", codeIndex: Int = 0) = LoginViewModelImpl(
        object : LoginInteractor {
            // Records the phone before answering, so the test sees exactly what the view model
            // sent.
            override fun invoke(phone: String, password: String) = Observable.just(result).also { phonesSent += phone }
        },
        object : ResetPasswordInteractor { override fun invoke(phoneNumber: String) = Single.never<ResetPasswordResultModel>() },
        done,
        object : GetAvailableCountryCodesInteractor {
            override fun invoke() = Single.just<GetAvailableCountryCodesResultModel>(GetAvailableCountryCodesResultModel.Success(
                listOf(CountryCodeModel("FR", "+33", "🇫🇷"), CountryCodeModel("BE", "+32", "🇧🇪"))))
        },
        done,
        object : TrackLoginInteractor { override fun invoke(isSuccess: Boolean) = Completable.complete() },
        LoginResourcesImpl(res), LoginThotResourcesImpl(res), now, GlobalContext.get().get()
    ).apply {
        // The codes are loaded before logging in, so codeIndex picks from this list: 0 is +33 and
        // 1 is +32.
        handle(LoginAction.GetCountryCodes)
        handle(LoginAction.Log(number, "password", codeIndex))
    }

    @Test
    fun thePhoneSentIsTheChosenCountryCodeBeforeTheNumber() {
        // Index 1 gives "+32", and the phone sent is "+32" followed by "470000000", which is
        // "+32470000000".
        val state = loggedWith(LoginResultModel.Success(1), "470000000", 1).getStateChanges().blockingFirst()
        assertEquals(listOf("+32470000000"), phonesSent)
        assertEquals(true, state.isLoggedIn)
    }

    @Test
    fun errorCodesMapToTheirMessages() {
        // Both LOGIN_WRONG_CREDENTIALS and LOGIN_UNKNOWN_ERROR show the wrong-credentials message.
        // SERVER_ERROR shows the unknown error, and a null code shows the generic error.
        mapOf("LOGIN_WRONG_CREDENTIALS" to R.string.error_wrong_credentials, "LOGIN_UNKNOWN_ERROR" to R.string.error_wrong_credentials,
            "SERVER_ERROR" to R.string.error_unknown, null to R.string.error).forEach { (code, message) ->
            assertEquals(res.getString(message), loggedWith(LoginResultModel.Failure(code)).getStateChanges().blockingFirst().error)
        }
        // RATE_LIMIT_ERROR keeps its own model, while PHONE_REQUIRED becomes DEFAULT.
        mapOf("RATE_LIMIT_ERROR" to ResetPasswordErrorModel.RATE_LIMIT_ERROR, "PHONE_REQUIRED" to ResetPasswordErrorModel.DEFAULT).forEach { (code, error) ->
            val repository = object : ResetPasswordRepository {
                override fun invoke(phoneNumber: String) = Completable.error(ResetPasswordException(code))
            }
            // The repository's error comes back as a Failure value, not as an error from the
            // Single.
            assertEquals(ResetPasswordResultModel.Failure(error), ResetPasswordInteractorImpl(repository)("600000001").blockingGet())
        }
    }
}
