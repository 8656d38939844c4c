// Stands in for ru.quasano.sdk.gui.dialog.PopupContent of the unserved ru.quasano GUI library:
// the members PopupDialogFragment reads (title, description, image, actionText, hideText and the
// content of ListContent and TitleListContent).
package ru.quasano.sdk.gui.dialog

import android.os.Parcel
import android.os.Parcelable

/**
 * What a PopupDialogFragment shows. image is a drawable resource id; a null text hides its view.
 */
open class PopupContent(
    val title: String?,
    val description: String?,
    val image: Int?,
    val actionText: String?,
    val hideText: String?
) : Parcelable {

    class ListContent(title: String?, description: String?, image: Int?, actionText: String?, hideText: String?,
                      val content: List<String>) : PopupContent(title, description, image, actionText, hideText)

    /**
     * Each item is a title and its text.
     */
    class TitleListContent(title: String?, description: String?, image: Int?, actionText: String?, hideText: String?,
                           val content: List<Pair<String, String>>) : PopupContent(title, description, image, actionText, hideText)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(title, description, image, actionText, hideText).forEach { dest.writeValue(it) }
        when (this) {
            is ListContent -> {
                dest.writeInt(1)
                dest.writeStringList(content)
            }
            is TitleListContent -> {
                dest.writeInt(2)
                dest.writeStringList(content.map { it.first })
                dest.writeStringList(content.map { it.second })
            }
            else -> dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopupContent> = object : Parcelable.Creator<PopupContent> {
            override fun createFromParcel(source: Parcel): PopupContent {
                val values = List(5) { source.readValue(PopupContent::class.java.classLoader) }
                val title = values[0] as String?
                val description = values[1] as String?
                val image = values[2] as Int?
                val actionText = values[3] as String?
                val hideText = values[4] as String?
                return when (source.readInt()) {
                    1 -> ListContent(title, description, image, actionText, hideText, source.createStringArrayList()!!)
                    2 -> TitleListContent(title, description, image, actionText, hideText,
                        source.createStringArrayList()!!.zip(source.createStringArrayList()!!))
                    else -> PopupContent(title, description, image, actionText, hideText)
                }
            }

            override fun newArray(size: Int): Array<PopupContent?> = arrayOfNulls(size)
        }
    }
}
