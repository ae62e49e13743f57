/*
 * Opens the phone dialer for a fixed number and reports the outcome through an optional
 * ActionCallback.
 */
package com.soltenor.externalappintegrator.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.soltenor.externalappintegrator.callback.ActionCallback;

/**
 * 전화 앱 연동 클래스
 */
public class DialAction {

    private String phoneNumber;

    public DialAction(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * 전화 앱 실행 메소드
     * @param context ACTION_DIAL에 넣을 컨텍스트
     */
    public void dial(Context context, ActionCallback callback) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL with a tel: URI fills the number into the dialer without placing the
            // call.
            intent.setData(Uri.parse("tel:" + phoneNumber));
            context.startActivity(intent);
            // onSuccess means only that startActivity returned; any exception, including one
            // thrown by onSuccess itself, goes to onError.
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
