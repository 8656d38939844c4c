package demo.pixlpark.mylibrary.network;

/**
 * Servers the app can talk to. The production url is a setting read once from the system
 * property "shop.server.url"; it must end with "/".
 */
public enum ApiSite {
    PRODUCTION("Production", System.getProperty("shop.server.url", "http://localhost:8080/"));

    private final String title;
    private final String url;

    ApiSite(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
