/*
 * Holds one process-wide pair of quote lists, one for image quotes and one for text quotes,
 * created eagerly with the class. The getters return the live lists, so any caller's changes are
 * seen by all others.
 */
package app.quotes;

import java.util.ArrayList;

import model.QuoteItem;

public class QuoteListHolder {
    private static final QuoteListHolder instance = new QuoteListHolder();
    private ArrayList<QuoteItem> imageQuotes;
    private ArrayList<QuoteItem> textQuotes;

    private QuoteListHolder() {
        imageQuotes = new ArrayList<>();
        textQuotes = new ArrayList<>();
    }

    public static QuoteListHolder getInstance() {
        return instance;
    }

    public ArrayList<QuoteItem> getTextQuotes() {
        return textQuotes;
    }

    public ArrayList<QuoteItem> getImageQuotes() {
        return imageQuotes;
    }
}
