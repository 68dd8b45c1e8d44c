/*
 * Reuses vs unchanged except for the mode sent in its URL.
 */
package tnea.counsellor.colleges;

/**
 * Choice list: the portal's choice page for the saved year, shown as vs shows its page.
 */
public class conchoice extends vs {
    public conchoice() {
        mode = "choice";
    }
}
