/*
 * Mutable holder of a count, a list of photo strings and a success flag. Each setter stores its
 * argument as is, so count is not kept equal to photos.size(), and photos is the caller's own list
 * rather than a copy.
 */
package com.garriro.hcewallet.mvc.model;

import java.util.ArrayList;

public class ImageJudgeBean {
    private int count;
    private ArrayList<String> photos;
    private boolean success;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
