package network;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.belrarix.mrep.deserialize.InternalResponse;

import bolts.Task;

/**
 * POSTs jsonBody to url off the main thread behind a progress dialog, then hands the reply to
 * onResponse on the main thread. With formEncoded the body goes as form fields (the token call).
 */
public abstract class ApiRequestTask {

    private final Context context;
    private final String url;
    private final String jsonBody;
    private final String progressMessage;
    private final boolean formEncoded;

    public ApiRequestTask(Context context, String url, String jsonBody, String progressMessage) {
        this(context, url, jsonBody, progressMessage, false);
    }

    public ApiRequestTask(Context context, String url, String jsonBody, String progressMessage, boolean formEncoded) {
        this.context = context;
        this.url = url;
        this.jsonBody = jsonBody;
        this.progressMessage = progressMessage;
        this.formEncoded = formEncoded;
    }

    protected abstract void onResponse(InternalResponse response);

    public void execute() {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(progressMessage);
        progressDialog.setCancelable(false);
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            progressDialog.show();
        }
        Task.callInBackground(() -> formEncoded
                ? NetworkAccess.postJson(context, url, jsonBody, null)
                : NetworkAccess.postData(context, url, jsonBody))
                .continueWith(task -> {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    onResponse(task.getResult());
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }
}
