/*
 * Plain holder for a list of DocumentResponse objects, with no Gson annotations and no initial
 * list.
 */
package demo.pixlpark.mylibrary.models.docs_photos.document;

import java.util.List;

public class DocumentResponseList {
    private List<DocumentResponse> responseList;

    public List<DocumentResponse> getResponseList() {
        return responseList;
    }

    public void setResponseList(List<DocumentResponse> responseList) {
        this.responseList = responseList;
    }
}
