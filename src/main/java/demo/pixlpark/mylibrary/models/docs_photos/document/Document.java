/*
 * One document file in an order: its local path, uri and name, the page range and copies to print,
 * upload status flags, and the server id and response. The constructor gives each document a
 * random UUID, which Files.getByUUID uses to find it. setResponse accepts only the first non-null
 * response and copies its page count into pagesTo and its id into id.
 */
package demo.pixlpark.mylibrary.models.docs_photos.document;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class Document {

    /**
     * Stays null until setResponse receives a response; later responses never replace it.
     */
    @Expose
    private DocumentResponse response;

    // Начальная страница, номер. По умолчанию 1
    @Expose
    @SerializedName("pagesFrom")
    private int pagesFrom = 1;
    // Конечная страница, номер. По умолчанию 1, после ответа сервера - число страниц
    @Expose
    @SerializedName("pagesTo")
    private int pagesTo = 1;
    // Общее кол-во страниц
    @Expose
    @SerializedName("TotalPagesCount")
    private int TotalPagesCount;
    // количество копий каждой страницы
    @Expose
    @SerializedName("copies")
    private int copies = 1;

    @Expose
    private String fileName;

    @Expose
    private String uri;

    private String mimeType;

    private String size;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    private boolean isAddedToShopCart = false;
    /// Номер файла на сервере
    @Expose
    @SerializedName("id")
    private int id;

    public boolean isUploading() {
        return isUploading;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }

    public boolean isErrorUploading() {
        return isErrorUploading;
    }

    public void setErrorUploading(boolean errorUploading) {
        isErrorUploading = errorUploading;
    }

    /**
     * Unlike the state fields around it, both upload flags are exposed, so they travel with the
     * serialized document.
     */
    @Expose
    private boolean isErrorUploading = false;
    @Expose
    private boolean isUploading = false;

    // id продукта, к которому относится документ
    private int productId;

    private int shoppingCartId;


    public String getSize() {
        return size;
    }

    public void setSize(String length) {
        this.size = length;
    }

    // Путь к файлу
    @Expose
    private String filePath;

    public UUID getUuid() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    /**
     * Assigned in the constructor, so a document built there has one until setUuid changes it.
     */
    @Expose
    private UUID uuid;

    public DocumentResponse getResponse() {
        return response;
    }

    /**
     * Only the first non-null argument is kept. For example, a response with 12 pages and id 345
     * sets pagesTo to 12 and id to 345; a later call, or a null argument, changes nothing.
     * TotalPagesCount and pagesFrom are left as they were.
     */
    public void setResponse(DocumentResponse _response) {
        if (response == null && _response != null) {
            response = _response;
            setPagesTo(response.getPagesCount());
            setId(response.getId());
        }
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * pagesFrom, pagesTo and copies start at 1, and the upload flags at false.
     */
    public Document(String filePath) {
        super();
        this.filePath = filePath;
        this.uuid = UUID.randomUUID();
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isAddedToShopCart() {
        return isAddedToShopCart;
    }

    public void setAddedToShopCart(boolean addedToShopCart) {
        isAddedToShopCart = addedToShopCart;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Clamps lazily: a stored 0 or negative value is rewritten to 1 on read, so toString may still
     * show the raw value before this getter runs.
     */
    public int getPagesFrom() {
        if (pagesFrom < 1)
            pagesFrom = 1;
        return pagesFrom;
    }

    /**
     * Not checked here; the lower bound is applied only when getPagesFrom is called.
     */
    public void setPagesFrom(int pagesFrom) {
        this.pagesFrom = pagesFrom;
    }

    public int getPagesTo() {
        return pagesTo;
    }

    /**
     * Not checked against pagesFrom or TotalPagesCount.
     */
    public void setPagesTo(int pagesTo) {
        this.pagesTo = pagesTo;
    }

    public int getTotalPagesCount() {
        return TotalPagesCount;
    }

    /**
     * Separate from pagesTo; setResponse never sets it.
     */
    public void setTotalPagesCount(int totalPagesCount) {
        TotalPagesCount = totalPagesCount;
    }

    public int getCopies() {
        return copies;
    }

    public void setCopies(int copies) {
        this.copies = copies;
    }


    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("Document{");
        sb.append("id=").append(id);
        sb.append("\n, pagesFrom=").append(pagesFrom);
        sb.append("\n, pagesTo=").append(pagesTo);
        sb.append("\n, TotalPagesCount=").append(TotalPagesCount);
        sb.append("\n, copies=").append(copies);
        sb.append("\n, productId=").append(productId);
        sb.append("\n, filePath='").append(filePath).append('\'');
        sb.append("\n, fileName='").append(fileName).append('\'');
        sb.append("\n, size='").append(size).append('\'');
        sb.append("\n, isAddedToShopCart=").append(isAddedToShopCart);
        sb.append("\n, response=").append(response);
        sb.append("\n, uuid=").append(uuid);
        sb.append("\n, isErrorUploading=").append(isErrorUploading);
        sb.append("\n, isUploading=").append(isUploading);
        sb.append("\n, mimeType='").append(mimeType).append('\'');
        sb.append("\n, uri='").append(uri).append('\'');
        sb.append("\n, shoppingCartId=").append(shoppingCartId);
        sb.append('}');
        return sb.toString();
    }

    public void setShoppingCartId(int shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public int getShoppingCartId() {
        return shoppingCartId;
    }
}
