/*
 * Plain record for one contents entry, filled by ContentsManager from resources.
 */
package ro.dorralix.cartederugaciuni.model;

public class ContentItem {
    public String Title;
    public ContentType Type;
    public String ResourceFileName;
}
