/*
 * Builds the profile screen: it inflates a data-bound layout, connects it to UserProfileViewModel
 * and sends each menu row's click to a navigation call inherited from BaseFragment. The view
 * model's LiveData flags drive loader visibility, logout and app-change handling, error dialogs,
 * and whether the user, company and city rows are clickable. On every resume the fragment
 * refreshes the view model state and the bottom menu, then recomputes the red notification dots on
 * the orders and news rows. The order of the dot checks matters: the orders check stores its
 * result in the view model, and the comments check reads it. On pause it hides the keyboard and
 * the loader and saves settings.
 */
package demo.pixlpark.ru.ui.fragments.profile

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import demo.pixlpark.mylibrary.Lib0
import demo.pixlpark.mylibrary.MyConsts
import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.mylibrary.dialoger.CancelClickListener
import demo.pixlpark.mylibrary.dialoger.Dialoger
import demo.pixlpark.mylibrary.dialoger.OkClickListener
import demo.pixlpark.mylibrary.models.config.MenuElements
import demo.pixlpark.mylibrary.models.config.ProfileElements
import demo.pixlpark.ru.R
import demo.pixlpark.ru.databinding.UserProfileFragmentBinding
import demo.pixlpark.ru.ui.fragments.BaseFragment
import demo.pixlpark.ru.utils.SettingsKeeper

class UserProfileFragment : BaseFragment() {


    /**
     * Asks for confirmation with a localized title and message; only the OK button acts, calling
     * buildTokensAndLogOut with both flags false.
     */
    private fun showLogOutDialog() {
        Dialoger.show(
            context,
            Settings.getLocalization().errors?.alert,
            Settings.getLocalization().profile?.dialog?.confirmMessage,
            "def",
            "def",
            true,
            object : OkClickListener {
                override fun clickOK() {
                    viewModel.buildTokensAndLogOut(false, false)
                }
            })
    }

    companion object {
        fun newInstance() = UserProfileFragment()
    }

    val logTag = UserProfileFragment::class.simpleName
    private lateinit var viewModel: UserProfileViewModel
    lateinit var binding: UserProfileFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // These two assignments run before the view model is fetched, so the shared fragment id
        // and step already point at the profile when any observer fires.
        fragmentId = MyConsts.PROFILE_FRAGMENT
        Lib0.step = MyConsts.PROFILE_STEP
        viewModel = ViewModelProvider(this).get(UserProfileViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.user_profile_fragment, container, false)
        binding.viewModel = viewModel
        binding.userDataInclude.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // LiveData hands its current value to each new observer, so clearing this flag before the
        // observer below is registered stops a leftover true from calling blankFragment again when
        // the view is recreated.
        viewModel.isChangeApp.value = false

        binding.exitGroup.setOnClickListener {
            showLogOutDialog()

        }

        viewModel.isShowLoader.observe(viewLifecycleOwner, Observer { isShowLoader ->
            showLoader(isShowLoader)
        })

        // Handles the flag as a one-shot event: on true it calls blankFragment and then resets the
        // flag, so the next emission is false and is ignored.
        viewModel.isChangeApp.observe(viewLifecycleOwner, Observer { isChangedApp ->
            if (isChangedApp) {
                blankFragment()
                viewModel.isChangeApp.value = false
            }
        })

        binding.orderGroup.setOnClickListener {
            // The badge index is the last bottom-menu slot, for example 4 when bottomMenuSize is
            // 5, and it changes only while an order status notification is pending.
            if (Settings.getInstance().notificationList.orderStatusNotification != null) notificationBadge(
                Settings.getInstance().bottomMenuSize - 1,
                1
            )
            runOrdersFragment()
        }

        binding.shippingsGroup.setOnClickListener {
            runShippingsFragments(false)
        }

        binding.newsGroup.setOnClickListener {
            runNewsFragment()
        }

        binding.feedbackGroup.setOnClickListener {
            runFeedbackFragment()
        }

        binding.aboutGroup.setOnClickListener {
            runAboutCompanyFragment()
        }

        // A signed-in user first goes through buildTokensAndLogOut with both flags true. A user
        // who is not signed in goes to blankFragment right away.
        binding.profileChangeAppTv.setOnClickListener {
            Settings.getInstance().setChangedApp(true)
            if (Settings.getInstance().isSigned) {
                viewModel.buildTokensAndLogOut(true, true)
            } else blankFragment()
        }

        // Each emission replaces the click listener on the whole user-data block, so the row opens
        // profile editing or sign-in to match the latest state.
        viewModel.isSigned.observe(viewLifecycleOwner, Observer { isSigned ->
            if (isSigned)
                binding.userDataInclude.root.setOnClickListener { runProfileEditingFragment() }
            else binding.userDataInclude.root.setOnClickListener { runSignInFragment() }
        })

        // With companies, the row opens shipping in company mode and shows its arrow. Otherwise
        // the listener is removed, and INVISIBLE hides the arrow while keeping its space in the
        // layout.
        viewModel.isCompanies.observe(viewLifecycleOwner, Observer { isCompanies ->
            if (isCompanies) {
                binding.companyGroup.setOnClickListener { runShippingsFragments(true) }
                viewModel.companyArrowVisibility.value = View.VISIBLE
            } else {
                binding.companyGroup.setOnClickListener(null)
                viewModel.companyArrowVisibility.value = View.INVISIBLE
            }
        })

        viewModel.isCities.observe(viewLifecycleOwner, Observer { isCities ->
            if (isCities) {
                binding.cityGroup.setOnClickListener { runCityFragment() }
                viewModel.cityArrowVisibility.value = View.VISIBLE
            } else {

                // With no cities, the row can still open city selection when the configuration's
                // isFirstSelectShipping is true. The !! throws NullPointerException if the
                // configuration or that flag is null.
                if (Settings.getInstance().configuration?.isFirstSelectShipping!!) {
                    binding.cityGroup.setOnClickListener { runCityFragment() }
                    viewModel.cityArrowVisibility.value = View.VISIBLE
                } else {
                    // An empty listener leaves the row clickable with no action, unlike the
                    // company row, whose listener is set to null.
                    binding.cityGroup.setOnClickListener {}
                    viewModel.cityArrowVisibility.value = View.INVISIBLE
                }
            }
        })

        viewModel.toolBarTitle.observe(viewLifecycleOwner, Observer { title ->
            setToolbarTitle(title, true, false, "", false)
        })

        viewModel.failureResponseField.observe(viewLifecycleOwner, Observer { isFailure ->
            if (isFailure) {
                // The flag is reset before the dialog is shown, so the LiveData replaying its
                // value to a new observer cannot show the dialog a second time. The repeat button
                // calls buildTokensAndLogOut(false, false).
                viewModel.failureResponseField.value = false
                Dialoger.show(
                    requireActivity(),
                    Dialoger.TITLE_TIMEOUT_ERROR,
                    Dialoger.MESSAGE_TIMEOUT_ERROR,
                    Dialoger.REPEAT_BUTTON,
                    Dialoger.CANCEL_BUTTON,
                    false, object : OkClickListener {
                        override fun clickOK() {
                            viewModel.buildTokensAndLogOut(false, false)
                        }
                    }
                )
            }
        })

        viewModel.errorResponseField.observe(viewLifecycleOwner, Observer { errorResponse ->
            if (errorResponse != null) {
                Dialoger.showErrorResponseDialog(
                    activity,
                    errorResponse.code,
                    errorResponse.error,
                    errorResponse.repeatListener
                )
                // The cancel listener is a static field on Dialoger that is set after the dialog
                // is shown. Cancelling only hides the loader.
                Dialoger.cancelListener = object : CancelClickListener {
                    override fun clickCancel() {
                        viewModel.isShowLoader.value = false
                    }
                }
                // Setting the value to null marks the error as handled, so it is not shown again
                // when the observer is reattached.
                viewModel.errorResponseField.value = null
            }
        })

        return binding.root
    }

    /**
     * The state is rebuilt on every resume rather than once, so changes made on other screens,
     * such as sign-in or new notifications, appear when the user returns.
     */
    override fun onResume() {
        super.onResume()
        appBarLayoutVisible(true)
        viewModel.setViewsState()
        setBottomMenu()
        checkNotification()
    }

    private fun setBottomMenu() {
        bottomMenuVisible(true)
        // Selects the last bottom-menu index, computed the same way as the badge index in the
        // orders click handler.
        selectBottomMenu(0, Settings.getInstance().bottomMenuSize - 1)

    }

    /**
     * Nothing is updated when either element list is null. Orders must run before comments,
     * because the comments check reads the isOrderNotification value that the orders check writes.
     */
    fun checkNotification() {
        val menuElements = Settings.getInstance().configuration.menuElements
        val profileElements = Settings.getInstance().configuration.profileElements

        if (menuElements != null && profileElements != null) {
            checkOrdersNotification(menuElements, profileElements)
            checkCommentsNotification(menuElements, profileElements)
            checkNewsNotification(menuElements, profileElements)
        }
    }

    private fun checkNewsNotification(
        menuElements: MenuElements,
        profileElements: ProfileElements
    ) {
        // The red dot appears only when news is hidden from the bottom menu, shown in the profile,
        // and a news notification exists. The !! throws if isNews is null.
        val newsElementVisible = menuElements.isNews!!
        val newsProfileVisible = profileElements.isNews
        val newsContent = Settings.getInstance().notificationList.newsNotiication

        val params: LinearLayout.LayoutParams
        if (!newsElementVisible && newsProfileVisible && newsContent != null) {
            binding.profileNewsArrowIv.setImageDrawable(
                resources.getDrawable(
                    R.drawable.notification_red_dot,
                    null
                )
            )
            params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.CENTER
            // The dot gets left and top margins of 4sdp and 2sdp, while the arrow in the other
            // branch gets only a 2sdp bottom margin, so the two images sit differently in the row.
            params.setMargins(
                this.resources.getDimension(R.dimen._4sdp).toInt(),
                this.resources.getDimension(R.dimen._2sdp).toInt(),
                0,
                0
            )
        } else {
            binding.profileNewsArrowIv.setImageDrawable(
                resources.getDrawable(
                    R.drawable.arrow_right_black_24dp,
                    null
                )
            )
            params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.CENTER
            params.setMargins(
                0,
                0,
                0,
                this.resources.getDimension(R.dimen._2sdp).toInt()
            )
        }

        // Setting layoutParams triggers a relayout with the margins chosen above, and invalidate
        // forces a redraw of the swapped drawable.
        binding.profileNewsArrowIv.layoutParams = params
        binding.profileNewsArrowIv.invalidate()
    }

    private fun checkOrdersNotification(
        menuElements: MenuElements,
        profileElements: ProfileElements
    ) {

        val ordersElementVisible = menuElements.isOrders!!
        val ordersProfileVisible = profileElements.isOrders
        val orderContent = Settings.getInstance().notificationList.orderStatusNotification


        // Declared as var because the else branch replaces it with a fresh, identical base before
        // setting the arrow margins.
        var params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER
        if (!ordersElementVisible && ordersProfileVisible && orderContent != null) {
            binding.profileOrdersArrowIv.setImageDrawable(
                resources.getDrawable(
                    R.drawable.notification_red_dot,
                    null
                )
            )
            params.setMargins(
                this.resources.getDimension(R.dimen._4sdp).toInt(),
                this.resources.getDimension(R.dimen._2sdp).toInt(),
                0,
                0
            )
            // Records the dot in the view model so the comments check, which runs next and updates
            // the same image view, can keep it.
            viewModel.isOrderNotification.value = true
        } else {
            binding.profileOrdersArrowIv.setImageDrawable(
                resources.getDrawable(
                    R.drawable.arrow_right_black_24dp,
                    null
                )
            )
            params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.CENTER
            params.setMargins(
                0,
                0,
                0,
                this.resources.getDimension(R.dimen._2sdp).toInt()
            )
            viewModel.isOrderNotification.value = false
        }

        binding.profileOrdersArrowIv.layoutParams = params
        binding.profileOrdersArrowIv.invalidate()

    }

    /**
     * Updates the same orders arrow image as checkOrdersNotification, under the same menu and
     * profile visibility rules, but triggers on a pending comment notification instead.
     */
    private fun checkCommentsNotification(
        menuElements: MenuElements,
        profileElements: ProfileElements
    ) {
        val ordersElementVisible = menuElements.isOrders!!
        val ordersProfileVisible = profileElements.isOrders
        val orderContent = Settings.getInstance().notificationList.commentNotiication

        val params: LinearLayout.LayoutParams
        params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER
        if (!ordersElementVisible && ordersProfileVisible && orderContent != null) {
            binding.profileOrdersArrowIv.setImageDrawable(
                resources.getDrawable(
                    R.drawable.notification_red_dot,
                    null
                )
            )
            params.setMargins(
                this.resources.getDimension(R.dimen._4sdp).toInt(),
                this.resources.getDimension(R.dimen._2sdp).toInt(),
                0,
                0
            )
        } else {
            // keep the red dot set by an order status notification
            if (viewModel.isOrderNotification.value ?: false) {
                // Only the margins are set here. The drawable is left as the dot set earlier, and
                // the margins match that dot layout, so the result does not depend on which
                // notification is present.
                params.setMargins(
                    this.resources.getDimension(R.dimen._4sdp).toInt(),
                    this.resources.getDimension(R.dimen._2sdp).toInt(),
                    0,
                    0
                )
            } else {
                // Neither a comment nor an order notification is pending, so the plain arrow and
                // its bottom margin are restored.
                binding.profileOrdersArrowIv.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.arrow_right_black_24dp,
                        null
                    )
                )
                params.setMargins(
                    0,
                    0,
                    0,
                    this.resources.getDimension(R.dimen._2sdp).toInt()
                )
            }
        }

        binding.profileOrdersArrowIv.layoutParams = params
        binding.profileOrdersArrowIv.invalidate()

    }

    /**
     * On pause, the keyboard and loader are cleared so they do not stay over the next screen, and
     * the current settings are saved through SettingsKeeper.
     */
    override fun onPause() {
        super.onPause()

        hideKeyboard()
        showLoader(false)

        SettingsKeeper.save(context)
    }

    /**
     * requireContext and requireView throw IllegalStateException when the fragment has no context
     * or view. onPause calls this while both still exist.
     */
    fun hideKeyboard() {
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            requireView().windowToken,
            0
        )
    }

}
