/*
 * Gathers small UI and networking helpers around one Android Context. Either constructor first
 * creates or loads a secret key stored under the alias "quotesdiary" through SecurePrefs.
 * buildRequest turns an API method name and its many optional arguments into an OkHttp multipart
 * body whose "data" part carries the encoded JSON request, with an image part when a file is
 * given. The other methods format counts, rewrite image sizes in URLs, show dialogs and toasts,
 * check connectivity and change window layout, all through the stored context.
 */
package app.quotes;

import callback.CallbackHandler;
import security.SecurePrefs;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.photoframes.Bookphotoframe.R;

import java.io.File;
import java.text.DecimalFormat;

import javax.crypto.SecretKey;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AppHelper {
    private final Context context;
    /**
     * Filled by either constructor from the same alias, so every instance after the first loads
     * the stored key instead of generating another.
     */
    private SecretKey secretKey = null;
    private boolean enabled = false;
    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null.
     */
    private CallbackHandler callback;

    public AppHelper(Context context) {
        this.context = context;
        SecurePrefs securePrefs = new SecurePrefs(context);
        // Create the key on first use, otherwise load the stored one
        if (!securePrefs.hasKey("quotesdiary")) {
            secretKey = securePrefs.generateKey("quotesdiary", null);
        } else {
            secretKey = securePrefs.getKey("quotesdiary", null);
        }
    }

    /**
     * Same key setup as the one-argument constructor, but it also keeps the callback handler for
     * later use.
     */
    public AppHelper(Context context, CallbackHandler callback) {
        this.context = context;
        this.callback = callback;
        SecurePrefs securePrefs = new SecurePrefs(context);
        if (!securePrefs.hasKey("quotesdiary")) {
            secretKey = securePrefs.generateKey("quotesdiary", null);
        } else {
            secretKey = securePrefs.getKey("quotesdiary", null);
        }
    }

    /**
     * The annotation only tells lint that setLayoutDirection needs API 17; it adds no run-time
     * version check.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void applyRtlLayout(Window window) {
        String rtl = context.getResources().getString(R.string.isRTL);
        // Only the exact resource text "true" switches the window to right-to-left; any other
        // value leaves the current direction untouched rather than forcing left-to-right.
        if (rtl.equals("true")) {
            window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    /**
     * Picks a suffix from the number of decimal digits: 1234 gives floor(log10)=3, base 1,
     * 1234/10^3 = 1.234, formatted "1.2k"; 1,500,000 gives base 2 and "1.5M"; 999 gives 2 and
     * falls through to "999".
     */
    public String formatCompactNumber(Number number) {
        char[] suffixes = {' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        long numValue = number.longValue();
        // log10(0) is negative infinity, so the cast gives the smallest int, and a negative input
        // gives NaN, which casts to 0; both fail the test below and use the grouped format, e.g. 0
        // gives "0".
        int value = (int) Math.floor(Math.log10(numValue));
        int base = value / 3;
        // value >= 3 means base is at least 1, so the blank suffix at index 0 is never appended;
        // base < 7 admits up to 'E', enough for any long.
        if (value >= 3 && base < suffixes.length) {
            return new DecimalFormat("#0.0").format(numValue / Math.pow(10, base * 3)) + suffixes[base];
        } else {
            return new DecimalFormat("#,##0").format(numValue);
        }
    }

    /**
     * Builds one request body for the named API method and reads only the arguments that method's
     * case needs. The others are ignored, so callers may pass null or 0 for them.
     */
    public RequestBody buildRequest(String method, int pageCount, String id, String text, String like, String cat_id, String type, String tag, String color, String font, String bg_color, String email, String pass, String name, String phone, String auth_id, String reason, File file) {
        RequestBody fileBody;
        // Starts from the Gson tree of a fresh RequestTypeToken, so whatever fields it serializes
        // are sent with every request, before method_name and package_name are added.
        JsonObject jsonRequest = (JsonObject) new Gson().toJsonTree(new RequestTypeToken());
        jsonRequest.addProperty("method_name", method);
        jsonRequest.addProperty("package_name", context.getPackageName());
        // A null method throws here. A name with no case sends only the base fields, and a null
        // String argument that a case does use is stored as JSON null rather than left out.
        switch (method) {
            case "upload_image_quote":
                jsonRequest.addProperty("user_id", auth_id);
                jsonRequest.addProperty("cat_id", cat_id);
                jsonRequest.addProperty("quote_tags", tag);
                break;
            case "upload_text_quote":
                jsonRequest.addProperty("user_id", auth_id);
                jsonRequest.addProperty("cat_id", cat_id);
                jsonRequest.addProperty("quote", text);
                jsonRequest.addProperty("quote_tags", tag);
                jsonRequest.addProperty("quote_font", font);
                jsonRequest.addProperty("font_color", color);
                jsonRequest.addProperty("bg_color", bg_color);
                break;
            case "quotes_report":
                jsonRequest.addProperty("user_id", auth_id);
                jsonRequest.addProperty("post_id", id);
                jsonRequest.addProperty("type", type);
                jsonRequest.addProperty("report", reason);
                break;
            case "text_quotes_top_likes":
            case "text_quotes_popular":
            case "image_quotes_latest":
            case "image_quotes_popular":
            case "text_quotes_latest":
            case "image_quotes_top_likes":
                jsonRequest.addProperty("page", pageCount);
                jsonRequest.addProperty("user_id", auth_id);
                break;
            case "get_image_quotes":
                jsonRequest.addProperty("page", pageCount);
                jsonRequest.addProperty("user_id", auth_id);
                break;
            case "get_home":
                jsonRequest.addProperty("user_id", auth_id);
                break;
            case "get_image_quotes_cat_id":
                jsonRequest.addProperty("user_id", auth_id);
                jsonRequest.addProperty("image_quotes_cat_id", cat_id);
                jsonRequest.addProperty("page", pageCount);
                break;
            case "user_register":
                jsonRequest.addProperty("name", name);
                jsonRequest.addProperty("email", email);
                jsonRequest.addProperty("password", pass);
                jsonRequest.addProperty("phone", phone);
                jsonRequest.addProperty("type", type);
                jsonRequest.addProperty("auth_id", auth_id);
                break;
            case "user_profile_update":
                jsonRequest.addProperty("user_id", auth_id);
                jsonRequest.addProperty("name", name);
                jsonRequest.addProperty("email", email);
                jsonRequest.addProperty("password", pass);
                jsonRequest.addProperty("phone", phone);
                break;
            case "get_image_quotes_cat_id1":
            case "get_image_quotes_cat_id2":
            case "get_image_quotes_cat_id3":
                jsonRequest.addProperty("user_id", auth_id);
                jsonRequest.addProperty("image_quotes_cat_id", cat_id);
                jsonRequest.addProperty("page", pageCount);
                break;
            case "get_text_quotes_cat_id":
                jsonRequest.addProperty("user_id", auth_id);
                jsonRequest.addProperty("text_quotes_cat_id", cat_id);
                jsonRequest.addProperty("page", pageCount);
                break;
            case "get_text_quotes":
                jsonRequest.addProperty("page", pageCount);
                jsonRequest.addProperty("user_id", auth_id);
                break;
            case "quotes_favourite":
                jsonRequest.addProperty("type", type);
                jsonRequest.addProperty("user_id", auth_id);
                jsonRequest.addProperty("post_id", id);
                break;
            case "get_favourite_list":
                jsonRequest.addProperty("type", type);
                jsonRequest.addProperty("user_id", auth_id);
                jsonRequest.addProperty("page", pageCount);
                break;
            case "get_text_single_quotes_id":
                jsonRequest.addProperty("user_id", auth_id);
                jsonRequest.addProperty("text_single_quotes_id", id);
                break;
            case "search_image_quotes":
                jsonRequest.addProperty("user_id", auth_id);
                jsonRequest.addProperty("search_image_quotes", text);
                jsonRequest.addProperty("page", pageCount);
                break;
            case "search_text_quotes":
                jsonRequest.addProperty("user_id", auth_id);
                jsonRequest.addProperty("search_text_quotes", text);
                jsonRequest.addProperty("page", pageCount);
                break;
            case "get_image_single_quotes_id":
                jsonRequest.addProperty("user_id", auth_id);
                jsonRequest.addProperty("image_single_quotes_id", id);
                break;
            case "get_image_single_quotes_id1":
            case "get_image_single_quotes_id2":
            case "get_image_single_quotes_id3":
                jsonRequest.addProperty("user_id", auth_id);
                jsonRequest.addProperty("image_single_quotes_id", id);
                break;
            case "get_image_like":
                jsonRequest.addProperty("like", like);
                jsonRequest.addProperty("quote_id", id);
                jsonRequest.addProperty("user_id", auth_id);
                break;
            case "get_image_like1":
                jsonRequest.addProperty("like", like);
                jsonRequest.addProperty("quote_id", id);
                jsonRequest.addProperty("user_id", auth_id);
                break;
            case "get_text_like":
                jsonRequest.addProperty("like", like);
                jsonRequest.addProperty("quote_id", id);
                jsonRequest.addProperty("user_id", auth_id);
                break;
            case "get_quotes_download":
            case "get_quotes_download1":
                jsonRequest.addProperty("quotes_download_id", id);
                break;
            case "delete_quote":
                jsonRequest.addProperty("user_id", auth_id);
                jsonRequest.addProperty("quote_id", id);
                jsonRequest.addProperty("type", type);
                break;
            case "user_profile":
                jsonRequest.addProperty("id", auth_id);
                break;
            case "user_login":
                jsonRequest.addProperty("email", email);
                jsonRequest.addProperty("password", pass);
                jsonRequest.addProperty("auth_id", auth_id);
                jsonRequest.addProperty("type", type);
                break;
            case "forgot_pass":
                jsonRequest.addProperty("user_email", email);
                break;
        }
        if (file != null) {
            MediaType mediaType = MediaType.parse("image/*");
            // Profile requests send the picture under the part name "user_profile", and every
            // other method uses "quote_image".
            if (method.equals("user_register") || method.equals("user_profile_update")) {
                fileBody = RequestBody.create(mediaType, file);
                fileBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("user_profile", file.getName(), fileBody)
                        .addFormDataPart("data", RequestTypeToken.encode(jsonRequest.toString()))
                        .build();
            } else {
                fileBody = RequestBody.create(mediaType, file);
                fileBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("quote_image", file.getName(), fileBody)
                        .addFormDataPart("data", RequestTypeToken.encode(jsonRequest.toString()))
                        .build();
            }
        } else {
            // Without a file the body holds only the "data" part carrying the encoded JSON.
            fileBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("data", RequestTypeToken.encode(jsonRequest.toString()))
                    .build();
        }
        return fileBody;
    }


    /**
     * Chooses a target size by comparing the category to the localized home, categories and latest
     * strings, so callers must pass those exact resource texts. A null category throws.
     */
    public String resizeImageUrl(String imageUrl, String category) {
        String homeSize = "&size=400x300";
        String categoriesSize = "&size=400x200";
        String latestSize = "&size=320x270";

        if (category.equals(context.getString(R.string.home))) {
            // Replaces only the literal "&size=300x300": "...&size=300x300" becomes
            // "...&size=400x300", and a URL without that fragment comes back unchanged.
            return imageUrl.replace("&size=300x300", homeSize);
        } else if (category.equals(context.getString(R.string.categories))) {
            return imageUrl.replace("&size=300x300", categoriesSize);
        } else if (category.equals(context.getString(R.string.latest))) {
            return imageUrl.replace("&size=300x300", latestSize);
        } else {
            return imageUrl;
        }
    }

    /**
     * Always titled with the invalid_user string, and only the message varies; since it cannot be
     * cancelled, the OK button is the only way to close it.
     */
    public void showErrorDialog(String msg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        alertDialogBuilder.setTitle(context.getString(R.string.invalid_user));
        alertDialogBuilder.setMessage(msg);
        alertDialogBuilder.setCancelable(false);
        // The listener does nothing, but an AlertDialog button still dismisses the dialog after
        // the click.
        alertDialogBuilder.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Like showErrorDialog, but the caller supplies the title as well as the message.
     */
    public void showAlertDialog(String title, String msg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(msg);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        alertDialogBuilder.show();
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network, which the check below treats as offline.
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void makeStatusBarTransparent(Window window) {
        // These flags let content lay out under the status bar, so the transparent color set next
        // shows the app's own content there.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
