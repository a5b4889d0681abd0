// Stand-in for the OCR SDK's page item: an entry of a capture page that the host activity shows.
package page;

public class PageItem {
    public String id;

    public PageItem(String id) {
        this.id = id;
    }
}
