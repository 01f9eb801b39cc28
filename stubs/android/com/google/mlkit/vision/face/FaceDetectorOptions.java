// Stand-in for ML Kit face detection (com.google.mlkit:face-detection), not served here: detector options.
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {
    public static final int PERFORMANCE_MODE_ACCURATE = 2;

    private FaceDetectorOptions() {
    }

    public static class Builder {
        /**
         * The mode is ignored in this stub; ML Kit uses it.
         */
        public Builder setPerformanceMode(int performanceMode) {
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions();
        }
    }
}
