package com.calsafen.jiyyo.care_provider.pojo_class;

public class OpdManageRefferalModel {

    String title;
    /**
     * imageUrl is an int, not a URL string. Both ints read 0 until set, the same as a real value
     * of 0.
     */
    int imageUrl,tabClickID;
    boolean isSeleted;

    public int getImageUrl() {
        return imageUrl;
    }

    public int getTabClickID() {
        return tabClickID;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSeleted() {
        return isSeleted;
    }

    public void setImageUrl(int imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSeleted(boolean seleted) {
        isSeleted = seleted;
    }

    public void setTabClickID(int tabClickID) {
        this.tabClickID = tabClickID;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
