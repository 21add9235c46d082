// Part of the stand-ins for ImageSelector 2.0.x, written from this app's calls: the crop options that
// ISCameraConfig and ISListConfig share.
package com.yuyh.library.imgsel.config;

public abstract class CropConfig {
    public final boolean needCrop;
    public final int aspectX;
    public final int aspectY;
    public final int outputX;
    public final int outputY;

    CropConfig(CropBuilder<?> builder) {
        needCrop = builder.needCrop;
        aspectX = builder.aspectX;
        aspectY = builder.aspectY;
        outputX = builder.outputX;
        outputY = builder.outputY;
    }

    public abstract static class CropBuilder<B extends CropBuilder<B>> {
        private boolean needCrop;
        private int aspectX = 1;
        private int aspectY = 1;
        private int outputX = 400;
        private int outputY = 400;

        @SuppressWarnings("unchecked")
        public B needCrop(boolean needCrop) {
            this.needCrop = needCrop;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.outputX = outputX;
            this.outputY = outputY;
            return (B) this;
        }
    }
}
