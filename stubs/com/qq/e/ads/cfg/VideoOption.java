// Stand-in for GDT ad SDK VideoOption.
package com.qq.e.ads.cfg;

public class VideoOption {
    public enum AutoPlayPolicy {
        NEVER
    }

    public static class Builder {
        public Builder setAutoPlayPolicy(AutoPlayPolicy policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public Builder setNeedCoverImage(boolean need) {
            return this;
        }

        public Builder setNeedProgressBar(boolean need) {
            return this;
        }

        public Builder setEnableDetailPage(boolean enable) {
            return this;
        }

        public Builder setEnableUserControl(boolean enable) {
            return this;
        }

        /**
         * Every builder setting is dropped, so the option built carries none, unlike the SDK.
         */
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
