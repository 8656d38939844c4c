package demo.pixlpark.mylibrary.network;

/**
 * A named public key the app sends to /app/init to get an app token.
 */
public class PublicKey {
    private final String title;
    private final String publicKey;

    public PublicKey(String title, String publicKey) {
        this.title = title;
        this.publicKey = publicKey;
    }

    public String getTitle() {
        return title;
    }

    public String getPublicKey() {
        return publicKey;
    }
}
