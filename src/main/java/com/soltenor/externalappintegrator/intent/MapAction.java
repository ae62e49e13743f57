/*
 * Opens a map at a fixed latitude and longitude by sending an ACTION_VIEW intent for a Google Maps
 * URL, reporting through an optional ActionCallback.
 */
package com.soltenor.externalappintegrator.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.soltenor.externalappintegrator.callback.ActionCallback;

/**
 * 구글맵에서 선택한 좌표로 이동하는 클래스
 */
public class MapAction {

    private double latitude;
    private double longitude;

    public MapAction(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * 지도를 여는 메소드
     * @param context ACTION_VIEW에 넣을 컨텍스트
     */
    public void open(Context context, ActionCallback callback) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Whatever app handles the https URL is launched; with no such app startActivity
            // throws and the error reaches onError.
            intent.setData(Uri.parse(buildUrl()));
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

    private String buildUrl() {
        return "https://maps.google.com/maps?" + "q=" + this.latitude + "," + this.longitude;
    }
}
