/*
 * Holds one podcast parsed from a line of the bundled list: name, URL, logo URL and a category
 * reachable only through getCategory.
 */
package unnamed;

public class Station {

    public final String name;
    public final String url;
    public final String logoUrl;
    private final String category;

    public Station(String name, String url, String logoUrl, String category) {
        this.name = name;
        this.url = url;
        this.logoUrl = logoUrl;
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

}
