/*
 * Shows the comment thread of the chosen order and sends new messages through
 * OrderCommentViewModel, using a data-bound layout. In onCreateView the fragment wires LiveData
 * observers: comments go to the adapter, the loader flag to showLoader, a new notification clears
 * the orders badge, and an error opens a dialog whose retry fetches again. An adapter data
 * observer scrolls the list toward the newest entries whenever its data changes. Each onResume
 * checks notifications, reloads the comments, hides the bottom menu and sets the toolbar title
 * from the chosen order id.
 */
package demo.pixlpark.ru.ui.fragments.comments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import demo.pixlpark.mylibrary.MyConsts
import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.mylibrary.dialoger.Dialoger
import demo.pixlpark.mylibrary.dialoger.OkClickListener
import demo.pixlpark.mylibrary.models.config.localization.Localization
import demo.pixlpark.ru.R
import demo.pixlpark.ru.databinding.OrderCommentFragmentBinding
import demo.pixlpark.ru.ui.MainActivity
import demo.pixlpark.ru.ui.fragments.BaseFragment

class OrderCommentFragment : BaseFragment() {

    internal lateinit var viewModel: OrderCommentViewModel
    private lateinit var binding: OrderCommentFragmentBinding
    private lateinit var localization: Localization

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentId = MyConsts.COMMENT_FRAGMENT
        localization = Settings.getLocalization()

        // The ViewModel is scoped to this fragment, so it lasts across view recreation but not
        // beyond the fragment.
        viewModel = ViewModelProvider(this).get(OrderCommentViewModel::class.java)

        binding = DataBindingUtil.inflate(inflater, R.layout.order_comment_fragment, container, false)
        binding.viewModel = viewModel
        // With this owner, LiveData bound in the layout updates with the view and stops when the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.orderCommentSendIv.setOnClickListener {
            sendMessage()
            hideKeyboard()
        }

        val adapter = OrderCommentsAdapter(requireActivity(), viewModel)

        with(binding.orderCommentRv) {
            this.adapter = adapter
            // Turning off item animations and caching up to 1000 item views keeps off-screen rows
            // built instead of rebinding them.
            itemAnimator = null
            setItemViewCacheSize(1000)
        }

        viewModel.commentNotification.observe(viewLifecycleOwner, Observer { notification ->
            notification?.let {
                // The handled notification is dropped from the shared Settings list so it does not
                // raise the badge again.
                notificationBadge(MainActivity.ORDER_ITEM, MainActivity.DELETE_BADGE_OPERATION)
                Settings.getInstance().notificationList.remove(notification)
            }
        })

        viewModel.isShowLoader.observe(viewLifecycleOwner, Observer {
            it?.let {
                showLoader(it)
            }
        })

        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    (binding.orderCommentRv.layoutManager as LinearLayoutManager).scrollToPosition(adapter.itemCount - 1)
                }

                // This scrolls to positionStart with an offset in pixels equal to the last index;
                // for example, inserting at 9 into 10 items calls scrollToPositionWithOffset(9,
                // 9).
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    (binding.orderCommentRv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(positionStart, adapter.itemCount - 1)
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    (binding.orderCommentRv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(positionStart, adapter.itemCount - 1)
                }
            })

        viewModel.commentsList.observe(viewLifecycleOwner, Observer { commentsList ->
            commentsList?.let {
                // Null emissions are ignored; each non-null list replaces the adapter's contents.
                adapter.submitList(commentsList)
            }
        })

        viewModel.gettingCommentsErrorResponse.observe(viewLifecycleOwner, Observer { errorResponseText ->
            errorResponseText?.let {
                Dialoger.showErrorResponseDialog(activity, it, OkClickListener {
                    getComments()
                })
                // Clearing the value stops LiveData from handing the same error to an observer
                // that attaches later, which would reopen the dialog.
                viewModel.gettingCommentsErrorResponse.value = null
            }
        })

        binding.orderCommentRv.layoutManager?.scrollToPosition(adapter.itemCount - 1)

        return binding.root
    }

    /**
     * This uses requireView's window token, so it must run while the fragment has a view.
     */
    fun hideKeyboard() {
        val imm = requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    private fun sendMessage() {
        // The text is read and trimmed before the field is cleared, so the cleared field does not
        // wipe the message.
        val message = binding.orderCommentMessageTiet.text.toString().trim()
        binding.orderCommentMessageTiet.text?.clear()
        viewModel.sendMessage(message, requireContext())
    }

    override fun onResume() {
        super.onResume()
        checkNotifications()
        // Comments are fetched on every resume, so returning to the screen refreshes the thread.
        getComments()
        bottomMenuVisible(false)
        appBarLayoutVisible(true)
        requireActivity().invalidateOptionsMenu()
        setTitle()
    }

    private fun setTitle() {
        val title = Settings.getLocalization().orders?.item?.title
        // The localized orders title and the chosen order id are joined directly; for example,
        // "Order " plus 42 gives "Order 42".
        setToolbarTitle(title + Settings.getInstance().chosenOrderId, true, false, "", true)
    }

    private fun checkNotifications() {
        viewModel.checkNotifications()
    }

    /**
     * This is public because the error dialog's OK listener calls it to retry.
     */
    fun getComments() {
        viewModel.getComments(requireContext())
    }

    companion object {
        fun newInstance(): OrderCommentFragment {
            return OrderCommentFragment()
        }
    }

}
