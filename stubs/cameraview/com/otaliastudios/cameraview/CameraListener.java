// Stand-in for CameraView's listener (see CameraView): the two callbacks the project overrides.
package com.otaliastudios.cameraview;

public abstract class CameraListener {

    public void onPictureTaken(PictureResult result) {
    }

    public void onCameraError(CameraException exception) {
    }
}
