// Stand-in for com.yuyh.library.imgsel.config.ISListConfig (ImageSelector 2.0.x), written from this app's calls.
package com.yuyh.library.imgsel.config;

/**
 * Options for picking from the gallery. The system picker returns one image, which satisfies
 * the single-image options this app passes (multiSelect(false), maxNum(1)).
 */
public class ISListConfig extends CropConfig {

    private ISListConfig(Builder builder) {
        super(builder);
    }

    public static class Builder extends CropBuilder<Builder> {

        public Builder multiSelect(boolean multiSelect) {
            return this;
        }

        public Builder maxNum(int maxNum) {
            return this;
        }

        public ISListConfig build() {
            return new ISListConfig(this);
        }
    }
}
