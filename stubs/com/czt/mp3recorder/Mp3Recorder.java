// Stand-in for the mp3 recorder library (microphone and encoder are a device, not served by any
// registry): start() creates the output file and reports onStart, stop(int) closes it and reports
// onStop. No sound is captured, so the file stays empty.
package com.czt.mp3recorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Mp3Recorder {
    public interface Callback {
        void onStart();

        void onPause();

        void onResume();

        void onStop(int action);

        void onReset();

        void onRecording(double duration, double volume);

        void onMaxDurationReached();
    }

    private String outputFile;
    private int maxDuration;
    private Callback callback;
    private FileOutputStream output;

    public void setOutputFile(String outputFile) {
        this.outputFile = outputFile;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        try {
            File file = new File(outputFile);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            output = new FileOutputStream(file);
        } catch (IOException e) {
            throw new IllegalStateException("cannot create " + outputFile, e);
        }
        if (callback != null) {
            callback.onStart();
        }
    }

    public void stop(int action) {
        if (output != null) {
            try {
                output.close();
            } catch (IOException ignored) {
            }
            output = null;
        }
        if (callback != null) {
            callback.onStop(action);
        }
    }
}
