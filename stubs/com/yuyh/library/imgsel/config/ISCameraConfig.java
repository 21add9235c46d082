// Stand-in for com.yuyh.library.imgsel.config.ISCameraConfig (ImageSelector 2.0.x), written from this app's calls.
package com.yuyh.library.imgsel.config;

/**
 * Options for taking a picture with the camera.
 */
public class ISCameraConfig extends CropConfig {

    private ISCameraConfig(Builder builder) {
        super(builder);
    }

    public static class Builder extends CropBuilder<Builder> {

        public ISCameraConfig build() {
            return new ISCameraConfig(this);
        }
    }
}
