/*
 * Runs the four-digit confirmation code screen and listens for the code arriving by SMS. Sign-in
 * data and order data travel as JSON strings in the arguments. They are decoded in onCreate and
 * pushed into an activity-scoped ConfirmationCodeViewModel, which must exist before onCreateView
 * binds it. LiveData from that view model drives the digit placeholders, the resend text, the
 * loader, the error dialogs and one-shot navigation flags, and a digit in the fourth cell starts
 * confirmation on its own. For SMS, onViewCreated starts the user-consent listener, onStart and
 * onStop register and unregister the receiver, and an accepted consent screen hands the message to
 * viewModel.checkCode.
 */
package demo.pixlpark.ru.ui.fragments.profile.confirmation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.gson.GsonBuilder

import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.mylibrary.dialoger.Dialoger
import demo.pixlpark.mylibrary.dialoger.OkClickListener
import demo.pixlpark.mylibrary.models.profile.SignInUpSender
import demo.pixlpark.mylibrary.models.shipping.OrderCreationData
import demo.pixlpark.ru.R
import demo.pixlpark.ru.databinding.ConfirmationCodeFragmentBinding
import demo.pixlpark.ru.ui.SharedViewModel
import demo.pixlpark.ru.ui.fragments.BaseFragment

import io.noties.markwon.Markwon

/**
 * Matches only when the whole string is one or more ASCII digits, so an empty string and a string
 * like 12a both give false. Unlike Char.isDigit used below, digits from other Unicode scripts do
 * not count.
 */
val String.containsOnlyDigits: Boolean
    get() {
        val regex = Regex("[0-9]+")
        return regex.matches(this)
    }

class ConfirmationCodeFragment : BaseFragment() {

    /**
     * serializeNulls makes a null argument encode as the JSON literal null, which decodes back to
     * null in initDataFromArguments.
     */
    private val gson = GsonBuilder().serializeNulls().create()
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * The dot drawable and left padding for an empty digit cell are loaded in onCreateView, before
     * any digit observer can run.
     */
    private var drawable: Drawable? = null
    private var padding: Int = 0
    private var markwon: Markwon? = null
    private var signInUpSender: SignInUpSender? = null
    private var orderCreationData: OrderCreationData? = null
    private var securityStamp: String? = null
    private lateinit var viewModel: ConfirmationCodeViewModel
    lateinit var binding: ConfirmationCodeFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are decoded first so that updateData receives them. updateData also creates
        // viewModel, which onCreateView reads, so this order must hold.
        initDataFromArguments()
        updateData(signInUpSender, orderCreationData, securityStamp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_dot)
        padding = resources.getDimension(R.dimen._11sdp).toInt()
        markwon = Markwon.builder(requireContext()).build()
        binding = DataBindingUtil.inflate(inflater, R.layout.confirmation_code_fragment, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so clearing shippingCommentData below affects every screen that
        // uses the same SharedViewModel.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        viewModel.inputLd.observe(viewLifecycleOwner, Observer {
            viewModel.validateInput(it)
            try {
                // Keeps the cursor at the end of the hidden input after each change. setSelection
                // throws if the index is beyond the field's current text, and that exception is
                // caught and printed.
                binding.confirmationCodeEt.setSelection(it.length)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        })
        viewModel.firstDigit.observe(viewLifecycleOwner, Observer { checkInputAndSetPlaceholder(it, binding.firstDigitTv) })
        viewModel.secondDigit.observe(viewLifecycleOwner, Observer { checkInputAndSetPlaceholder(it, binding.secondDigitTv) })
        viewModel.thirdDigit.observe(viewLifecycleOwner, Observer { checkInputAndSetPlaceholder(it, binding.thirdDigitTv) })
        // Only a digit in the fourth position starts confirmation. The Next button starts it too,
        // so either path can send the request.
        viewModel.forthDigit.observe(viewLifecycleOwner, Observer {
            checkInputAndSetPlaceholder(it, binding.forthDigitTv)
            if (it.isDigit()) viewModel.confirmVerificationCode()
        })
        viewModel.isRunShoppingCartFragment.observe(viewLifecycleOwner, Observer {
            if (it) {
                showExistingShoppingCartDialog()
                // Each flag is reset to false after handling because LiveData redelivers its last
                // value to a new observer, which would otherwise repeat the dialog or the
                // navigation when the view is recreated. Here the reset comes after the dialog;
                // the others reset before navigating.
                viewModel.isRunShoppingCartFragment.value = false
            }
        })
        viewModel.isRunOrdersFragment.observe(viewLifecycleOwner, Observer {
            if (it) {
                viewModel.isRunOrdersFragment.value = false
                // Order data is dropped from the shared view model before leaving for the orders
                // screen.
                sharedViewModel.shippingCommentData.value = null
                runOrdersFragment()
            }
        })
        viewModel.isRunProfileFragment.observe(viewLifecycleOwner, Observer {
            if (it) {
                viewModel.isRunProfileFragment.value = false
                sharedViewModel.shippingCommentData.value = null
                runProfileFragment()
            }
        })
        // Null values are skipped, so setting this LiveData to null opens no dialog.
        viewModel.errorResponseLd.observe(viewLifecycleOwner, Observer {
            it?.let { Dialoger.showErrorResponseDialog(requireActivity(), it) }
        })
        viewModel.smsResponseLd.observe(viewLifecycleOwner, Observer {
            it?.let { Dialoger.showSMSErrorDialog(requireActivity(), it, null) }
        })
        viewModel.nextButtonBgColor.observe(viewLifecycleOwner, Observer {
            binding.confirmationNextB.background.setTint(it)
        })
        viewModel.isTimerFinished.observe(viewLifecycleOwner, Observer { isShow ->
            if (isShow) {
                // The resend text is clickable only while the timer reports finished; otherwise
                // its listener is removed.
                binding.confirmationResendTv.setOnClickListener { viewModel.requestSmsCode() }
            } else {
                binding.confirmationResendTv.setOnClickListener(null)
            }
        })
        // The resend text is rendered as Markdown.
        viewModel.resendTvText.observe(viewLifecycleOwner, Observer { markwon?.setMarkdown(binding.confirmationResendTv, it) })
        viewModel.isShowLoader.observe(viewLifecycleOwner, Observer { isShow -> showLoader(isShow) })
        binding.firstDigitTv.setOnClickListener { focus() }
        binding.secondDigitTv.setOnClickListener { focus() }
        binding.thirdDigitTv.setOnClickListener { focus() }
        binding.forthDigitTv.setOnClickListener { focus() }
        binding.confirmationNextB.setOnClickListener { viewModel.confirmVerificationCode() }
        // Starts listening for one SMS with user consent, and a null sender means any sender. The
        // resulting broadcast reaches smsVerificationReceiver.
        SmsRetriever.getClient(requireActivity()).startSmsUserConsent(null)
    }

    fun updateData(
        signInUpSender: SignInUpSender?,
        orderCreationData: OrderCreationData? = null,
        securityStamp: String?
    ) {
        // This is public so the fragment can be given new data, and it throws unless the fragment
        // is attached. The view model is shared with the activity, so these values persist across
        // fragment instances until they are overwritten.
        viewModel = ViewModelProvider(requireActivity()).get(ConfirmationCodeViewModel::class.java)
        viewModel.signInUpSender = signInUpSender
        viewModel.orderCreationData = orderCreationData
        viewModel.securityStamp = securityStamp
    }

    private fun initDataFromArguments() {
        // Missing keys give null strings, and Gson returns null for null input, so absent
        // arguments leave all three fields null. The keys must match those written in
        // putArguments, including shippingCommentData for the order data.
        arguments?.let { bundle ->
            signInUpSender = gson.fromJson<SignInUpSender?>(
                bundle.getString("signInUpSender"),
                SignInUpSender::class.java
            )
            orderCreationData = gson.fromJson<OrderCreationData?>(
                bundle.getString("shippingCommentData"),
                OrderCreationData::class.java
            )
            securityStamp = bundle.getString("securityStamp")
        }
    }

    private fun showExistingShoppingCartDialog() {
        Dialoger.show(
            context, Dialoger.ALERT_TITLE,
            Settings.getInstance().configuration.localization.checkout.cartExist,
            Settings.getInstance().configuration.localization.photoEditor.toCart,
            null, false, object : OkClickListener {
                override fun clickOK() {
                    // Order data is cleared and the shopping cart opened only when the user
                    // confirms.
                    sharedViewModel.shippingCommentData.value = null
                    runShoppingCart()
                }
            })
    }

    override fun onResume() {
        super.onResume()
        showLoader(false)
        // On each resume the timer restarts with 5, and any typed code is cleared before focus and
        // the keyboard return.
        viewModel.configurateAndLocalize()
        viewModel.startTimer(5)
        viewModel.clearInput()
        focus()
    }

    override fun onStart() {
        // Registration happens before super.onStart and is undone in onStop, so the receiver is
        // active only while the fragment is started.
        registerSmsVerificationReceiver()
        super.onStart()
    }

    override fun onStop() {
        requireActivity().unregisterReceiver(smsVerificationReceiver)
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        // The typed code is also cleared on pause, so a half-entered code does not survive leaving
        // the screen.
        viewModel.clearInput()
        showLoader(false)
        hideKeyboard()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an accepted consent screen for this request code reaches the view model; a
        // cancelled one is ignored.
        if (requestCode == SMS_CONSENT_REQUEST && resultCode == Activity.RESULT_OK) {
            viewModel.checkCode(data)
        }
    }

    private fun registerSmsVerificationReceiver() {
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        try {
            // SEND_PERMISSION limits delivery to broadcasters that hold that permission, and the
            // null handler runs onReceive on the main thread.
            requireActivity().registerReceiver(
                smsVerificationReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null
            )
        } catch (ex: NullPointerException) {
            Log.w(TAG, ex.toString())
        }
    }

    // Opens the SMS user consent screen once a matching SMS has been retrieved
    private val smsVerificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
                val extras = intent.extras
                // The status and its code are read with safe calls, so a broadcast without a
                // status is ignored.
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
                val statusCode = smsRetrieverStatus?.statusCode
                statusCode?.let {
                    when (it) {
                        CommonStatusCodes.SUCCESS -> {
                            // On success the extras carry a consent intent. It is launched for
                            // result with SMS_CONSENT_REQUEST so onActivityResult can match it.
                            val consentIntent: Intent? =
                                extras?.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
                            try {
                                this@ConfirmationCodeFragment.startActivityForResult(
                                    consentIntent,
                                    SMS_CONSENT_REQUEST
                                )
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                        // Timeout and any other status end with no action.
                        CommonStatusCodes.TIMEOUT -> {
                        }
                    }
                }
            }
        }
    }

    private fun focus() {
        binding.confirmationCodeEt.requestFocus()
        try {
            // The cursor goes to the end of the current input, or to position 0 while the input is
            // still null.
            binding.confirmationCodeEt.setSelection(viewModel.inputLd.value?.length ?: 0)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        showKeyboard()
    }

    private fun checkInputAndSetPlaceholder(it: Char?, tv: TextView) {
        // A digit removes the dot and its padding. A non-digit or a null character shows the dot,
        // so an empty cell looks like a placeholder.
        it?.let {
            if (it.isDigit()) {
                setPlaceholder(tv, null, 0)
            } else {
                setPlaceholder(tv, drawable, padding)
            }
        } ?: setPlaceholder(tv, drawable, padding)
    }

    private fun setPlaceholder(tv: TextView, drawable: Drawable?, padding: Int) {
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        // Only left padding is set; top, right and bottom become 0.
        tv.setPadding(padding, 0, 0, 0)
    }

    private fun showKeyboard() {
        // Posted 500 ms later on a Handler for the current thread's looper. A detached fragment
        // has no context, so the call is skipped.
        Handler().postDelayed({
            val inputMethodManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    ?: return@postDelayed
            inputMethodManager.showSoftInput(binding.confirmationCodeEt, InputMethodManager.SHOW_FORCED)
        }, 500)
    }

    fun hideKeyboard() {
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses requireView, so it must run while the view exists, as it does in onPause.
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    companion object {

        val TAG = ConfirmationCodeFragment::class.simpleName
        /**
         * Request code that ties the consent activity's result back to this fragment in
         * onActivityResult.
         */
        private const val SMS_CONSENT_REQUEST = 1033

        fun newInstance(
            signInUpSender: SignInUpSender?,
            orderCreationData: OrderCreationData?,
            securityStamp: String?
        ): ConfirmationCodeFragment {
            // Arguments are set at construction so they survive fragment recreation, and onCreate
            // rebuilds the data from them.
            return ConfirmationCodeFragment().apply {
                putArguments(
                    this,
                    signInUpSender,
                    orderCreationData,
                    securityStamp
                )
            }
        }

        private fun putArguments(
            fragment: ConfirmationCodeFragment,
            signInUpSender: SignInUpSender?,
            orderCreationData: OrderCreationData?,
            securityStamp: String?
        ) {
            // The 2 is only an initial capacity; the bundle grows to hold all three entries.
            fragment.arguments = Bundle(2).apply {
                putString("signInUpSender", fragment.gson.toJson(signInUpSender))
                putString("shippingCommentData", fragment.gson.toJson(orderCreationData))
                putString("securityStamp", securityStamp)
            }
        }
    }
}
