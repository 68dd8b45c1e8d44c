/*
 * Holds one favourite as a fixed pair of page URL and college name; DatabaseHandler builds one per
 * stored row, and myfav shows the name and opens the URL.
 */
package tnea.counsellor.colleges;

/**
 * A favourite college: the page it was saved from and its name (the page title).
 */
public class Contact {
    private String pageurl;
    private String collegename;

    public Contact(String pageurl, String collegename) {
        this.pageurl = pageurl;
        this.collegename = collegename;
    }

    public String getPageurl() {
        return pageurl;
    }

    public String getCollegename() {
        return collegename;
    }
}
