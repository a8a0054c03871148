// Stand-in for the device SDK's capture request: size and target file of a snapshot of the
// play view. Capture results (messages 7524 and 7525) carry it back.
package com.fenlenia.lsplat.btv.player.bean;

public class ImageInfo {
    private int width;
    private int height;
    private int x;
    private int y;
    private String currUser;
    private int tag;
    private String fileName;
    private String path;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public String getCurrUser() {
        return currUser;
    }

    public void setCurrUser(String currUser) {
        this.currUser = currUser;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The full path of the written image.
     */
    public String getImgPath() {
        return path;
    }
}
