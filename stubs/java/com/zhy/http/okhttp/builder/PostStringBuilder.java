// Stand-in for the OkHttpUtils library's postString builder: a working replacement that builds a POST
// whose body is the given text (the app sends JSON made by Gson), as text/plain in UTF-8.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder {

    private static final MediaType TEXT = MediaType.parse("text/plain;charset=utf-8");

    private String url;
    private String content;

    public PostStringBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(new Request.Builder().url(url).post(RequestBody.create(TEXT, content)).build());
    }
}
