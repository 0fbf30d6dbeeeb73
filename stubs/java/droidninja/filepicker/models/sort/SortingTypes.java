// Stand-in for droidninja FilePicker's SortingTypes (com.droidninja:filepicker 2.x, not served): the order
// of the documents listed.
package droidninja.filepicker.models.sort;

public enum SortingTypes {
    name, none
}
