package demo.pixlpark.mylibrary.models.docs_photos;

/**
 * Holds the id of the cart item created last.
 */
public class ShoppingCartCreationResult {
    private int itemId;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }
}
