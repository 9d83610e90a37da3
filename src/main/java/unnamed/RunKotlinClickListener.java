/*
 * Handles clicks on the screen that runs Kotlin code. Mode 0 triggers back navigation through the
 * activity's back dispatcher, and any other mode submits the editor text to be run remotely. A run
 * hides the keyboard, shows the progress view and checks the active network. When online, it
 * copies the argument field into the activity's arguments, builds a JSON body holding one file,
 * and posts it asynchronously to a ListenerHolder that also receives the progress view. When
 * offline, it hides the progress view again and shows an alert with a single button.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import coders.hub.android.master.R;
import coders.hub.android.master.activity.RunKotlinActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.rey.material.widget.ProgressView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RunKotlinClickListener implements View.OnClickListener {
    /**
     * Selects what onClick does: 0 navigates back, and every other value runs the code.
     */
    public final int mode;
    public final RunKotlinActivity activity;

    public RunKotlinClickListener(RunKotlinActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                // getCurrentFocus is null when no view has focus, and the keyboard is hidden only
                // when there is a focused view whose window token can be passed.
                if (activity.getCurrentFocus() != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                }
                final ProgressView progressView = activity.findViewById(R.id.progressView);
                progressView.setVisibility(View.VISIBLE);

                ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

                // getActiveNetworkInfo returns null when there is no default network, so the null
                // check must come before isConnected.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    EditText argsInput = activity.argsInput;
                    // When argsInput is null, String.valueOf receives a null Object and yields the
                    // text "null", which then goes out as the args value.
                    activity.arguments = String.valueOf(argsInput != null ? argsInput.getText() : null);

                    String code = String.valueOf(activity.codeEditor.getText());
                    JSONObject body = new JSONObject();
                    // A JSONException is only printed, so the request is still sent with whatever
                    // fields were put before the failure.
                    try {
                        body.put("args", activity.arguments);
                        body.put("confType", "java");
                        JSONArray files = new JSONArray();
                        JSONObject file = new JSONObject();
                        file.put("name", "File.kt");
                        file.put("text", code);
                        file.put("publicId", "");
                        files.put(file);
                        body.put("files", files);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String requestBody = body.toString();
                    System.out.println(requestBody);

                    // The endpoint path embeds the activity's kotlinVersion, so that field must be
                    // set before a run click.
                    String url = "https://api.kotlinlang.org/api/" + activity.kotlinVersion + "/compiler/run";
                    // The progress view shown above goes to the listener; on this online path this
                    // method does not hide it itself.
                    ListenerHolder listener = new ListenerHolder(28, activity, progressView);
                    // The JSON text goes out as a string body, and the parsed reply arrives later
                    // at the listener, so onClick returns before any response exists.
                    AndroidNetworking.post(url)
                            .addHeaders("Content-Type", "application/x-www-form-urlencoded;charset=UTF8")
                            .addStringBody(requestBody)
                            .setContentType("application/json; charset=utf-8")
                            .setPriority(Priority.MEDIUM)
                            .build()
                            .getAsJSONObject(listener);
                } else {
                    // No request will be made, so the spinner shown a few lines earlier is hidden
                    // again here.
                    progressView.setVisibility(View.GONE);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(activity.getString(R.string.there_is_no_net));
                    builder.setTitle(activity.getString(R.string.no_network));
                    builder.setPositiveButton(activity.getString(R.string.cancel), new DialogButtonListener(1));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                break;
        }
    }
}
