package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import coders.hub.android.master.R;
import coders.hub.android.master.activity.RunKotlinActivity;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;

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
                activity.getOnBackPressedDispatcher().c();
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

                    String url = TextUtil.join("https://api.kotlinlang.org/api/", activity.kotlinVersion, "/compiler/run");
                    HashMap hashMap = new HashMap();
                    HashMap hashMap2 = new HashMap();
                    HashMap hashMap3 = new HashMap();
                    HashMap hashMap4 = new HashMap();
                    HashMap hashMap5 = new HashMap();
                    String string = jSONObject.toString();
                    List contentTypes = (List) hashMap.get("Content-Type");
                    if (contentTypes == null) {
                        contentTypes = new ArrayList();
                        hashMap.put("Content-Type", contentTypes);
                    }
                    if (!contentTypes.contains("application/x-www-form-urlencoded;charset=UTF8")) {
                        contentTypes.add("application/x-www-form-urlencoded;charset=UTF8");
                    }
                    NetworkRequest request = new NetworkRequest();
                    request.headers = new HashMap();
                    request.bodyParams = new HashMap();
                    request.formParams = new HashMap();
                    new HashMap();
                    request.queryParams = new HashMap();
                    request.pathParams = new HashMap();
                    new HashMap();
                    request.contentType = null;
                    request.method = 1;
                    request.priority = 2;
                    request.url = url;
                    request.headers = hashMap;
                    request.bodyParams = hashMap2;
                    request.formParams = hashMap3;
                    request.queryParams = hashMap4;
                    request.pathParams = hashMap5;
                    request.body = string;
                    request.contentType = MediaType.parse("application/json; charset=utf-8");
                    ListenerHolder listener = new ListenerHolder(28, activity, progressView);
                    request.responseType = 2;
                    request.listener = listener;

                    PendingRequests queue = PendingRequests.getInstance();

                    try {
                        queue.requests.add(request);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    try {
                        request.sequenceNumber = queue.sequence.incrementAndGet();
                        if (request.priority == 4) {
                            ((ExecutorPool) Holder.getInstance().value).immediateExecutor.submit(new RequestRunnable(request));
                        } else {
                            ((ExecutorPool) Holder.getInstance().value).networkExecutor.submit(new RequestRunnable(request));
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                } else {
                    progressView.setVisibility(View.GONE);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.a.f = activity.getString(R.string.there_is_no_net);
                    String string2 = activity.getString(R.string.no_network);

                   AlertController.AlertParams alertParams = builder.a;
                    alertParams.d = string2;

                    String string3 = activity.getString(R.string.cancel);
                    DialogButtonListener listener2 = new DialogButtonListener(1);
                    alertParams.g = string3;
                    alertParams.h = listener2;
                    AlertDialog dialog = builder.a();
                    dialog.show();
                }
                break;
        }
    }
}
