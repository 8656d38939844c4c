package demo.pixlpark.ru.ui.fragments.comments

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.mylibrary.models.notifications.CommentAppNotification
import demo.pixlpark.mylibrary.models.orders.OrderComment
import demo.pixlpark.mylibrary.network.ErrorResponse
import demo.pixlpark.mylibrary.network.NetworkServiceHelper
import demo.pixlpark.mylibrary.network.ResponseListener

import retrofit2.Response

/**
 * Holds the comments shown on screen, in display order; it is never left null after construction.
 */
class OrderCommentViewModel : ViewModel() {
    var commentsList = MutableLiveData<MutableList<OrderComment?>>()

    var noCommentsTextViewVisibility: MutableLiveData<Int>
    var noCommentsTextView: MutableLiveData<String>
    var commentNotification = MutableLiveData<CommentAppNotification?>()

    // Для отображения лоадера
    var isShowLoader = MutableLiveData<Boolean>()
    var gettingCommentsErrorResponse = MutableLiveData<ErrorResponse?>()
    lateinit var comment: OrderComment
    /**
     * Failed comments are cleared even when the message is empty; an empty message is never sent.
     */
    fun sendMessage(message: String, context: Context) {
        // Скрываем все ошибки
        clearMessageError()

        //Добавляем комментарий в коллекцию и отсылаем на сервер
        if (!TextUtils.isEmpty(message)) {

            //Отсылаем с сервер
            sendCommentToServer(message, context)


        }
    }

    private fun sendCommentToServer(message: String, context: Context) {
        // A fresh comment for each send; the callbacks read this local copy, not the property.
        val comment = OrderComment()
        this.comment = comment
        comment.body = message


        //Отсылаем комментарий на сервер
        NetworkServiceHelper.getInstance(context).sendCommentToServer(comment, object : ResponseListener {
            override fun onSuccessfulResponse(response: Response<*>?) {
                // Заносим комментарий
                comment.isError = false
                // The comment is added only after the server answers, so it appears with its final
                // error flag.
                commentsList.addItem(comment)

            }

            override fun onErrorResponse(errorResponse: ErrorResponse) {
                // Заносим комментарий с пометкой об ошибке
                comment.isError = true
                commentsList.addItem(comment)
            }

            override fun onFailure() {
                // Заносим комментарий с пометкой об ошибке
                comment.isError = true
                commentsList.addItem(comment)
            }
        })
    }

    /**
     * Builds a new list instead of mutating in place, so observers receive a new reference and are
     * notified. Setting value must happen on the main thread.
     */
    fun <T> MutableLiveData<MutableList<T?>>.addItem(item: T) {
        // создаём новый список
        val list = ArrayList<T?>()

        // получаем то, что уже есть в LiveData
        val value = this.value

        // проверяем, что он не null
        if (value != null) {
            list.addAll(value)
        }

        // добавляем элемент
        list.add(item)

        // присваиваем новый список LiveData
        this.value = list
    }

    fun clearMessageError() {
        // Keeps only comments with isError false, so failed sends disappear before a new attempt.
        // A null entry would throw here.
        val errorComments = commentsList.value?.filter { x -> x!!.isError == false }?.toMutableList()
        commentsList.value = errorComments
    }

    fun getComments(context: Context) {
        // Включаем лоадер
        isShowLoader.value = true

        NetworkServiceHelper.getInstance(context).getComments(object : ResponseListener {
            override fun onSuccessfulResponse(response: Response<*>) {
                // Отключаем лоадер
                isShowLoader.value = false

                // Если список пустой.
                // Показываем текст об отсутствии комментариев
                // Либо показываем список комментариев
                if (response.body() as MutableList<OrderComment>? != null && !(response.body() as MutableList<OrderComment>?)!!.isEmpty()) {
                    noCommentsTextViewVisibility.value = View.INVISIBLE
                    val comments = response.body() as MutableList<OrderComment?>
                    // Reverses the server order in place, before the list is assigned.
                    comments.reverse()
                    commentsList.value = comments
                } else {
                    noCommentsTextViewVisibility.value = View.VISIBLE
                }
                Log.d("OrderCommentViewModel", "noNewsTextViewVisibility.value " + noCommentsTextViewVisibility.value)
            }

            override fun onErrorResponse(errorResponse: ErrorResponse) {
                // Отключаем лоадер
                isShowLoader.value = false

                // Показываем ошибку
                gettingCommentsErrorResponse.value = errorResponse
            }

            override fun onFailure() {
                // Отключаем лоадер
                isShowLoader.value = false

                // Показываем ошибку
                gettingCommentsErrorResponse.value = ErrorResponse()
            }
        })
    }

    /**
     * This runs after the property initializers, so these instances replace the ones created at
     * declaration. The empty text is null when localization is missing.
     */
    init {
        commentsList.value = ArrayList()
        noCommentsTextViewVisibility = MutableLiveData<Int>()
        noCommentsTextView = MutableLiveData<String>().also {
            it.value = Settings.getLocalization()?.orders?.discuss?.empty
        }
        commentNotification = MutableLiveData<CommentAppNotification?>()
        isShowLoader = MutableLiveData<Boolean>()
        gettingCommentsErrorResponse = MutableLiveData()
    }

    fun checkNotifications() {
        commentNotification.value = Settings.getInstance().notificationList?.getCommentNotiication(Settings.getInstance().chosenOrderId)
    }
}
