/*
 * Robolectric tests for AppHelper's request builder, dialogs, toast, network check, image URL
 * resizing and number formatting, and for ThemeSettings' night mode. The request tests write the
 * OkHttp body into an okio Buffer, pull the data form part out with a regex, Base64-decode it and
 * parse the JSON. The assertions then check which keys each method name keeps. Every test starts
 * with a freshly started MainActivity and a small temporary PNG file.
 */
package app.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.photoframes.Bookphotoframe.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.RequestBody;
import okio.Buffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {
    private Activity activity;
    private AppHelper helper;
    private File photo;

    @Before
    public void setUp() throws Exception {
        // setup() drives MainActivity through create, start and resume, so its onCreate has run
        // before the helper is built.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        helper = new AppHelper(activity);
        // A real file is needed because buildRequest attaches it as a multipart part and a test
        // checks its filename. The three bytes themselves do not matter.
        photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        photo.deleteOnExit();
    }

    private String write(RequestBody body) throws Exception {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }

    private JsonObject data(String body) {
        // Skips any part headers after name="data", then the blank line, and captures the
        // single-line value that follows. This works only because encode uses NO_WRAP.
        Matcher m = Pattern.compile("name=\"data\"\r\n(?:.+\r\n)*\r\n(.+)\r\n").matcher(body);
        assertTrue(m.find());
        // Uses java.util.Base64, the JVM decoder that reverses the Android encoder, and reads the
        // bytes back as UTF-8.
        return JsonParser.parseString(new String(Base64.getDecoder().decode(m.group(1)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private JsonObject request(String method, File file) throws Exception {
        // Gives every parameter a value, so the decoded JSON shows which ones a given method name
        // keeps.
        return data(write(helper.buildRequest(method, 2, "7", "words", "1", "3", "image", "tag", "#fff", "serif", "#000",
                "a@b.c", "secret", "Ann", "555", "u1", "spam", file)));
    }

    @Test
    public void buildRequestWritesTheFormPartsAndData() throws Exception {
        String body = write(helper.buildRequest("user_register", 0, null, null, null, null, "email", null, null, null, null,
                "a@b.c", "secret", "Ann", "555", "u1", null, photo));
        // A register request sends the file as the user_profile part under the file's own name.
        assertTrue(body.contains("name=\"user_profile\"; filename=\"" + photo.getName() + "\""));
        JsonObject json = data(body);
        assertEquals("user_register", json.get("method_name").getAsString());
        assertEquals("com.photoframes.Bookphotoframe", json.get("package_name").getAsString());
        assertEquals("Ann", json.get("name").getAsString());
        assertEquals("a@b.c", json.get("email").getAsString());
        assertEquals("u1", json.get("auth_id").getAsString());

        JsonObject home = request("get_home", null);
        assertEquals("get_home", home.get("method_name").getAsString());
        assertEquals("u1", home.get("user_id").getAsString());
        // Only three keys survive for get_home, among them method_name and user_id, even though
        // every argument had a value.
        assertEquals(3, home.size());
    }

    @Test
    public void buildRequestBranchRules() throws Exception {
        // upload_image_quote sends the file as quote_image instead of user_profile.
        assertTrue(write(helper.buildRequest("upload_image_quote", 0, null, null, null, "3", null, "tag", null, null, null,
                null, null, null, null, "u1", null, photo)).contains("name=\"quote_image\"; filename="));
        JsonObject profile = request("user_profile", null);
        // For user_profile, the user id goes under id and not under user_id.
        assertEquals("u1", profile.get("id").getAsString());
        assertFalse(profile.has("user_id"));
        // forgot_pass sends the email under user_email.
        assertEquals("a@b.c", request("forgot_pass", null).get("user_email").getAsString());
        // An unknown method name leaves just two keys; no method-specific field is added.
        assertEquals(2, request("unknown_method", null).size());
    }

    @Test
    public void errorDialogIsModalWithTheInvalidUserTitle() {
        helper.showErrorDialog("Wrong password");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title comes from the invalid_user string resource, not from the argument.
        assertEquals(activity.getString(R.string.invalid_user),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Wrong password", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Because it is not cancelable, back or a tap outside leaves it open; the positive button
        // closes it.
        assertFalse(shadowOf(dialog).isCancelable());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dismissal is posted to the main looper, so the looper must run before isShowing
        // turns false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void alertDialogShowsTheGivenTitle() {
        helper.showAlertDialog("Saved", "Quote saved");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Unlike the error dialog, this title is the first argument.
        assertEquals("Saved", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void showToastShowsTheMessage() {
        helper.showToast("Copied");
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void networkCheckFollowsTheActiveNetwork() {
        // Robolectric's default connectivity shadow reports an active network, so the check starts
        // out true.
        assertTrue(helper.isNetworkConnected());
        // Once the active network info is null, the check returns false.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(helper.isNetworkConnected());
    }

    @Test
    public void resizeImageUrlByCategory() {
        String url = "http://localhost/q.jpg?a=1&size=300x300";
        // Only the size value is rewritten, and the other query parameters stay: home gives
        // 400x300, categories 400x200, latest 320x270.
        assertEquals("http://localhost/q.jpg?a=1&size=400x300", helper.resizeImageUrl(url, activity.getString(R.string.home)));
        assertEquals("http://localhost/q.jpg?a=1&size=400x200", helper.resizeImageUrl(url, activity.getString(R.string.categories)));
        assertEquals("http://localhost/q.jpg?a=1&size=320x270", helper.resizeImageUrl(url, activity.getString(R.string.latest)));
        // A URL without a size parameter comes back unchanged.
        assertEquals("http://localhost/q.jpg", helper.resizeImageUrl("http://localhost/q.jpg", activity.getString(R.string.home)));
    }

    @Test
    public void formatCompactNumberAsItsCommentSays() {
        // 1500 shortens to 1.5k and 999 stays whole. A negative value is not shortened but grouped
        // with a comma, so -1500 gives -1,500.
        assertEquals("1.5k", helper.formatCompactNumber(1500));
        assertEquals("999", helper.formatCompactNumber(999));
        assertEquals("0", helper.formatCompactNumber(0));
        assertEquals("-1,500", helper.formatCompactNumber(-1500));
    }

    @Test
    public void nightModeIsSystemUntilOneIsStored() {
        // With nothing stored under nightmode in the setting file, the mode is system.
        assertEquals("system", new ThemeSettings(activity).getNightMode());
        // commit() writes synchronously, so the ThemeSettings built next reads dark.
        activity.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("nightmode", "dark").commit();
        assertEquals("dark", new ThemeSettings(activity).getNightMode());
    }
}
