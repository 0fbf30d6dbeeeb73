// Stand-in for droidninja FilePicker's FilePickerConst (com.droidninja:filepicker 2.x, not served): the
// request code and the result extra.
package droidninja.filepicker;

public class FilePickerConst {
    public static final int REQUEST_CODE_DOC = 234;
    public static final String KEY_SELECTED_DOCS = "SELECTED_DOCS";
}
