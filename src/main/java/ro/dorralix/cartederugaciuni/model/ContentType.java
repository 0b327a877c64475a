package ro.dorralix.cartederugaciuni.model;

/*
Optiunile disponibile in meniu sunt fie HEADER, fie LAST_ITEM, fie ITEM
HEADER sunt capitolele si nu au actiune in meniu
LAST_ITEM este ultimul item dintr-un capitol
 */
public enum ContentType {
    /**
     * valueOf matches these names against the type field in the contents resource, so renaming a
     * constant breaks parsing.
     */
    HEADER, ITEM, LAST_ITEM
}
