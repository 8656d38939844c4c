/*
 * Runs the registration screen: it inflates the bound layout, attaches the view model and turns
 * view-model LiveData into dialogs, a loader and navigation. Tapping the submit button copies the
 * phone digits into the view model and calls checkAndRequestSMSCode. Its outcome comes back
 * through observers: a security stamp is handed to runConfirmationFragment, and an error response
 * opens a dialog whose OK retries requestSMSCode. Name, surname and email fields are stripped of
 * leading whitespace as they change. An affiliate code typed in a separate dialog is written into
 * the view model on each edit.
 */
package demo.pixlpark.ru.ui.fragments.profile.regisration

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputEditText

import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.mylibrary.dialoger.Dialoger
import demo.pixlpark.mylibrary.dialoger.OkClickListener
import demo.pixlpark.mylibrary.models.config.localization.Localization
import demo.pixlpark.ru.R
import demo.pixlpark.ru.databinding.RegistationFragmentBinding
import demo.pixlpark.ru.ui.fragments.BaseFragment

class RegistrationFragment : BaseFragment() {

    lateinit var  binding: RegistationFragmentBinding
    private lateinit var viewModel: RegistationViewModel
    lateinit var localization : Localization

    companion object {
        fun newInstance() = RegistrationFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        localization = Settings.getLocalization()
        viewModel = ViewModelProvider(this).get(RegistationViewModel::class.java)

        binding = DataBindingUtil.inflate(inflater, R.layout.registation_fragment, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.regPhoneResponder.setNumber("")

        binding.nameUp.requestFocus()

        binding.buttonUp.setOnClickListener {
            // The phone field is copied into the view model by hand before the check runs; only its
            // digits are sent, as on the sign-in screen.
            viewModel.phone.value = binding.regPhoneResponder.onlyNumbers
            viewModel.checkAndRequestSMSCode(requireContext(), binding)
        }

        binding.afiliateCode.setOnClickListener {
            showAfiliateCodeDialog()
        }

        viewModel.securityStamp.observe(viewLifecycleOwner, Observer {
            if(it != null) {
                // The stamp is reset to null before moving on, so a later observer sees only null
                // and does not open confirmation a second time; the null check ignores that reset.
                viewModel.securityStamp.value = null
                showLoader(false)
                runConfirmationFragment(viewModel.signInUpSender, null, it)
            }
        })

        viewModel.isShowLoader.observe(viewLifecycleOwner, Observer {
            showLoader(it)
        })

        // Values already held when the view is created were handled by an earlier view.
        val heldSmsError = viewModel.smsCodeResponseError.value
        viewModel.smsCodeResponseError.observe(viewLifecycleOwner, Observer {
            // The check compares by reference, so a new error object is still shown even when its
            // contents equal the held one.
            if (it !== heldSmsError) Dialoger.showSMSErrorDialog(activity, it, null)
        })

        val heldErrorResponse = viewModel.errorResponseField.value

        viewModel.errorResponseField.observe(viewLifecycleOwner, Observer { errResp ->
                if (errResp === heldErrorResponse) return@Observer
                // On OK the request is retried with the sender carried by the error itself, not
                // the one from the last button tap.
                Dialoger.showErrorResponseDialog(activity, errResp.code, errResp.error, object : OkClickListener {
                    override fun clickOK() {
                        viewModel.requestSMSCode(errResp.signInUpSender,requireContext())
                    }

                })
        })

        viewModel.userName.observe(viewLifecycleOwner, Observer {s ->
            val str = s.trimStart().toString()
            // A write happens only when trimming shortened the text. The write fires this observer
            // again with text that no longer shrinks, so it stops after one round. For example, "
            // Ann" becomes "Ann", and the second pass sees equal lengths and writes nothing.
            if(viewModel.userName.value != str && str.length != s.length) {
                viewModel.userName.value = str
            }
        })

        viewModel.userEmail.observe(viewLifecycleOwner, Observer {s ->
            val str = s.trimStart().toString()
            // Same leading-whitespace trim as for the name, with the same one-round stop.
            if(viewModel.userEmail.value != str && str.length != s.length) {
                viewModel.userEmail.value = str
            }
        })

        viewModel.userSurName.observe(viewLifecycleOwner, Observer {s ->
            val str = s.trimStart().toString()
            // Same leading-whitespace trim as for the name, with the same one-round stop.
            if(viewModel.userSurName.value != str && str.length != s.length) {
                viewModel.userSurName.value = str
            }
        })

        return binding.root
    }

    private fun showAfiliateCodeDialog() {
        val input = this.createAfiliateCodeEditText()
        val container = context?.let { FrameLayout(it) }
        container?.addView(input)

        val builder = AlertDialog.Builder(requireContext())
        // The literal ": $code" placeholder is cut from the localized label to form the title, so
        // "Affiliate code: $code" becomes "Affiliate code".
        val titleStr = localization.profile.affiliateCode.replace(": \$code","") // : $code
        val okStr = localization.errors.okButton
        builder.setTitle(titleStr)
        builder.setPositiveButton(okStr,DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
        })
        builder.setView(container)
        builder.setCancelable(true)
        builder.show()
    }

    private fun createAfiliateCodeEditText() : TextInputEditText {
        val vi = TextInputEditText(requireContext())
        vi.setSingleLine()

        val layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val px16 = requireContext().resources.getDimensionPixelSize(R.dimen._16sdp)

        // The margins are set on FrameLayout parameters because the field sits inside the
        // FrameLayout container passed to the dialog.
        layoutParams.setMargins(px16,0,px16,0)


        vi.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit stores the raw text and rebuilds the label with the code in place of
                // the placeholder. For example, code "ABC" turns "Affiliate code: $code" into
                // "Affiliate code ABC", because the replacement adds a space but no colon.
                viewModel.affiliateCode.value = vi.text.toString()
                viewModel.affiliateCodeLocalization.value = localization.profile.affiliateCode.replace(": \$code"," ${viewModel.affiliateCode.value}")
            }
        })

        vi.hint = Settings.getInstance().configuration.localization.profile.dialog.affiliate
        vi.layoutParams = layoutParams
        return vi
    }

    override fun onResume() {
        super.onResume()

        // Each resume hides the loader and the bottom menu, sets the title, then schedules the
        // keyboard.
        showLoader(false)
        bottomMenuVisible(false)
        setTitle()
        showKeyboard()
    }

    private fun showKeyboard() {
        // The Handler posts to the current thread's looper. After 500 ms it focuses the name field
        // and forces the soft keyboard open.
        Handler().postDelayed({
            binding.nameUp.requestFocus()
            // The fragment may already be detached when this runs
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }, 500)
    }

    private fun setTitle() {
        val localz = Settings.getLocalization()
        // The registration title comes from localization read at call time, not from the field
        // cached in onCreateView.
        setToolbarTitle( localz.profile?.registerTitle  ,true,"",true)
    }

}
