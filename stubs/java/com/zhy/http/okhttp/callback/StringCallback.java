// Stand-in for the OkHttpUtils library's StringCallback: the answer of a request as text, or the
// failure; RequestCall calls these on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(String response);
}
