package com.soltenor.externalappintegrator.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.soltenor.externalappintegrator.callback.ActionCallback;

/**
 * 브라우저에서 선택한 URL을 여는 클래스
 */
public class WebAction {

    private String url;

    public WebAction(String rawUrl) {
        // Normalized once at construction, so open() always uses the prefixed form.
        this.url = normalizeUrl(rawUrl);
    }

    /**
     * 웹 브라우저를 여는 메소드
     * @param context ACTION_VIEW에 넣을 컨텍스트
     */
    public void open(Context context, ActionCallback callback) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
            if(callback != null) {
                callback.onSuccess();
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    /**
     * http/https 스킴이 없는 URL 앞에 http://를 붙이는 메소드
     * @param rawUrl URL
     * @return 확인된 URL(http://...)
     */
    private String normalizeUrl(String rawUrl) {
        // Null or empty input is returned unchanged, and open() then parses it as it is.
        if (TextUtils.isEmpty(rawUrl)) {
            return rawUrl;
        }

        if (!URLUtil.isHttpUrl(rawUrl) && !URLUtil.isHttpsUrl(rawUrl)) {
            return "http://" + rawUrl;
        }

        return rawUrl;
    }
}
