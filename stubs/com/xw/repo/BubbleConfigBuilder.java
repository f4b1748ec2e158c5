// Stand-in for xw.repo's BubbleConfigBuilder: collects settings and applies them to its BubbleSeekBar.
package com.xw.repo;

public class BubbleConfigBuilder {
    private final BubbleSeekBar bar;
    private float min;
    private float max;
    private float progress;
    private int sectionCount;
    private boolean showSectionText;
    private boolean floatType;

    BubbleConfigBuilder(BubbleSeekBar bar, float min, float max, float progress, int sectionCount,
            boolean showSectionText, boolean floatType) {
        this.bar = bar;
        this.min = min;
        this.max = max;
        this.progress = progress;
        this.sectionCount = sectionCount;
        this.showSectionText = showSectionText;
        this.floatType = floatType;
    }

    public BubbleConfigBuilder min(float min) {
        this.min = min;
        return this;
    }

    public BubbleConfigBuilder max(float max) {
        this.max = max;
        return this;
    }

    // Progress is reported as a float (it always is here).
    public BubbleConfigBuilder floatType() {
        floatType = true;
        return this;
    }

    public BubbleConfigBuilder showSectionText() {
        showSectionText = true;
        return this;
    }

    public BubbleConfigBuilder progress(float progress) {
        this.progress = progress;
        return this;
    }

    public BubbleConfigBuilder sectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
        return this;
    }

    // Applies the settings to the bar and redraws it.
    public void build() {
        bar.applyConfig(min, max, progress, sectionCount, showSectionText, floatType);
    }
}
