/*
 * Contract for a file list: clearing, raw list access and product id by position.
 */
package demo.pixlpark.mylibrary.models.docs_photos.document;

import java.util.ArrayList;

public interface AbstractFile {

    void removeAllElements();

    ArrayList getAbstractFileList();


    int getProductId(int position);
}
