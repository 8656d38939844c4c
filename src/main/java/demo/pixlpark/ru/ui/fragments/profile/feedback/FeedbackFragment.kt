/*
 * Runs a feedback form screen whose fields are bound to FeedbackViewModel through data binding,
 * and reacts to that view model's LiveData. Validity flags put error text on the name, email and
 * feedback fields. A successful response hides the keyboard, shows a green snackbar and clears the
 * inputs. An error response opens a dialog whose OK sends the feedback again. The view model must
 * be created in onCreateView before the observers are added, because onResume and the helpers use
 * it too.
 */
package demo.pixlpark.ru.ui.fragments.profile.feedback

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

import demo.pixlpark.mylibrary.Brightness
import demo.pixlpark.mylibrary.MyConsts
import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.mylibrary.dialoger.Dialoger
import demo.pixlpark.mylibrary.dialoger.OkClickListener
import demo.pixlpark.ru.R
import demo.pixlpark.ru.databinding.FeedbackFragmentBinding
import demo.pixlpark.ru.ui.fragments.BaseFragment
import demo.pixlpark.ru.utils.colorUtils.ColorConverter

import io.reactivex.rxjava3.disposables.Disposable

class FeedbackFragment : BaseFragment() {

    val logTag = FeedbackFragment::class.simpleName
    /**
     * Assigned in onCreateView, so onResume, resetInputsState and the observers all rely on that
     * method having run first.
     */
    private lateinit var viewModel : FeedbackViewModel
    lateinit var dataBinding : FeedbackFragmentBinding
    var feedbackDisposable : Disposable? = null
    /**
     * Holds the current success snackbar so a new one can replace it and onPause can dismiss it,
     * since it is shown with an indefinite length.
     */
    var snackbar : Snackbar? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentId = MyConsts.FEEDBACK_FRAGMENT
        // Scoping to the fragment keeps the view model, and its last LiveData values, alive across
        // view recreation, which is why the response observers below skip values they have already
        // handled.
        viewModel = ViewModelProvider(this).get(FeedbackViewModel::class.java)
        dataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.feedback_fragment,
            container,
            false
        )
        dataBinding.viewModel = viewModel
        // Using the view's lifecycle lets binding expressions follow LiveData and stop updating
        // when the view is destroyed.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        // set send btn clicking
        dataBinding.sendBtn.setOnClickListener {
            viewModel.buildTokensAndSendFeedback(true, false)
        }
        // clear old errors
        dataBinding.feedbackEt.error = null
        dataBinding.emailEt.error = null
        dataBinding.nameEt.error = null
        // A response already present when the view is created was handled by an earlier view.
        val handledResponse = viewModel.feedbackResponseLd.value
        // LiveData replays its latest value to a new observer, and the identity check drops only
        // that exact object. Without it, a recreated view would show the snackbar again or reopen
        // the error dialog.
        viewModel.feedbackResponseLd.observe(viewLifecycleOwner, Observer { response ->
            if (response === handledResponse) return@Observer
            response?.let {
                // A response that is not a success does nothing here.
                if(response.isSuccess){
                    hideKeyboard()
                    showSuccessSnack()
                    resetInputsState()
                }
            }
        })
        val handledError = viewModel.errorResponseLd.value
        viewModel.errorResponseLd.observe(viewLifecycleOwner, Observer { response ->
            if (response === handledError) return@Observer
            response?.let {
                // OK repeats the send with the same arguments as the send button, so confirming
                // the dialog is a retry.
                Dialoger.showErrorResponseDialog(requireActivity(),response, object : OkClickListener{
                    override fun clickOK() {
                        viewModel.buildTokensAndSendFeedback(true,false)
                    }
                })
            }
        })
        viewModel.nameValidState.observe(viewLifecycleOwner, Observer { isValid ->
            if(!isValid){
                val nameError = Settings.getLocalization().errors.badName
                dataBinding.nameEt.error = nameError
            }
        })
        // The error is cleared first so it matches the newest state. An empty email wins over a
        // bad format: if isEmailEmpty and isIncorrectEmail are both true, only the required-field
        // message appears.
        viewModel.emailValidState.observe(viewLifecycleOwner, Observer { isValid ->
            dataBinding.emailEt.error = null
            if(!isValid){
                if(viewModel.isEmailEmpty.value == true){
                    val emailError = Settings.getLocalization().errors.emptyRequiredFields
                    dataBinding.emailEt.error = emailError
                }else {
                    if(viewModel.isIncorrectEmail.value == true){
                        val emailError = Settings.getLocalization().errors.badEmailField
                        dataBinding.emailEt.error = emailError
                    }
                }
            }
        })
        viewModel.feedbackValidState.observe(viewLifecycleOwner, Observer { isValid ->
            if(!isValid){
                val feedbackError = Settings.getLocalization().errors.emptyRequiredFields
                dataBinding.feedbackEt.error = feedbackError
            }
        })
        // The button takes the configured fill color, and getContrast picks a text color that
        // stays readable on it.
        val colorPrimary = ColorConverter.convertFromString(Settings.getInstance().configuration.colors.filled)
        val textColor = Brightness.getContrast(colorPrimary)
        dataBinding.sendBtn.background.setTint(colorPrimary)
        dataBinding.sendBtn.setTextColor(textColor)
        return dataBinding.root
    }


    /**
     * Any earlier snackbar is dismissed first. The new one stays until its message is tapped or
     * onPause runs. When the localization has no thanksTitle, the string resource is used instead.
     */
    private fun showSuccessSnack(){
        val feedbackSuccessText = Settings.getLocalization().feedback?.thanksTitle ?: getString(R.string.thanksFeedbackTitle)
        val green = "#4CAF50"
        val greenColor = ColorConverter.convertFromString(green)
        snackbar?.dismiss()
        snackbar = Snackbar.make(requireView(), feedbackSuccessText, Snackbar.LENGTH_INDEFINITE)
        // The cast expects the snackbar's first child to be its content layout, whose message view
        // gets a close icon as its end drawable.
        val snackbarView = snackbar?.view as ViewGroup
        snackbarView.setBackgroundColor(greenColor)
        val snackBarTextView = snackbarView.getChildAt(0) as SnackbarContentLayout
        snackBarTextView.messageView.apply {
            setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.close_payment_24dp, 0)
            setOnClickListener {
                snackbar?.dismiss()
            }
        }
        snackbar?.show()
    }

    /**
     * Uses the same thanks text as the snackbar, shown as a centred long toast with the custom
     * view from createToastView.
     */
    private fun showSuccessToast(){
        val feedbackSuccessText = Settings.getLocalization().feedback?.thanksTitle ?: getString(R.string.thanksFeedbackTitle)
        val toast = Toast(requireContext())
        toast.setView(createToastView(feedbackSuccessText))
        toast.setGravity(Gravity.CENTER,0,0)
        toast.duration = Toast.LENGTH_LONG
        toast.show()
    }

    /**
     * Signed-in users keep their name and email. Everyone else has all three fields emptied, and
     * the errors are removed so the empty fields show no stale messages.
     */
    private fun resetInputsState(){
        if(!Settings.getInstance().isSigned()){
            viewModel.nameText.value = ""
            viewModel.emailText.value = ""
        }
        viewModel.feedbackText.value = ""
        dataBinding.feedbackEt.error = null
        dataBinding.emailEt.error = null
        dataBinding.nameEt.error = null
    }

    private fun createToastView(text: String): TextView {
        // Width comes from a dimension resource. The 8 start margin is in raw pixels, not dp.
        val params = LinearLayout.LayoutParams(resources.getDimension(R.dimen._114sdp).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(8,0,0,0)
        val view = TextView(context)
        view.layoutParams = params
        view.text = text
        view.setTextColor(Color.WHITE)
        // Padding is null when the fragment has no context, and then it is skipped.
        val padding = context?.resources?.getDimensionPixelOffset(R.dimen._8sdp)
        if(padding != null){
            view.setPadding(padding, padding, padding, padding)
        }
        view.setBackgroundResource(R.drawable.feedback_toast_bg)
        return view
    }



    fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the fragment root's window token. requireView throws if the view is already gone.
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
    }



    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the localization and user data are refilled each time the
        // screen comes back.
        viewModel.setLocalizationAndFillUserData()
        bottomMenuVisible(false)
        setFragmentTitle()
    }


    override fun onPause() {
        super.onPause()
        hideKeyboard()
        // The snackbar has no timeout, so it must be dismissed here or it would stay on screen
        // after leaving.
        snackbar?.dismiss()
    }


    private fun setFragmentTitle(){
        val title = Settings.getInstance().configuration.localization.feedback?.title
        setToolbarTitle(title, true, false, "", true)
    }


    companion object{
        fun newInstance() : FeedbackFragment{
            return FeedbackFragment()
        }
    }


}
