/*
 * Opens an email app with a fixed recipient and subject filled in, reporting success or failure
 * through an optional ActionCallback.
 */
package com.soltenor.externalappintegrator.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.soltenor.externalappintegrator.callback.ActionCallback;

/**
 * 이메일 앱에 데이터를 연동하는 클래스
 */
public class EmailAction {
    private String recipient;
    private String subject;

    public EmailAction(String recipient) {
        // The one-argument form uses an empty subject rather than null.
        this(recipient, "");
    }

    public EmailAction(String recipient, String subject) {
        this.recipient = recipient;
        this.subject = subject;
    }

    /**
     * 이메일 실행 메소드
     * @param context ACTION_SENDTO에 넣을 컨텍스트
     */
    public void send(Context context, ActionCallback callback) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // A bare mailto: URI with ACTION_SENDTO limits the target to apps that handle mailto;
            // the address itself travels in EXTRA_EMAIL as a one-element array.
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient});
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            context.startActivity(intent);
            // Called only after startActivity returns without throwing; a null callback is skipped
            // in both branches.
            if(callback != null) {
                callback.onSuccess();
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e);
            }
        }
    }
}
