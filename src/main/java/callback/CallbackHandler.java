package callback;

/**
 * Type of the callback an AppHelper can be given. No member of it is called yet.
 */
public interface CallbackHandler {
}
