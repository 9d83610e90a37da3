package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import coders.hub.android.master.R;
import coders.hub.android.master.activity.RunKotlinActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.rey.material.widget.ProgressView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RunKotlinClickListener implements View.OnClickListener {
    public final int mode;
    public final RunKotlinActivity activity;

    public RunKotlinClickListener(RunKotlinActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        RunKotlinActivity activity = this.activity;
        switch (mode) {
            case 0:
                int defaultCode = RunKotlinActivity.defaultCode;
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                int defaultCode2 = RunKotlinActivity.defaultCode;
                if (activity.getCurrentFocus() != null) {

                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                } 
                final ProgressView progressView = activity.findViewById(R.id.progressView);
                progressView.setVisibility(View.VISIBLE);

                ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    EditText editText = activity.argsInput;
                    activity.arguments = String.valueOf(editText != null ?  editText.getText() : null);

                    String str = String.valueOf(((AppCompatEditText) activity.codeEditor).getText());
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put("args", activity.arguments);
                        jSONObject.put("confType", "java");
                        JSONArray jSONArray = new JSONArray();
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put("name", "File.kt");
                        jSONObject2.put("text", str);
                        jSONObject2.put("publicId", "");
                        jSONArray.put(jSONObject2);
                        jSONObject.put("files", jSONArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String jSONObject3 = jSONObject.toString();
                    System.out.println(jSONObject3);

                    String url = "https://api.kotlinlang.org/api/" + activity.kotlinVersion + "/compiler/run";
                    String string = jSONObject.toString();
                    ListenerHolder listener = new ListenerHolder(28, activity, progressView);
                    AndroidNetworking.post(url)
                            .addHeaders("Content-Type", "application/x-www-form-urlencoded;charset=UTF8")
                            .addStringBody(string)
                            .setContentType("application/json; charset=utf-8")
                            .setPriority(Priority.MEDIUM)
                            .build()
                            .getAsJSONObject(listener);
                } else {
                    progressView.setVisibility(View.GONE);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(activity.getString(R.string.there_is_no_net));
                    String string2 = activity.getString(R.string.no_network);
                    builder.setTitle(string2);

                    String string3 = activity.getString(R.string.cancel);
                    DialogButtonListener listener2 = new DialogButtonListener(1);
                    builder.setPositiveButton(string3, listener2);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                break;
        }
    }
}
