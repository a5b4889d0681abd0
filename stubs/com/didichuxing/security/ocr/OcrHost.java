// Stand-in for the OCR SDK's host of a capture: the card being captured and whether it comes from the album.
package com.didichuxing.security.ocr;

public interface OcrHost {
    String getCardKey();

    boolean isAlbumMode();
}
