/*
 * Drives the login screen by linking view widgets to LoginViewModel through RxJava streams.
 * onViewCreated stores the view binding, then subscribes to state changes (which update buttons,
 * snackbars and the country-code spinner), to widget input (which becomes LoginAction calls) and
 * to one-off events (which open the reset-password dialog). onStart asks for country codes, and
 * the result comes back through the state stream. Every subscription goes into one
 * CompositeDisposable that is cleared when the view is destroyed.
 */
package com.obtador.delivery.features.login.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.obtador.delivery.features.common.presentation.NavigationOwner
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.login.R
import com.obtador.delivery.features.login.core.presentation.LoginViewModel
import com.obtador.delivery.features.login.core.presentation.model.LoginAction
import com.obtador.delivery.features.login.core.presentation.model.LoginEvent
import com.obtador.delivery.features.login.databinding.DialogResetPasswordBinding
import com.obtador.delivery.features.login.databinding.FragmentLoginBinding
import com.obtador.delivery.features.router.Router
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.editorActions
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class LoginFragment : Fragment(R.layout.fragment_login) {

    companion object {
        /**
         * Milliseconds of quiet typing before the phone and password pair is sent for
         * verification.
         */
        private const val LOGIN_TEXT_DEBOUNCE = 500L
        /**
         * Seconds in a throttleFirst window: the first click or editor action passes, and the
         * others inside that second are dropped.
         */
        private const val LOGIN_BUTTON_THROTTLE = 1L
    }

    private val viewModel: LoginViewModel by viewModel()
    private val router: Router by inject()
    private val schedulerProvider: SchedulerProvider by inject()
    private val disposable = CompositeDisposable()
    /**
     * Kept so onDestroyView can dismiss a dialog that is still showing.
     */
    private var resetPasswordDialog: AlertDialog? = null
    /**
     * Non-null only between onViewCreated and onDestroyView; helpers reach it with ?. so a late
     * call does nothing.
     */
    private var binding: FragmentLoginBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // If the host activity is not a NavigationOwner, the app and bottom bars are left as they
        // are.
        super.onCreate(savedInstanceState)
        (activity as? NavigationOwner)?.let { navOwner ->
            navOwner.hideAppBar()
            navOwner.setAppBarTitle(R.string.login_text_headline)
            navOwner.hideBottomBar()
        }
        // Needed so onCreateOptionsMenu is called for this fragment, where the menu is emptied.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes any items already added to the menu, so the login screen shows none.
        menu.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The field is set before binding the streams because displayCountryCodes, performLogin
        // and hideKeyboard read it rather than the parameter.
        FragmentLoginBinding.bind(view).also {
            binding = it
            bindStateChanges(it)
            bindActions(it)
            bindEvents()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the codes are requested again each time the screen becomes
        // visible.
        viewModel.handle(LoginAction.GetCountryCodes)
    }

    override fun onDestroyView() {
        binding = null
        resetPasswordDialog?.dismiss()
        resetPasswordDialog = null
        // Subscriptions made in onViewCreated end with the view and are made again when it is
        // recreated.
        disposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // clear() rather than dispose() leaves the composite usable. Anything still held is
        // released here as well.
        disposable.clear()
        super.onDestroy()
    }

    private fun bindStateChanges(binding: FragmentLoginBinding) {
        // There is no distinctUntilChanged here, so every state emission with a non-empty error
        // shows a short snackbar, even when the text is the same.
        viewModel.getStateChanges()
            .map { it.error }
            .subscribe { error ->
                if (error.isNotEmpty()) {
                    Snackbar.make(
                        binding.loginSnackContainer,
                        error.toString(),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
            .addTo(disposable)

        // distinctUntilChanged lets navigation happen once for each change from false to true, not
        // on every later emission.
        viewModel.getStateChanges()
            .map { it.isLoggedIn }
            .distinctUntilChanged()
            .subscribe { loggedIn ->
                if (loggedIn) {
                    router.openDriverState()
                }
            }
            .addTo(disposable)

        viewModel.getStateChanges()
            .map { it.isLoginLoading }
            .distinctUntilChanged()
            .subscribe { isLoading ->
                binding.loginValidateButton.isLoading = isLoading
            }
            .addTo(disposable)

        viewModel.getStateChanges()
            .map { it.isLoginEnabled }
            .distinctUntilChanged()
            .subscribe { isLoginButtonEnabled ->
                binding.loginValidateButton.isEnabled = isLoginButtonEnabled
            }
            .addTo(disposable)

        viewModel.getStateChanges()
            .map { it.isResetPasswordLoading }
            .distinctUntilChanged()
            .subscribe { isLoading ->
                binding.loginResetPasswordButton.isLoading = isLoading
            }
            .addTo(disposable)

        viewModel.getStateChanges()
            .map { it.isResetPasswordEnabled }
            .distinctUntilChanged()
            .subscribe { isLoginButtonEnabled ->
                binding.loginResetPasswordButton.isEnabled = isLoginButtonEnabled
            }
            .addTo(disposable)

        // This overload takes a selector, a consumer and the scheduler provider and returns a
        // Disposable. The other state bindings in this method use no scheduler.
        viewModel.getStateChanges(
            { it.formattedCountryCodes },
            { countryCodes ->
                displayCountryCodes(countryCodes)
            },
            schedulerProvider = schedulerProvider
        )
            .addTo(disposable)

        // Messages use the long snackbar duration, and errors use the short one.
        viewModel.getStateChanges()
            .map { it.message }
            .subscribe { message ->
                if (message.isNotEmpty()) {
                    Snackbar.make(
                        binding.loginSnackContainer,
                        message.toString(),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
            .addTo(disposable)
    }

    private fun bindActions(binding: FragmentLoginBinding) {
        binding.loginValidateButton
            .clicks()
            .throttleFirst(LOGIN_BUTTON_THROTTLE, TimeUnit.SECONDS)
            .observeOn(schedulerProvider.ui())
            .subscribe { performLogin() }
            .addTo(disposable)

        // combineLatest waits until both fields have emitted. RxBinding's textChanges emits the
        // current text on subscribe, so a pair is ready at once. With the debounce, typing "12"
        // and then "123" within 500 ms sends only "123".
        Observable.combineLatest(
            binding.loginPhoneEditText.textChanges(),
            binding.loginPasswordEditText.textChanges(),
            BiFunction { p: CharSequence, pwd: CharSequence -> p.toString() to pwd.toString() }
        )
            .debounce(LOGIN_TEXT_DEBOUNCE, TimeUnit.MILLISECONDS)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.ui())
            .subscribe {
                viewModel.handle(LoginAction.Verify(it.first, it.second))
            }
            .addTo(disposable)

        // Only IME_ACTION_DONE is taken by the handler. Other editor actions are left to the
        // default behaviour.
        binding.loginPasswordEditText
            .editorActions { actionId -> actionId == EditorInfo.IME_ACTION_DONE }
            .observeOn(schedulerProvider.ui())
            .throttleFirst(LOGIN_BUTTON_THROTTLE, TimeUnit.SECONDS)
            .subscribe {
                hideKeyboard()
                performLogin()
            }
            .addTo(disposable)

        binding.loginResetPasswordButton
            .clicks()
            .throttleFirst(LOGIN_BUTTON_THROTTLE, TimeUnit.SECONDS)
            .subscribe {
                // The phone text is sent as typed, without the spinner's country code.
                viewModel.handle(LoginAction.RequestResetPassword(binding.loginPhoneEditText.text.toString()))
            }
            .addTo(disposable)
    }

    private fun bindEvents() {
        // LoginEvent.OpenResetPasswordDialog is the only event handled, and it is observed on the
        // UI scheduler.
        viewModel.getEventChanges()
            .observeOn(schedulerProvider.ui())
            .subscribe { event ->
                when (event) {
                    is LoginEvent.OpenResetPasswordDialog -> openResetPasswordDialog(event)
                }
            }
            .addTo(disposable)
    }

    private fun displayCountryCodes(codes: List<String>) {
        // A new adapter is built for each emitted list and replaces the spinner's old one.
        binding?.loginPhoneSpinner?.let { spinner ->
            val codesAdapter =
                ArrayAdapter<String>(
                    spinner.context,
                    android.R.layout.simple_spinner_dropdown_item,
                    codes
                )
            spinner.adapter = codesAdapter
        }
    }

    private fun performLogin() {
        binding?.let { binding ->
            hideKeyboard()

            // selectedItemPosition is an index into the formatted codes, or
            // AdapterView.INVALID_POSITION (-1) when nothing is selected.
            viewModel.handle(
                LoginAction.Log(
                    binding.loginPhoneEditText.text.toString(),
                    binding.loginPasswordEditText.text.toString(),
                    binding.loginPhoneSpinner.selectedItemPosition
                )
            )
        }
    }

    private fun openResetPasswordDialog(event: LoginEvent.OpenResetPasswordDialog) {
        context?.let { safeContext ->
            val dialogBinding = DialogResetPasswordBinding.inflate(layoutInflater)
            dialogBinding.resetPasswordPhoneEditText.setText(event.phone)
            // The positive button sends the edited phone, not the login field. The empty negative
            // listener just lets the dialog close.
            resetPasswordDialog = AlertDialog.Builder(safeContext)
                .setView(dialogBinding.root)
                .setTitle(event.dialogTitle)
                .setPositiveButton(event.dialogPositiveButton) { _, _ ->
                    viewModel.handle(LoginAction.ResetPassword(dialogBinding.resetPasswordPhoneEditText.text.toString()))
                }
                .setNegativeButton(event.dialogNegativeButton) { _, _ -> }
                .show()
        }
    }

    private fun hideKeyboard() {
        binding?.root?.let { rootView ->
            val imm = rootView.context.getSystemService(InputMethodManager::class.java)
            // Flags of 0 hide the keyboard for the window that owns the root view.
            imm!!.hideSoftInputFromWindow(rootView.windowToken, 0)
        }
    }
}
