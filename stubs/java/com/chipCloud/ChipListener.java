// Stand-in for ChipCloud's ChipListener (fisk ChipCloud 3.x, here under the package com.chipCloud; not
// served): told when a chip is checked or unchecked (userClick is true when the user tapped it) or deleted.
package com.chipCloud;

public interface ChipListener {
    void onChipCheckChanged(int index, String label, boolean checked, boolean userClick, Chip chip);

    void onChipDeleted(int index, String label, Chip chip);
}
