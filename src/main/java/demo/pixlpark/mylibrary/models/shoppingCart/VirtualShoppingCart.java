package demo.pixlpark.mylibrary.models.shoppingCart;

import demo.pixlpark.mylibrary.models.docs_photos.document.Files;
import demo.pixlpark.mylibrary.models.docs_photos.photo.Prints;
import demo.pixlpark.mylibrary.models.products.Product;

/**
 * The app's own record of a cart item: the product and the prints (type 1001) or files (type
 * 1000) it was made from. responseId is the server's cart item id, 0 until the server answers.
 */
public class VirtualShoppingCart {
    private int id;
    private int responseId;
    private int type;
    private Product product;
    private Prints prints = new Prints();
    private Files files = new Files();
    private String price;
    private Integer quantity;
    private String title;

    /**
     * id is the product (material) id of the item.
     */
    public VirtualShoppingCart(int id) {
        this.id = id;
    }

    /**
     * Copies the values and gives the copy its own print and file lists; the prints, files and
     * product themselves are shared.
     */
    public VirtualShoppingCart(VirtualShoppingCart other) {
        this.id = other.id;
        this.responseId = other.responseId;
        this.type = other.type;
        this.product = other.product;
        this.price = other.price;
        this.quantity = other.quantity;
        this.title = other.title;
        if (other.prints != null) this.prints.addAllPrints(other.prints);
        if (other.files != null) this.files.addAllFiles(other.files);
    }

    /**
     * Adds the prints and files of an item the server merged into this one.
     */
    public void merge(VirtualShoppingCart other) {
        if (other.prints != null) prints.addAllPrints(other.prints);
        if (other.files != null) files.addAllFiles(other.files);
    }

    public int getResponseId() {
        return responseId;
    }

    public void setResponseId(int responseId) {
        this.responseId = responseId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public Prints getPrints() {
        return prints;
    }

    public Files getFiles() {
        return files;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
