// Stand-in for ExoPlayer's DefaultExtractorsFactory: creates no extractors.
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory implements ExtractorsFactory {
}
