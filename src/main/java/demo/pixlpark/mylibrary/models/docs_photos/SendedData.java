/*
 * Empty marker type with no methods; DocSendedData implements it.
 */
package demo.pixlpark.mylibrary.models.docs_photos;

public interface SendedData {
}
