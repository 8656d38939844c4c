/*
 * A title-less popup dialog kept as a single instance under a fixed fragment tag. show reuses any
 * fragment already under that tag; otherwise it creates one that carries a PopupContent in its
 * arguments and shows it at once. When the view is created, the content fills the image, title,
 * description, optional list and optional buttons. Clicks and cancels go to a DialogListener set
 * through attachListener. After the view exists, callers can toggle progress, cancelability and
 * the description text.
 */
package ru.quasano.sdk.gui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import ru.quasano.sdk.gui.base.BaseNoTitleDialogFragment
import ru.quasano.sdk.gui.utils.extensions.hide
import ru.quasano.sdk.gui.utils.extensions.setVisible
import ru.quasano.sdk.gui.utils.extensions.show

public class PopupDialogFragment : BaseNoTitleDialogFragment() {

    /**
     * Every hook has an empty body, so a subclass overrides only the events it needs.
     */
    public abstract class DialogListener {
        public open fun onCloseClick() {}
        public open fun onActionClick() {}
        public open fun onHideClick() {}
    }

    private lateinit var popupView: PopupView
    private var popupContent: PopupContent? = null
    private var listener: DialogListener? = null

    public companion object {

        public fun get(fragmentManager: FragmentManager): PopupDialogFragment? {
            return getIfShown(fragmentManager)
        }

        /**
         * If a fragment is already under the tag, it is returned unchanged and the new content is
         * ignored. executePendingTransactions commits the show at once, so an immediate getIfShown
         * finds it.
         */
        public fun show(fragmentManager: FragmentManager, content: PopupContent): PopupDialogFragment {
            var fragment = getIfShown(fragmentManager)
            if (fragment == null) {
                fragment = PopupDialogFragment()
                val args = Bundle()
                args.putParcelable(CONTENT_KEY, content)
                fragment.arguments = args
                fragment.show(fragmentManager, "PopupDialogFragment")
                fragmentManager.executePendingTransactions()
            }
            return fragment
        }

        public fun getIfShown(fragmentManager: FragmentManager): PopupDialogFragment? {
            return fragmentManager.findFragmentByTag("PopupDialogFragment") as PopupDialogFragment?
        }

        private const val CONTENT_KEY: String = "content"
    }

    public fun attachListener(listener: DialogListener) {
        this.listener = listener
    }

    public fun detachListener() {
        listener = null
    }

    /**
     * popupView is set in onCreateView, so calling this or the other view helpers earlier throws
     * UninitializedPropertyAccessException.
     */
    public fun showProgress() {
        popupView.actionView.showProgress(true)
    }

    public fun hideProgress() {
        popupView.actionView.showProgress(false)
    }

    /**
     * The dialog's cancelable flag and the close button's visibility change together.
     */
    public fun setDialogCancelable(isCancelable: Boolean) {
        setCancelable(isCancelable)
        popupView.closeView.setVisible(isCancelable)
    }

    /**
     * Setting null only hides the view and keeps its old text, which the getter still returns.
     */
    public var contentValue: CharSequence?
        get() = popupView.textContentView.text
        set(value) {
            val textContentView = popupView.textContentView
            if (value != null) {
                textContentView.show()
                textContentView.text = value
            } else {
                textContentView.hide()
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        popupView = PopupView(requireContext())
        return popupView
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Outside touches never cancel, whatever setCancelable says; the transparent window
            // background leaves the drawing to PopupView.
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // takeIf turns a Parcelable of another type into null, so the cast cannot fail.
        popupContent = arguments
            ?.getParcelable<Parcelable>(CONTENT_KEY)
            ?.takeIf { it is PopupContent }
            as PopupContent?
        popupView.imageView.apply {
            val resId = popupContent?.image
            if (resId != null) {
                setImageResource(resId)
            } else {
                hide()
            }
        }
        contentValue = popupContent?.description
        popupContent.also { content: PopupContent? ->
            popupView.titleView.text = popupContent?.title
            // Content types other than the two list kinds leave the list view as it is.
            when(content) {
                is PopupContent.ListContent -> {
                    popupView.listContentView.show()
                    popupView.setListContentItems(content.content)
                }
                is PopupContent.TitleListContent -> {
                    popupView.listContentView.show()
                    popupView.setTitleListContentItems(content.content)
                }
            }
        }
        initButtons()
    }

    /**
     * This runs on a back-press cancel and reports it as a close.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCloseClick()
    }

    private fun initButtons() {
        popupView.actionView.apply {
            // Each button is visible and clickable only when its text is non-null.
            setVisible(popupContent?.actionText != null)
            popupContent?.actionText?.let { text ->
                this.text = text
                setOnClickListener { listener?.onActionClick() }
            }
        }
        popupView.hideView.apply {
            setVisible(popupContent?.hideText != null)
            popupContent?.hideText?.let { text ->
                this.text = text
                setOnClickListener { listener?.onHideClick() }
            }
        }
        popupView.closeView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // dismiss does not trigger onCancel, so a close-button tap reports onCloseClick
                // once.
                listener?.onCloseClick()
                dismiss()
            }
        })
    }
}
