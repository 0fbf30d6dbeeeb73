// Stand-in for MultipleImageSelect's Constants (com.darsh.multipleimageselect, not served): the extras and
// request code.
package com.darsh.multipleimageselect.helpers;

public class Constants {
    public static final int REQUEST_CODE = 2000;
    public static final String INTENT_EXTRA_LIMIT = "limit";
    public static final String INTENT_EXTRA_IMAGES = "images";
    public static final int DEFAULT_LIMIT = 10;
}
