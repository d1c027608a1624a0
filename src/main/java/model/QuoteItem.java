package model;

/**
 * Element type of the quote lists that QuoteListHolder shares.
 */
public class QuoteItem {
}
