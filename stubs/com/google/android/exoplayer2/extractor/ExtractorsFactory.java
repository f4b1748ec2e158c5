// Stand-in for ExoPlayer's ExtractorsFactory: a marker interface.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
