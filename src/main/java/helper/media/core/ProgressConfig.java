/*
 * A single process-wide instance, created eagerly, holds the two volumes so that one screen can
 * read what another stored. Both volumes start at 0 and are read and written without locking.
 */
package helper.media.core;

/**
 * The volumes of the two side-by-side videos, set by their seek bars.
 */
public class ProgressConfig {
    private static final ProgressConfig instance = new ProgressConfig();
    private float firstVolume;
    private float secondVolume;

    public static ProgressConfig getInstance() {
        return instance;
    }

    public float getFirstVolume() {
        return firstVolume;
    }

    public void setFirstVolume(float firstVolume) {
        this.firstVolume = firstVolume;
    }

    public float getSecondVolume() {
        return secondVolume;
    }

    public void setSecondVolume(float secondVolume) {
        this.secondVolume = secondVolume;
    }
}
