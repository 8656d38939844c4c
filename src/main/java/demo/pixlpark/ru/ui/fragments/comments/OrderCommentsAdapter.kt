/*
 * Shows an order's discussion comments in a RecyclerView, using one layout for the user's own
 * comments and another for everyone else's. Each comment body is rendered by Markwon as markdown
 * and HTML, with Glide-loaded images and linked web addresses, phone numbers and e-mails. Control
 * runs from getItemViewType to onCreateViewHolder, where from inflates the matching binding, then
 * from onBindViewHolder to bind. The activity and view model live in the adapter's companion
 * object, and holders use them for Glide, Markwon, dialogs and resending, so an adapter must be
 * built before any holder binds. A text view that holds an image stays hidden until the Glide
 * listener shows it.
 */
package demo.pixlpark.ru.ui.fragments.comments

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.Spanned
import android.text.TextUtils
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.mylibrary.dialoger.CancelClickListener
import demo.pixlpark.mylibrary.dialoger.Dialoger
import demo.pixlpark.mylibrary.dialoger.OkClickListener
import demo.pixlpark.mylibrary.models.orders.OrderComment
import demo.pixlpark.ru.databinding.CommentClientBinding
import demo.pixlpark.ru.databinding.CommentOtherBinding
import demo.pixlpark.ru.utils.DateFormat
import io.noties.markwon.Markwon
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.AsyncDrawableSpan
import io.noties.markwon.image.glide.GlideImagesPlugin
import io.noties.markwon.linkify.LinkifyPlugin
import io.noties.markwon.utils.NoCopySpannableFactory

/**
 * The diff callback lets ListAdapter work out which rows changed when a new comment list is
 * submitted.
 */
class OrderCommentsAdapter(
    mContext: Activity,
    orderCommentViewModel: OrderCommentViewModel
) : ListAdapter<OrderComment, OrderCommentsAdapter.ViewHolder>(
    OrderCommentDiffCallback()
) {

    /**
     * These are static because ViewHolder is a nested class, not an inner one, and cannot reach
     * adapter instance fields. Each new adapter overwrites both values. Reading them before any
     * adapter exists throws UninitializedPropertyAccessException.
     */
    companion object {

        @SuppressLint("StaticFieldLeak")
        lateinit var context: Activity
        lateinit var viewModel: OrderCommentViewModel
    }

    init {
        context = mContext
        viewModel = orderCommentViewModel
    }

    /**
     * The values 0 and 1 must match the literal 0 checks in from and bind, which pick the client
     * layout.
     */
    var USER_COMMENT: Int = 0
        private set
    val ANOTHER_COMMENT: Int = 1

    override fun onBindViewHolder(holder: OrderCommentsAdapter.ViewHolder, position: Int) {
        val item = getItem(position)
        // holder.itemViewType is the type the holder was inflated with, so bind touches only the
        // binding that was actually set.
        holder.bind(item, holder.itemViewType)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderCommentsAdapter.ViewHolder {
        return ViewHolder.from(parent, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        // A null isUser is treated as the user's own comment, so it gets the client layout.
        return if (item.isUser ?: true) {
            USER_COMMENT
        } else {
            ANOTHER_COMMENT
        }
    }

    /**
     * Only one of the three lateinit bindings is set per holder. Touching any other binding throws
     * UninitializedPropertyAccessException.
     */
    class ViewHolder : RecyclerView.ViewHolder {

        lateinit var clientBinding: CommentClientBinding
        lateinit var otherBinding: CommentOtherBinding
        lateinit var binding: ViewBinding

        private constructor(binding: CommentClientBinding) : super(binding.root) {
            this.clientBinding = binding
        }

        private constructor(binding: CommentOtherBinding) : super(binding.root) {
            this.otherBinding = binding
        }

        /**
         * A holder built through this constructor has neither clientBinding nor otherBinding, so
         * bind would throw on it.
         */
        constructor(viewBinding: ViewBinding) : super(viewBinding.root) {
            this.binding = viewBinding
        }

        fun bind(item: OrderComment, viewType: Int) {
            // A new Markwon instance is built on every bind. Its image loader's callbacks capture
            // this holder's bindings and the viewType.
            val markwon = Markwon.builder(context)
                .usePlugin(GlideImagesPlugin.create(context))
                .usePlugin(GlideImagesPlugin.create(Glide.with(context)))
                .usePlugin(GlideImagesPlugin.create(object : GlideImagesPlugin.GlideStore {
                    // Loads made through this store bypass Glide's memory cache, and the listener
                    // fires once per image, whether it loads or fails.
                    override fun load(drawable: AsyncDrawable): RequestBuilder<Drawable> {
                        return Glide.with(context).load(drawable.destination)
                            .addListener(object : RequestListener<Drawable> {

                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    isFirstResource: Boolean
                                ): Boolean {

                                    // Both outcomes schedule the same delayed reveal, so a failed
                                    // image still ends with the text shown. viewType 0 means
                                    // clientBinding is the one that was set.
                                    if (viewType == 0) {
                                        getHeight(clientBinding.textViewTextOfMessage)
                                    } else {
                                        getHeight(otherBinding.textViewTextOfMessage)
                                    }
                                    // Returning false lets Glide still hand the image or the error
                                    // to its target.
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {

                                    if (viewType == 0) {
                                        getHeight(clientBinding.textViewTextOfMessage)
                                    } else {
                                        getHeight(otherBinding.textViewTextOfMessage)
                                    }
                                    return false
                                }

                            })
                            .skipMemoryCache(true)
                    }

                    // Clears a pending or finished load when Markwon cancels the drawable.
                    override fun cancel(target: Target<*>) {
                        Glide.with(context).clear(target)
                    }
                }))
                .usePlugin(HtmlPlugin.create())
                .usePlugin(LinkifyPlugin.create(Linkify.WEB_URLS or Linkify.PHONE_NUMBERS or Linkify.EMAIL_ADDRESSES))
                .build()

            // Both branches do the same steps, except that the client branch keeps the body
            // untrimmed and also shows the send-error icon.
            if (viewType == 0) {
                clientBinding.comment = item

                val textView = clientBinding.textViewTextOfMessage
                // The text stays invisible until getHeight or the Glide listener decides its
                // layout.
                textView.visibility = View.INVISIBLE
                // With NoCopySpannableFactory, the TextView keeps the Spannable that Markwon built
                // instead of a copy, so the async drawable spans checked by hasImageSpan stay on
                // the shown text.
                clientBinding.textViewTextOfMessage.setSpannableFactory(NoCopySpannableFactory.getInstance())
                markwon.setMarkdown(clientBinding.textViewTextOfMessage, "\n" + item.body)

                getHeight(textView, item.body)

                // Only the client layout has an error icon, so failed sends are checked only here.
                checkError(item)

                clientBinding.executePendingBindings()
                // The layout shows the item's date as the server sent it, so the formatted date is
                // set on the view after binding. The item keeps its own value for the next bind.
                clientBinding.dateTextView.text = getFormatDate(item.createdDate, item)

            } else {

                otherBinding.comment = item

                val textView = otherBinding.textViewTextOfMessage
                textView.visibility = View.INVISIBLE
                otherBinding.textViewTextOfMessage.setSpannableFactory(NoCopySpannableFactory.getInstance())
                // The markdown gets the trimmed body, but getHeight below checks the untrimmed
                // one.
                markwon.setMarkdown(
                    otherBinding.textViewTextOfMessage,
                    "\n" + item.body.trim()
                )
                getHeight(otherBinding.textViewTextOfMessage, item.body)

                otherBinding.executePendingBindings()
                otherBinding.dateTextView.text = getFormatDate(item.createdDate, item)
            }
        }

        // Looks at the first image extension found: an image link when the word holding it starts with http
        // and the text is not a note.
        private fun isImage(text: String): Boolean {
            val listImage = arrayOf(".jpg", ".png", ".gif", ".jpeg", ".bmp")

            for (element in listImage) {
                if (text.contains(element)) {
                    val TmpStr =
                        text.subSequence(0, text.indexOf(element) + element.length).split(" ")
                            .reversed().joinToString(separator = " ")
                    val urlStr = TmpStr.subSequence(0, TmpStr.indexOf(element))
                    // Text containing the note span marker is never counted as an image, even with
                    // an http link.
                    return (urlStr.contains("http") || urlStr.contains("https")) && !text.contains("span class='note'")
                }
            }
            return false
        }

        private fun getHeight(textView: TextView, text: String) {

            // Both checks are needed. The body must hold an image link, and Markwon must have
            // turned it into an AsyncDrawableSpan.
            if (isImage(text) && hasImageSpan(textView)) {
                // The view is not made visible on this path. It stays invisible until the Glide
                // listener's delayed reveal.
                textView.layoutParams =
                    LinearLayout.LayoutParams(textView.maxWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
            } else {
                // Without an image, nothing will call the delayed reveal, so the text is shown at
                // once.
                textView.visibility = View.VISIBLE
                textView.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
            }
        }

        private fun hasImageSpan(textView: TextView): Boolean {
            // Text that is not Spanned, such as plain text, has no image spans, so the result is
            // false.
            val spanned = textView.text as? Spanned ?: return false
            return spanned.getSpans(0, spanned.length, AsyncDrawableSpan::class.java).isNotEmpty()
        }

        private fun getHeight(textView: TextView) {

            // The no-argument Handler posts to the looper of the calling thread. After 400 ms, the
            // text gets wrap_content in both dimensions and becomes visible.
            Handler().postDelayed(object : Runnable {
                override fun run() {

                    textView.layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    textView.visibility = View.VISIBLE
                }
            }, 400)
        }

        private fun checkError(item: OrderComment) {

            // Both branches set visibility, because a recycled holder may still show the icon from
            // an earlier comment.
            if (item.isError) {
                clientBinding.errorImage.visibility = View.VISIBLE
                clientBinding.errorImage.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {

                        // The title and message come from the localization strings in Settings,
                        // trimmed of surrounding whitespace.
                        Dialoger.createDialog(
                            context,
                            Settings.getInstance().configuration.localization.errors.alert.trim(),
                            Settings.getInstance().configuration.localization.orders.discuss.sendError.trim()
                        )
                        Dialoger.setPositiveButton(
                            Settings.getInstance().configuration.localization.orders.discuss.reapetSend
                        )
                        Dialoger.setNegativeButton(
                            Settings.getInstance().configuration.localization.orders.discuss.cancelSend
                        )
                        Dialoger.okListener = object : OkClickListener {
                            override fun clickOK() {
                                // OK resends the same comment body through the shared view model.
                                // Cancel clears the error state in the view model instead.
                                viewModel.sendMessage(item.body, context)
                            }
                        }
                        Dialoger.cancelListener = object : CancelClickListener {
                            override fun clickCancel() {
                                viewModel.clearMessageError()
                            }
                        }
                        Dialoger.showDialog()
                    }
                })
            } else {
                clientBinding.errorImage.visibility = View.GONE
            }
        }

        private fun getFormatDate(createdDate: String?, item: OrderComment): String {
            // A null or empty createdDate falls back to the current date. For example, a comment
            // still being sent with no server date shows "now" in the current-date format.
            return if (!TextUtils.isEmpty(createdDate)) {
                DateFormat.formatDate(item.createdDate)
            } else {
                DateFormat.formatCurrentDate()
            }
        }

        companion object {

            fun from(parent: ViewGroup, viewType: Int): OrderCommentsAdapter.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)

                // viewType 0 picks the client layout. Any other value picks the other-party
                // layout, and overload resolution calls the matching private constructor.
                return if (viewType == 0) {
                    val binding = CommentClientBinding.inflate(inflater, parent, false)
                    ViewHolder(binding)
                } else {
                    val binding = CommentOtherBinding.inflate(inflater, parent, false)
                    ViewHolder(binding)
                }
            }
        }
    }
}
